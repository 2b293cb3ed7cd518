// Stand-in for the UnifyPay SDK (com.chinaums.pppay.unify), a billing service that no registry
// serves: it hands a request on to the paying app in an Intent and never reports a payment as made.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UnifyPayPlugin {
    private static final String ACTION_PAY = "com.chinaums.pppay.unify.PAY";
    private static UnifyPayPlugin instance;
    private Context context;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        instance.context = context;
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Intent intent = new Intent(ACTION_PAY)
                .putExtra("payChannel", request.payChannel)
                .putExtra("payData", request.payData);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
