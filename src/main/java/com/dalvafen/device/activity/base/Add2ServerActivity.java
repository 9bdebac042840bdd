package com.dalvafen.device.activity.base;

import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.device.R;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.task.DeviceTaskManager;
import com.dalvafen.device.task.TaskStateHelper;

/**
 * Wizard screen that ends the setup with a task, e.g. adding the device to the user's account.
 * On success the wizard ends with RESULT_OK; on failure the screen stays and tells the user, and
 * doFirstTask() may run again.
 */
public abstract class Add2ServerActivity extends DeviceTaskActivity implements OnTaskChangedListener {

    /**
     * True once the setup has ended.
     */
    protected boolean mIsFinish;

    private DeviceTaskManager mTaskManager;

    /**
     * Prepares the task of the type; mSetupInfo is not needed yet.
     */
    protected void initTask(DeviceSetupType type) {
        mIsFinish = false;
        mTaskManager = new DeviceTaskManager(type, this);
    }

    /**
     * Sets DeviceSetupInfo.defaultNick, the name a device gets when the user types none, from its id.
     */
    protected void genDefaultNick(DeviceSetupInfo info) {
        DeviceSetupInfo.defaultNick = getString(R.string.device_default_nick, info.getEseeId());
    }

    /**
     * Runs the task for mSetupInfo in the background; ignored while it runs.
     */
    protected void doFirstTask() {
        mTaskManager.start(mSetupInfo);
    }

    @Override
    public void onTaskFailed(int code) {
        if (DeviceTaskManager.convertErrorInfo(code).getSearchCode() == TaskStateHelper.COMMON.NO_NETWORK) {
            JAToast.show(this, SrcStringManager.SRC_cloud_network_anomalies);
        } else {
            JAToast.show(this, R.string.device_add_to_server_failed);
        }
    }

    /**
     * Ends the setup: RESULT_OK and every wizard screen closes. Works without a task having run.
     */
    @Override
    public void onTaskFinish() {
        mIsFinish = true;
        setResult(RESULT_OK);
        finishSetup();
    }
}
