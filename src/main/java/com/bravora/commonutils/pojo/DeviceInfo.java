/*
 * Carries one device's identity, login and connection data, its CameraInfo per channel and a few
 * status values from the screens to the player. Being Serializable, it travels with its camera
 * list, and each CameraInfo's parent link back to this object goes along with it. Most fields are
 * plain get/set pairs with no checks, and a few have non-zero defaults that mean "not yet known"
 * or "allowed".
 */
package com.bravora.commonutils.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device as the screens hand it to the player: identity, connection, channels (one CameraInfo
 * each) and where it was opened from. Passed in a Bundle, so it is Serializable.
 */
public class DeviceInfo implements Serializable {

    /**
     * The screen the device was opened from.
     */
    public enum FromType {
        DeviceList, DeviceListPlayback, AlertMessageList, DemoList
    }

    /**
     * The kind of device: a single camera, or a gateway with camera channels.
     */
    public enum BaseDeviceType {
        Single, Gateway
    }

    /**
     * A device built without calling these setters is treated as a single camera opened from the
     * device list.
     */
    private FromType mFromType = FromType.DeviceList;
    private BaseDeviceType mBaseDeviceType = BaseDeviceType.Single;
    /**
     * Each CameraInfo of this device reports this value through its parent, so it holds for all of
     * the device's channels at once.
     */
    private boolean mNeedPreConnect;
    /**
     * Each CameraInfo returns this key from getConnectKey, so every channel of the device shares
     * it.
     */
    private String mDeviceConnectKey;
    private String mDeviceEseeId;
    private int mDeviceID;
    private String mSerialID;
    private String mPort;
    private String mVerify;
    private String mDeviceUser;
    private String mDevicePwd;
    private String mDeviceName;
    private String mThumbPath;
    private int mChannelCount;
    private int mCurrentChannel;
    // Bit field of the device's abilities, -1 = unknown.
    private int mDeviceType = -1;
    private int mDdnsMode;
    /**
     * Starts empty rather than null. getCameraList returns this same list object, so a caller's
     * changes show here, and setCameraList swaps in the caller's list.
     */
    private List<CameraInfo> mCameraList = new ArrayList<>();
    private long mDevAlertRecordTime;
    private int mVideoService;
    /**
     * Defaults to true, so settings are allowed unless a value is restored otherwise; this class
     * has no setter for it.
     */
    private boolean mEnableSetting = true;
    private int mShareState;
    // 4G data of the SIM card in MB: used and total; a negative used value means no SIM.
    private float mFlow = -1;
    /**
     * Pairs with mFlow: for example, mFlow 120 and mAllFlow 1024 mean that 120 MB of 1024 MB have
     * been used.
     */
    private float mAllFlow;

    public FromType getFromType() {
        return mFromType;
    }

    public void setFromType(FromType fromType) {
        mFromType = fromType;
    }

    public BaseDeviceType getBaseDeviceType() {
        return mBaseDeviceType;
    }

    public void setBaseDeviceType(BaseDeviceType baseDeviceType) {
        mBaseDeviceType = baseDeviceType;
    }

    public boolean isNeedPreConnect() {
        return mNeedPreConnect;
    }

    public void setNeedPreConnect(boolean needPreConnect) {
        mNeedPreConnect = needPreConnect;
    }

    public String getDeviceConnectKey() {
        return mDeviceConnectKey;
    }

    public void setDeviceConnectKey(String deviceConnectKey) {
        mDeviceConnectKey = deviceConnectKey;
    }

    public String getDeviceEseeId() {
        return mDeviceEseeId;
    }

    public int getDeviceID() {
        return mDeviceID;
    }

    public String getSerialID() {
        return mSerialID;
    }

    public String getPort() {
        return mPort;
    }

    public String getVerify() {
        return mVerify;
    }

    public void setVerify(String verify) {
        mVerify = verify;
    }

    public String getDeviceUser() {
        return mDeviceUser;
    }

    public String getDevicePwd() {
        return mDevicePwd;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setThumbPath(String thumbPath) {
        mThumbPath = thumbPath;
    }

    public int getChannelCount() {
        return mChannelCount;
    }

    public void setChannelCount(int channelCount) {
        mChannelCount = channelCount;
    }

    public int getCurrentChannel() {
        return mCurrentChannel;
    }

    public void setCurrentChannel(int currentChannel) {
        mCurrentChannel = currentChannel;
    }

    public int getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(int deviceType) {
        mDeviceType = deviceType;
    }

    public int getDdnsMode() {
        return mDdnsMode;
    }

    public void setDdnsMode(int ddnsMode) {
        mDdnsMode = ddnsMode;
    }

    public List<CameraInfo> getCameraList() {
        return mCameraList;
    }

    public void setCameraList(List<CameraInfo> cameraList) {
        mCameraList = cameraList;
    }

    public long getDevAlertRecordTime() {
        return mDevAlertRecordTime;
    }

    public int getVideoService() {
        return mVideoService;
    }

    public void setVideoService(int videoService) {
        mVideoService = videoService;
    }

    public boolean isEnableSetting() {
        return mEnableSetting;
    }

    public int getShareState() {
        return mShareState;
    }

    public float getFlow() {
        return mFlow;
    }

    public void setFlow(float flow) {
        mFlow = flow;
    }

    public float getAllFlow() {
        return mAllFlow;
    }

    public void setAllFlow(float allFlow) {
        mAllFlow = allFlow;
    }
}
