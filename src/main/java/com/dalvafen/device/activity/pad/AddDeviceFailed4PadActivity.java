/*
 * Shows the result screen after adding a device fails, reading the setup info passed in through
 * the launching intent. The layout and prompt depend on a device-setup test flag read from the
 * shared preferences named "test". With the flag on, the page shows the setup info's test string.
 * With it off, getPromptView turns the error code into a prompt text and icon. Retry closes the
 * page with RESULT_OK for the caller to act on; the return button and the title-bar back both
 * return to the first activity, and the hardware back key is ignored.
 */
package com.dalvafen.device.activity.pad;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.DeviceTaskActivity;
import com.dalvafen.device.dev.DeviceSetupTag;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.pojo.task.TaskErrorInfo;
import com.dalvafen.device.task.DeviceTaskManager;
import com.dalvafen.device.task.TaskStateHelper;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 描述：添加设备失败Activity
 * 包含：配置失败、连接失败
 */
public class AddDeviceFailed4PadActivity extends DeviceTaskActivity {

    /**
     * Default icon, used whenever the error code maps to no specific failure or to a failure stage
     * that does not override it.
     */
    private static final int RES_SETUP_FAILED = R.mipmap.device_icon_add_failed_2;//设置信息失败
    /**
     * Icon used for connection, device-info, timezone and Bluetooth failures in getPromptView.
     */
    private static final int RES_CONNECT_FAILED = R.mipmap.device_icon_add_failed;//连接失败

    /**
     * Title-bar views; the right-hand slot is made visible in initView and shows the retry text.
     */
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mCommonTitleRightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mCommonTitleRightTv;
    @BindView(R2.id.tv_common_title)
    TextView mCommonTitleTv;
    @BindView(R2.id.title_tv)
    TextView mTitleTv;
    @BindView(R2.id.retry_btn)
    Button mRetryBtn;
    @BindView(R2.id.return_btn)
    Button mReturnBtn;
    @BindView(R2.id.prompt_tv)
    TextView mPromptTv;
    @BindView(R2.id.error_tv)
    TextView mErrorTv;
    @BindView(R2.id.error_iv)
    ImageView mErrorIv;
    @BindView(R2.id.error_code_tv)
    TextView mErrorCodeTv;

    /**
     * Chooses the layout from the test flag, so the views bound below must exist in both layouts;
     * initView reads the same flag again to decide what to fill in.
     */
    @Override
    protected int getLayoutId() {
        SettingSharePreferencesManager manager = new SettingSharePreferencesManager(this, "test");
        if (manager.isDeviceSetupTestEnabled()) {
            return R.layout.device_activity_add_device_failed_02;
        } else {
            return R.layout.device_activity_add_device_failed;
        }
    }

    /**
     * initData must run before initView, because initView reads the code and test string from
     * mSetupInfo.
     */
    @Override
    protected void init() {
        super.init();

        initData();

        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Stores the setup info in the inherited mSetupInfo; the launching intent is expected to
        // carry extras with this key, since getExtras is used without a null check.
        mSetupInfo = (DeviceSetupInfo) bundle.getSerializable("INTENT_SETUP_INFO");
    }

    private void initView() {
        // 返回按钮
        bindBack();

        mCommonTitleTv.setText(SrcStringManager.SRC_myDevice_deviceStatus_authFail);

        mCommonTitleRightTv.setText(SrcStringManager.SRC_retry);
        mCommonTitleRightFl.setVisibility(View.VISIBLE);

        mErrorTv.setText(SrcStringManager.SRC_error_code);
        // The label and the code sit in two views, so the code is shown with a leading colon, for
        // example ": 12" for code 12.
        mErrorCodeTv.setText(": " + mSetupInfo.getCode());
        mTitleTv.setText(SrcStringManager.SRC_addDevice_fail);

        mRetryBtn.setText(SrcStringManager.SRC_retry);
        mReturnBtn.setText(SrcStringManager.SRC_interface_return);

        // In test mode only the test string is shown and the error icon is left as the layout
        // defines it; otherwise the prompt is derived from the error code.
        SettingSharePreferencesManager manager = new SettingSharePreferencesManager(this, "test");
        if (manager.isDeviceSetupTestEnabled()) {
            mPromptTv.setVisibility(View.VISIBLE);
            mPromptTv.setText(mSetupInfo.getTestStr());
        } else {
            Object[] promptView = getPromptView();
            int promptTextRes = (int) promptView[0];
            int promptIconRes = (int) promptView[1];

            mErrorIv.setImageResource(promptIconRes);
            // A prompt text of 0 means no specific message was found, so the prompt view keeps its
            // layout visibility and only the icon changes.
            if (promptTextRes != 0) {
                mPromptTv.setVisibility(View.VISIBLE);
                mPromptTv.setText(promptTextRes);
            }
        }
    }

    /**
     * 根据错误码获取对应的文案
     *
     * @return {promptTextRes, promptIconRes}
     */
    private Object[] getPromptView() {
        // Starts from the defaults (no text, setup-failed icon) and overrides them according to
        // the failure stage in the converted error info.
        int promptTextRes = 0;
        int promptIconRes = RES_SETUP_FAILED;

        TaskErrorInfo convertedErrorInfo = DeviceTaskManager.convertErrorInfo(mSetupInfo.getCode());
        // A code that cannot be converted, or that carries no stage, keeps the defaults, so the
        // page shows only the setup-failed icon.
        if (convertedErrorInfo == null || convertedErrorInfo.getErrCode() == null) {
            return new Object[]{promptTextRes, promptIconRes};
        }

        DeviceSetupTag errCode = convertedErrorInfo.getErrCode();
        // Stages without a case here also fall through to the defaults.
        switch (errCode) {
            case CONNECT_DEVICE_AP:
            case SEARCH_DEVICE_1: {
                promptTextRes = SrcStringManager.SRC_addDevice_hotspot_conectionFail;
                break;
            }
            case CONNECT_DEVICE_2:
            case CONNECT_DEVICE_1: {
                promptIconRes = RES_CONNECT_FAILED;
                // Connection stage: the connect sub-code picks the text. For example,
                // CONNECT_DEVICE_1 with NO_NETWORK gives the unavailable-network text and the
                // connect-failed icon, AUTH_FAILED gives the password-error text, and anything
                // else gives the timeout text.
                promptTextRes = convertedErrorInfo.getConnectCode() == TaskStateHelper.COMMON.NO_NETWORK ?
                        SrcStringManager.SRC_addDevice_unavailable_netword : (
                        convertedErrorInfo.getConnectCode() == TaskStateHelper.CONNECT.AUTH_FAILED ?
                                SrcStringManager.SRC_addDevice_connectionFail_passwordError :
                                SrcStringManager.SRC_addDevice_connectionFail_timeOut
                );
                break;
            }
            case SET_TIMEZONE_FOR_DEVICE:
            case GET_DEVICE_SETUP_INFO: {
                promptIconRes = RES_CONNECT_FAILED;
                // Device-info and timezone stages read the vcon sub-code: AUTH_FAILED means the
                // password was wrong, and any other value is reported as a timeout.
                promptTextRes = convertedErrorInfo.getVconCode() == TaskStateHelper.VCON.AUTH_FAILED ?
                        SrcStringManager.SRC_addDevice_settingFail_passwordError :
                        SrcStringManager.SRC_addDevice_settingFail_timeOut;
                break;
            }
            case CONNECT_BLUETOOTH:
            case SEND_WIFI_INFO_TO_DEVICE_BY_BT: {
                promptIconRes = RES_CONNECT_FAILED;
                // Bluetooth stages also read the vcon sub-code: interrupt and send failure share
                // the disconnected text, and unrecognised values fall back to the generic
                // Bluetooth connection-failure text.
                if (convertedErrorInfo.getVconCode() == TaskStateHelper.BLUETOOTH.INTERRUPT ||
                        convertedErrorInfo.getVconCode() == TaskStateHelper.BLUETOOTH.SEND_FAILED) {
                    promptTextRes = SrcStringManager.SRC_addDevice_send_bluetooth_fail_disconneted;
                } else if (convertedErrorInfo.getVconCode() == TaskStateHelper.BLUETOOTH.NO_RESPONSE) {
                    promptTextRes = SrcStringManager.SRC_addDevice_send_bluetooth_fail_noResponse;
                } else if (convertedErrorInfo.getVconCode() == TaskStateHelper.BLUETOOTH.RECEIVE_ERROR) {
                    promptTextRes = SrcStringManager.SRC_addDevice_bluetooth_data_failed;
                } else {
                    promptTextRes = SrcStringManager.SRC_addDevice_bluetooth_connnectionFail;
                }
                break;
            }
            // Server search keeps the setup-failed icon and only tells no-network apart from
            // device-not-found.
            case SEARCH_DEVICE_ON_SERVER: {
                promptTextRes = convertedErrorInfo.getSearchCode() == TaskStateHelper.COMMON.NO_NETWORK ?
                        SrcStringManager.SRC_addDevice_unavailable_netword :
                        SrcStringManager.SRC_addDevice_unsearchable;
                break;
            }
        }

        // Returned as boxed ints in index order text then icon, which initView unboxes by casting.
        return new Object[]{promptTextRes, promptIconRes};
    }

    @Override
    protected boolean onBackClicked() {
        // The title-bar back leaves the whole add-device flow instead of returning to the previous
        // setup step; returning true marks the click as handled.
        backToFirstActivity(true);
        return true;
    }

    @Override
    public void onBackPressed() {
        // 重写该方法防止返回键退出
    }

    /**
     * Retry does not restart anything itself; the activity that launched this page must react to
     * RESULT_OK.
     */
    @OnClick(R2.id.retry_btn)
    public void onRetryClicked() {
        // 关闭该设置页并返回RESULT_OK
        setResult(RESULT_OK);
        // The result has to be set before finish so that it reaches the calling activity.
        finish();
    }

    /**
     * Same exit as the title-bar back, passing true to backToFirstActivity.
     */
    @OnClick(R2.id.return_btn)
    public void onReturnClicked() {
        backToFirstActivity(true);
    }

}
