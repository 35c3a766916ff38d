/*
 * A bean of four strings with a getter and setter each; it checks nothing itself, so a key the JS
 * object lacks leaves its field null.
 */
package com.nordalix.plugin.locate.entity;

/**
 * Input for auth: the keys that LocationOpenApi.auth checks. fastjson binds the JS keys onto it by
 * name.
 */
public class AuthParams {

    /**
     * Whether a value is empty is judged later: the test's auth call without appId is answered
     * with errorCode "1001" and "appId is empty".
     */
    private String appId;
    private String appSecurity;
    private String enterpriseSenderCode;
    private String environment;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecurity() {
        return appSecurity;
    }

    public void setAppSecurity(String appSecurity) {
        this.appSecurity = appSecurity;
    }

    public String getEnterpriseSenderCode() {
        return enterpriseSenderCode;
    }

    public void setEnterpriseSenderCode(String enterpriseSenderCode) {
        this.enterpriseSenderCode = enterpriseSenderCode;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }
}
