package com.dalvafen.device.pojo.task;

import com.dalvafen.device.dev.DeviceSetupTag;

/**
 * A decoded setup error: the step that failed and why, as a TaskStateHelper code in the field of
 * that step's kind (connecting, exchanging settings or Bluetooth, server); the other fields are 0.
 */
public class TaskErrorInfo {

    private DeviceSetupTag errCode;
    private int connectCode;
    private int vconCode;
    private int searchCode;

    public TaskErrorInfo(DeviceSetupTag errCode, int connectCode, int vconCode, int searchCode) {
        this.errCode = errCode;
        this.connectCode = connectCode;
        this.vconCode = vconCode;
        this.searchCode = searchCode;
    }

    public DeviceSetupTag getErrCode() {
        return errCode;
    }

    public int getConnectCode() {
        return connectCode;
    }

    public int getVconCode() {
        return vconCode;
    }

    public int getSearchCode() {
        return searchCode;
    }
}
