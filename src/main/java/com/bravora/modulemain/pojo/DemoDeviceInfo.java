/*
 * Holds one demo camera as Gson fills it from the demo list reply; APIDataHelper.getDemoList
 * passes these objects, inside DemoListInfo's list, to its listener. Each JSON key is bound by
 * @SerializedName, so the Java field names can change freely but the annotation strings must match
 * the reply's keys. Most fields have only getters; the device id and play count can also be set,
 * and the thumbnail path and resource id are set by the app.
 */
package com.bravora.modulemain.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One demo camera of the cloud API's demo list (read with Gson), plus two local fields: the path
 * of its latest thumbnail and the placeholder picture shown until there is one.
 */
public class DemoDeviceInfo implements Serializable {

    @SerializedName("shareId")
    private String mShareId;
    @SerializedName("deviceEseeId")
    private String mDeviceEseeId;
    @SerializedName("deviceName")
    private String mDeviceName;
    @SerializedName("verify")
    private String mVerify;
    /**
     * 0 = by device id, 1 = by ddnsHost:ddnsPort, 2 = by url.
     */
    @SerializedName("ddnsMode")
    private int mDdnsMode;
    @SerializedName("url")
    private String mUrl;
    @SerializedName("ddnsHost")
    private String mDdnsHost;
    @SerializedName("ddnsPort")
    private int mDdnsPort;
    @SerializedName("channelId")
    private int mChannelId;
    @SerializedName("channelCount")
    private int mChannelCount;
    /**
     * A decimal number.
     */
    @SerializedName("deviceType")
    private String mDeviceType;
    /**
     * 1 = a multi-channel demo shown as an NVR.
     */
    @SerializedName("demoMode")
    private int mDemoMode;
    /**
     * Held as a long; if the reply has no playCount key it stays 0 until setPlayCount changes it.
     */
    @SerializedName("playCount")
    private long mPlayCount;

    /**
     * Both local fields are filled by the app rather than by the reply; they stay null and 0 until
     * their setters run, and since the class is Serializable they travel with the object.
     */
    private String mThumbPath;
    private int mResourceId;

    public String getShareId() {
        return mShareId;
    }

    public String getDeviceEseeId() {
        return mDeviceEseeId;
    }

    public void setDeviceEseeId(String deviceEseeId) {
        mDeviceEseeId = deviceEseeId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getVerify() {
        return mVerify;
    }

    public int getDdnsMode() {
        return mDdnsMode;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getDdnsHost() {
        return mDdnsHost;
    }

    public int getDdnsPort() {
        return mDdnsPort;
    }

    public int getChannelId() {
        return mChannelId;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public int getDemoMode() {
        return mDemoMode;
    }

    public long getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(long playCount) {
        mPlayCount = playCount;
    }

    public String getThumbPath() {
        return mThumbPath;
    }

    public void setThumbPath(String thumbPath) {
        mThumbPath = thumbPath;
    }

    public int getResourceId() {
        return mResourceId;
    }

    public void setResourceId(int resourceId) {
        mResourceId = resourceId;
    }
}
