package com.dalvafen.http.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device calls of the cloud API: add a device to the account, the demo list and its play
 * counts, and a camera's fisheye parameters and thumbnail record. Every call is asynchronous;
 * the reply is parsed into responseClass (null = ignored) and given to the listener (may be null).
 */
public class DeviceController {

    private final OpenAPIManager mManager;

    DeviceController(OpenAPIManager manager) {
        mManager = manager;
    }

    /**
     * Adds the device to the account under the nick; refused when the account already has it.
     */
    public <T> void addDevice(String eseeId, String nick, String user, String pwd, Class<T> responseClass, JAResultListener<T> listener) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("eseeId", eseeId);
        body.put("nick", nick);
        body.put("user", user);
        body.put("pwd", pwd);
        mManager.request("POST", "/devices", body, responseClass, listener);
    }

    /**
     * The demo cameras: {"code":0,"list":[...]}.
     */
    public <T> void getDemoList(Class<T> responseClass, JAResultListener<T> listener) {
        mManager.request("GET", "/demos", null, responseClass, listener);
    }

    /**
     * Counts one more play of the demo.
     */
    public <T> void updateDemoList(String shareId, Class<T> responseClass, JAResultListener<T> listener) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("shareId", shareId);
        mManager.request("POST", "/demos/play", body, responseClass, listener);
    }

    /**
     * Stores the fisheye parameters the player read from a panorama camera's channel.
     */
    public <T> void putFishParam(String key, int channel, float centerX, float centerY, float radius, float angleX, float angleY, float angleZ,
                                 byte[] angleData, int pictureStart, int pictureEnd, Class<T> responseClass, JAResultListener<T> listener) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", key);
        body.put("channel", channel);
        body.put("centerX", centerX);
        body.put("centerY", centerY);
        body.put("radius", radius);
        body.put("angleX", angleX);
        body.put("angleY", angleY);
        body.put("angleZ", angleZ);
        body.put("angleData", angleData);
        body.put("pictureStart", pictureStart);
        body.put("pictureEnd", pictureEnd);
        mManager.request("POST", "/thumbs/fish", body, responseClass, listener);
    }

    /**
     * Stores a channel's thumbnail record: picture path, time taken, panorama preload and the
     * source frame size.
     */
    public <T> void updateThumb(String key, int channel, String path, long time, boolean panoramaPreload, int sourceWidth, int sourceHeight,
                                Class<T> responseClass, JAResultListener<T> listener) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("key", key);
        body.put("channel", channel);
        body.put("path", path);
        body.put("time", time);
        body.put("panoramaPreload", panoramaPreload);
        body.put("sourceWidth", sourceWidth);
        body.put("sourceHeight", sourceHeight);
        mManager.request("POST", "/thumbs", body, responseClass, listener);
    }
}
