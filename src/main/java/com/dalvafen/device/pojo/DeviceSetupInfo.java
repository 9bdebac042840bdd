package com.dalvafen.device.pojo;

import com.dalvafen.device.dev.DeviceSetupType;

import java.io.Serializable;
import java.util.List;

/**
 * What the add-device wizard knows about the device it sets up; it goes from screen to screen as
 * the "INTENT_SETUP_INFO" extra. code is the error code of the step that failed (0 = none), testStr
 * the raw step report shown in test mode.
 */
public class DeviceSetupInfo implements Serializable {

    /**
     * The name a device gets when the user types none; set by Add2ServerActivity.genDefaultNick.
     */
    public static String defaultNick;

    private String eseeId;
    private String user;
    private String password;
    private String deviceNick;
    private List<String> deviceList;
    private String privateInfo;
    private DeviceSetupType type;
    private int code;
    private String testStr;

    public String getEseeId() {
        return eseeId;
    }

    public void setEseeId(String eseeId) {
        this.eseeId = eseeId;
    }

    /**
     * The device's login user name.
     */
    public String getUser() {
        return user;
    }

    /**
     * The device's login password.
     */
    public String getPassword() {
        return password;
    }

    public String getDeviceNick() {
        return deviceNick;
    }

    public void setDeviceNick(String deviceNick) {
        this.deviceNick = deviceNick;
    }

    /**
     * The ids of the devices the wizard found.
     */
    public List<String> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    /**
     * The wizard's private data about the device, passed on as it is.
     */
    public String getPrivateInfo() {
        return privateInfo;
    }

    public void setPrivateInfo(String privateInfo) {
        this.privateInfo = privateInfo;
    }

    public DeviceSetupType getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTestStr() {
        return testStr;
    }

}
