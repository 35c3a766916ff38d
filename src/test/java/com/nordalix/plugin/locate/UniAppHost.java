/*
 * Runs the module outside an app for manual trials. run reads the call file line by line, skips
 * blank lines, and splits off the method name. call then finds the public @UniJSMethod of that
 * name, converts the rest of the line's JSON array to its parameters by position, and appends a
 * printing callback. A failing line is printed rather than thrown, so the remaining lines still
 * run.
 */
package com.nordalix.plugin.locate;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plays the uni-app host's part, to try the plug-in: it hands the module the SDK instance, signs
 * the app with the certificate given as hex by -Dsignature, and runs the JS calls of the file named
 * by -Dcalls, one "method [JSON arguments]" a line, printing each callback's data as
 * "method -> JSON". Run it with: mvn -q test -Dtest=UniAppHost -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHost {

    @Test
    public void run() throws Exception {
        // Routes android.util.Log output to stdout, so the module's logs appear between the
        // printed answers.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        sign(context, System.getProperty("signature", "616263"));
        CgwlLocSdkWXModule module = new CgwlLocSdkWXModule();
        module.bindInstance(new UniSDKInstance(context));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            String call = line.trim();
            if (call.isEmpty()) {
                continue;
            }
            // For the line add ["1","2"], the name is add, and the text after it, ["1","2"],
            // becomes the argument array.
            String name = call.split("\\s+", 2)[0];
            try {
                call(module, name, JSON.parseArray(call.substring(name.length())));
            } catch (InvocationTargetException e) {
                System.out.println(name + " threw " + e.getCause());
            } catch (Exception e) {
                System.out.println(name + " failed: " + e);
            }
        }
    }

    /** Signs the app with the certificate of those hex bytes, as the device would. */
    static void sign(Context context, String hex) {
        // Overwrites the signatures in the package info that the shadow package manager keeps.
        // Later lookups of the app's signatures then see only this one.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[]{new Signature(hex)};
    }

    /** Calls the module's JS method of that name as the host does, the callback last. */
    private static void call(Object module, String name, JSONArray json) throws Exception {
        // getMethods lists public methods, inherited ones included. The first annotated match by
        // name wins, so overloads are not told apart.
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(UniJSMethod.class)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                // Every parameter but the last is filled from the JSON element at the same index;
                // the last is taken to be the callback.
                for (int i = 0; i < types.length - 1; i++) {
                    args[i] = json.getObject(i, types[i]);
                }
                args[types.length - 1] = (UniJSCallback) data ->
                        System.out.println(name + " -> " + JSON.toJSONString(data));
                method.invoke(module, args);
                return;
            }
        }
        System.out.println(name + ": no such JS method");
    }
}
