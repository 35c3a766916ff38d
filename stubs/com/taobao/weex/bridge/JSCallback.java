/*
 * Stand-in for the weex JS callback under uni-app, which no registry here serves: the host passes
 * the data to the JS caller.
 */
package com.taobao.weex.bridge;

public interface JSCallback {

    /**
     * Weex's own JSCallback also declares invokeAndKeepAlive; this stub has only invoke.
     */
    void invoke(Object data);
}
