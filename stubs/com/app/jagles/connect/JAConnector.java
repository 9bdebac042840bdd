package com.app.jagles.connect;

import android.os.Handler;
import android.os.Looper;

import com.app.jagles.device.StandInDevice;
import com.app.jagles.listener.ConnectStatusListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the camera maker's SDK: the link to the devices (StandInDevice). No network;
 * connect results and device replies reach the ConnectStatusListeners, always posted to the main
 * looper. States: 6 connected, 15 stream started (reported by the GL view), 2 connect failed (no
 * such device), 9 wrong verify.
 */
public class JAConnector {

    private static final JAConnector sInstance = new JAConnector();
    private static final List<ConnectStatusListener> sListeners = new ArrayList<>();

    private boolean mForceWallMode;

    public static JAConnector getInstance() {
        return sInstance;
    }

    /**
     * Whether panorama video is drawn for a wall mount (true) or a ceiling mount.
     */
    public void IsForceWallMode(boolean wall) {
        mForceWallMode = wall;
    }

    public boolean isForceWallMode() {
        return mForceWallMode;
    }

    public static void addConnectStatusListener(ConnectStatusListener listener) {
        sListeners.add(listener);
    }

    public static void removeConnectStatusListener(ConnectStatusListener listener) {
        sListeners.remove(listener);
    }

    public static void connectDevice(String connectKey, String key2, String verify, int renderIndex, int channel) {
        connectDevice(connectKey, key2, verify, renderIndex, channel, false);
    }

    public static void connectDevice(String connectKey, String key2, String verify, int renderIndex, int channel, boolean reconnect) {
        StandInDevice device = StandInDevice.get(connectKey);
        int state = device == null ? 2 : device.login(verify) ? 6 : 9;
        postConnectChanged(connectKey, state, renderIndex, channel);
    }

    /**
     * The device's timezone for the video clock, in hundredths of an hour (800 = +8 h).
     */
    public static void setTimezone(String connectKey, int timezone, int index) {
        StandInDevice device = StandInDevice.get(connectKey);
        if (device != null) {
            device.setTimezone(timezone);
        }
    }

    /**
     * On-screen date: 0 off, 1 MMDDYYYY, 2 DDMMYYYY.
     */
    public static void setTimeOSDFormat(String connectKey, int format, int renderIndex) {
        StandInDevice device = StandInDevice.get(connectKey);
        if (device != null) {
            device.setTimeOSDFormat(format);
        }
    }

    /**
     * Sends a JSON request to the device; its reply arrives through onRemoteDataArrived. An
     * unknown device does not answer.
     */
    public static void sendDeviceData(String connectKey, int renderIndex, String json) {
        StandInDevice device = StandInDevice.get(connectKey);
        if (device == null) {
            return;
        }
        String reply = device.handle(json);
        if (reply != null) {
            postRemoteData(connectKey, reply, renderIndex);
        }
    }

    public static void sendPtzCtrl(String connectKey, int channel, int cmd) {
        StandInDevice device = StandInDevice.get(connectKey);
        if (device != null) {
            device.startPtz(cmd);
        }
    }

    public static void stopPtzCtrl(String connectKey, int channel) {
        StandInDevice device = StandInDevice.get(connectKey);
        if (device != null) {
            device.stopPtz();
        }
    }

    /**
     * Searches the recordings between two times (seconds). The stand-in devices record all the
     * time, so the reply, through onRemoteDataArrived, lists one recording from startSec to
     * endSec or now, whichever is earlier, or none when startSec lies ahead:
     * {"RecordSearch":{"Channel":c,"Records":[{"Start":s,"End":e}]}}.
     */
    public static void searchRecord(String connectKey, int channel, long startSec, long endSec) {
        if (StandInDevice.get(connectKey) == null) {
            return;
        }
        long end = Math.min(endSec, System.currentTimeMillis() / 1000);
        JsonArray records = new JsonArray();
        if (startSec < end) {
            JsonObject record = new JsonObject();
            record.addProperty("Start", startSec);
            record.addProperty("End", end);
            records.add(record);
        }
        JsonObject search = new JsonObject();
        search.addProperty("Channel", channel);
        search.add("Records", records);
        JsonObject reply = new JsonObject();
        reply.add("RecordSearch", search);
        postRemoteData(connectKey, reply.toString(), channel);
    }

    /**
     * Reports a connection state to the listeners on the main looper (also used by the GL view).
     */
    public static void postConnectChanged(final String connectKey, final int state, final int videoService, final int arg) {
        post(listener -> listener.onConnectChanged(connectKey, state, videoService, arg));
    }

    /**
     * Reports the result of opening a stream (0 opened; -40 video service off, other negatives
     * failed) to the listeners on the main looper (used by the GL view).
     */
    public static void postOpenStreamChange(final String connectKey, final int result, final int renderIndex) {
        post(listener -> listener.onOpenStreamChange(connectKey, result, renderIndex));
    }

    /**
     * Reports that a device's video service changed (-1 off) to the listeners on the main looper.
     */
    public static void postVideoServiceChange(final String connectKey, final int videoService, final int renderIndex) {
        post(listener -> listener.onVideoServiceChange(connectKey, videoService, renderIndex));
    }

    private static void postRemoteData(final String connectKey, final String json, final int channel) {
        post(listener -> listener.onRemoteDataArrived(connectKey, json, channel));
    }

    /**
     * Hands a report to each listener, on the main looper.
     */
    private static void post(final Consumer<ConnectStatusListener> report) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ConnectStatusListener listener : new ArrayList<>(sListeners)) {
                report.accept(listener);
            }
        });
    }
}
