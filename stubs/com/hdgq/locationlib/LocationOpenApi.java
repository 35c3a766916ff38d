/*
 * Stand-in for the freight location SDK, which no registry serves; the real one reports a vehicle's
 * position for its shipping notes to a monitoring platform that can't be had here. This one keeps in
 * memory whether auth succeeded and each note's state by its number, and answers through the
 * listener.
 */
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class LocationOpenApi {

    private static final String RUNNING = "running";
    private static final String PAUSED = "paused";
    private static final String STOPPED = "stopped";

    private static boolean authorized;
    /** Each note's state by its number; a note never started has none. */
    private static final Map<String, String> STATES = new HashMap<>();

    private LocationOpenApi() {
    }

    public static void auth(Context context, String appId, String appSecurity,
                            String enterpriseSenderCode, String environment,
                            OnResultListener listener) {
        String[] error = missing("1001", "appId", appId, "appSecurity", appSecurity,
                "enterpriseSenderCode", enterpriseSenderCode, "environment", environment);
        if (error != null) {
            listener.onFailure(error[0], error[1]);
            return;
        }
        authorized = true;
        listener.onSuccess(new ArrayList<>());
    }

    public static void start(Context context, String vehicleNumber, String driverName,
                             String remark, ShippingNoteInfo[] shippingNoteInfos,
                             OnResultListener listener) {
        answer(move(vehicleNumber, driverName, shippingNoteInfos, new ArrayList<>(), RUNNING,
                null, STOPPED), shippingNoteInfos, listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName,
                            String remark, ShippingNoteInfo[] shippingNoteInfos,
                            OnSendResultListener listener) {
        List<ShippingNoteInfo> wrong = new ArrayList<>();
        String[] error = move(vehicleNumber, driverName, shippingNoteInfos, wrong, RUNNING, RUNNING);
        if (error == null) {
            listener.onSuccess(Arrays.asList(shippingNoteInfos));
        } else {
            listener.onFailure(error[0], error[1], wrong);
        }
    }

    public static void pause(Context context, String vehicleNumber, String driverName,
                             String remark, ShippingNoteInfo[] shippingNoteInfos,
                             OnResultListener listener) {
        answer(move(vehicleNumber, driverName, shippingNoteInfos, new ArrayList<>(), PAUSED,
                RUNNING), shippingNoteInfos, listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName,
                               String remark, ShippingNoteInfo[] shippingNoteInfos,
                               OnResultListener listener) {
        answer(move(vehicleNumber, driverName, shippingNoteInfos, new ArrayList<>(), RUNNING,
                PAUSED), shippingNoteInfos, listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName,
                            String remark, ShippingNoteInfo[] shippingNoteInfos,
                            OnResultListener listener) {
        answer(move(vehicleNumber, driverName, shippingNoteInfos, new ArrayList<>(), STOPPED,
                RUNNING, PAUSED), shippingNoteInfos, listener);
    }

    private static void answer(String[] error, ShippingNoteInfo[] shippingNoteInfos,
                               OnResultListener listener) {
        if (error == null) {
            listener.onSuccess(Arrays.asList(shippingNoteInfos));
        } else {
            listener.onFailure(error[0], error[1]);
        }
    }

    /**
     * Moves every note to {@code to} when all of them stand in one of the states {@code from};
     * answers the failure's code and message, or null. Notes in another state are added to wrong,
     * and then none is moved.
     */
    private static String[] move(String vehicleNumber, String driverName,
                                 ShippingNoteInfo[] notes, List<ShippingNoteInfo> wrong,
                                 String to, String... from) {
        if (!authorized) {
            return new String[]{"1002", "not authorized: auth has not succeeded"};
        }
        String[] error = missing("1003", "vehicleNumber", vehicleNumber, "driverName", driverName);
        if (error != null) {
            return error;
        }
        if (notes == null || notes.length == 0) {
            return new String[]{"1004", "shippingNoteInfos is empty"};
        }
        for (ShippingNoteInfo note : notes) {
            if (!Arrays.asList(from).contains(STATES.get(note.getShippingNoteNumber()))) {
                wrong.add(note);
            }
        }
        if (!wrong.isEmpty()) {
            return new String[]{"1005", "shipping notes in the wrong state for this call: "
                    + wrong.stream().map(ShippingNoteInfo::getShippingNoteNumber).collect(Collectors.toList())};
        }
        for (ShippingNoteInfo note : notes) {
            STATES.put(note.getShippingNoteNumber(), to);
        }
        return null;
    }

    /** Answers the code and a message naming the first empty value of the name, value pairs. */
    private static String[] missing(String code, String... namesAndValues) {
        for (int i = 0; i < namesAndValues.length; i += 2) {
            String value = namesAndValues[i + 1];
            if (value == null || value.isEmpty()) {
                return new String[]{code, namesAndValues[i] + " is empty"};
            }
        }
        return null;
    }
}
