// Stand-in for the uni-app runtime (io.dcloud.feature.uniapp), which no registry serves:
// the page instance that a module runs in, over its Android context.
package io.dcloud.feature.uniapp;

import android.content.Context;

public class UniSDKInstance {
    private final Context context;

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
