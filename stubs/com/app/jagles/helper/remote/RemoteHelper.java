package com.app.jagles.helper.remote;

import com.app.jagles.connect.JAConnector;
import com.google.gson.JsonObject;

/**
 * Stand-in for the camera maker's SDK: builds the device's JSON requests ("method", the "IPCam"
 * part, "Authorization") and sends them with JAConnector.sendDeviceData; replies arrive through
 * onRemoteDataArrived.
 */
public class RemoteHelper {

    /**
     * Asks for all settings; the reply carries "Version" and "DeviceInfo".
     */
    public static void getDeviceInfo(String key, int renderIndex, String verify, String user, String pwd) {
        JAConnector.sendDeviceData(key, renderIndex, request("get", null, verify, user, pwd));
    }

    /**
     * Asks for the image mode only; the reply carries "IRCutFilterMode".
     */
    public static void getDoubleLightMode(String key, int renderIndex, String verify, String user, String pwd) {
        JsonObject ipCam = new JsonObject();
        ipCam.add("ModeSetting", new JsonObject());
        JAConnector.sendDeviceData(key, renderIndex, request("get", ipCam, verify, user, pwd));
    }

    /**
     * Sets the device clock to utcSeconds (seconds since 1970).
     */
    public static void setDeviceTimeSynchronous(String key, int renderIndex, String verify, String utcSeconds, String user, String pwd) {
        JsonObject timeSync = new JsonObject();
        timeSync.addProperty("UTCTime", Long.parseLong(utcSeconds));
        JsonObject systemOperation = new JsonObject();
        systemOperation.add("TimeSync", timeSync);
        JsonObject ipCam = new JsonObject();
        ipCam.add("SystemOperation", systemOperation);
        JAConnector.sendDeviceData(key, renderIndex, request("set", ipCam, verify, user, pwd));
    }

    public static void setDevicePtzSpeed(String key, int channel, int level, String verify, String user, String pwd) {
        JsonObject ptzManager = new JsonObject();
        ptzManager.addProperty("PtzCtrlSpeed", level);
        JsonObject ipCam = new JsonObject();
        ipCam.add("PtzManager", ptzManager);
        JAConnector.sendDeviceData(key, channel, request("set", ipCam, verify, user, pwd));
    }

    private static String request(String method, JsonObject ipCam, String verify, String user, String pwd) {
        JsonObject request = new JsonObject();
        request.addProperty("method", method);
        if (ipCam != null) {
            request.add("IPCam", ipCam);
        }
        JsonObject authorization = new JsonObject();
        authorization.addProperty("Verify", verify);
        authorization.addProperty("Username", user);
        authorization.addProperty("Password", pwd);
        request.add("Authorization", authorization);
        return request.toString();
    }
}
