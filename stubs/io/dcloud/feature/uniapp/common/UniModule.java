/*
 * Stand-in for uni-app's module base class, which no registry here serves. The host hands a module
 * its one SDK instance, which the module reads under both names.
 */
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {

    protected UniSDKInstance mUniSDKInstance;
    protected UniSDKInstance mWXSDKInstance;

    /** Called by the host once it has created the module. */
    public void bindInstance(UniSDKInstance instance) {
        mUniSDKInstance = instance;
        mWXSDKInstance = instance;
    }
}
