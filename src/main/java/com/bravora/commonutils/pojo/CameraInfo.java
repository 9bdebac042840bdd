package com.bravora.commonutils.pojo;

import java.io.Serializable;

/**
 * One channel of a device as the player shows it: channel, render slot and its live state
 * (connection, stream, cruise, recording, time zone). It belongs to a DeviceInfo (its parent).
 */
public class CameraInfo implements Serializable {

    private DeviceInfo mParent;
    private int mChannel;
    private int mRenderIndex;
    private String mEseeid;
    private String mVerify;
    private String mPort;
    private int mStream;
    private int mConnectState;
    private int mRetryCount;
    // In hundredths of an hour, 800 = +8 h.
    private int mTimezone;
    // Minutes.
    private int mDaylightOfTime;
    private int mPtzSpeed;
    private boolean mCruising;
    private boolean mRecording;
    private boolean mThumbSaved;

    public DeviceInfo getParent() {
        return mParent;
    }

    public void setParent(DeviceInfo parent) {
        mParent = parent;
    }

    /**
     * The key the video SDK knows the device by: the parent device's connect key.
     */
    public String getConnectKey() {
        return mParent.getDeviceConnectKey();
    }

    /**
     * Whether the device must be connected before a stream is opened; set on the parent device.
     */
    public boolean isNeedPreConnect() {
        return mParent.isNeedPreConnect();
    }

    public int getChannel() {
        return mChannel;
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    public int getRenderIndex() {
        return mRenderIndex;
    }

    public void setRenderIndex(int renderIndex) {
        mRenderIndex = renderIndex;
    }

    public void setEseeid(String eseeid) {
        mEseeid = eseeid;
    }

    public String getVerify() {
        return mVerify;
    }

    public void setVerify(String verify) {
        mVerify = verify;
    }

    public void setPort(String port) {
        mPort = port;
    }

    public int getStream() {
        return mStream;
    }

    public void setStream(int stream) {
        mStream = stream;
    }

    public int getConnectState() {
        return mConnectState;
    }

    public void setConnectState(int connectState) {
        mConnectState = connectState;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void setRetryCount(int retryCount) {
        mRetryCount = retryCount;
    }

    public int getTimezone() {
        return mTimezone;
    }

    public void setTimezone(int timezone) {
        mTimezone = timezone;
    }

    public void setDaylightOfTime(int daylightOfTime) {
        mDaylightOfTime = daylightOfTime;
    }

    public int getPtzSpeed() {
        return mPtzSpeed;
    }

    public void setPtzSpeed(int ptzSpeed) {
        mPtzSpeed = ptzSpeed;
    }

    public boolean isCruising() {
        return mCruising;
    }

    public void setCruising(boolean cruising) {
        mCruising = cruising;
    }

    public boolean isRecording() {
        return mRecording;
    }

    public void setRecording(boolean recording) {
        mRecording = recording;
    }

    public boolean isThumbSaved() {
        return mThumbSaved;
    }

    public void setThumbSaved(boolean thumbSaved) {
        mThumbSaved = thumbSaved;
    }
}
