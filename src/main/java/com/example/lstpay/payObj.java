/*
 * Exposes JS-callable methods to uni-app script code: a fixed-sum test, an installed-app check,
 * and a payment launch through the UnifyPayPlugin SDK. checkAppInstalled wraps isPackageInstalled
 * and reports through a callback. Both the installed-app check and the payment launch get their
 * Context from mUniSDKInstance. The payment method sets channel "02" and passes the caller's
 * string to the plugin unchanged.
 */
package com.example.lstpay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class payObj extends UniModule {
    private  String Tag="payObj";
    @UniJSMethod(uiThread = false)
    public void testAdd(JSONObject options, UniJSCallback callback) {
        Log.e(Tag,"TestAddFunc："+options);
         // The inputs are fixed, so sum is always 18; options is only logged.
         int sum = add(10,8);
         if(callback!=null){
            JSONObject result = new JSONObject();
            result.put("code", "success");
            result.put("sum", sum);
            callback.invoke(result);
         }

    }
    @UniJSMethod(uiThread = true)
    public boolean isPackageInstalled(String packageName) {
        Context context = null;
        if (mUniSDKInstance != null) {
            context = mUniSDKInstance.getContext();
        }

        // With no SDK instance or context, the check answers false instead of throwing.
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // An absent package throws NameNotFoundException, which is caught below, so the method
            // returns false.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    @UniJSMethod(uiThread = true)
    public void checkAppInstalled(String packageName, UniJSCallback callback) {
        // A direct Java call, so the boolean is wrapped as {"installed": true|false} for script
        // code.
        boolean installed = isPackageInstalled(packageName);
        JSONObject result = new JSONObject();
        result.put("installed", installed);
        if (callback != null) {
            callback.invoke(result);
        }
    }

    @UniJSMethod(uiThread = false)
    public void payAliPayMiniPro(String appPayRequest) {
        UnifyPayRequest payRequest = new UnifyPayRequest();
        Log.e(Tag,"UnifyPayRequest："+payRequest);
        payRequest.payChannel = "02";
        Log.e(Tag,"payChannel："+"02");
        payRequest.payData = appPayRequest;
        Log.e(Tag,"appPayRequest："+appPayRequest);
        // No callback is taken, so the payment result is not reported back through this method.
        UnifyPayPlugin.getInstance(mUniSDKInstance.getContext()).sendPayRequest(payRequest);
    }
    private int add(int a, int b){
        return a+b;
    }
}
