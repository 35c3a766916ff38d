/*
 * Drives the plug-in module through its JS methods under Robolectric, against the in-memory stub
 * SDK. Before each test, signAndAuthorize signs the app and calls auth, so auth's answer is always
 * answers.get(0). The lambda records every later answer in order, and last() reads the newest.
 * Each test uses its own note number, L1 or F1, so one test's per-note states never decide
 * another's.
 */
package com.nordalix.plugin.locate;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class CgwlLocSdkWXModuleTest {

    private final CgwlLocSdkWXModule module = new CgwlLocSdkWXModule();
    private final List<JSONObject> answers = new ArrayList<>();
    private final UniJSCallback callback = data -> answers.add((JSONObject) data);

    @Before
    public void signAndAuthorize() {
        Context context = RuntimeEnvironment.getApplication();
        // The certificate's bytes are "abc", whose SHA-1 is the FIPS 180 test vector.
        UniAppHost.sign(context, "616263");
        module.bindInstance(new UniSDKInstance(context));
        module.auth(JSON.parseObject("{appId:'a',appSecurity:'s',enterpriseSenderCode:'e',"
                + "environment:'debug'}"), callback);
    }

    private JSONObject last() {
        return answers.get(answers.size() - 1);
    }

    private static JSONObject wayBill(String note) {
        return JSON.parseObject("{vehicleNumber:'V1',driverName:'Li',remark:'',"
                + "shippingNoteInfos:[{shippingNoteNumber:'" + note + "'}]}");
    }

    /**
     * A failure answers shippingNoteInfos as an empty string, which JSON.toJSONString renders as
     * "\"\"". A success renders the notes array.
     */
    private void assertAnswer(boolean result, String notes) {
        assertEquals(result, last().get("result"));
        assertEquals(notes, JSON.toJSONString(last().get("shippingNoteInfos")));
    }

    @Test
    public void authAnswersSuccessOrTheSdkFailure() {
        assertEquals(JSON.parseObject("{result:true,errorCode:'0',errorMsg:'',shippingNoteInfos:[]}"),
                answers.get(0));

        // appId is left out, so the stub's in-order check of the four values stops at it first.
        module.auth(JSON.parseObject("{appSecurity:'s',enterpriseSenderCode:'e',environment:'debug'}"),
                callback);
        assertAnswer(false, "\"\"");
        assertEquals("1001", last().get("errorCode"));
        assertEquals("appId is empty", last().get("errorMsg"));
    }

    @Test
    public void sHA1FingerprintsTheSigningCertificate() {
        assertEquals("A9:99:3E:36:47:06:81:6A:BA:3E:25:71:78:50:C2:6C:9C:D0:D8:9D",
                module.sHA1(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void eachStepAnswersTheCallsNotes() {
        // These five calls are legal in this order for a fresh note L1. It goes from no state to
        // running, stays running for send, moves to paused, returns to running, then ends stopped.
        List<BiConsumer<JSONObject, UniJSCallback>> steps = Arrays.asList(
                module::start, module::send, module::pause, module::restart, module::stop);
        for (BiConsumer<JSONObject, UniJSCallback> step : steps) {
            step.accept(wayBill("L1"), callback);
            assertAnswer(true, "[{\"shippingNoteNumber\":\"L1\"}]");
            assertEquals("0", last().get("errorCode"));
        }
    }

    @Test
    public void aNoteInTheWrongStateFailsTheCall() {
        // F1 was never started, so send rejects it. Unlike the other failures, send's answer lists
        // the rejected notes.
        module.send(wayBill("F1"), callback);
        assertAnswer(false, "[{\"shippingNoteNumber\":\"F1\"}]");
        assertEquals("1005", last().get("errorCode"));

        List<BiConsumer<JSONObject, UniJSCallback>> steps = Arrays.asList(
                module::pause, module::restart, module::stop);
        for (BiConsumer<JSONObject, UniJSCallback> step : steps) {
            step.accept(wayBill("F1"), callback);
            assertAnswer(false, "\"\"");
        }
        // The first start succeeds because a note with no state is startable, as a stopped one is.
        // The second start fails because F1 is then running.
        module.start(wayBill("F1"), callback);
        module.start(wayBill("F1"), callback);
        assertAnswer(false, "\"\"");
    }

    @Test
    public void addConcatenatesAndSkipsANullCallback() {
        // The two strings are joined, not summed: "1" and "2" give "12".
        module.add("1", "2", callback);
        assertEquals("0", last().get("code"));
        assertEquals("12", last().get("result"));

        int before = answers.size();
        // With a null callback the call records nothing and throws nothing.
        module.add("1", "2", null);
        assertEquals(before, answers.size());
    }
}
