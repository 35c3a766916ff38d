/*
 * Stand-in for the uni-app host's SDK instance, which no registry here serves: the one instance
 * that the host hands a module, holding the app's Context.
 */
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
