package com.dalvafen.device.task;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.task.TaskErrorInfo;
import com.dalvafen.http.api.OpenAPIManager;

/**
 * Runs the task of a setup type in the background and reports to its OnTaskChangedListener on the
 * UI thread. The SERVER task is one step, ADD_DEVICE_TO_SERVER: add the device to the user's
 * account through OpenAPIManager. When a step fails the runner writes its error code into the
 * DeviceSetupInfo: (step's DeviceSetupTag ordinal + 1) * 100 + the TaskStateHelper sub-code.
 */
public class DeviceTaskManager {

    private static final int CODE_STEP = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final DeviceSetupType mType;
    private final OnTaskChangedListener mListener;
    // Read and written on the UI thread only.
    private boolean mRunning;

    public DeviceTaskManager(DeviceSetupType type, OnTaskChangedListener listener) {
        mType = type;
        mListener = listener;
    }

    /**
     * Runs the task for info; a call while it runs is ignored. Call on the UI thread.
     */
    public void start(DeviceSetupInfo info) {
        if (mRunning) {
            return;
        }
        mRunning = true;
        if (mType == DeviceSetupType.SERVER) {
            addDeviceToServer(info);
        } else {
            // No step on the server for the other types: the task is done.
            mHandler.post(() -> {
                mRunning = false;
                mListener.onTaskFinish();
            });
        }
    }

    /**
     * Step ADD_DEVICE_TO_SERVER. A device without a nick gets DeviceSetupInfo.defaultNick.
     */
    private void addDeviceToServer(final DeviceSetupInfo info) {
        String nick = TextUtils.isEmpty(info.getDeviceNick()) ? DeviceSetupInfo.defaultNick : info.getDeviceNick();
        OpenAPIManager.getInstance().getDeviceController().addDevice(info.getEseeId(), nick, info.getUser(), info.getPassword(), null,
                (code, result, error) -> mHandler.post(() -> {
                    mRunning = false;
                    if (code == 0) {
                        mListener.onTaskFinish();
                    } else {
                        // -1: the request did not get through; any other code: the server refused.
                        int subCode = code == -1 ? TaskStateHelper.COMMON.NO_NETWORK : TaskStateHelper.SERVER.REFUSED;
                        info.setCode(convertErrorCode(DeviceSetupTag.ADD_DEVICE_TO_SERVER, subCode));
                        mListener.onTaskFailed(info.getCode());
                    }
                }));
    }

    private static int convertErrorCode(DeviceSetupTag step, int subCode) {
        return (step.ordinal() + 1) * CODE_STEP + subCode;
    }

    /**
     * Decodes an error code written by the runner: the step, and the sub-code in the field of the
     * step's kind. Null for a code that names no step (0, negative, or past the last step).
     */
    public static TaskErrorInfo convertErrorInfo(int code) {
        int step = code / CODE_STEP - 1;
        if (step < 0 || step >= DeviceSetupTag.values().length) {
            return null;
        }
        DeviceSetupTag tag = DeviceSetupTag.values()[step];
        int subCode = code % CODE_STEP;
        switch (tag) {
            case CONNECT_DEVICE_AP:
            case SEARCH_DEVICE_1:
            case CONNECT_DEVICE_1:
            case CONNECT_DEVICE_2:
                return new TaskErrorInfo(tag, subCode, 0, 0);
            case SEARCH_DEVICE_ON_SERVER:
            case ADD_DEVICE_TO_SERVER:
                return new TaskErrorInfo(tag, 0, 0, subCode);
            default:
                // Settings exchange and Bluetooth steps.
                return new TaskErrorInfo(tag, 0, subCode, 0);
        }
    }
}
