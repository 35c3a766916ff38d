/*
 * Bridges a location-reporting SDK to uni-app JavaScript. Each JS-callable method converts its
 * JSON argument into a typed params object with fastjson, passes the fields to the matching
 * LocationOpenApi call, and wraps the callback in a listener. Results arrive later through that
 * listener, which builds one uniform JSON reply with the keys result, errorCode, errorMsg and
 * shippingNoteInfos. The five waybill calls (start, send, pause, restart, stop) take the same
 * fields: vehicle number, driver name, remark and a list of shipping notes. auth also computes the
 * SHA1 fingerprint of the app's signing certificate and logs it.
 */
package com.nordalix.plugin.locate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordalix.plugin.locate.entity.AuthParams;
import com.nordalix.plugin.locate.entity.PauseParams;
import com.nordalix.plugin.locate.entity.RestartParams;
import com.nordalix.plugin.locate.entity.SendParams;
import com.nordalix.plugin.locate.entity.StartParams;
import com.nordalix.plugin.locate.entity.StopParams;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

/**
 * UniModule supplies the inherited mUniSDKInstance and mWXSDKInstance fields, which these methods
 * use to get the Android Context.
 */
public class CgwlLocSdkWXModule extends UniModule {

    /**
     * Log tag for the fingerprint that sHA1 writes.
     */
    private String TAG = "CgwlLocSdkWXModule";

    public void init() {
    }

    /**
     * The JS callback is never called from this method itself, only from the listener built by
     * resultListener once the SDK reports success or failure.
     */
    @UniJSMethod
    public void auth(JSONObject params, UniJSCallback callback) {
        // The JSONObject is serialized to a string and parsed back so that fastjson can bind it to
        // AuthParams by property name.
        AuthParams authParams = JSON.parseObject(params.toJSONString(), AuthParams.class);
        LocationOpenApi.auth(mUniSDKInstance.getContext(),
                authParams.getAppId(),
                authParams.getAppSecurity(),
                authParams.getEnterpriseSenderCode(),
                authParams.getEnvironment(),
                resultListener(callback));

        // The fingerprint is computed after the auth request has been handed to the SDK, and only
        // its log line is kept; the returned string is discarded.
        sHA1(mUniSDKInstance.getContext());
    }

    /**
     * Returns the SHA1 fingerprint of the app's signing certificate as colon-separated hex.
     */
    public String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature of the package is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF maps each signed byte to 0..255 before it becomes hex. For
                // example, byte -1 gives FF, and byte 10 gives A, which the next check pads to 0A.
                String appendString = Integer.toHexString(0xFF & digest[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                // A colon follows every byte, so the last character is cut off below; the 20 SHA1
                // bytes give 40 hex digits plus 19 colons, 59 characters.
                hexString.append(":");
            }
            String result = hexString.toString();
            Log.i(TAG, "sHA1: " + result.substring(0, result.length() - 1));
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached when the package lookup or the SHA1 digest fails; the exception is only printed
        // and callers get null.
        return null;
    }

    /**
     * The list of shipping notes is copied into an array, the form that LocationOpenApi takes.
     */
    @UniJSMethod
    public void start(JSONObject params, UniJSCallback callback) {
        StartParams startParams = JSON.parseObject(params.toJSONString(), StartParams.class);
        LocationOpenApi.start(mWXSDKInstance.getContext(),
                startParams.getVehicleNumber(),
                startParams.getDriverName(),
                startParams.getRemark(),
                startParams.getShippingNoteInfos().toArray(new ShippingNoteInfo[0]),
                resultListener(callback));
    }

    /**
     * This is the only waybill call that uses resultSendListener, whose failure path also returns
     * the shipping notes.
     */
    @UniJSMethod
    public void send(JSONObject params, UniJSCallback callback) {
        SendParams sendParams = JSON.parseObject(params.toJSONString(), SendParams.class);
        LocationOpenApi.send(mWXSDKInstance.getContext(),
                sendParams.getVehicleNumber(),
                sendParams.getDriverName(),
                sendParams.getRemark(),
                sendParams.getShippingNoteInfos().toArray(new ShippingNoteInfo[0]),
                resultSendListener(callback));
    }

    /**
     * Same flow as start, forwarded to LocationOpenApi.pause.
     */
    @UniJSMethod
    public void pause(JSONObject params, UniJSCallback callback) {
        PauseParams pauseParams = JSON.parseObject(params.toJSONString(), PauseParams.class);
        LocationOpenApi.pause(mWXSDKInstance.getContext(),
                pauseParams.getVehicleNumber(),
                pauseParams.getDriverName(),
                pauseParams.getRemark(),
                pauseParams.getShippingNoteInfos().toArray(new ShippingNoteInfo[0]),
                resultListener(callback));
    }

    /**
     * Same flow as start, forwarded to LocationOpenApi.restart.
     */
    @UniJSMethod
    public void restart(JSONObject params, UniJSCallback callback) {
        RestartParams restartParams = JSON.parseObject(params.toJSONString(), RestartParams.class);
        LocationOpenApi.restart(mWXSDKInstance.getContext(),
                restartParams.getVehicleNumber(),
                restartParams.getDriverName(),
                restartParams.getRemark(),
                restartParams.getShippingNoteInfos().toArray(new ShippingNoteInfo[0]),
                resultListener(callback));
    }

    /**
     * Same flow as start, forwarded to LocationOpenApi.stop.
     */
    @UniJSMethod
    public void stop(JSONObject params, UniJSCallback callback) {
        StopParams stopParams = JSON.parseObject(params.toJSONString(), StopParams.class);
        LocationOpenApi.stop(mWXSDKInstance.getContext(),
                stopParams.getVehicleNumber(),
                stopParams.getDriverName(),
                stopParams.getRemark(),
                stopParams.getShippingNoteInfos().toArray(new ShippingNoteInfo[0]),
                resultListener(callback));
    }

    /**
     * Runs on the UI thread. The arguments are joined as strings, so "1" and "2" give "12",
     * returned with code "0"; with a null callback nothing happens.
     */
    @UniJSMethod(uiThread = true)
    public void add(String a, String b, UniJSCallback callback) {
        if (callback != null) {
            JSONObject data = new JSONObject();
            data.put("code", "0");
            data.put("result", a + b);
            callback.invoke(data);
        }
    }

    /**
     * Turns each SDK outcome into one JSON reply for JS. errorCode "0" marks success, and a null
     * callback means the outcome is dropped.
     */
    private OnResultListener resultListener(final JSCallback jsCallback) {
        return new OnResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (jsCallback != null) {
                    JSONObject result = new JSONObject();
                    result.put("result", false);
                    result.put("errorCode", errorCode);
                    result.put("errorMsg", errorMsg);
                    // This failure callback gets no list from the SDK, so JS receives an empty
                    // string here but a list on success.
                    result.put("shippingNoteInfos", "");
                    jsCallback.invoke(result);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                if (jsCallback != null) {
                    JSONObject result = new JSONObject();
                    result.put("result", true);
                    result.put("errorCode", "0");
                    result.put("errorMsg", "");
                    result.put("shippingNoteInfos", shippingNoteInfos);
                    jsCallback.invoke(result);
                }
            }
        };
    }

    /**
     * Same reply shape as resultListener, except that a failure also carries the SDK's list of
     * shipping notes back to JS.
     */
    private OnSendResultListener resultSendListener(final JSCallback jsCallback) {
        return new OnSendResultListener() {
            @Override
            public void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> shippingNoteInfos) {
                if (jsCallback != null) {
                    JSONObject result = new JSONObject();
                    result.put("result", false);
                    result.put("errorCode", errorCode);
                    result.put("errorMsg", errorMsg);
                    result.put("shippingNoteInfos", shippingNoteInfos);
                    jsCallback.invoke(result);
                }
            }

            @Override
            public void onSuccess(List<ShippingNoteInfo> shippingNoteInfos) {
                if (jsCallback != null) {
                    JSONObject result = new JSONObject();
                    result.put("result", true);
                    result.put("errorCode", "0");
                    result.put("errorMsg", "");
                    result.put("shippingNoteInfos", shippingNoteInfos);
                    jsCallback.invoke(result);
                }
            }
        };
    }
}
