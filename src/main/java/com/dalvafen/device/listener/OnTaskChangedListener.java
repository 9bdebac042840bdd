package com.dalvafen.device.listener;

/**
 * What the task runner (DeviceTaskManager) reports, on the UI thread.
 */
public interface OnTaskChangedListener {

    /**
     * A step failed; code is the error code the runner wrote into the DeviceSetupInfo
     * (DeviceTaskManager.convertErrorInfo decodes it).
     */
    void onTaskFailed(int code);

    /**
     * Every step succeeded.
     */
    void onTaskFinish();
}
