/*
 * Shows the success screen after device setup and lets the user name the device before it is added
 * on the server. init prepares a SERVER task, reads the setup info from the intent and builds a
 * default nickname, then fills the views and adds tappable example nicknames. Tapping an example
 * copies its text into the nickname field. Confirming stores the field's text on the setup info
 * and starts the task chain. While mIsFinish is false, back either finishes the task directly for
 * MONOPOLY setups or asks for confirmation before leaving the flow; once it is true, back, the
 * title-bar back and confirm all do nothing here.
 */
package com.dalvafen.device.activity.pad;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvafen.device.R;
import com.dalvafen.device.R2;
import com.dalvafen.device.activity.base.Add2ServerActivity;
import com.dalvafen.device.dev.DeviceSetupType;
import com.dalvafen.device.dialog.AlertDialog;
import com.dalvafen.device.listener.OnTaskChangedListener;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.widget.FlowLayout;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulesrc.SrcStringManager;

/**
 * 描述：配置成功，直接完成
 */
public class AddDeviceSuccess4PadActivity extends Add2ServerActivity
        implements OnTaskChangedListener, View.OnClickListener {

    private static final String TAG = "MyTaskAddDeviceSuccess";
    /**
     * String resource ids, not text; each becomes one tappable example nickname in
     * updateCommonDeviceNick.
     */
    private final static int[] COMMON_NICK_LIST = {                   //常用昵称
            SrcStringManager.SRC_addDevice_nameExample_parlor,
            SrcStringManager.SRC_addDevice_nameExample_masterBedRoom,
            SrcStringManager.SRC_addDevice_nameExample_study,
            SrcStringManager.SRC_addDevice_nameExample_office
    };


    @BindView(R2.id.common_nick_fl)
    FlowLayout mCommonNickFl;
    @BindView(R2.id.common_title_right_fl)
    FrameLayout mCommonTitleRightFl;
    @BindView(R2.id.common_title_right_tv)
    TextView mCommonTitleRightTv;
    @BindView(R2.id.tv_common_title)
    TextView mCommonTitleTv;
    @BindView(R2.id.ok_btn)
    Button mOkBtn;
    @BindView(R2.id.title_tv)
    TextView mTitleTv;
    @BindView(R2.id.set_name_tv)
    TextView mSetNameTv;
    @BindView(R2.id.quick_name_tv)
    TextView mQuickNameTv;
    @BindView(R2.id.exam_nick_tv)
    TextView mExamNickTv;
    /**
     * Marked nullable so binding still succeeds when the inflated layout lacks this view; initView
     * checks it for null before use.
     */
    @Nullable
    @BindView(R2.id.text_tv)
    TextView mTextTV;

    /**
     * Picks the layout from the setup-test flag in the "test" preferences; only one of the two
     * layouts may contain text_tv, hence its nullable binding.
     */
    @Override
    protected int getLayoutId() {
        SettingSharePreferencesManager manager = new SettingSharePreferencesManager(this, "test");
        if (manager.isDeviceSetupTestEnabled()) {
            return R.layout.device_activity_add_device_success_02;
        } else {
            return R.layout.device_activity_add_device_success;
        }
    }

    @BindView(R2.id.nick_edt)
    EditText mNickEdt;
    @BindView(R2.id.nick_tv)
    TextView mNickTv;

    /**
     * Order matters: the task type is set before any task can run, and initData fills mSetupInfo,
     * which initView reads.
     */
    @Override
    protected void init() {
        super.init();

        // 初始化任务
        initTask(DeviceSetupType.SERVER);

        // 参数
        initData();

        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // Replaces the inherited mSetupInfo with the one from the intent; it must be present,
        // because its getters are called right after.
        mSetupInfo = (DeviceSetupInfo) intent.getSerializableExtra("INTENT_SETUP_INFO");

        // genDefaultNick receives a new object holding only the ESee id, device list and private
        // info, not the full incoming setup info.
        DeviceSetupInfo setupInfo = new DeviceSetupInfo();
        setupInfo.setEseeId(mSetupInfo.getEseeId());
        setupInfo.setDeviceList(mSetupInfo.getDeviceList());
        setupInfo.setPrivateInfo(mSetupInfo.getPrivateInfo());
        genDefaultNick(setupInfo);
    }

    private void initView() {
        //标题
        mSetNameTv.setText(getSourceString(SrcStringManager.SRC_adddevice_set_device_name));
        mQuickNameTv.setText(getSourceString(SrcStringManager.SRC_adddevice_set_device_name_speed));
        mTitleTv.setText(getSourceString(SrcStringManager.SRC_configuration_successful));
        mQuickNameTv = findViewById(R.id.quick_name_tv);
        mOkBtn.setText(SrcStringManager.SRC_confirm);
        mNickEdt.setGravity(Gravity.START);

        mCommonTitleTv.setText(SrcStringManager.SRC_device_connectSuccess);
        mCommonTitleRightTv.setText(SrcStringManager.SRC_completion);
        mCommonTitleRightFl.setVisibility(View.VISIBLE);

        mNickTv.setText(SrcStringManager.SRC_device_nick_name);
        // The hint is read from the static DeviceSetupInfo.defaultNick after initData has run
        // genDefaultNick, and an untouched field is saved as an empty nickname.
        mNickEdt.setHint(DeviceSetupInfo.defaultNick);


        if (mTextTV != null) {
            mTextTV.setText(mSetupInfo.getTestStr());
        }

        updateCommonDeviceNick(COMMON_NICK_LIST);
    }

    /**
     * Clones the look of the example view mExamNickTv for each nickname; null or empty input adds
     * nothing.
     */
    private void updateCommonDeviceNick(int[] commonNickList) {
        if (commonNickList == null || commonNickList.length == 0) {
            return;
        }
        // getTextSize returns pixels while setTextSize(float) takes sp, so the size is converted
        // to keep the copies the same size as the template.
        float textSize = DisplayUtil.px2sp(this, mExamNickTv.getTextSize());
        int textColor = mExamNickTv.getCurrentTextColor();
        int padding = mExamNickTv.getPaddingTop();
        ViewGroup.LayoutParams params = mExamNickTv.getLayoutParams();

        for (int nick : commonNickList) {
            TextView tv = new TextView(AddDeviceSuccess4PadActivity.this);
            tv.setText(nick);
            tv.setTextSize(textSize);
            tv.setTextColor(textColor);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.device_selector_item_cor_bg);
            // All generated chips share the template's LayoutParams object, and each uses the same
            // padding value on all four sides.
            tv.setLayoutParams(params);
            tv.setPadding(padding, padding, padding, padding);
            // This activity is the click listener for every chip, so onClick receives only these
            // TextViews.
            tv.setOnClickListener(this);
            mCommonNickFl.addView(tv);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mIsFinish) {
            // MONOPOLY setups finish the task at once; other types first ask the user with a
            // dialog.
            if (mSetupInfo.getType() == DeviceSetupType.MONOPOLY) {
                onTaskFinish();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * Same rule as the hardware back key; it always returns true, so the base class never handles
     * the click itself.
     */
    @Override
    protected boolean onBackClicked() {
        if (!mIsFinish) {
            if (mSetupInfo.getType() == DeviceSetupType.MONOPOLY) {
                onTaskFinish();
            } else {
                showExitDialog();
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only the generated nickname chips use this listener.
        TextView textView = (TextView) v;
        String text = textView.getText().toString();
        mNickEdt.setText(text);
    }

    @OnClick(R2.id.ok_btn)
    public void onCompleteClicked() {
        if (!mIsFinish) {
            // Stores whatever the field holds, including an empty string, before the first task
            // runs.
            mSetupInfo.setDeviceNick(mNickEdt.getText().toString());
            // Skipped once mIsFinish is set, so tapping confirm twice cannot start the task chain
            // a second time.
            doFirstTask();
        }
    }

    /**
     * 继续:终止添加设备向导
     * 取消:什么都不做
     */
    private void showExitDialog() {
        // The negative button has no listener, so cancel only closes the dialog.
        AlertDialog exitDialog = new AlertDialog(this);
        exitDialog.show();
        exitDialog.setTitle(SrcStringManager.SRC_addSetting_tips);

        // 取消
        exitDialog.setNegativeButton(SrcStringManager.SRC_cancel, getResources().getColor(R.color.src_c1), null);
        // 退出所有
        exitDialog.setPositiveButton(SrcStringManager.SRC_confirm, getResources().
                getColor(R.color.common_utils_black_20_transparent), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭整个设置
                backToFirstActivity(false);
            }
        });
    }

}
