package com.app.jagles.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the cameras behind the camera maker's SDK. Each device keeps its settings in
 * memory, starting from stand_in_devices.json (keyed by connect key; each entry is the device's
 * reply to a "get", plus an optional "StandIn" part that is not sent: the verify it accepts, the
 * scene and mount its video reports, and a video service turned off). A "get" is answered with
 * the settings, a "set" merges the request's IPCam part into them and is acknowledged. Tests read
 * its state here.
 */
public class StandInDevice {

    private static Map<String, StandInDevice> sDevices;

    private final JsonObject mSettings;
    private final JsonObject mStandIn;
    private int mLastPtzCommand = -1;
    private boolean mPtzMoving;
    private int mTimezone;
    private final List<Integer> mTimezones = new ArrayList<>();
    private int mTimeOSDFormat;

    private StandInDevice(JsonObject settings) {
        JsonElement standIn = settings.remove("StandIn");
        mStandIn = standIn == null ? new JsonObject() : standIn.getAsJsonObject();
        mSettings = settings;
    }

    /**
     * The device with this connect key, or null when there is none.
     */
    public static synchronized StandInDevice get(String connectKey) {
        if (sDevices == null) {
            reset();
        }
        return sDevices.get(connectKey);
    }

    /**
     * Puts every device back to the settings of the JSON file.
     */
    public static synchronized void reset() {
        sDevices = new HashMap<>();
        try (Reader reader = new InputStreamReader(StandInDevice.class.getResourceAsStream("stand_in_devices.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                sDevices.put(entry.getKey(), new StandInDevice(entry.getValue().getAsJsonObject()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers a request (JSON with "method", "IPCam", "Authorization"). A get without an IPCam
     * part gets all settings; a get naming IPCam sections gets those sections with the Version and
     * DeviceInfo (the player takes only replies with both as settings); both carry the request's
     * Authorization back. A set is merged and acknowledged. Anything else: null.
     */
    public String handle(String json) {
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        String method = request.get("method").getAsString();
        JsonObject reply;
        if ("get".equals(method)) {
            JsonObject asked = request.getAsJsonObject("IPCam");
            if (asked == null) {
                reply = mSettings.deepCopy();
            } else {
                JsonObject ipCam = mSettings.getAsJsonObject("IPCam");
                JsonObject part = new JsonObject();
                for (String section : asked.keySet()) {
                    if (ipCam.has(section)) {
                        part.add(section, ipCam.get(section).deepCopy());
                    }
                }
                reply = new JsonObject();
                reply.add("Version", mSettings.get("Version"));
                reply.add("DeviceInfo", mSettings.get("DeviceInfo"));
                reply.add("IPCam", part);
            }
            if (request.has("Authorization")) {
                reply.add("Authorization", request.get("Authorization"));
            }
        } else if ("set".equals(method)) {
            merge(mSettings.getAsJsonObject("IPCam"), request.getAsJsonObject("IPCam"));
            reply = new JsonObject();
            reply.addProperty("method", "set");
            reply.addProperty("option", "success");
        } else {
            return null;
        }
        return reply.toString();
    }

    private static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    /**
     * Logs in with this verify: false when the device has a verify and it differs.
     */
    public boolean login(String verify) {
        if (mStandIn.has("Verify") && !mStandIn.get("Verify").getAsString().equals(verify)) {
            return false;
        }
        return true;
    }

    /**
     * The result of opening a stream on this channel: -40 when the StandIn part turns the video
     * service off ("VideoService": -1), -1 for a channel past the ChannelInfo list, else 0.
     */
    public int openStream(int channel) {
        if (mStandIn.has("VideoService") && mStandIn.get("VideoService").getAsInt() == -1) {
            return -40;
        }
        return channel < find("ChannelInfo").getAsJsonArray().size() ? 0 : -1;
    }

    public void startPtz(int cmd) {
        mLastPtzCommand = cmd;
        mPtzMoving = true;
    }

    public void stopPtz() {
        mPtzMoving = false;
    }

    /**
     * Last PTZ command (0 up, 1 down, 2 left, 3 right, 8 cruise, 11/12 zoom, 15 cruise stop), -1
     * before any.
     */
    public int getLastPtzCommand() {
        return mLastPtzCommand;
    }

    public boolean isPtzMoving() {
        return mPtzMoving;
    }

    /**
     * The timezone the SDK was told for this device's video clock (hundredths of an hour).
     */
    public void setTimezone(int timezone) {
        mTimezone = timezone;
        mTimezones.add(timezone);
    }

    public int getTimezone() {
        return mTimezone;
    }

    /**
     * Every timezone the SDK was told for this device, oldest first.
     */
    public List<Integer> getTimezones() {
        return mTimezones;
    }

    /**
     * The on-screen date format the SDK was told (0 off, 1 MMDDYYYY, 2 DDMMYYYY).
     */
    public void setTimeOSDFormat(int format) {
        mTimeOSDFormat = format;
    }

    public int getTimeOSDFormat() {
        return mTimeOSDFormat;
    }

    /**
     * The scene (180, 360, 720) this device's video reports, 0 for a plain camera.
     */
    public int getScene() {
        return mStandIn.has("Scene") ? mStandIn.get("Scene").getAsInt() : 0;
    }

    /**
     * The mount this device's video reports with its scene (0 ceiling, 1 wall).
     */
    public int getCeilOrWall() {
        return mStandIn.has("CeilOrWall") ? mStandIn.get("CeilOrWall").getAsInt() : 0;
    }

    /**
     * All settings as JSON (what a get without sections returns, less the Authorization).
     */
    public String getSettings() {
        return mSettings.toString();
    }

    public int getPtzSpeed() {
        JsonElement speed = find("PtzManager", "PtzCtrlSpeed");
        return speed == null ? 0 : speed.getAsInt();
    }

    /**
     * The UTC seconds last set with a time sync, 0 if never.
     */
    public long getSyncedTime() {
        JsonElement time = find("SystemOperation", "TimeSync", "UTCTime");
        return time == null ? 0 : time.getAsLong();
    }

    /**
     * The LED settings as JSON, null if the device has none.
     */
    public String getLedPwm() {
        JsonElement ledPwm = find("LedPwm");
        return ledPwm == null ? null : ledPwm.toString();
    }

    public String getIRCutFilterMode() {
        JsonElement mode = find("ModeSetting", "IRCutFilterMode");
        return mode == null ? null : mode.getAsString();
    }

    private JsonElement find(String... path) {
        JsonElement element = mSettings.get("IPCam");
        for (String key : path) {
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            element = element.getAsJsonObject().get(key);
        }
        return element;
    }
}
