package com.bravora.modulemain.pojo;

/**
 * What the player remembers about a device between visits: panorama scene and mount, display and
 * aspect mode, device type, sound and PTZ support. -1 means not known yet. The player keeps it per
 * connect key as JSON (BasePlayActivityV2.initDeviceCache).
 */
public class DeviceCacheInfo {

    private boolean panorama;
    private int scene = -1;
    private int displayMode = -1;
    private int displayAspectMode = -1;
    /** A BasePlayActivityV2.DeviceType ordinal. */
    private int deviceType = -1;
    /** A BasePlayActivityV2.WallMode ordinal. */
    private int setupMode = -1;
    private boolean enableAudio;
    private boolean supportPtz;
    private boolean supportPtzSpeed;
    /** Battery devices: the video is closed when the screen is left. */
    private boolean closeDevice;

    public boolean isPanorama() {
        return panorama;
    }

    public void setPanorama(boolean panorama) {
        this.panorama = panorama;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getDisplayAspectMode() {
        return displayAspectMode;
    }

    public void setDisplayAspectMode(int displayAspectMode) {
        this.displayAspectMode = displayAspectMode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getSetupMode() {
        return setupMode;
    }

    public void setSetupMode(int setupMode) {
        this.setupMode = setupMode;
    }

    public boolean isEnableAudio() {
        return enableAudio;
    }

    public void setEnableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }

    public boolean isSupportPtz() {
        return supportPtz;
    }

    public void setSupportPtz(boolean supportPtz) {
        this.supportPtz = supportPtz;
    }

    public boolean isSupportPtzSpeed() {
        return supportPtzSpeed;
    }

    public void setSupportPtzSpeed(boolean supportPtzSpeed) {
        this.supportPtzSpeed = supportPtzSpeed;
    }

    public void setCloseDevice(boolean closeDevice) {
        this.closeDevice = closeDevice;
    }
}
