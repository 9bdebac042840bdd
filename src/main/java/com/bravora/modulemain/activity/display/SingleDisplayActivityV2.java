/*
 * Plays one camera's live or recorded video on a GL display and fits the controls to the kind of
 * camera. initDeviceType works out the scene (0, 180, 360 or 720), the install mode
 * (mCurrentWall), the device type and the display mode from the device cache, the device-type
 * bits, server detail and serial prefix; updateCache writes them back, and switchDeviceType binds
 * or unbinds function buttons, PTZ touch control and cruise. Device JSON enters through
 * onRemoteDataArrived, is merged into mRemoteInfo and passed by notifyChangeRemoteInfo to time
 * sync, time zone, battery, signal and lamp handling. Panorama cruise chains GL animations through
 * OnAnimationEnd and a five-second ValueAnimator.
 */
package com.bravora.modulemain.activity.display;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.listener.AnimationEndListener;
import com.app.jagles.pojo.BatteryListInfo;
import com.app.jagles.pojo.DoubleLightInfo;
import com.app.jagles.pojo.LightInfo;
import com.app.jagles.util.DisplayUtil;
import com.app.jagles.video.GLVideoConnect;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.gson.JsonSyntaxException;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.cache.LocalCacheManager;
import com.dalvafen.http.cache.impl.StringCache;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.FishParam;
import com.dalvafen.http.pojo.device.ThumbInfo;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.AlertToast;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.bravora.commonutils.pojo.CameraInfo;
import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.StringUtil;
import com.bravora.commonutils.utils.protocol.DaylightSavingTimeUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.base.BasePlayActivityV2;
import com.bravora.modulemain.base.CommonDisplayActivityV2;
import com.bravora.modulemain.dialog.FactoryMenuPopupWindow;
import com.bravora.modulemain.dialog.MultiItemWrapperWindow;
import com.bravora.modulemain.helper.APIDataHelper;
import com.bravora.modulemain.helper.display.CaptureRequest;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.pojo.DevicePanoramaInfo;
import com.bravora.modulemain.pojo.DisplayItemInfo;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulemain.pojo.SimCardInfo;
import com.bravora.modulemain.utils.DeviceDisplayModeManager;
import com.bravora.modulemain.utils.DeviceSharePermissionManager;
import com.bravora.modulemain.utils.SettingUtil;
import com.bravora.modulesrc.SrcStringManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.microedition.khronos.opengles.GL10;

@Route("com.bravora.modulemain.activity.display.SingleDisplayActivityV2")
public class SingleDisplayActivityV2 extends CommonDisplayActivityV2 implements SeekBar.OnSeekBarChangeListener, AnimationEndListener {

    private final String TAG=SingleDisplayActivityV2.class.getSimpleName();
    /**
     * DoubleLight
     */
    public static final String LIGHT_STANDARD = "standard";
    /**
     * The three LIGHT_ strings, including standard above, are the LedPwm product values.
     * handleLightMode writes them into mLightInfo before sending. showLightControl maps them back
     * to button index 0 or 1 for standard (chosen by switch state), 2 for auto and 3 for
     * intelligent.
     */
    public static final String LIGHT_AUTO = "auto";
    public static final String LIGHT_INTELLIGENT = "intelligent";
    /**
     * IRCutFilterMode values for two-lamp cameras. onClickLightControl sends them through
     * handleDoubleLightMode, and notifyChangeRemoteInfo treats a device that reports any of the
     * three as a double-light device.
     */
    public static final String DOUBLE_LIGHT_SMART = "smart";
    public static final String DOUBLE_LIGHT_IR = "ir";
    public static final String DOUBLE_LIGHT_LIGHT = "light";

    /**
     * Display Mode
     */
    private final int FORCE_SCRN_HEMISPHERE = 0x01;
    /**
     * FORCE_SCRN_HEMISPHERE above, value 1, is the display mode initDeviceType falls back to for
     * panoramic scenes when the cached mode is -1 or 0.
     */
    private final int FORCE_SCRN_PANORAMA = 0x02;
    /**
     * Compared with the ceilOrWall value in deviceInitOnOOB. Value 3 forces a 360 scene with
     * display mode 1; when the scene stays 0, it reopens the stream as a plain camera on stream 1.
     */
    private final int FORCE_IGNORE_DISPLAY_MODE = 0x03;
    // 吸顶模式所包含的显示模式
    private static final int[] DISPLAY_MODE_CEIL = {8, 4, 2, 1};
    // 壁挂模式所包含的显示模式
    private static final int[] DISPLAY_MODE_WALL = {16, 1};

    /**
     * Battery Resource
     */
    private static final int[] ICON_BATTERY_STATES = {
            R.mipmap.icon_battery_zero,
            R.mipmap.icon_battery_10,
            R.mipmap.icon_battery_20,
            R.mipmap.icon_battery_30,
            R.mipmap.icon_battery_40,
            R.mipmap.icon_battery_50,
            R.mipmap.icon_battery_60,
            R.mipmap.icon_battery_70,
            R.mipmap.icon_battery_80,
            R.mipmap.icon_battery_90,
            R.mipmap.icon_battery_full};
    /**
     * Index 1 is shown while a gateway channel reports status ok with the power cable plugged in.
     * Index 0 is shown for any status other than ok, low_power or none. ICON_BATTERY_STATES above
     * holds eleven level icons, which handleBatteryLayout picks in bands of ten percent.
     */
    private static final int[] ICON_BATTERY_LINE = {R.mipmap.icon_battery_no, R.mipmap.icon_battery_charging};
    /**
     * Signal icons picked by handleSignalStrengthLayout: above 70 high, above 50 middle 2, above
     * 30 middle 1, otherwise low. For example, 55 gives middle 2 and 31 gives middle 1.
     */
    private static final int ICON_STR_GOOD = R.mipmap.icon_signal_high;
    private static final int ICON_STR_MIDDLE_1 = R.mipmap.icon_signal_middle_1;
    private static final int ICON_STR_MIDDLE_2 = R.mipmap.icon_signal_middle_2;
    private static final int ICON_STR_BAD = R.mipmap.icon_signal_low;

    /**
     * Device Type
     */
    protected BasePlayActivityV2.DeviceType mDeviceType;

    /**
     * switchDeviceType recomputes mIsSupportCruise on every call, and it gates the cruise button
     * in togglePlayView and on orientation changes. mShowLightPanel is true only while
     * showLightControl has opened the lamp panel, so an orientation change can reopen the panel in
     * the new layout.
     */
    private boolean mIsSupportCruise, mShowLightPanel;
    /**
     * Built on the first tap of the more-settings button and reused after that. showMoreMenu
     * dismisses it when the screen goes landscape.
     */
    protected FactoryMenuPopupWindow mMenuWindow;


    /**
     * Light Control
     */
    private boolean mOpenLightByUser, mIsDoubleLight, mIsSetDoubleLight;

    /**
     * View
     */
    private MultiItemWrapperWindow mDisplayModeWindow;

    /**
     * Created only when the camera supports PTZ, and attached to the GL view only for CX and
     * double-light types. It is dropped again when PTZ support disappears. onDestroy releases it
     * so that no delayed stop command fires after teardown.
     */
    private JADisplayViewTouchListener mDisplayTouchListener;

    /**
     * Show/hide wrappers for the battery, more-settings and 4G traffic overlays, all created in
     * initView. Later code calls show, hide or gone on these wrappers rather than changing view
     * visibility directly.
     */
    private ViewHelper mBatteryPanel, mSettingPanel, mNetworkFlowPanel;

    /**
     * Built on the first settings attempt for a device on port 80, then simply reshown on later
     * attempts.
     */
    private AlertDialog mNotSupportDialog;

    @BindView(2131493773)
    LinearLayout mBatteryFl;
    @BindView(2131493774)
    ImageView mBatteryIv;
    @BindView(2131493775)
    TextView mBatteryTv;
    @BindView(2131493779)
    LinearLayout mFloatNetworkFlow;
    @BindView(2131493780)
    TextView mNetworkFlowTv;
    @BindView(R.id.menu_more_settings_fl)
    FrameLayout mSettingsFl;
    @BindView(2131493796)
    LinearLayout mSignalLl;
    @BindView(2131494498)
    FrameLayout mLightBottomFl;
    @BindView(2131494499)
    FrameLayout mLightBottomLandFl;
    @BindView(2131494500)
    TextView mLightControlBrightLandTv;
    @BindView(2131494501)
    TextView mLightControlBrightTv;
    @BindView(2131493853)
    LinearLayout mLightControlLandLl;
    @BindView(2131493852)
    NestedScrollView mLightControlLl;
    @BindView(2131494508)
    TextView mLightControlTitleLandTv;
    @BindView(2131494509)
    TextView mLightControlTitleTv;
    @BindView(2131494512)
    SeekBar mLightProgressBar;
    @BindView(2131494513)
    SeekBar mLightProgressBarLand;
    /**
     * Landscape lamp buttons, in the same order as mListTv. For a single lamp, indexes 0 to 3 are
     * on, off, auto and intelligent. For a double lamp they are infrared, full colour, smart and a
     * hidden fourth button, as set in showLightControl.
     */
    @BindViews({2131494507, 2131494505, 2131494496, 2131494503})
    List<TextView> mListLandTv;
    /**
     * Portrait lamp buttons. handleLightMode recolours only this list, by type index, while
     * showLightControl styles whichever list matches the current orientation.
     */
    @BindViews({2131494506, 2131494504, 2131494495, 2131494502})
    List<TextView> mListTv;
    @BindView(2131494929)
    TextView mProgressLandTv;
    @BindView(2131494930)
    TextView mProgressTv;

    /**
     * Data
     */
    private int mTimeSyncCount;
    /**
     * Set on the first deviceInitOnOOB pass so the stream reopen and type reset run only once. A
     * forced OOB result clears it so they run again.
     */
    private boolean mInitOOB;
    /**
     * True only when the global APIDataHelper flag is set, the serial starts with JAT and the
     * device has four channels (see initODM). While true, the activity skips getDeviceInfo and the
     * timezone pushes in the live and playback switches, and getDeviceInfoWithPlayback returns
     * false.
     */
    private boolean isNVRODM2Gateway;
    /**
     * Opened on the "setting" preferences file in onCreate; only the hardware-decoder switch is
     * read from it here.
     */
    private SettingSharePreferencesManager mSharePreferencesManager;

    /**
     * Cruise
     */
    private ValueAnimator mCruiseAnim;
    /**
     * Position read from the renderer on each 360 ceiling cruise step, changed, and passed back as
     * the next animation target.
     */
    private float[] mCurrentPosition;
    /**
     * Horizontal cruise value for wall-mounted views. startCruise seeds it from the renderer, and
     * each startCruise2 step moves it by one. Once inside the band it stays between -46 and 46 in
     * the 360 sweep, or -36 and 36 in the 180 sweep.
     */
    private float mCurrentCruiseY = 0.001f;
    /**
     * Sweep direction: true counts mCurrentCruiseY up, false counts it down. startCruise2 flips it
     * at the band edges.
     */
    private boolean mIsRight;

    /**
     * Model
     */
    // ceil 吸顶模式  wall 壁挂模式
    private List<DisplayItemInfo> displayModeItemList_Wall_Port;
    /**
     * Ceiling display-mode items built by initODM from the ODM panorama config. The landscape list
     * holds the same items plus one extra VR entry with mode parameter 6.
     */
    private List<DisplayItemInfo> displayModeItemList_Ceil_Port;
    private List<DisplayItemInfo> displayModeItemList_Ceil_Land;

    /**
     * Popup entries built from the item lists in initDisplayMode. switchDeviceType and
     * showDisplayModeWindow use the 180 list when the install mode is left outside a 720 scene,
     * and the 360 list otherwise.
     */
    private List<MultiItemData> mPopDisplayModeList_360;  //360
    private List<MultiItemData> mPopDisplayModeList_180;  //180
    private List<MultiItemData> mPopDisplayModeList_360_Land;  //360

    /**
     * Scene of the current camera. It is -1 until first set, then 0 for a plain camera or 180, 360
     * or 720 for panoramic ones; updateCache treats anything above 100 as panorama.
     */
    protected int mCurrentScene = -1;
    /**
     * Second capture issued by doCapture for panoramic or IPCF cameras. OnCaptureImage recognises
     * its result by request code, stores the file as a raw-frame thumbnail and clears this field.
     */
    private CaptureRequest mOriginRequest;
    /**
     * Default display mode and cruise settings per install mode, filled by initODM for 180 and 360
     * cameras.
     */
    private DevicePanoramaInfo odmPanoramaInfo_180;  //180 设备配置
    private DevicePanoramaInfo odmPanoramaInfo_360;  //360设备配置
    /**
     * Install mode. Its ordinal is saved as the cache setup mode and read back through
     * WallMode.values(), so the enum order must stay fixed. Here left goes with forced wall mode
     * and the 180 popup list, down with ceiling behaviour, up with 720, and none with plain
     * cameras.
     */
    protected WallMode mCurrentWall = null;   //壁挂   吸顶
    /**
     * Panoramic display mode passed to setSwitchPanoramaMode, or -1 while not yet chosen. Mode 3
     * refuses cruise, and the install-mode toggle sets 1 or 3.
     */
    protected int mDisplayMode = -1;

    /**
     * Makes the gateway thumbnail size check in onFrameResult run once per activity.
     */
    private boolean mLoadGatewayThumbInfo = false;
    /**
     * Gateway thumbnail kept by setFishEyeParams, so playback frames reuse its fish-eye parameters
     * instead of fetching them again.
     */
    private ThumbInfo mGatewayThumbInfo = null;


    /**
     * Registered in onCreate and unregistered in onDestroy, which then sets it to null.
     */
    private FourGTrafficReceiver mTrafficReceiver;

    /**
     * Refreshes the remaining-traffic label when a 4G traffic broadcast for this device arrives.
     */
    private class FourGTrafficReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("update_4g_traffic".equals(intent.getAction())) {
                String repeaterId = intent.getStringExtra("ja_key_connect_message");
                // The extra carries the device ID; broadcasts with no ID, or for another device,
                // are ignored.
                if (TextUtils.isEmpty(repeaterId) || !repeaterId.equals(mDeviceInfo.getDeviceEseeId())) {
                    return;
                }
                // Used and total flow are taken from the SIM payload; a missing payload leaves the
                // label unchanged.
                SimCardInfo simCardInfo = (SimCardInfo) intent.getSerializableExtra("ja_key_4g_sim");
                if (null != simCardInfo && null != simCardInfo.getData()) {
                    mDeviceInfo.setFlow(simCardInfo.getData().getUsedFlow());
                    mDeviceInfo.setAllFlow(simCardInfo.getData().getTotalFlow());
                    // Same rule as initView: the label hides when 102.4 or less remains, or when
                    // at most 5% of the total is left. For example, total 1000 with 950 used
                    // leaves 50 and hides it; total 10000 with 9600 used leaves 400 but only 4%,
                    // so it also hides; total 1000 with 200 used leaves 800 (80%) and shows it.
                    float remain = mDeviceInfo.getAllFlow() - mDeviceInfo.getFlow();
                    float flowRate = remain / mDeviceInfo.getAllFlow();
                    if (remain <= 100 * 1.024f || flowRate <= 0.05f) {
                        mNetworkFlowTv.setVisibility(View.GONE);
                    } else {
                        mNetworkFlowTv.setVisibility(View.VISIBLE);
                        mNetworkFlowTv.setText(String.format(getSourceString(SrcStringManager.SRC_devicesetting_remaining), StringUtil.formatFlow(remain)));
                    }
                }
            }
        }
    }

    /**
     * Each get*List override fills a list the base class passes in, and entry order is button
     * order. The live portrait list starts with key 60, which showMoreMenu removes for shared
     * devices lacking permission 2.
     */
    @Override
    protected void getUsualFunctionRealTimeList(@NonNull List<FunctionViewInfo> functionViewInfos) {
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(60));
    }

    /**
     * Playback portrait list: key 63, then the display-mode key 39 for panoramic cameras or key 0
     * otherwise. switchDeviceType and showPanoramaFunction later add keys 3 and 36 where they
     * apply.
     */
    @Override
    protected void getUsualFunctionPlaybackList(@NonNull List<FunctionViewInfo> functionViewInfos) {
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(63));
        if (mCurrentCache.isPanorama()) {
            functionViewInfos.add(mFunctionViewHelper.getFunctionView(39));
        } else {
            functionViewInfos.add(mFunctionViewHelper.getFunctionView(0));
        }
    }

    /**
     * Landscape playback bar; showPanoramaFunction inserts key 40 at position 2 when landscape.
     */
    @Override
    protected void getMainFunctionPlaybackLandList(@NonNull List<FunctionViewInfo> functionViewInfos) {
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(22));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(28));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(25));
    }

    /**
     * Minor live panel. switchDeviceType may add key 18 or key 0 to it, and lamp devices get key
     * 66 at position 0.
     */
    @Override
    protected void getMinorFunctionRealTimeList(@NonNull List<FunctionViewInfo> functionViewInfos) {
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(0));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(15));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(0));
    }

    /**
     * Landscape live bar. switchDeviceType adds or removes keys 7, 67, 0 and 19, and
     * showPanoramaFunction inserts key 40 at position 2.
     */
    @Override
    protected void getMainFunctionRealTimeLandList(@NonNull List<FunctionViewInfo> functionViewInfos) {
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(25));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(28));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(22));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(16));
    }

    /**
     * Landscape bar during a call. Key 7 is bound at position 1 for live devices, and key 67 goes
     * just before the last entry when PTZ is supported.
     */
    @Override
    protected void getTalkFunctionLandList(@NonNull List<FunctionViewInfo> functionViewInfos) {
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(25));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(28));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(0));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(34));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(31));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(0));
        functionViewInfos.add(mFunctionViewHelper.getFunctionView(22));
    }

    /**
     * Order matters here. The preferences must exist before the decoder flag is read, and initView
     * needs the bound views. initODM fills the display-mode sources. initAnim must create
     * mCruiseAnim before onResume or an orientation change tries to start it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePreferencesManager = new SettingSharePreferencesManager(this, "setting");
        // Read when state 6 arrives in onConnectChanged; substream 1 and demo devices ignore it
        // and always decode in software.
        mEnableHWDecoder = mSharePreferencesManager.isEnableHWDecoder();
        initView();
        initODM();
        switchDeviceType(mDeviceType);
        initAnim();

        mTrafficReceiver = new FourGTrafficReceiver();
        IntentFilter intentFilter = new IntentFilter("update_4g_traffic");
        // A LocalBroadcastManager receiver only gets broadcasts sent through the same manager
        // inside this process, and it must be unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mTrafficReceiver, intentFilter);
    }

    /**
     * A camera still marked as cruising restarts the five-second cruise timer when the activity
     * returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentCamera.isCruising()) {
            mCruiseAnim.start();
        }
    }

    /**
     * Logs the install-mode ordinal before the base pause runs, and skips logging while no install
     * mode is known.
     */
    @Override
    protected void onPause() {
        if (mCurrentWall != null) {
            recordLogInstallMode(mCurrentWall.ordinal());
        }
        super.onPause();
    }

    /**
     * Pending PTZ stop messages are dropped first so none reaches stopPtzCtrl after teardown, and
     * the traffic receiver is removed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mDisplayTouchListener != null) {
            mDisplayTouchListener.release();
        }
        if (null != mTrafficReceiver) {
            LocalBroadcastManager.getInstance(SingleDisplayActivityV2.this).unregisterReceiver(mTrafficReceiver);
            mTrafficReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Creates the overlay wrappers, sets the first traffic label and hooks up the GL display.
     * Called once from onCreate.
     */
    private void initView() {
        mBatteryPanel = new ViewHelper(this, mBatteryFl);
        mSettingPanel = new ViewHelper(this, mSettingsFl);
        mNetworkFlowPanel = new ViewHelper(this, mFloatNetworkFlow);

        // A positive total marks a device with a traffic plan. The label text is cleared whenever
        // it is hidden, because this method, change2RealTimeUI and togglePlayView only show the
        // panel while that text is non-empty.
        if (mDeviceInfo.getAllFlow() > 0) { //全网通设备
            float remain = mDeviceInfo.getAllFlow() - mDeviceInfo.getFlow();
            float flowRate = remain / mDeviceInfo.getAllFlow();
            if (remain <= 100 * 1.024f || flowRate <= 0.05f) {
                mNetworkFlowTv.setVisibility(View.GONE);
                mNetworkFlowTv.setText("");
            } else {
                mNetworkFlowTv.setVisibility(View.VISIBLE);
                mNetworkFlowTv.setText(String.format(getSourceString(SrcStringManager.SRC_devicesetting_remaining), StringUtil.formatFlow(remain)));
            }
            if (!TextUtils.isEmpty(mNetworkFlowTv.getText())) {
                mNetworkFlowPanel.show();
            }
        }

        mDisplayFloatPageLl.setVisibility(View.GONE);
        // Animation ends come back to OnAnimationEnd, which chains the next cruise step.
        mJAGlDisplay.mAnimationEndListener = this;
        mJAGlDisplay.setConnectKey(mCurrentCamera.getConnectKey());
        // Panoramic cameras start in aspect mode 1, which deviceInitOnOOB also sets at its end.
        if (mCurrentCache.isPanorama()) {
            setDisplayAspectMode(1);
        }
    }

    /**
     * Restores the time zone and daylight offset from the JSON that updateCameraInfo caches under
     * the same key, channel and "timezone" name, so playback times are offset correctly before the
     * device answers. A missing file leaves the values untouched, unreadable JSON is logged and
     * ignored, and try-with-resources closes the reader.
     */
    @Override
    protected void initDeviceCache() {
        super.initDeviceCache();
        File cacheFile = LocalCacheManager.getCacheFile("", 10, mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel() + "", "timezone");
        if (cacheFile.exists()) {
            try (InputStreamReader cacheReader = new InputStreamReader(new FileInputStream(cacheFile))) {
                RemoteInfo.SystemOperationClass cacheData = JAGson.getInstance().fromJson(cacheReader, RemoteInfo.SystemOperationClass.class);
                if (cacheData != null) {
                    if (cacheData.getTimeSync() != null) {
                        mCurrentCamera.setTimezone(cacheData.getTimeSync().getTimeZone());
                    }
                    if (cacheData.getDaylightSavingTime() != null) {
                        mCurrentCamera.setDaylightOfTime(cacheData.getDaylightSavingTime().getOffset());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * After the base preview, requests the cached thumbnail asynchronously and draws it through
     * renderPreview. Direct-connect devices (those with a port) key their thumbnails by device ID
     * instead of connect key.
     */
    @Override
    protected void loadPreview() {
        super.loadPreview();
        String connectKey = mDeviceInfo.getDeviceConnectKey();
        if (!TextUtils.isEmpty(mDeviceInfo.getPort())) {
            // 直连设备使用设备ID获取
            connectKey = String.valueOf(mDeviceInfo.getDeviceID());
        }
        ThumbManager.getInstance().getThumb(connectKey, mCurrentCamera.getChannel(), new ThumbManager.OnThumbCallback() {
            @Override
            public void onThumb(ThumbInfo thumbInfo) {
                renderPreview(thumbInfo);
            }
        });
    }

    /**
     * Draws a cached thumbnail on the GL view before live video arrives, and does nothing while
     * the view or renderer is missing. With a thumbnail, it fills a missing size from the source
     * size, sends each fish-eye parameter set and loads the file without keeping aspect. With
     * none, it looks one up directly and keeps aspect for display mode 0, for mode -1 with ratio 0
     * or 1, and for every gateway.
     */
    protected final void renderPreview(ThumbInfo thumbInfo) {
        if (mJAGlDisplay != null && mJAGlDisplay.getRender() != null) {
            if (thumbInfo != null) {
                // A zero width or height falls back to the source size; if either still ends up
                // zero, nothing is drawn.
                if (thumbInfo.getWidth() == 0 && thumbInfo.getSourceWidth() > 0) {
                    thumbInfo.setWidth(thumbInfo.getSourceWidth());
                }
                if (thumbInfo.getHeight() == 0 && thumbInfo.getSourceHeight() > 0) {
                    thumbInfo.setHeight(thumbInfo.getSourceHeight());
                }
                if (thumbInfo.getWidth() > 0 && thumbInfo.getHeight() > 0) {
                    List<FishParam> fishParams = thumbInfo.getFishParams();
                    if (fishParams == null) {
                        fishParams = new ArrayList<>();
                    }
                    // With no stored fish-eye parameters but a known source size, one circle is
                    // synthesised, centred in the frame with a radius of half the shorter side.
                    // For example, a 1920x1080 source gives centre (960, 540) and radius 540.
                    if (fishParams.size() == 0 && thumbInfo.getSourceHeight() > 0 && thumbInfo.getSourceWidth() > 0) {
                        FishParam fishParamInner = new FishParam();
                        fishParamInner.setAngleData(null);
                        fishParamInner.setAngleX(0.0f);
                        fishParamInner.setAngleX(0.0f);
                        fishParamInner.setAngleZ(0.0f);
                        fishParamInner.setIndex(0);
                        fishParamInner.setCenterX(thumbInfo.getSourceWidth() / 2f);
                        fishParamInner.setCenterY(thumbInfo.getSourceHeight() / 2f);
                        fishParamInner.setRadius(Math.min(thumbInfo.getSourceWidth(), thumbInfo.getSourceHeight()) / 2f);
                        fishParams.add(fishParamInner);
                    }

                    if (fishParams != null && fishParams.size() > 0) {
                        // Two parameter sets mean a dual-lens image. Every set is sent with that
                        // flag and its own index, and with angle data length 0 when there is no
                        // angle data.
                        boolean dualFish = fishParams.size() == 2;
                        for (FishParam fishParam : fishParams) {
                            int tmpLen = fishParam.getAngleData() != null ? fishParam.getAngleData().length : 0;
                            mJAGlDisplay.getRender().SetFishEyeParameters(thumbInfo.getWidth(), thumbInfo.getHeight(),
                                    fishParam.getCenterX(), fishParam.getCenterY(), fishParam.getRadius(),
                                    fishParam.getAngleX(), fishParam.getAngleY(), fishParam.getAngleZ(),
                                    fishParam.getIndex(), fishParam.getAngleData(), tmpLen, dualFish);
                        }
                    }

                    mJAGlDisplay.getRender().LoadFileToPlay(false, thumbInfo.getPath(), 1, 0);
                }
            } else {
                String connectKey = mDeviceInfo.getDeviceConnectKey();
                if (!TextUtils.isEmpty(mDeviceInfo.getPort())) {
                    // 直连设备使用设备ID获取
                    connectKey = String.valueOf(mDeviceInfo.getDeviceID());
                }
                // The callback delivered null, so this direct lookup uses the current channel. It
                // can also return null, in which case nothing is loaded.
                thumbInfo = ThumbManager.getInstance().getThumb(connectKey, mDeviceInfo.getCurrentChannel());
                if (thumbInfo != null) {
                    // Element 0 is the display mode and element 1 the aspect ratio, cast back out
                    // of the Object array.
                    Object[] modeAndRatio = getDisplayAspectMode(mCurrentCache.getDisplayAspectMode(), mCurrentCamera.getRenderIndex());
                    int displayMode = (Integer) modeAndRatio[0];
                    float aspectRatio = (Float) modeAndRatio[1];
                    boolean keepAspect = displayMode == 0 || (displayMode == -1 && (aspectRatio == 0 || aspectRatio == 1));
                    boolean isGateway = mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway;
                    if (isGateway) {
                        keepAspect = true;
                    }
                    mJAGlDisplay.getRender().LoadFileToPlay(keepAspect, thumbInfo.getPath(), 1, 0);
                }
            }
            return;
        }
    }

    /**
     * force always exits. A gesture exit first closes the landscape lamp panel if it is open
     * during a call, then exits anyway. A plain back press exits only when neither lamp panel is
     * visible; otherwise it just closes the panel and stays.
     */
    @Override
    protected void handleExit(boolean isGestureExit, boolean force) {
        if (force) {
            super.handleExit(isGestureExit, force);
        } else if (isGestureExit) {
            if (isLandscapeOrFullDisplay() && mLightControlLandLl.getVisibility() == View.VISIBLE && mJAGlDisplay.isCalling()) {
                showLightControl(false, false);
            }
            super.handleExit(isGestureExit, force);
        } else {
            if (mLightControlLl.getVisibility() != View.VISIBLE && mLightControlLandLl.getVisibility() != View.VISIBLE) {
                super.handleExit(isGestureExit, force);
            } else {
                showLightControl(false, false);
            }
        }
    }

    /**
     * Returns the video service that the base class passes to startOpenChannel. It is 0 when the
     * camera needs a pre-connect, so opening waits for state 6 in onConnectChanged, or 1 to open
     * straight away. Device info is requested now only without pre-connect and not on the NVR
     * gateway; otherwise openDevice requests it.
     */
    @Override
    protected int startConnectDevice() {
        mJAGlDisplay.showLoading(mCurrentCamera.getChannel());
        int videoService = 0;

        if (mCurrentCamera.isNeedPreConnect()) {
            JAConnector.connectDevice(mCurrentCamera.getConnectKey(), mCurrentCamera.getConnectKey(), mCurrentCamera.getVerify(), mCurrentCamera.getRenderIndex(), mCurrentCamera.getChannel());
            videoService = 0;
        } else {
            videoService = 1;
            if (!isNVRODM2Gateway) {
                getDeviceInfo();
            }
        }
        return videoService;
    }

    @Override
    protected void startOpenChannel(int videoService) {

        // Opened from a playback list or an alert: switch to the playback UI on the main thread.
        // Unless a pre-connect is pending, search records straight away; with a pre-connect, the
        // first state 6 does the search instead.
        if (mDeviceInfo.getFromType() == DeviceInfo.FromType.DeviceListPlayback || mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    change2PlaybackUI();
                }
            });
            if (!mCurrentCamera.isNeedPreConnect()) {

                // Current time shifted by the default zone's raw offset, so the search starts at
                // local wall-clock time; at UTC+8 this adds 28,800,000 ms. Alerts search from
                // their own record time instead.
                long time = System.currentTimeMillis() + TimeZone.getDefault().getRawOffset();
                searchRecordTimes(mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList ? mDeviceInfo.getDevAlertRecordTime() : time);
            }
        } else if (videoService > 0) {
            // 正常打开
            openDevice(true);
        }
    }

    /**
     * Opens the live stream with the camera's stream, channel and render index, and marks the
     * channel open, which onClickBackup waits for. In the pre-connect path, device info is
     * requested here, after the stream opens.
     */
    @Override
    protected void openDevice(boolean showLoading) {
        //打开视频时 日志记录
        mJAGlDisplay.openVideo(mCurrentCamera.getConnectKey(), mCurrentCamera.getStream(), mCurrentCamera.getChannel(), mCurrentCamera.getRenderIndex(), true);
        mOpenChannel = true;
        recordLogFirstFrameStartTime();
        if (mCurrentCamera.isNeedPreConnect() && !isNVRODM2Gateway) {
            getDeviceInfo();
        }
    }

    /**
     * Only cache updates for this camera count; initDeviceType(true) then reloads install mode,
     * type and display mode from the cache.
     */
    @Override
    protected void onDeviceCacheInfoUpdated(final String connectKey, int cacheType) {
        if (!connectKey.equals(mCurrentCamera.getConnectKey())) {
            return;
        }
        initDeviceType(true);
    }

    /**
     * Ignores other connect keys without calling the base handler. In playback, the first state 6
     * searches records; in live view, state 6 picks the decoder and opens the stream unless
     * stopped. State 15 records the frame size for panoramic thumbnails, restarts audio if enabled
     * and enables the cruise button. Matching keys then go through the base handler and
     * showPlayError.
     */
    @Override
    protected boolean onConnectChanged(String connectKey, int state, int videoService, int arg, CameraInfo cameraInfo) {


        if (!mCurrentCamera.getConnectKey().equals(connectKey)) {
            return false;
        }

        switch (state) {
            case 6:
                if (mIsOnPlayback) {
                    if (mIsFirstSearch) {
                        mIsFirstSearch = false;
                        if (mDeviceInfo.getFromType() == DeviceInfo.FromType.DeviceListPlayback) {
                            //当前时间
                            long time = System.currentTimeMillis() + TimeZone.getDefault().getRawOffset();
                            searchRecordTimes(time);
                        } else if (mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList) {
                            searchRecordTimes(mDeviceInfo.getDevAlertRecordTime());
                        }
                    }
                } else {
                    if (!mIsStop && !mIsOnPlayback) {
                        // Substream 1 and demo devices always decode in software; other streams
                        // follow the user's hardware-decoder setting.
                        if (mCurrentCamera.getStream() == 1 || mDeviceInfo.getFromType() == DeviceInfo.FromType.DemoList) {
                            mJAGlDisplay.enableHarWareDecoder(false, false, mCurrentCamera.getRenderIndex());
                        } else {
                            mJAGlDisplay.enableHarWareDecoder(mEnableHWDecoder, false, mCurrentCamera.getRenderIndex());
                        }
                        openDevice(true);
                    }
                }
                break;

            case 15:
                saveImageSize(videoService);
                // Audio is stopped and reopened only when the cache has audio enabled.
                if (mCurrentCache.isEnableAudio()) {
                    mJAGlDisplay.stopAudio();
                    mJAGlDisplay.openAudio();
                }
                mDisplayFloatCruiseIv.setEnabled(true);
                mDisplayFloatCruiseIv.setAlpha(1f);
                break;

            default:
                break;
        }


        super.onConnectChanged(connectKey, state, videoService, arg, cameraInfo);
        showPlayError(parseConnectState(mCurrentCamera.getConnectState()), videoService, false, state);
        return true;
    }

    /**
     * Maps the open result to a message and shows it. Code -40 is passed as retry, so it never
     * triggers showPlayError's single automatic reconnect. The service-off message calls
     * setEnableStatus(false) and then passes keys 60, 63 and 3 to it individually. Any error
     * disables cruise; an empty message enables it.
     */
    @Override
    protected boolean onOpenStreamChange(String connectKey, int videoService, int arg) {

        String errorMsg = parseConnectState(videoService);
        showPlayError(errorMsg, arg, videoService == -40, videoService);
        if (!TextUtils.isEmpty(errorMsg)) {
            if (errorMsg.equals(getSourceString(SrcStringManager.SRC_preview_no_video_service_off))) {
                mFunctionViewHelper.setEnableStatus(false);
                mFunctionViewHelper.setEnableStatus(mFunctionViewHelper.getFunctionView(60));
                mFunctionViewHelper.setEnableStatus(mFunctionViewHelper.getFunctionView(63));
                mFunctionViewHelper.setEnableStatus(mFunctionViewHelper.getFunctionView(3));
            }
            mCruiseViewHelper.setEnable(false);
        } else {
            mCruiseViewHelper.setEnable(true);
        }
        return super.onOpenStreamChange(connectKey, videoService, arg);
    }


    /**
     * Panoramic cameras always report channel 0 to the base class, whatever channel was chosen.
     */
    @Override
    protected boolean defaultChannelChanged(int channel) {
        if (mCurrentCache.isPanorama()) {
            channel = 0;
        }
        return super.defaultChannelChanged(channel);
    }


    /**
     * In playback, each decoded frame moves the time bar to the frame time plus the zone offset,
     * on the main thread. For a gateway, the first frame compares the stored thumbnail's source
     * size with the decoded size. If they differ, or no thumbnail exists and the frame size is
     * non-zero, it stores a fresh record with an empty path and creates an empty
     * time_channel_key.jpeg. resetFishEye runs on every frame.
     */
    @Override
    protected void onFrameResult(final long time, int status) {
        super.onFrameResult(time, status);
        if (mIsOnPlayback) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateTimeBarTimeUI(time + offsetTimeWithNoDaylightSavingTime(mCurrentCamera.getTimezone()), false);
                }
            });
        }


        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway && !mLoadGatewayThumbInfo) {
            mLoadGatewayThumbInfo = true;
            ThumbManager.getInstance().getThumb(mDeviceInfo.getDeviceConnectKey(), mCurrentCamera.getChannel(), new ThumbManager.OnThumbCallback() {

                @Override
                public void onThumb(ThumbInfo thumbInfo) {
                    if (thumbInfo == null) {
                        thumbInfo = new ThumbInfo();
                    }
                    if (thumbInfo.getSourceWidth() != GLVideoConnect.getInstance(mDeviceInfo.getDeviceConnectKey()).getFrameWidth()
                            || thumbInfo.getSourceHeight() != GLVideoConnect.getInstance(mDeviceInfo.getDeviceConnectKey()).getFrameHeight()) {
                        long now = System.currentTimeMillis();
                        thumbInfo.setKey(mDeviceInfo.getDeviceConnectKey());
                        thumbInfo.setChannel(mDeviceInfo.getCurrentChannel());
                        thumbInfo.setPanoramaPreload(true);
                        thumbInfo.setTime(now);
                        thumbInfo.setSourceWidth(GLVideoConnect.getInstance(mDeviceInfo.getDeviceConnectKey()).getFrameWidth());
                        thumbInfo.setSourceHeight(GLVideoConnect.getInstance(mDeviceInfo.getDeviceConnectKey()).getFrameHeight());
                        thumbInfo.setPath("");
                        FileUtil.createFile(FileUtil.getCacheThumbDir() + now + "_" + mCurrentCamera.getChannel() + "_" + mDeviceInfo.getDeviceConnectKey() + ".jpeg");
                        ThumbManager.getInstance().putThumb(thumbInfo);
                    }
                }
            });
        }

        //加载鱼眼参数
        resetFishEye();
    }

    /**
     * Gateways only, excluding the NVR gateway. The frame time is in seconds, and the zone offset
     * is divided by 1000 before adding, then the sum goes back to milliseconds. For example, time
     * 1000 with an offset of 3,600,000 gives t = 4600 and a bar time of 4,600,000.
     */
    @Override
    protected void onPlaybackFrameResult(int time, int status) {
        super.onPlaybackFrameResult(time, status);
        final long tmpTime = time;
        switch (mDeviceInfo.getBaseDeviceType()) {
            case Gateway: {
                if (!isNVRODM2Gateway) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            long t = tmpTime + offsetTimeWithNoDaylightSavingTime(mCurrentCamera.getTimezone()) / 1000;
                            Log.d("onPlaybackFrameResult", t + "");
                            updateTimeBarTimeUI(t * 1000, false);
                        }
                    });
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * After the base class, passes the fish-eye calibration from the stream to the server record
     * for this device and channel, with no callbacks.
     */
    @Override
    protected void onFishParamResultCall(float centerX, float centerY, float radius, float angleX, float angleY, float angleZ, byte[] angleData, int pictureStart, int pictureEnd) {
        super.onFishParamResultCall(centerX, centerY, radius, angleX, angleY, angleZ, angleData, pictureStart, pictureEnd);
        OpenAPIManager.getInstance().getDeviceController().putFishParam(
                mDeviceInfo.getDeviceConnectKey(), mCurrentCamera.getChannel(),
                centerX, centerY, radius,
                angleX, angleY, angleZ,
                angleData, pictureStart, pictureEnd,
                null, null);
    }

    /**
     * Panoramic cameras record with type 1; others use the base rule.
     */
    @Override
    protected int getRecordType() {
        int recordType;
        if (mCurrentCache.isPanorama()) {
            recordType = 1;
        } else {
            recordType = super.getRecordType();
        }
        return recordType;
    }

    /**
     * For render captures, the type follows the decoder (2 for hardware, 0 for software) when no
     * video capture or request is pending. The same applies to a non-panoramic camera whose serial
     * is missing or lacks the IPCF prefix. All other captures, including every non-render one, use
     * type 1.
     */
    @Override
    protected int getCaptureType(boolean render) {
        int captureType;
        if (render) {
            if ((mCaptureForVideo == null && mCaptureRequest == null) || (!mCurrentCache.isPanorama() && (mDeviceInfo.getSerialID() == null || !mDeviceInfo.getSerialID().startsWith("IPCF")))) {
                if (mJAGlDisplay.getRender().mHardwareDecoder) {
                    captureType = 2;
                } else {
                    captureType = 0;
                }
            } else {
                captureType = 1;
            }
        } else {
            captureType = 1;
        }
        return captureType;
    }

    /**
     * Saves one thumbnail per camera and needs write permission. The camera is marked saved before
     * the 50 MB memory check, so a low-memory skip also stops later attempts. The file is
     * time_channel_mediakey.jpeg in the thumbnail cache. The video flag is true for non-panoramic,
     * non-IPCF cameras.
     */
    @Override
    protected void captureThumb(CameraInfo cameraInfo) {
        if (cameraInfo.isThumbSaved()) {
            return;
        }
        if (!PermissionUtil.isHasSDCardWritePermission(this)) {
            return;
        }
        cameraInfo.setThumbSaved(true);
        if (!DisplayUtil.enoughMemory(50 * 1024 * 1024)) {
            return;
        }
        String picName = FileUtil.getCacheThumbDir() + System.currentTimeMillis() + "_" + cameraInfo.getChannel() + "_" + getDeviceMediaKey(cameraInfo) + ".jpeg";
        CaptureRequest request = new CaptureRequest(picName);
        doCapture(cameraInfo, !mCurrentCache.isPanorama() && (mDeviceInfo.getSerialID() == null || !mDeviceInfo.getSerialID().startsWith("IPCF")), request, true);
    }

    /**
     * After the normal capture, the condition is checked again. Panoramic or IPCF cameras with no
     * video capture or request still pending get a second capture through the video path, named
     * with _1.jpeg. OnCaptureImage turns its result into a panorama-preload thumbnail.
     */
    @Override
    protected void doCapture(CameraInfo cameraInfo, boolean video, @NonNull CaptureRequest request, boolean notice) {
        super.doCapture(cameraInfo, video, request, notice);
        if ((mCaptureForVideo == null && mCaptureRequest == null) && (mCurrentCache.isPanorama() || (mDeviceInfo.getSerialID() != null && mDeviceInfo.getSerialID().startsWith("IPCF")))) { //360度设备
            cameraInfo.setThumbSaved(true);
            long now = System.currentTimeMillis();
            String picName = FileUtil.getCacheThumbDir() + now + "_" + cameraInfo.getChannel() + "_" + getDeviceMediaKey(cameraInfo) + "_1.jpeg";
            mOriginRequest = new CaptureRequest(picName);
            mOriginRequest.setTime(now);
            super.doCapture(cameraInfo, true, mOriginRequest, true);
        }
    }

    /**
     * The result for mOriginRequest is handled here and not passed to the base class. A thumbnail
     * with the decoded frame size and file path is stored, and the request is removed from
     * mCaptureRequests. Other results go to the base class.
     */
    @Override
    public void OnCaptureImage(int widgetIndex, int platform, int result) {
        if (mOriginRequest != null && mOriginRequest.code == result) {
            ThumbInfo thumbInfo = new ThumbInfo();
            thumbInfo.setKey(mDeviceInfo.getDeviceConnectKey());
            thumbInfo.setChannel(mDeviceInfo.getCurrentChannel());
            thumbInfo.setPanoramaPreload(true);
            thumbInfo.setTime(mOriginRequest.getTime());
            thumbInfo.setSourceWidth(GLVideoConnect.getInstance(mDeviceInfo.getDeviceConnectKey()).getFrameWidth());
            thumbInfo.setSourceHeight(GLVideoConnect.getInstance(mDeviceInfo.getDeviceConnectKey()).getFrameHeight());
            thumbInfo.setPath(mOriginRequest.getAbsolutePath());
            ThumbManager.getInstance().putThumb(thumbInfo);
            mOriginRequest = null;
            mCaptureRequests.remove(Integer.valueOf(result));
            return;
        }
        super.OnCaptureImage(widgetIndex, platform, result);
    }

    /**
     * Handles JSON from any device whose connect key starts with the given key. An authorization
     * failure on a device without pre-connect reconnects, passing an extra true argument. Full
     * device info is merged into mRemoteInfo, a double-light IRCutFilterMode reply is stored, and
     * a success answer to a pending double-light set ends the loading view. The base handler runs
     * unless a parse check returns false first.
     */
    @Override
    protected boolean onRemoteDataArrived(String connectKey, String originInfo, int channel) {
        if (mDeviceInfo.getDeviceConnectKey() != null && mDeviceInfo.getDeviceConnectKey().startsWith(connectKey)) {

            if (!TextUtils.isEmpty(originInfo) && originInfo.contains("Authorization failed")) {
                if (!mDeviceInfo.isNeedPreConnect()) {
                    JAConnector.connectDevice(mCurrentCamera.getConnectKey(), mCurrentCamera.getConnectKey(), mCurrentCamera.getVerify(), mCurrentCamera.getRenderIndex(), mCurrentCamera.getChannel(), true);
                }
            }

            // The first RemoteInfo is kept whole, and later ones replace only the seven sections
            // they carry, so sections a reply omits keep their older values. mOriginInfo keeps the
            // first raw string, which switchDeviceType searches for the ptz key.
            if (originInfo.contains("\"Version\"") && originInfo.contains("DeviceInfo")) {
                try {
                    RemoteInfo remoteInfo = JAGson.getInstance().fromJson(originInfo, RemoteInfo.class);
                    if (null == remoteInfo || null == remoteInfo.getIPCam()) {
                        return false;
                    }
                    if (mRemoteInfo == null) {
                        mRemoteInfo = remoteInfo;
                    } else {
                        if (remoteInfo.getIPCam().getLedPwm() != null) {
                            mRemoteInfo.getIPCam().setLedPwm(remoteInfo.getIPCam().getLedPwm());
                        }
                        if (remoteInfo.getIPCam().getPtzManager() != null) {
                            mRemoteInfo.getIPCam().setPtzManager(remoteInfo.getIPCam().getPtzManager());
                        }
                        if (remoteInfo.getIPCam().getSystemOperation() != null) {
                            mRemoteInfo.getIPCam().setSystemOperation(remoteInfo.getIPCam().getSystemOperation());
                        }
                        if (remoteInfo.getIPCam().getRecordInfo() != null) {
                            mRemoteInfo.getIPCam().setRecordInfo(remoteInfo.getIPCam().getRecordInfo());
                        }
                        if (remoteInfo.getIPCam().getChannelInfo() != null) {
                            mRemoteInfo.getIPCam().setChannelInfo(remoteInfo.getIPCam().getChannelInfo());
                        }
                        if (remoteInfo.getIPCam().getChannelStatus() != null) {
                            mRemoteInfo.getIPCam().setChannelStatus(remoteInfo.getIPCam().getChannelStatus());
                        }
                        if (remoteInfo.getIPCam().getChannelManager() != null) {
                            mRemoteInfo.getIPCam().setChannelManager(remoteInfo.getIPCam().getChannelManager());
                        }
                    }
                    if (mOriginInfo == null) {
                        mOriginInfo = originInfo;
                    }
                    notifyChangeRemoteInfo(originInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (mDeviceType != null && mDeviceType == DeviceType.TYPE_Double_Light && originInfo.contains("\"IRCutFilterMode\"")) {
                mDoubleLightInfo = JAGson.getInstance().fromJson(originInfo, DoubleLightInfo.class);
                if (mDoubleLightInfo == null || mDoubleLightInfo.getIPCam() == null || mDoubleLightInfo.getIPCam().getModeSetting() == null) {
                    JAToast.show(this, getSourceString(SrcStringManager.SRC_preview_light_control_fail));
                    return false;
                }

            } else if (mIsSetDoubleLight && originInfo.contains("\"option\"") && originInfo.contains("\"success\"")) {
                mIsSetDoubleLight = false;
                //设置成功
                dismissLoadingView();
            }

            return super.onRemoteDataArrived(connectKey, originInfo, channel);
        }
        return super.onRemoteDataArrived(connectKey, originInfo, channel);
    }

    /**
     * Applies the current display mode once the GL surface exists, with no border and scrolling
     * off. Gateways and demo devices in display mode 0 keep aspect. The connector's forced wall
     * mode follows whether the install mode is left.
     */
    @Override
    public void onGLDisplayCreateCallBack(GL10 gl, long paraHandle, int width, int height) {
        super.onGLDisplayCreateCallBack(gl, paraHandle, width, height);

        this.mJAGlDisplay.setSwitchPanoramaMode(mDisplayMode);
        this.mJAGlDisplay.setBorderColor(0);
        this.mJAGlDisplay.setScrollEnable(false);
        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway ||
                mDeviceInfo.getFromType() == DeviceInfo.FromType.DemoList) {
            if (mDisplayMode == 0)
                this.mJAGlDisplay.getRender().KeepAspect(true, 0);
        }
        JAConnector.getInstance().IsForceWallMode(mCurrentWall == WallMode.left);
    }

    /**
     * Keys 18 and 19 close the lamp panel before the base action. Key 36 toggles the install mode
     * between down (display mode 1) and left (mode 3), caches it, rebinds controls and returns
     * false, so the landscape timeout is not restarted. Keys 39 and 40 open the display-mode
     * popup. Key 66 hangs up the call and falls through to key 67, which opens lamp control:
     * double-light cameras query their mode first, others open the panel directly.
     */
    @Override
    public boolean onFunctionViewClicked(View view, FunctionViewInfo functionViewInfo, int position) {
        switch (functionViewInfo.getKey()) {
            case 18:
            case 19:
                showLightControl(false, false);
                super.onFunctionViewClicked(view, functionViewInfo, position);
                break;
            case 36:
                mJAGlDisplay.getRender().ResetPosition(mJAGlDisplay.mRender.mParametricManager, false, 0);
                if (mCurrentWall == WallMode.down) {
                    mCurrentWall = WallMode.left;
                    mDisplayMode = 3;
                } else {
                    mCurrentWall = WallMode.down;
                    mDisplayMode = 1;
                }
                updateCache();
                switchDeviceType(mDeviceType);
                mJAGlDisplay.setSwitchPanoramaMode(mDisplayMode);
                if (mDisplayMode == 3) {
                    if (mCurrentCamera.isCruising()) {
                        Toast.makeText(this, getSourceString(SrcStringManager.SRC_preview_does_not_support_cruise), Toast.LENGTH_SHORT).show();
                        stopCruise();
                    }
                } else {
                    // Started even when not cruising; its update listener acts only while the
                    // camera is cruising.
                    mCruiseAnim.start();
                }
                return false;
            case 39:
            case 40:
                showDisplayModeWindow(view);
                break;
            case 66:
                // 先挂断对讲，再打开灯光控制
                hangupCall(true);
            case 67:
                mOpenLightByUser = true;
                if (mDeviceType == DeviceType.TYPE_Double_Light) {
                    getDoubleLightMode();
                } else {
                    showLightControl(true, false);
                }
                break;
            default:
                return super.onFunctionViewClicked(view, functionViewInfo, position);

        }

        // Clicks on landscape buttons restart task 2 of the timeout manager.
        if (DisplayFunctionViewHelper.isLandscapeFunction(functionViewInfo.getKey())) {
            mTimeoutManager.doTask(2);
        }
        return true;
    }

    /**
     * Type 113 is the display-mode popup built in showDisplayModeWindow. The chosen value becomes
     * the display mode and is cached; mode 3 resets the view position first. During cruise, mode 3
     * stops it with a toast and other modes restart the timer. The icons for keys 39 and 40 follow
     * the chosen entry, and the landscape playback adapter is refreshed.
     */
    @Override
    public boolean onMultiItemClicked(int type, MultiItemData data, int position) {
        if (type == 113) {
            mDisplayMode = data.getValue();
            if (mCurrentWall != WallMode.left && mDisplayMode == 1) {
                isLandscapeOrFullDisplay();
            }
            updateCache();
            if (mDisplayMode == 3) {
                mJAGlDisplay.getRender().ResetPosition(mJAGlDisplay.mRender.mParametricManager, false, 0);
            }
            mJAGlDisplay.setSwitchPanoramaMode(mDisplayMode);

            if (mCurrentCamera.isCruising()) {
                if (mDisplayMode == 3) {
                    Toast.makeText(this, getSourceString(SrcStringManager.SRC_preview_does_not_support_cruise), Toast.LENGTH_SHORT).show();
                    stopCruise();
                } else {
                    mCruiseAnim.start();
                }
            }

            mFunctionViewHelper.setImageResId(39, false, data.getDisplayImgResId());
            mFunctionViewHelper.setImageResId(40, false, data.getDisplayLandImgResId());
            if (mIsOnPlayback && mLandPlaybackFunctionAdapter != null) {
                mLandPlaybackFunctionAdapter.notifyDataSetChanged();
            }
        }
        return super.onMultiItemClicked(type, data, position);
    }

    /**
     * Stores the level on the camera and sends it to the device with the device user and password.
     */
    @Override
    protected void onPTZSpeedSet(int level) {
        super.onPTZSpeedSet(level);
        mCurrentCamera.setPtzSpeed(level);
        RemoteHelper.setDevicePtzSpeed(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel(), level, "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
    }

    /**
     * Rebinds controls with delayInitBottom true, which skips reapplying the cached display mode.
     * Hides the more-settings button, signal bar, battery and traffic panels. Reopens the lamp
     * panel in its landscape form if it was open, and hides a supported cruise button during
     * playback.
     */
    @Override
    protected void change2LangUI() {
        super.change2LangUI();
        if (mCurrentCamera.isCruising()) {
            mCruiseAnim.start();
        }
        switchDeviceType(mDeviceType, true);
        showMoreMenu(false);
        changeSignalLayout(false);
        // showLightControl ignores the request unless mOpenLightByUser is set, so that flag is
        // raised first.
        if (mShowLightPanel) {
            mOpenLightByUser = true;
            showLightControl(true, mIsDoubleLight);
        }

        if (mIsSupportCruise) {
            if (mIsOnPlayback) {
                mCruiseViewHelper.gone();
            }
        }
        if (mBatteryPanel != null) {
            mBatteryPanel.gone();
        }
        if (null != mNetworkFlowPanel) {
            mNetworkFlowPanel.gone();
        }
    }

    /**
     * Portrait counterpart of change2LangUI. Shows the more-settings button, and the signal bar
     * while the weak flag is set. Reopens the lamp panel if it was open, or closes it. Shows a
     * supported cruise button except during non-panoramic playback, and dismisses an open
     * display-mode popup.
     */
    @Override
    protected void change2PortUI() {
        super.change2PortUI();
        if (mCurrentCamera.isCruising()) {
            mCruiseAnim.start();
        }
        switchDeviceType(mDeviceType, true);
        showMoreMenu(true);
        if (mHandleSignal) {
            changeSignalLayout(true);
        }
        if (mShowLightPanel) {
            mOpenLightByUser = true;
            showLightControl(true, mIsDoubleLight);
        } else {
            showLightControl(false, false);
        }
        if (mIsSupportCruise) {
            if (mIsOnPlayback) {
                if (!mCurrentCache.isPanorama()) {
                    mCruiseViewHelper.gone();
                } else {
                    mCruiseViewHelper.show();
                }
            } else {
                mCruiseViewHelper.show();
            }
        }
        if (mDisplayModeWindow != null && mDisplayModeWindow.isShowing()) {
            mDisplayModeWindow.dismiss();
        }
    }

    /**
     * Back to live view. The device clock offset includes daylight time converted by
     * offsetDSTTime, except on the NVR gateway. changeCruise(true) stops cruise. The traffic panel
     * shows only in portrait with floating panels shown and a non-empty label.
     */
    @Override
    protected void change2RealTimeUI() {
        super.change2RealTimeUI();
        switchDeviceType(mDeviceType);
        if (mShowLightPanel) {
            mMinorFunctionPanel.gone();
        }

        if (!isNVRODM2Gateway) {
            JAConnector.setTimezone(mCurrentCamera.getConnectKey(), mCurrentCamera.getTimezone() + offsetDSTTime(mDaylightOfTime), mCurrentCamera.getRenderIndex());
        }
        if (mIsSupportCruise) {
            if (!isLandscapeOrFullDisplay()) {
                mCruiseViewHelper.show();
            }
        }

        mFunctionViewHelper.bindAdapter2View(mUsualFunctionAdapter, true);
        mFunctionViewHelper.bindAdapter2View(mLandFunctionAdapter, true);
        changeCruise(true);
        if(mDeviceInfo.getFlow()>=0&&mIsFloatPanelShow&&!isLandscapeOrFullDisplay()){
            if (!TextUtils.isEmpty(mNetworkFlowTv.getText())) {
                mNetworkFlowPanel.show();
            }
        }else {
            mNetworkFlowPanel.gone();
        }
    }

    /**
     * Playback pushes the plain zone without daylight time. The lamp panel, minor panel, key 6 and
     * battery panel are removed, and cruise stops.
     */
    @Override
    protected void change2PlaybackUI() {
        super.change2PlaybackUI();
        if (!isNVRODM2Gateway) {
            JAConnector.setTimezone(mCurrentCamera.getConnectKey(), mCurrentCamera.getTimezone(), mCurrentCamera.getRenderIndex());
        }

        showLightControl(false, false);
        mMinorFunctionPanel.hide();
        mFunctionViewHelper.unbindView(6, mUsualFunctionRealTimePortList);
        mFunctionViewHelper.unbindView(6, mMainFunctionRealTimeLandList);
        changeCruise(true);
        mBatteryPanel.gone();
    }

    /**
     * changeCruise toggles from the current state; the turn-on toast appears only when the camera
     * went from idle to cruising.
     */
    @Override
    protected void onCruiseClicked() {
        super.onCruiseClicked();
        boolean oldCruiseState = mCurrentCamera.isCruising();
        boolean changeCruiseSuccess = changeCruise(mCurrentCamera.isCruising());
        if (!oldCruiseState && changeCruiseSuccess && mCurrentCamera.isCruising()) {
            JAToast.show(this, SrcStringManager.SRC_preview_turn_on_auto_cruise);
        }
    }

    /**
     * When a finger lifts, a cruising camera restarts the timer; when the timer reaches its end,
     * cruise restarts from the moved view.
     */
    @Override
    public void onUp() {
        super.onUp();
        if (mCurrentCamera.isCruising()) {
            mCruiseAnim.start();
        }
    }

    /**
     * Chains the next sweep step; startCruise2 acts only on modes 360 and 180, the same values
     * startCruise passes as the last StartAnimation argument.
     */
    @Override
    public void OnAnimationEnd(final int animationMode) {
        if (mCurrentCamera.isCruising()) {
            startCruise2(animationMode);
        }
    }

    /**
     * Dragging only updates the stored level and labels; onStopTrackingTouch sends the final
     * level. Type 1 selects which LED channel entry changes.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            handleLightProgress(false, mCurrentCamera.getChannel(), 1, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        handleLightProgress(true, mCurrentCamera.getChannel(), 1, seekBar.getProgress());
    }

    /**
     * There are no split layouts on a single-camera screen, so this does nothing.
     */
    @Override
    protected void setSplit(int split, boolean force) {

    }

    /**
     * Blocked while recording. The popup and its listener are created once, and each item click
     * dismisses it; backup is refused with a toast while the camera records. For a shared device,
     * backup is hidden when permission 2 is not allowed, otherwise settings is hidden when 8 is
     * not allowed, so at most one item is hidden each time.
     */
    @OnClick(R.id.menu_more_settings_fl)
    void onClickMoreMenu(View view) {
        //若设备处于录像状态不允许跳转
        if (mJAGlDisplay.isRecord) {
            return;
        }
        if (mMenuWindow == null) {
            mMenuWindow = new FactoryMenuPopupWindow(this, view, FactoryMenuPopupWindow.INIT_TYPE.DisplaySetting);
            mMenuWindow.setOnMenuItemClickListener(new FactoryMenuPopupWindow.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(View v, FactoryMenuPopupWindow.INIT_TYPE type) {
                    if (type == FactoryMenuPopupWindow.INIT_TYPE.DisplaySetting) {
                        if (v.getId() == R.id.menu_settings_ll) {
                            onClickSettings(v);
                        } else if (v.getId() == R.id.menu_backup_ll) {
                            if (mCurrentCamera.isRecording()) {
                                AlertToast.makeText(SingleDisplayActivityV2.this, getSourceString(SrcStringManager.SRC_play_screenRecording), Toast.LENGTH_SHORT).show();
                            }else {
                                onClickBackup(v);
                            }
                        }
                    }
                    mMenuWindow.dismiss();
                }
            });
        }
        if (mMenuWindow.isShowing()) {
            mMenuWindow.dismiss();
        } else {
            mMenuWindow.show();
            if (mByShare && mDeviceShareManager != null) {
                // 设备分享时设置菜单  是否具有访问权限
                if (mDeviceShareManager.isNotAllow(2)) {
                    ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mMenuBackupLl.setVisibility(View.GONE);
                } else if (mDeviceShareManager.isNotAllow(8)) {
                    ((FactoryMenuPopupWindow.DisplayMenu) mMenuWindow.mBaseMenu).mSettingsLl.setVisibility(View.GONE);
                }
            }
        }
    }

    @OnClick(R.id.light_control_back)
    public void onLightControlBack() {
        showLightControl(false, false);
    }

    /**
     * Waits for the channel to open unless the video service is -1, then routes to backup with the
     * camera list and render index.
     */
    protected void onClickBackup(View view) {
        if (!mOpenChannel && mDeviceInfo.getVideoService() != -1) {
            showToast(getSourceString(SrcStringManager.SRC_preview_wait_tips));
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("_camera_info_list", (Serializable) mDeviceInfo.getCameraList());
            bundle.putSerializable("search_channel", mCurrentCamera.getRenderIndex());
            Router.build("com.bravora.moduilebackup.activity.VideoBackupExploreActivity").with(bundle).go(this);
        }
    }

    /**
     * Refused while recording. Gateways open their channel settings for this channel, other
     * devices on port 80 get the unsupported dialog, and the rest open device settings. isPad()
     * picks the tablet route in both cases.
     */
    protected void onClickSettings(View view) {
        if (mCurrentCamera.isRecording()){
            AlertToast.makeText(this, getSourceString(SrcStringManager.SRC_play_screenRecording), Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_video_display", true);

        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
            bundle.putSerializable("device_info", mDeviceInfo);
            bundle.putInt("device_channel", mCurrentCamera.getChannel());
            Router.build(ApplicationHelper.getInstance().isPad() ? "com.bravora.modulemain.activity.ipad.IpadGateWayChannelSettingActivity" : "com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2").with(bundle).go(this);
        } else {
            if (mDeviceInfo.getPort() != null && mDeviceInfo.getPort().equals("80")) {
                showNotSupportDialog();
            } else {
                bundle.putSerializable("device_info", mDeviceInfo);
                Router.build(ApplicationHelper.getInstance().isPad() ? "com.bravora.modulemain.activity.ipad.IpadSettingActivity" : "com.bravora.modulemain.activity.setting.SingleSettingActivityV2").with(bundle).go(this);
            }
        }
    }

    /**
     * Built and styled once with a single confirm button; later calls only reshow it if it is
     * hidden.
     */
    private void showNotSupportDialog() {
        if (mNotSupportDialog == null) {
            mNotSupportDialog = new AlertDialog(this);
            mNotSupportDialog.show();
            mNotSupportDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_addDevice_port_not_support));
            mNotSupportDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
            mNotSupportDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mNotSupportDialog.cancelBtn.setVisibility(View.GONE);
        }
        if (!mNotSupportDialog.isShowing()) {
            mNotSupportDialog.show();
        }
    }

    /**
     * Uses the landscape seek bar and labels when in landscape. Double-light cameras send on as
     * ir, off as light and auto as smart through handleDoubleLightMode, then wait for the
     * acknowledgement. Single lamps update product, switch and infrared switch through
     * handleLightMode and redraw the panel. The intelligent button has no double-light case.
     */
    @OnClick({R.id.light_control_switch_on, R.id.light_control_switch_off, R.id.light_control_auto, R.id.light_control_intelligent,
            R.id.light_control_switch_on_land, R.id.light_control_switch_off_land, R.id.light_control_auto_land, R.id.light_control_intelligent_land})
    void onClickLightControl(View view) {
        int id = view.getId();
        SeekBar seekBar = mLightProgressBar;
        TextView title = mLightControlBrightTv;
        TextView progress = mProgressTv;
        if (isLandscapeOrFullDisplay()) {
            seekBar = mLightProgressBarLand;
            title = mLightControlBrightLandTv;
            progress = mProgressLandTv;
        }
        // Set before every branch because showLightControl only opens the panel on a user request.
        mOpenLightByUser = true;
        if (id == R.id.light_control_switch_on || id == R.id.light_control_switch_on_land) {
            if (mDeviceType == DeviceType.TYPE_Double_Light) {
                mIsSetDoubleLight = true;
                handleDoubleLightMode(DOUBLE_LIGHT_IR);
                showLightControl(true, true);
            } else {
                seekBarEnable(seekBar, title, true);
                title.setTextColor(getResources().getColor(R.color.src_text_c2));
                progress.setTextColor(getResources().getColor(R.color.src_text_c2));
                handleLightMode(0, LIGHT_STANDARD, 1, 1);
                showLightControl(true, false);
            }

        } else if (id == R.id.light_control_switch_off || id == R.id.light_control_switch_off_land) {
            if (mDeviceType == DeviceType.TYPE_Double_Light) {
                mIsSetDoubleLight = true;
                handleDoubleLightMode(DOUBLE_LIGHT_LIGHT);
                showLightControl(true, true);
            } else {
                seekBarEnable(seekBar, title, false);
                title.setTextColor(getResources().getColor(R.color.src_text_c2));
                progress.setTextColor(getResources().getColor(R.color.src_text_c2));
                // The arguments are type, product, new switch and infrared switch: on is (0,
                // standard, 1, 1), off (1, standard, 0, 1), auto (2, auto, 1, 0) and intelligent
                // (3, intelligent, 0, 1). Only off locks the brightness bar.
                handleLightMode(1, LIGHT_STANDARD, 0, 1);
                showLightControl(true, false);
            }
        } else if (id == R.id.light_control_auto || id == R.id.light_control_auto_land) {
            if (mDeviceType == DeviceType.TYPE_Double_Light) {
                mIsSetDoubleLight = true;
                handleDoubleLightMode(DOUBLE_LIGHT_SMART);
                showLightControl(true, true);
            } else {
                seekBarEnable(seekBar, title, true);
                title.setTextColor(getResources().getColor(R.color.src_text_c2));
                progress.setTextColor(getResources().getColor(R.color.src_text_c2));
                handleLightMode(2, LIGHT_AUTO, 1, 0);
                showLightControl(true, false);
            }

        } else if (id == R.id.light_control_intelligent || id == R.id.light_control_intelligent_land) {
            seekBarEnable(seekBar, title, true);
            title.setTextColor(getResources().getColor(R.color.src_text_c2));
            progress.setTextColor(getResources().getColor(R.color.src_text_c2));
            handleLightMode(3, LIGHT_INTELLIGENT, 0, 1);
            showLightControl(true, false);
        }
    }

    /**
     * Disabling keeps the bar visible at 60% alpha and installs a touch listener that returns
     * true, which swallows every touch. Enabling removes that listener.
     */
    private void seekBarEnable(SeekBar seekBar, TextView title, boolean enable) {
        if (enable) {
            title.setAlpha(1f);
            seekBar.setAlpha(1f);
            seekBar.setOnTouchListener(null);
        } else {
            title.setAlpha(0.6f);
            seekBar.setAlpha(0.6f);
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    /**
     * Dismissing clears mHandleSignal, so portrait switches keep the bar hidden until
     * handleSignalLayout sees a new weak reading.
     */
    @OnClick(R.id.menu_network_signal_cancel_fl)
    public void clickSignalCancel(View view) {
        mHandleSignal = false;
        changeSignalLayout(false);
    }

    /**
     * Shows the bar only in portrait and only if it is gone; hiding works in any orientation.
     */
    private void changeSignalLayout(boolean show) {
        if (show) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && mSignalLl.getVisibility() == View.GONE) {
                mSignalLl.setVisibility(View.VISIBLE);
            }
        } else if (mSignalLl.getVisibility() == View.VISIBLE) {
            mSignalLl.setVisibility(View.GONE);
        }
    }


    /**
     * The incoming intent is replaced by a new one carrying only action_update_thumb, so any
     * extras the caller set are not sent.
     */
    @Override
    protected void sendThumbBroadcast(Intent intent) {
        intent = new Intent("action_update_thumb");
        super.sendThumbBroadcast(intent);
    }

    /**
     * Functional Method
     */

    @Override
    protected boolean handleRecording() {
        // A count of -1 means no channel is recording. Otherwise a toast asks the user to stop
        // recording, and false blocks the action.
        int recordingChannelCount = getRecordingChannel();
        if (recordingChannelCount != -1) {
            showToast(getSourceString(SrcStringManager.SRC_preview_video_stop));
            return false;
        }
        return true;
    }

    /**
     * Stores the new service state and shows the service-off message with retry true, so no
     * automatic reconnect is attempted; showPlayError still drops codes 0 and 12.
     */
    @Override
    protected boolean onVideoServiceChange(String connectKey, int videoService, int arg) {
        if (mDeviceInfo != null) {
            mDeviceInfo.setVideoService(videoService);
        }
        showPlayError(getSourceString(SrcStringManager.SRC_preview_no_video_service_off), mCurrentCamera.getRenderIndex(), true, videoService);
        return super.onVideoServiceChange(connectKey, videoService, arg);
    }

    /**
     * The argument is the current state. True stops cruise, clears the flag, ends the timer and
     * returns true. False starts cruise and returns whether the display mode allows it.
     */
    private boolean changeCruise(boolean cruising) {
        if (cruising) {
            stopCruise();
            mCurrentCamera.setCruising(false);
            mCruiseAnim.end();
            return true;
        } else {
            return startCruise();
        }
    }

    /**
     * A five-second timer whose last value is 5. When an update reaches 5 while cruising, cruise
     * is stopped and started again, so the GL animation is reissued from the current view.
     */
    private void initAnim() {
        mCruiseAnim = ValueAnimator.ofInt(5);
        mCruiseAnim.setDuration(5000);
        mCruiseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                Log.d("mCruiseAnim", "value:" + value + " " + mCurrentCamera.isCruising());
                if (value == 5 && mCurrentCamera.isCruising()) {
                    stopCruise();
                    startCruise();
                }
            }
        });
    }

    /**
     * Marks cruising and presses the button first. Non-panoramic cameras get PTZ command 8 and
     * return true. Panoramic cameras start GL animations for the display mode, or for mode 11
     * while the display is in it. Modes 3 and 11 refuse with a toast, undo both flags and return
     * false. Every panoramic path starts the timer if it is idle.
     */
    private boolean startCruise() {
        mCurrentCamera.setCruising(true);
        mCruiseViewHelper.setPressed(true);
        if (!mCurrentCache.isPanorama()) {
            startPtzCtrl(8);
            return true;
        }
        boolean started = true;
        int tempDisplayMode = mDisplayMode;
        if (mJAGlDisplay.GetMode() == 11) {
            tempDisplayMode = 11;
        }
        float[] angle;
        switch (tempDisplayMode) {
            case 1: {
                // Reads renderer position slots 0 and 2. Slot 0 is animated only when its element
                // 2 differs from the target; slot 2 is always animated toward the target.
                float[] offset = mJAGlDisplay.mRender.GetObjectPosition(mJAGlDisplay.mRender.mParametricManager, 0, false, 0);
                angle = mJAGlDisplay.mRender.GetObjectPosition(mJAGlDisplay.mRender.mParametricManager, 2, false, 0);
                // Ceiling (down): slot 0 element 2 goes to 3, and slot 2 goes to (45, 0, current +
                // 90), passed with mode 360 so OnAnimationEnd continues with a full-turn step.
                if (mCurrentWall == WallMode.down) {
                    if (offset[2] != 3) {
                        offset[2] = 3;
                        mJAGlDisplay.StartAnimation(offset, 100, 80000, false, 0, false, 0, false, 360);
                    }
                    if (angle[0] == 45 && angle[1] == 0) {
                        mJAGlDisplay.StartAnimation(angle, 100, 80000, false, 2, false, 0, false, 360);
                    } else {
                        angle[0] = 45;
                        angle[1] = 0;
                        angle[2] += 90;
                        mJAGlDisplay.StartAnimation(angle, 100, 80000, false, 2, false, 0, false, 360);
                    }
                } else {
                    // Other install modes: slot 0 element 2 goes to 1.75, and the current slot 2
                    // element 1 seeds mCurrentCruiseY. If elements 0 and 2 are already zero the
                    // sweep steps at once; otherwise they are zeroed first, and that animation's
                    // end (mode 180) starts the sweep.
                    if (offset[2] != 1.75f) {
                        offset[2] = 1.75f;
                        mJAGlDisplay.StartAnimation(offset, 100, 80000, false, 0, false, 0, false, 180);
                    }
                    mCurrentCruiseY = angle[1];
                    if (angle[0] == 0 && angle[2] == 0) {
                        startCruise2(180);
                    } else {
                        angle[0] = 0;
                        angle[2] = 0;
                        mJAGlDisplay.StartAnimation(angle, 100, 80000, false, 2, false, 0, false, 180);
                    }
                }
                break;
            }
            // Mode 2: one view drifts by 0.003 in element 0.
            case 2:
                angle = new float[3];
                angle[0] = 0.003f;
                angle[1] = 0;
                angle[2] = 0;
                mJAGlDisplay.StartAnimation(angle, 10, 1000, true, 0, true, 0, false, 2);
                break;
            // Mode 4: views 0 and 1 each drift by -0.003 in element 0.
            case 4:
                for (int i = 0; i < 2; i++) {
                    angle = new float[3];
                    angle[0] = -0.003f;
                    mJAGlDisplay.StartAnimation(angle, 10, 10, true, 0, true, i, false, 4);
                }
                break;
            // Mode 5: four views each move by 0.05 in element 2.
            case 5:
                for (int i = 0; i < 4; i++) {
                    angle = new float[3];
                    angle[2] = 0.05f;
                    mJAGlDisplay.StartAnimation(angle, 1, 10, true, 2, false, i, false, 5);
                }
                break;
            case 3:
            case 11:
                // 该显示模式不支持巡航
                Toast.makeText(this, getSourceString(SrcStringManager.SRC_preview_does_not_support_cruise), Toast.LENGTH_SHORT).show();
                mCurrentCamera.setCruising(false);
                mCruiseViewHelper.setPressed(false);
                started = false;
                break;
            default:
                break;
        }

        // The timer runs for every panoramic mode, including the refused one.
        if (!mCruiseAnim.isRunning()) {
            mCruiseAnim.start();
        }
        return started;
    }

    /**
     * One sweep step, called from startCruise and OnAnimationEnd. In mode 360 on the ceiling, slot
     * 2 turns a full 360 from its current value. On a wall, and in mode 180, mCurrentCruiseY moves
     * by one per step and reverses at the edge. For example, in mode 180 at 35 moving right it
     * becomes 36; the next call sees 36 ≥ 36, turns and sends 35.
     */
    private void startCruise2(int displayMode) {
        if (displayMode == 360) {
            if (mCurrentWall == WallMode.down) {
                mCurrentPosition = mJAGlDisplay.mRender.GetObjectPosition(mJAGlDisplay.mRender.mParametricManager, 2, false, 0);
                mCurrentPosition[0] = 45;
                mCurrentPosition[1] = 0;
                mCurrentPosition[2] += 360;
                mJAGlDisplay.StartAnimation(mCurrentPosition, 10000, 0, false, 2, false, 0, false, displayMode);
            } else {
                // The 360 wall band uses strict bounds, so the value reaches -46 or 46 before
                // turning.
                if (mCurrentCruiseY < -45) {
                    mIsRight = true;
                }
                if (mCurrentCruiseY > 45) {
                    mIsRight = false;
                }
                if (mIsRight) {
                    mCurrentCruiseY++;
                } else {
                    mCurrentCruiseY--;
                }
                float[] valueArray = new float[3];
                valueArray[0] = 0;
                valueArray[1] = mCurrentCruiseY;
                valueArray[2] = 0;
                mJAGlDisplay.StartAnimation(valueArray, 15, 500, false, 2, false, 0, true, displayMode);
            }
        } else if (displayMode == 180) {
            if (mCurrentCruiseY <= -36) {
                mIsRight = true;
            }
            if (mCurrentCruiseY >= 36) {
                mIsRight = false;
            }
            if (mIsRight) {
                mCurrentCruiseY++;
            } else {
                mCurrentCruiseY--;
            }
            float[] valueArray = new float[3];
            valueArray[0] = 0;
            valueArray[1] = mCurrentCruiseY;
            valueArray[2] = 0;
            Log.d(TAG, "startCruise2: mCurrentCruiseY = " + mCurrentCruiseY);
            mJAGlDisplay.StartAnimation(valueArray, 15, 500, false, 2, false, 0, true, displayMode);
        }
    }

    /**
     * Clears every GL animation, clears the flag, ends the timer and releases the button.
     * Non-panoramic cameras are also sent PTZ command 15.
     */
    private void stopCruise() {
        mJAGlDisplay.ClearAnimation();
        mCurrentCamera.setCruising(false);
        mCruiseAnim.end();
        if (!mCurrentCache.isPanorama()) {
            startPtzCtrl(15);
        }
        mCruiseViewHelper.setPressed(false);
    }


    /**
     * Set Device Type Method
     */
    /*****************************************************************************************************************/
    protected void initDeviceType(boolean init) {
        // Resolves scene, install mode, device type, display mode and stream. With init, the
        // cached install mode, type and display mode are loaded first. The scene comes from the
        // cache, and is then written back, or from getScene. Scene 180 defaults to left, 360 to
        // down and 720 to up, with display mode 1. Scene 0 gives CX (double-light kept) or GW for
        // gateways, with mode 0. Serial prefixes JAF and JAS then override to panoramic or plain.
        boolean fromCache = false;
        if (mCurrentCache.isPanorama()) {
            // A panoramic camera still at scene 0 and opened for playback or from an alert is
            // treated as 360.
            if (mCurrentScene == 0 && (mDeviceInfo.getFromType() == DeviceInfo.FromType.DeviceListPlayback || mDeviceInfo.getFromType() == DeviceInfo.FromType.AlertMessageList)) {
                mCurrentScene = 360;
            }
        }

        if (init) {
            if (mCurrentCache.getSetupMode() >= 0) {
                // Cached ordinals index WallMode and DeviceType directly; -1 means nothing is
                // cached.
                mCurrentWall = WallMode.values()[mCurrentCache.getSetupMode()];
            }
            if (mCurrentCache.getDeviceType() >= 0) {
                mDeviceType = DeviceType.values()[mCurrentCache.getDeviceType()];
            }
            if (mCurrentCache.getDisplayMode() >= 0) {
                mDisplayMode = mCurrentCache.getDisplayMode();
            }
        }


        if (mCurrentCache.getScene() >= 0) {
            mCurrentScene = mCurrentCache.getScene();
            fromCache = true;
        } else {
            mCurrentScene = getScene(mDeviceInfo);
        }


        // Model F5 overrides any cached type, and the scene branches below keep F5.
        if (mDeviceDetailInfo != null && mDeviceDetailInfo.getDeviceInfo() != null && mDeviceDetailInfo.getDeviceInfo().getModel() != null
                && mDeviceDetailInfo.getDeviceInfo().getModel().equals("F5")) {
            mDeviceType = DeviceType.TYPE_F5;
        }

        boolean isGateway = false;
        if (mCurrentScene == 180) {
            if (mCurrentCache.getDisplayMode() == -1 || mCurrentCache.getDisplayMode() == 0) {
                mDisplayMode = FORCE_SCRN_HEMISPHERE;
            }
            if (mCurrentCache.getSetupMode() == -1) {
                mCurrentWall = WallMode.left;
            } else if (mCurrentCache.getSetupMode() == WallMode.down.ordinal()) {
                if (mCurrentCache.getDisplayMode() == -1) {
                    mDisplayMode = FORCE_SCRN_HEMISPHERE;
                }
            }
            if (mDeviceType != DeviceType.TYPE_F5) {
                mDeviceType = DeviceType.TYPE_180;
            }
        } else if (mCurrentScene == 360) {
            if (mCurrentCache.getDisplayMode() == -1 || mCurrentCache.getDisplayMode() == 0) {
                mDisplayMode = FORCE_SCRN_HEMISPHERE;
            }
            if (mCurrentCache.getSetupMode() == -1) {
                mCurrentWall = WallMode.down;
            }
            if (mDeviceType != DeviceType.TYPE_F5) {
                mDeviceType = DeviceType.TYPE_360;
            }
        } else if (mCurrentScene == 720) {
            mCurrentWall = WallMode.up;
            if (mCurrentCache.getDisplayMode() == -1 || mCurrentCache.getDisplayMode() == 0) {
                mDisplayMode = FORCE_SCRN_HEMISPHERE;
            }
            if (mDeviceType != DeviceType.TYPE_F5) {
                mDeviceType = DeviceType.TYPE_720;
            }
        } else {
            if (mDeviceType == null || mDeviceType != DeviceType.TYPE_Double_Light) {
                mDeviceType = DeviceType.TYPE_CX;
            }
            if (mCurrentCache.getSetupMode() == -1) {
                mCurrentWall = WallMode.none;
            }
            if (mCurrentCache.getDisplayMode() == -1) {
                mDisplayMode = 0;
            }
            if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
                // isGateway is true unless the camera was double-light, so a plain gateway camera
                // still gets substream 1 below, while a double-light gateway gets stream 0.
                if (mDeviceType == DeviceType.TYPE_CX) {
                    isGateway = true;
                }
                mDeviceType = DeviceType.TYPE_GW;
            }
        }

        // Plain cameras, plain gateway cameras and double-light cameras use stream 1; every other
        // type uses stream 0.
        if (isGateway || mDeviceType == DeviceType.TYPE_CX || mDeviceType == DeviceType.TYPE_Double_Light) {
            mCurrentCamera.setStream(1);
        } else {
            mCurrentCamera.setStream(0);
        }

        if (!TextUtils.isEmpty(mDeviceInfo.getSerialID())) {//ODM设备
            // JAF serials are panoramic: stream 0, scene 360 if none is set, display mode 1, and
            // type 360 unless the type is already 180, 360, 720 or F5.
            if (mDeviceInfo.getSerialID().contains("JAF")) {//全景
                mCurrentCamera.setStream(0);
                if (mCurrentScene <= 0) {
                    mCurrentScene = 360;
                }
                if (mDisplayMode == -1 || mCurrentCache.getDisplayMode() == -1 || mCurrentCache.getDisplayMode() == 0) {
                    mDisplayMode = FORCE_SCRN_HEMISPHERE;
                }
                mCurrentCache.setPanorama(true);
                if (mDeviceType != DeviceType.TYPE_180 && mDeviceType != DeviceType.TYPE_360 && mDeviceType != DeviceType.TYPE_720 && mDeviceType != DeviceType.TYPE_F5) {
                    mDeviceType = DeviceType.TYPE_360;
                }
            } else if (mDeviceInfo.getSerialID().contains("JAS")) {//单目
                mCurrentCamera.setStream(1);
                // JAS serials are plain cameras. A non-zero scene is reset to 0 in the cache and
                // the method runs again with init; that pass reads scene 0 from the cache, so it
                // does not recurse again.
                if (mCurrentScene != 0) {
                    mCurrentScene = 0;
                    mCurrentCache.setScene(0);
                    mCurrentCache.setPanorama(false);
                    mCurrentCache.setDisplayMode(-1);
                    initDeviceType(true);
                }
            }
        }

        // Only a scene read from the cache writes back here, storing any values this pass changed.
        if (fromCache) {
            updateCache();
        }
    }


    /**
     * Defaults to true; onCreate replaces it with the saved preference.
     */
    private boolean mEnableHWDecoder = true;   //是否支持硬解    默认支持
    /**
     * Cleared by the first state 6 in playback, so only that state starts a record search.
     */
    private boolean mIsFirstSearch = true;

    /**
     * Reads the scene from the two leading digits of the device type in binary, padded to six
     * digits: a first 1 gives 360, else a second 1 gives 180, else 0. For example, 32 is 100000
     * (360), 16 is 010000 (180) and 5 is 000101 (0); 64 is 1000000, which also gives 360. A server
     * scene of 720, or one equal to that result, or any server scene for device type -1, replaces
     * it.
     */
    protected int getScene(DeviceInfo deviceInfo) {
        int scene = 0;
        String source = Integer.toBinaryString(deviceInfo.getDeviceType());
        while (source.length() < 6) {
            source = "0" + source;
        }
        Log.i(TAG, "getScene: ------>" + source);
        int d1 = Integer.parseInt(source.substring(0, 1));
        int d2 = Integer.parseInt(source.substring(1, 2));
        if (d1 != 0 || d2 != 0) {
            scene = d1 == 1 ? 360 : 180;
        }

        if (mDeviceDetailInfo != null && mDeviceDetailInfo.getDeviceInfo() != null) {
            int serverScene = mDeviceDetailInfo.getDeviceInfo().getScene();
            if (serverScene == 720 || serverScene == scene || deviceInfo.getDeviceType() == -1) {
                scene = serverScene;
            }
        }
        return scene;
    }

    /**
     * Mirrors the working state into the cache: panorama when the scene is above 100 (180, 360 or
     * 720), plus the scene and display mode; type and install mode are written only when known.
     */
    protected void updateCache() {
        mCurrentCache.setPanorama(mCurrentScene > 100);
        mCurrentCache.setScene(mCurrentScene);
        mCurrentCache.setDisplayMode(mDisplayMode);
        if (mDeviceType != null) {
            mCurrentCache.setDeviceType(mDeviceType.ordinal());
        }
        if (mCurrentWall != null) {
            mCurrentCache.setSetupMode(mCurrentWall.ordinal());
        }
    }

    /**
     * Runs after each merged device-info reply. The order is: play-error hint in live view,
     * one-time clock sync, camera time zones and their cache, zone push, record date, battery,
     * signal, LTE cache, lamp detection and PTZ speed. switchDeviceType runs last so the controls
     * reflect the new data. The caller has already checked that IPCam is present.
     */
    protected void notifyChangeRemoteInfo(String originInfo) {

        String tipMsg = handleVideoServiceClose();
        if (!TextUtils.isEmpty(tipMsg)) {
            if (!mIsOnPlayback) {
                showPlayError(tipMsg, mCurrentCamera.getRenderIndex(), true, 0);
            }
        }

        //设备时间同步
        timeSync();
        updateCameraInfo();
        //同步时区
        initTimeOffset(originInfo);
        //录像时间
        handleRecordDate();
        //电量
        handleBatteryLayout(originInfo);
        //信号强度
        handleSignalLayout(originInfo);
        cacheRemoteInfo();
        //判断灯光
        if (mRemoteInfo.getIPCam().getModeSetting() != null && mRemoteInfo.getIPCam().getModeSetting().getIRCutFilterMode() != null) {
            String oldMode = mRemoteInfo.getIPCam().getModeSetting().getIRCutFilterMode();
            RemoteInfo.CapabilitySetClass capabilitySetClass = mRemoteInfo.getCapabilitySet();
            if (capabilitySetClass != null && capabilitySetClass.getLightControl() != 2
                    && (oldMode.equals(DOUBLE_LIGHT_IR) || oldMode.equals(DOUBLE_LIGHT_SMART) || oldMode.equals(DOUBLE_LIGHT_LIGHT))) {
                updateLightInfo(originInfo, true);
            }

        }
        if (mRemoteInfo.getIPCam().getLedPwm() != null) {
            updateLightInfo(originInfo, false);
        }
        if (mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getPtzManager() != null) {
            mCurrentCamera.setPtzSpeed(mRemoteInfo.getIPCam().getPtzManager().getPtzCtrlSpeed());
        }
        switchDeviceType(mDeviceType);
    }


    /**
     * 缓存设备4G模块下的remoteInfo数据
     */
    private void cacheRemoteInfo() {
        // Stores the LTE section as JSON for this device, with a maximum duration of
        // Integer.MAX_VALUE.
        if (this.mRemoteInfo != null && mDeviceInfo != null && mRemoteInfo.getIPCam() != null) {
            if (mRemoteInfo.getIPCam().getLte() != null) {
                File lteDir = LocalCacheManager.getCacheFile("", 10, mDeviceInfo.getDeviceConnectKey(), "lte");
                new LocalCacheManager.Builder().setMaxDuration(Integer.MAX_VALUE).setCache(new StringCache()).build()
                        .put(new StringCache.StringSource(lteDir, JAGson.getInstance().toJson(mRemoteInfo.getIPCam().getLte())), lteDir.getAbsolutePath(), 10);
            }
        }

    }

    /**
     * Copies the device time zone to every camera and caches the whole system-operation section
     * for this channel, which initDeviceCache reads back. 3*24*3600*1000 is three days in
     * milliseconds (259,200,000), which fits in an int. Write errors are only logged.
     */
    private void updateCameraInfo() {
        if (this.mRemoteInfo != null && mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getSystemOperation() != null
                && mRemoteInfo.getIPCam().getSystemOperation().getTimeSync() != null) {
            for (int i = 0; i < mDeviceInfo.getCameraList().size(); i++) {
                mDeviceInfo.getCameraList().get(i).setTimezone(mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().getTimeZone());
            }
            try {
                File tempFile = LocalCacheManager.getCacheFile("", 10, mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel() + "", "timezone");
                String json = JAGson.getInstance().toJson(mRemoteInfo.getIPCam().getSystemOperation());
                new LocalCacheManager.Builder().setCache(new StringCache()).setMaxDuration(3 * 24 * 3600 * 1000).build().put(new StringCache.StringSource(tempFile, json), tempFile.getAbsolutePath(), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Set Current DeviceType Method
     */
    /*****************************************************************************************************************/
    protected void switchDeviceType(DeviceType deviceType) {
        // Bottom-bar initialisation is delayed only in landscape while the GL display is in mode
        // 11.
        switchDeviceType(deviceType, isLandscapeOrFullDisplay() && mJAGlDisplay.GetMode() == 11);
    }

    /**
     * Panoramic types apply the cached display mode unless delayed, set wall forcing, show
     * panorama buttons, rebuild the display-mode lists and allow cruise except on F5. CX shows the
     * live and playback keys. TYPE_Light shows panorama buttons with cruise, Double_Light shows
     * the live and playback keys, and both get lamp keys 66 and 67. GW shows the live keys only
     * for a non-panoramic camera without a battery.
     */
    protected void switchDeviceType(DeviceType deviceType, boolean delayInitBottom) {
        boolean showRealtime = false, showPlayback = false, supportCruise = false;
        switch (deviceType) {
            case TYPE_360:
            case TYPE_180:
            case TYPE_720:
            case TYPE_F5: {
                if (mCurrentCache.getDisplayMode() >= 0 && !delayInitBottom) {
                    mJAGlDisplay.setSwitchPanoramaMode(mCurrentCache.getDisplayMode());
                }
                if (mCurrentWall != null) {
                    JAConnector.getInstance().IsForceWallMode(mCurrentWall == WallMode.left);
                }
                showPanoramaFunction();
                initDisplayMode();
                supportCruise = deviceType != DeviceType.TYPE_F5;
                mCruiseViewHelper.show();
                break;
            }
            case TYPE_CX: {
                showRealtime = true;
                showPlayback = true;
                break;
            }
            case TYPE_Light:
            case TYPE_Double_Light: {
                if (deviceType == DeviceType.TYPE_Light) {
                    showPanoramaFunction();
                    if (mCurrentWall != null) {
                        JAConnector.getInstance().IsForceWallMode(mCurrentWall == WallMode.left);
                    }
                    supportCruise = true;
                } else {
                    showRealtime = true;
                    showPlayback = true;
                }
                // Key 66 goes first in the minor list. Key 67 goes just before the last landscape
                // entry, and into the call bar at the same place when PTZ is supported.
                mFunctionViewHelper.bindView(66, mMinorFunctionRealTimePortList, 0, true, mMinorFunctionAdapter);
                mFunctionViewHelper.bindView(67, mMainFunctionRealTimeLandList, mMainFunctionRealTimeLandList.size() - 1, false, mLandFunctionAdapter);
                if (mCurrentCache.isSupportPtz()) {
                    mFunctionViewHelper.bindView(67, mTalkFunctionLandList, mTalkFunctionLandList.size() - 1, false, mLandFunctionAdapter);
                } else {
                    mFunctionViewHelper.bindView(67, mTalkFunctionLandList, mLandFunctionAdapter);
                }
                break;
            }
            case TYPE_GW: {
                if (!mCurrentCache.isPanorama()) {
                    if (!mIsSupportBattery) {
                        showRealtime = true;
                        break;
                    }
                }
                break;
            }
            default:
                break;
        }

        if (showPlayback) {
            mFunctionViewHelper.bindView(3, mUsualFunctionRealTimePortList, mUsualFunctionAdapter);
            mFunctionViewHelper.bindView(3, mUsualFunctionPlaybackPortList, mUsualFunctionAdapter);
        } else {
            mFunctionViewHelper.unbindView(3, mUsualFunctionRealTimePortList);
            mFunctionViewHelper.unbindView(3, mUsualFunctionPlaybackPortList);
        }


        if (showRealtime) {
            mFunctionViewHelper.bindView(6, mUsualFunctionRealTimePortList, mUsualFunctionAdapter);
            mFunctionViewHelper.bindView(7, mMainFunctionRealTimeLandList, mLandFunctionAdapter);
            mFunctionViewHelper.bindView(7, mTalkFunctionLandList, 1, false, mLandFunctionAdapter);
        } else {
            mFunctionViewHelper.unbindView(6, mUsualFunctionRealTimePortList);
            mFunctionViewHelper.unbindView(7, mMainFunctionRealTimeLandList);
            mFunctionViewHelper.unbindView(7, mTalkFunctionLandList);
        }
        // Any positive PTZ speed from the device marks both PTZ and PTZ-speed support in the
        // cache.
        if (mRemoteInfo != null && mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getPtzManager() != null && mRemoteInfo.getIPCam().getPtzManager().getPtzCtrlSpeed() > 0) {
            mCurrentCache.setSupportPtzSpeed(true);
            mCurrentCache.setSupportPtz(true);
        }

        // If the first raw reply mentions ptz but the capability set denies it, PTZ support is
        // turned off and cruise is allowed only for panoramas; the PTZ block below then follows
        // the cache.
        if (!TextUtils.isEmpty(mOriginInfo) && mOriginInfo.contains("\"ptz\"") && mRemoteInfo != null
                && mRemoteInfo.getCapabilitySet() != null && !mRemoteInfo.getCapabilitySet().isPtz()) {
            mCurrentCache.setSupportPtz(false);
            supportCruise = mCurrentCache.isPanorama();
        }

        if (mCurrentCache.isSupportPtz()) {
            if (!mIsOnPlayback) mMinorFunctionPanel.show();
            mFunctionViewHelper.bindView(18, mMinorFunctionRealTimePortList, -1, true, mMinorFunctionAdapter);
            mFunctionViewHelper.bindView(0, mMainFunctionRealTimeLandList, mLandFunctionAdapter);
            mFunctionViewHelper.bindView(19, mMainFunctionRealTimeLandList, mLandFunctionAdapter);
            mFunctionViewHelper.bindView(19, mTalkFunctionLandList, mLandFunctionAdapter);
            // Touch PTZ is attached only for CX and double-light types; other PTZ types get no
            // touch listener.
            if (mDisplayTouchListener == null) {
                mDisplayTouchListener = new JADisplayViewTouchListener();
            }
            if (deviceType == DeviceType.TYPE_CX || deviceType == DeviceType.TYPE_Double_Light) {
                mJAGlDisplay.setOnTouchListener(mDisplayTouchListener);
            } else {
                mJAGlDisplay.setOnTouchListener(null);
            }
            // PTZ support enables cruise regardless of the type branch above.
            supportCruise = true;

        } else {
            mFunctionViewHelper.bindView(0, mMinorFunctionRealTimePortList, -1, true, true, mMinorFunctionAdapter);
            mFunctionViewHelper.unbindView(0, mMainFunctionRealTimeLandList);
            mFunctionViewHelper.unbindView(19, mMainFunctionRealTimeLandList);
            mFunctionViewHelper.unbindView(19, mTalkFunctionLandList);
            if (mDisplayTouchListener != null) {
                mDisplayTouchListener = null;
            }
            mJAGlDisplay.setOnTouchListener(null);
        }


        mIsSupportCruise = supportCruise;
        // During playback, only panoramic cameras keep a visible cruise button.
        if (supportCruise) {
            if (!mIsOnPlayback) {
                mCruiseViewHelper.show();
            } else {
                if (mCurrentCache.isPanorama()) {
                    mCruiseViewHelper.show();
                } else {
                    mCruiseViewHelper.hide();
                }
            }
        } else {
            mCruiseViewHelper.gone();
        }
        if (mIsOnPlayback) {
            mMinorFunctionPanel.hide();
        }
        // An open lamp or PTZ panel keeps the minor panel gone.
        if (mShowLightPanel || mPTZPanel.isVisible()) {
            mMinorFunctionPanel.gone();
        }
        showMoreMenu(true);
        // Once the scene and mode are known, the display-mode buttons show the icon of the
        // matching popup entry; with no match, or no list built yet, the icon stays as it was.
        if (mCurrentScene > 0 && mDisplayMode >= 0) {
            // 正常初始化 显示模式
            if (mCurrentWall == WallMode.left && mCurrentScene != 720) {
                if (mPopDisplayModeList_180 != null) {
                    for (MultiItemData d : mPopDisplayModeList_180) {
                        if (mDisplayMode == d.getValue()) {
                            mFunctionViewHelper.setImageResId(39, false, d.getDisplayImgResId());
                            mFunctionViewHelper.setImageResId(40, false, d.getDisplayLandImgResId());
                            break;
                        }
                    }
                }
            } else {
                if (mPopDisplayModeList_360 != null) {
                    for (MultiItemData d : mPopDisplayModeList_360) {
                        if (mDisplayMode == d.getValue()) {
                            mFunctionViewHelper.setImageResId(39, false, d.getDisplayImgResId());
                            mFunctionViewHelper.setImageResId(40, false, d.getDisplayLandImgResId());
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * @param error
     * @param videoService
     * @param retry        false时，不忽略重连
     *                     true时，忽略重连
     * @param errorCode
     */
    private void showPlayError(String error, int videoService, boolean retry, int errorCode) {
        // Codes 0 and 12 never show anything. For a non-empty error with no retry counted and
        // retry false, the replay hint is shown and one reconnect is made and counted. After that,
        // or with retry true, the error panel replaces the hint: loading hides, the lamp panel
        // closes, cruise stops and the function UI resets. An empty error clears both overlays.
        if (errorCode == 12 || errorCode == 0) {
            return;
        }

        if (!TextUtils.isEmpty(error)) {
            if (mCurrentCamera.getRetryCount() <= 0 && !retry) {
                mDisplayFloatReplayLl.setVisibility(View.VISIBLE);
                mDisplayFloatReplayTv.setText(getSourceString(SrcStringManager.SRC_preview_no_video_network_interruption));
                mCurrentCamera.setRetryCount(mCurrentCamera.getRetryCount() + 1);
                JAConnector.connectDevice(mCurrentCamera.getConnectKey(), mCurrentCamera.getConnectKey(), mCurrentCamera.getVerify(), mCurrentCamera.getRenderIndex(), mCurrentCamera.getChannel());
            } else {
                mDisplayFloatPlayErrorTv.setText(error);
                mPlayErrorPanel.show();
                mDisplayFloatReplayLl.setVisibility(View.GONE);
                mJAGlDisplay.hideLoading(videoService);
                if (mShowLightPanel) {
                    showLightControl(false, false);
                }
                if (mCurrentCamera.isCruising()) {
                    stopCruise();
                }
                resetFunctionUI();
            }
        } else {
            mDisplayFloatReplayLl.setVisibility(View.GONE);
            mPlayErrorPanel.gone();
        }
    }


    /**
     * Hides the settings button when asked to, or in landscape (also dismissing the popup). In
     * portrait it follows the device's setting flag. For shared devices, permission 8 then decides
     * the button, and lacking permission 2 removes key 60 from the live list.
     */
    protected void showMoreMenu(boolean show) {
        if (mSettingPanel == null) {
            return;
        }
        if (!show) {
            mSettingPanel.gone();
            return;
        }

        if (isLandscapeOrFullDisplay()) {
            if (mMenuWindow != null && mMenuWindow.isShowing()) {
                mMenuWindow.dismiss();
            }
            mSettingPanel.gone();
        } else {
            if (mDeviceInfo.isEnableSetting()) {
                mSettingPanel.show();
            } else {
                mSettingPanel.gone();
            }
            //设备分享权限
            if (mDeviceInfo.getShareState() != 0 && mByShare) {
                if (null == mDeviceShareManager) {
                    mDeviceShareManager = new DeviceSharePermissionManager();
                }
                mDeviceShareManager.setPermission(mDeviceInfo.getShareState());
                if (!mDeviceShareManager.isAllow(8)) {
                    mSettingPanel.gone();
                } else {
                    mSettingPanel.show();
                }
                if (!mDeviceShareManager.isAllow(2)) {
                    mFunctionViewHelper.unbindView(60, mUsualFunctionRealTimePortList);
                } else {
                    mSettingPanel.show();
                }
            }

        }

    }

    /**
     * In landscape, inserts key 40 at position 2 in the live, call and playback bars. In portrait,
     * adds key 36, pressed unless the install mode is down, except on F5, and adds key 39. Key 36
     * also goes into the portrait playback list at position 1, except on F5, in either
     * orientation.
     */
    protected void showPanoramaFunction() {
        if (isLandscapeOrFullDisplay()) {
            mFunctionViewHelper.bindView(40, mMainFunctionRealTimeLandList, 2, false, mLandFunctionAdapter);
            mFunctionViewHelper.bindView(40, mTalkFunctionLandList, 2, false, mLandFunctionAdapter);
            mFunctionViewHelper.bindView(40, mMainFunctionPlaybackLandList, 2, false, mLandFunctionAdapter);

        } else {
            if (mDeviceType == DeviceType.TYPE_F5) {
                mFunctionViewHelper.unbindView(36, mUsualFunctionRealTimePortList);
            } else {
                mFunctionViewHelper.bindView(36, mUsualFunctionRealTimePortList, mUsualFunctionAdapter);
                if (mCurrentWall != null) {
                    mFunctionViewHelper.setPressStatus(36, mCurrentWall != WallMode.down, false);
                }
            }
            mFunctionViewHelper.bindView(39, mUsualFunctionRealTimePortList, mUsualFunctionAdapter);
        }
        if (mDeviceType != DeviceType.TYPE_F5) {
            mFunctionViewHelper.bindView(36, mUsualFunctionPlaybackPortList, 1, false, mUsualFunctionAdapter);
        }

    }


    //初始化 显示模式
    private void initDisplayMode() {
        // Reloads the ODM item lists first. The 360 portrait and landscape popup lists are rebuilt
        // on every call, but the 180 list only on the first call.
        initODM();
        if (mPopDisplayModeList_360 == null) {
            mPopDisplayModeList_360 = new ArrayList<>();
        } else {
            mPopDisplayModeList_360.clear();
        }


        for (int i = 0; i < displayModeItemList_Ceil_Port.size(); i++) {
            MultiItemData data = new MultiItemData();
            data.setValue(displayModeItemList_Ceil_Port.get(i).getModeParameter());
            data.setSelectedImgResId(displayModeItemList_Ceil_Port.get(i).getIconPress());
            data.setUnselectedImgResId(displayModeItemList_Ceil_Port.get(i).getIconNormal());
            data.setDisplayImgResId(displayModeItemList_Ceil_Port.get(i).getIconDisplay());
            data.setDisplayLandImgResId(displayModeItemList_Ceil_Port.get(i).getIconDisplayLand());
            mPopDisplayModeList_360.add(data);
        }

        if (mPopDisplayModeList_360_Land == null) {
            mPopDisplayModeList_360_Land = new ArrayList<>();
        } else {
            mPopDisplayModeList_360_Land.clear();
        }

        for (int i = 0; i < displayModeItemList_Ceil_Land.size(); i++) {
            MultiItemData data = new MultiItemData();
            data.setValue(displayModeItemList_Ceil_Land.get(i).getModeParameter());
            data.setSelectedImgResId(displayModeItemList_Ceil_Land.get(i).getIconPress());
            data.setUnselectedImgResId(displayModeItemList_Ceil_Land.get(i).getIconNormal());
            data.setDisplayImgResId(displayModeItemList_Ceil_Land.get(i).getIconDisplay());
            data.setDisplayLandImgResId(displayModeItemList_Ceil_Land.get(i).getIconDisplayLand());
            mPopDisplayModeList_360_Land.add(data);
        }

        if (mPopDisplayModeList_180 == null) {
            mPopDisplayModeList_180 = new ArrayList<>();
            for (int i = 0; i < displayModeItemList_Wall_Port.size(); i++) {
                MultiItemData data_180 = new MultiItemData();
                data_180.setValue(displayModeItemList_Wall_Port.get(i).getModeParameter());
                data_180.setSelectedImgResId(displayModeItemList_Wall_Port.get(i).getIconPress());
                data_180.setUnselectedImgResId(displayModeItemList_Wall_Port.get(i).getIconNormal());
                data_180.setDisplayImgResId(displayModeItemList_Wall_Port.get(i).getIconDisplay());
                data_180.setDisplayLandImgResId(displayModeItemList_Wall_Port.get(i).getIconDisplayLand());
                mPopDisplayModeList_180.add(data_180);
            }
        }
    }

    /**
     * 初始化ODM设备模式处理
     */
    private void initODM() {
        // Reads the ODM panorama config into display-mode items and default or cruise settings,
        // and sets the NVR gateway flag. For 180 wall mounting, each DISPLAY_MODE_WALL mode the
        // wall flag allows adds the entry at the same index of the ODMDisplayActivity 180 tables.
        // The ceiling lists use DISPLAY_MODE_CEIL and the 360 tables in the same way. Calling it
        // again replaces all lists.
        JAPreviewPlayback jaPreviewPlayback = JAODMManager.mJAODMManager.getJaPreviewPlayback();
        if (mDeviceInfo != null) {
            if(APIDataHelper.isNVRODM2Gateway){
                if(!TextUtils.isEmpty(mDeviceInfo.getSerialID()) && mDeviceInfo.getSerialID().startsWith("JAT")){
                    // Only JAT serials change the flag, and then it is true only for four
                    // channels; other serials keep the previous value.
                    isNVRODM2Gateway = mDeviceInfo.getChannelCount() == 4;
                }

            }
        }
        displayModeItemList_Wall_Port = new ArrayList<>();

        displayModeItemList_Ceil_Port = new ArrayList<>();
        displayModeItemList_Ceil_Land = new ArrayList<>();

        // A display-mode flag of 0 allows every listed mode, in both this loop and the ceiling
        // loop.
        int wallMode = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getWall().getDisplayMode();
        DeviceDisplayModeManager deviceDisplayModeManager_180Wall = new DeviceDisplayModeManager();
        deviceDisplayModeManager_180Wall.setFlag(wallMode);
        for (int i = 0; i < DISPLAY_MODE_WALL.length; i++) {
            if (wallMode == 0 || deviceDisplayModeManager_180Wall.isHasDisplayMode(DISPLAY_MODE_WALL[i])) {
                DisplayItemInfo info = new DisplayItemInfo();
                info.setModeParameter(ODMDisplayActivity.DeviceType_180.MODE_DISPLAY_JA_PARAMETER[i]);
                info.setIconNormal(ODMDisplayActivity.DeviceType_180.ICON_DISPLAY_MODE_NORMAL_180[i]);
                info.setIconPress(ODMDisplayActivity.DeviceType_180.ICON_DISPLAY_MODE_PRESS_180[i]);
                info.setIconDisplay(ODMDisplayActivity.DeviceType_180.ICON_DISPLAY_MODE_DISPLAY_180[i]);
                info.setIconDisplayLand(ODMDisplayActivity.DeviceType_180.ICON_DISPLAY_MODE_DISPLAY_LAND_180[i]);
                displayModeItemList_Wall_Port.add(info);
            }
        }

        int defaultDisplayMode_180Wall = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getWall().getDefaultDisplayMode();
        boolean patrol_EnableWall = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getWall().getPatrol().isEnable(); //是否支持自动巡航
        boolean patrol_AutoWall = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getWall().getPatrol().isDefaultStart();    //是否自动巡航


        odmPanoramaInfo_180 = new DevicePanoramaInfo();
        odmPanoramaInfo_180.setInstallMode(new DevicePanoramaInfo.InstallModeBean());
        odmPanoramaInfo_180.getInstallMode().setWall(new DevicePanoramaInfo.InstallModeBean.WallBean());
        odmPanoramaInfo_180.getInstallMode().getWall().setPatrol(new DevicePanoramaInfo.InstallModeBean.WallBean.PatrolBeanX());
        odmPanoramaInfo_180.getInstallMode().getWall().setDefaultDisplayMode(defaultDisplayMode_180Wall);
        odmPanoramaInfo_180.getInstallMode().getWall().getPatrol().setDefaultStart(patrol_AutoWall);
        odmPanoramaInfo_180.getInstallMode().getWall().getPatrol().setEnable(patrol_EnableWall);

        //180 吸顶模式
        boolean ceil_Panorama_180_Enable = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getCeil().isEnable();

        // When 180 ceiling mounting is disabled, the ceiling lists stay empty and
        // odmPanoramaInfo_180 gets no ceiling section.
        if (ceil_Panorama_180_Enable) {
            int ceilMode = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getCeil().getDisplayMode();
            DeviceDisplayModeManager deviceDisplayModeManager_180Ceil = new DeviceDisplayModeManager();
            deviceDisplayModeManager_180Ceil.setFlag(ceilMode);

            for (int i = 0; i < DISPLAY_MODE_CEIL.length; i++) {
                if (ceilMode == 0 || deviceDisplayModeManager_180Ceil.isHasDisplayMode(DISPLAY_MODE_CEIL[i])) {
                    DisplayItemInfo info = new DisplayItemInfo();
                    info.setModeParameter(ODMDisplayActivity.DeviceType_360.MODE_DISPLAY_JA_PARAMETER_360[i]);
                    info.setIconNormal(ODMDisplayActivity.DeviceType_360.ICON_DISPLAY_MODE_NORMAL_360[i]);
                    info.setIconPress(ODMDisplayActivity.DeviceType_360.ICON_DISPLAY_MODE_PRESS_360[i]);
                    info.setIconDisplay(ODMDisplayActivity.DeviceType_360.ICON_DISPLAY_MODE_DISPLAY_360[i]);
                    info.setIconDisplayLand(ODMDisplayActivity.DeviceType_360.ICON_DISPLAY_MODE_DISPLAY_LAND_360[i]);
                    displayModeItemList_Ceil_Port.add(info);
                    displayModeItemList_Ceil_Land.add(info);
                }
            }

            // The landscape list also gets a VR entry, mode parameter 6, after the allowed ceiling
            // modes.
            DisplayItemInfo tmpLandInfo = new DisplayItemInfo();
            tmpLandInfo.setModeParameter(6);
            tmpLandInfo.setIconNormal(R.mipmap.icon_landscape_vr);
            tmpLandInfo.setIconPress(R.mipmap.icon_landscape_vr_pre);
            tmpLandInfo.setIconDisplay(R.mipmap.icon_landscape_vr);
            tmpLandInfo.setIconDisplayLand(R.mipmap.icon_landscape_vr);
            displayModeItemList_Ceil_Land.add(tmpLandInfo);
            Log.i("xxx", "initODMJson: ----->" + displayModeItemList_Ceil_Land.size());
            int defaultDisplayMode_180Ceil = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getCeil().getDefaultDisplayMode();
            boolean patrol_EnableCeil = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getCeil().getPatrol().isEnable(); //是否支持自动巡航
            boolean patrol_AutoCeil = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$180().getInstallMode().getCeil().getPatrol().isDefaultStart();    //是否自动巡航

            odmPanoramaInfo_180.getInstallMode().setCeil(new DevicePanoramaInfo.InstallModeBean.CeilBean());
            odmPanoramaInfo_180.getInstallMode().getCeil().setPatrol(new DevicePanoramaInfo.InstallModeBean.CeilBean.PatrolBean());
            odmPanoramaInfo_180.getInstallMode().getCeil().setDefaultDisplayMode(defaultDisplayMode_180Ceil);
            odmPanoramaInfo_180.getInstallMode().getCeil().getPatrol().setDefaultStart(patrol_AutoCeil);
            odmPanoramaInfo_180.getInstallMode().getCeil().getPatrol().setEnable(patrol_EnableCeil);
        }

        //360  吸顶模式
        jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getCeil().getDisplayMode();
        int defaultDisplayMode_360Ceil = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getCeil().getDefaultDisplayMode();
        boolean patrol_Enable_360Ceil = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getCeil().getPatrol().isEnable(); //是否支持自动巡航
        boolean patrol_Auto_360Ceil = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getCeil().getPatrol().isDefaultStart();    //是否自动巡航

        // The 360 ceiling section is always filled; its wall section only when 360 wall mounting
        // is enabled.
        odmPanoramaInfo_360 = new DevicePanoramaInfo();
        odmPanoramaInfo_360.setInstallMode(new DevicePanoramaInfo.InstallModeBean());
        odmPanoramaInfo_360.getInstallMode().setCeil(new DevicePanoramaInfo.InstallModeBean.CeilBean());
        odmPanoramaInfo_360.getInstallMode().getCeil().setPatrol(new DevicePanoramaInfo.InstallModeBean.CeilBean.PatrolBean());
        odmPanoramaInfo_360.getInstallMode().getCeil().setDefaultDisplayMode(defaultDisplayMode_360Ceil);
        odmPanoramaInfo_360.getInstallMode().getCeil().getPatrol().setDefaultStart(patrol_Auto_360Ceil);
        odmPanoramaInfo_360.getInstallMode().getCeil().getPatrol().setEnable(patrol_Enable_360Ceil);

        boolean wall_Panorama_360_Enable = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getWall().isEnable();
        if (wall_Panorama_360_Enable) {
            jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getWall().getDisplayMode();
            int defaultDisplayMode_360Wall = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getWall().getDefaultDisplayMode();
            boolean patrol_Enable_360Wall = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getWall().getPatrol().isEnable(); //是否支持自动巡航
            boolean patrol_Auto_360Wall = jaPreviewPlayback.getDeviceOption().getSingleDevice().getPanorama().get_$360().getInstallMode().getWall().getPatrol().isDefaultStart();    //是否自动巡航
            odmPanoramaInfo_360.getInstallMode().setWall(new DevicePanoramaInfo.InstallModeBean.WallBean());
            odmPanoramaInfo_360.getInstallMode().getWall().setPatrol(new DevicePanoramaInfo.InstallModeBean.WallBean.PatrolBeanX());
            odmPanoramaInfo_360.getInstallMode().getWall().setDefaultDisplayMode(defaultDisplayMode_360Wall);
            odmPanoramaInfo_360.getInstallMode().getWall().getPatrol().setDefaultStart(patrol_Auto_360Wall);
            odmPanoramaInfo_360.getInstallMode().getWall().getPatrol().setEnable(patrol_Enable_360Wall);
        }
    }

    // 同步设备时间
    public void timeSync() {
        // Runs once per activity, and the counter rises before the work, so an exception on the
        // first call still blocks later ones. The zone's last two digits are scaled by 100/60: 530
        // becomes 550, -330 becomes -350, and 800 stays 800. Only the NVR gateway receives that
        // zone; every device is sent the current UTC seconds.
        try {
            if (mTimeSyncCount < 1) {
                mTimeSyncCount++;
                int timezone = mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().getTimeZone();
                int remainder = timezone % 100;
                timezone -= remainder;
                timezone += (int) (remainder * 1.0f / 60 * 100);
                if (isNVRODM2Gateway) {
                    JAConnector.setTimezone(mCurrentCamera.getConnectKey(), timezone, mCurrentCamera.getChannel());
                }
                sendUTCTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In playback, device info is requested only until a reply has arrived, and never for the NVR
     * gateway.
     */
    @Override
    protected boolean getDeviceInfoWithPlayback() {
        // NVR  无需获取设备信息
        if (isNVRODM2Gateway) {
            return false;
        }
        return mRemoteInfo == null;
    }

    /**
     * Sends the phone's current UTC time in whole seconds, as a string, with the device
     * credentials.
     */
    protected void sendUTCTime() {
        long utcTime = System.currentTimeMillis() / 1000;
        RemoteHelper.setDeviceTimeSynchronous(mCurrentCamera.getConnectKey(), mCurrentCamera.getRenderIndex(), "", utcTime + "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
    }

    /**
     * 动态初始化时区
     *
     * @param originInfo
     */
    private void initTimeOffset(String originInfo) {
        // Recomputes the daylight offset when the device names a country. Pushes the zone plus the
        // converted offset to the connector; for example, zone 800 with offset 60 gives 900.
        // Applies the date OSD format when the raw reply contains dateFormat. Any exception is
        // logged.
        try {
            if (mRemoteInfo != null && mRemoteInfo.getIPCam() != null && mRemoteInfo.getIPCam().getSystemOperation() != null) {
                RemoteInfo.SystemOperationClass systemOperationClass = mRemoteInfo.getIPCam().getSystemOperation();
                if (systemOperationClass != null) {
                    if (systemOperationClass.getDaylightSavingTime() != null && !TextUtils.isEmpty(systemOperationClass.getDaylightSavingTime().getCountry())) {
                        initDaylightTime(mRemoteInfo);
                    }
                    JAConnector.setTimezone(mCurrentCamera.getConnectKey(), mCurrentCamera.getTimezone() + offsetDSTTime(mDaylightOfTime), mCurrentCamera.getRenderIndex());

                    if (originInfo.contains("dateFormat")) {
                        getOSDFormat(systemOperationClass.getDateFormat());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Current daylight offset as reported by the device; offsetDSTTime turns 60 into 100 before it
     * is added to the zone.
     */
    private int mDaylightOfTime;

    /**
     * Decides whether daylight time is active now. The start and end rule entries become times in
     * the current year; for Greenland, when the start month is later than the end month, the end
     * falls in the next year. Current phone seconds are shifted by zone × 36 (800 × 36 = 28,800).
     * The offset is stored when that time is at or after start and more than offset × 60 seconds
     * before end. Disabled or week-less settings set 0.
     */
    private void initDaylightTime(RemoteInfo remoteInfo) {
        if (remoteInfo == null) {
            return;
        }
        RemoteInfo.DaylightSavingTimeClass daylightSavingTimeClass = remoteInfo.getIPCam().getSystemOperation().getDaylightSavingTime();
        if (daylightSavingTimeClass != null && daylightSavingTimeClass.isEnabled() && daylightSavingTimeClass.getWeek() != null) {
            int startMonth = 0;
            int endMonth = 0;
            int currentTime = (int) (System.currentTimeMillis() / 1000);
            String currentDate = new SimpleDateFormat("yyyy").format(new Date(currentTime * 1000L));
            int currentYear = Integer.parseInt(currentDate);
            int startTime = 0;
            int endTime = 0;
            for (RemoteInfo.WeekClass weekClass : daylightSavingTimeClass.getWeek()) {
                if ("start".equals(weekClass.getType())) {
                    startMonth = weekClass.getMonth();
                    startTime = DaylightSavingTimeUtil.getTimeFromDaylightByInteger(currentYear, weekClass.getMonth(), weekClass.getWeek(),
                            weekClass.getWeekday(), weekClass.getHour(), weekClass.getMinute());
                } else {
                    endMonth = weekClass.getMonth();
                    endTime = DaylightSavingTimeUtil.getTimeFromDaylightByInteger(currentYear, weekClass.getMonth(), weekClass.getWeek(),
                            weekClass.getWeekday(), weekClass.getHour(), weekClass.getMinute());
                }

                if (startMonth > endMonth && daylightSavingTimeClass.getCountry().equals("Greenland")) {
                    if ("start".equals(weekClass.getType())) {
                        startTime = DaylightSavingTimeUtil.getTimeFromDaylightByInteger(currentYear, weekClass.getMonth(), weekClass.getWeek(),
                                weekClass.getWeekday(), weekClass.getHour(), weekClass.getMinute());
                    } else {
                        endTime = DaylightSavingTimeUtil.getTimeFromDaylightByInteger(currentYear + 1, weekClass.getMonth(), weekClass.getWeek(),
                                weekClass.getWeekday(), weekClass.getHour(), weekClass.getMinute());
                    }
                }
            }
            currentTime += mRemoteInfo.getIPCam().getSystemOperation().getTimeSync().getTimeZone() * 36;
            Log.i(TAG, "initDaylightTime: ---> startTime:" + startTime + "\t endTime:" + endTime + " \tcurrentTime=" + currentTime);

            if (currentTime >= startTime && endTime > currentTime + (daylightSavingTimeClass.getOffset() * 60)) {
                Log.d(TAG, "initDaylightTime: ------------->" + daylightSavingTimeClass.getOffset());
                mDaylightOfTime = daylightSavingTimeClass.getOffset();
            }
        } else {
            mDaylightOfTime = 0;
        }
    }

    /**
     * 从远程获取时间显示格式
     * //0是关闭时间显示(默认)
     * //1是时间显示格式MMDDYYYY
     * //2是时间显示格式DDMMYYYY
     */
    private void getOSDFormat(String osdFormat) {
        // Any other string, including an empty one, selects format 0; the result goes to the
        // connector for this render index.
        int format = 0;
        if (osdFormat.equals("MMDDYYYY")) {
            format = 1;
        } else if (osdFormat.equals("DDMMYYYY")) {
            format = 2;
        }
        JAConnector.setTimeOSDFormat(mCurrentCamera.getConnectKey(), format, mCurrentCamera.getRenderIndex());
    }

    /**
     * Turns the daylight offset into the hundreds form used by time zones: 60 gives 100 and 120
     * gives 200. Integer division drops any partial hour.
     */
    protected int offsetDSTTime(int dstTime) {
        //单位转换
        return (dstTime / 60 * 100);
    }


    /**
     * The window is built once with type 113, which onMultiItemClicked matches. It uses the 180
     * list when the install mode is left outside a 720 scene, and the 360 list otherwise. It
     * preselects the entry equal to the display mode. Landscape live opens in land mode at the
     * anchor, landscape playback opens to the left shifted by 16 dp, and portrait opens offset up
     * by half the anchor's height.
     */
    private void showDisplayModeWindow(View parent) {
        if (mDisplayModeWindow == null) {
            mDisplayModeWindow = new MultiItemWrapperWindow(this, 113);
            mDisplayModeWindow.setMultiItemClickListener(this);
            mDisplayModeWindow.setImageType();
        }
        Log.i(TAG, "onClickShowDisplayMode: ------->" + mDeviceType + " mCurrrentWall is " + mCurrentWall + " mCurrentScene is " + mCurrentScene + " mDisplayMode is " + mDisplayMode);
        List<MultiItemData> popList;
        if (mCurrentWall == WallMode.left && mCurrentScene != 720) {
            popList = mPopDisplayModeList_180;
        } else {
            popList = mPopDisplayModeList_360;
        }
        for (int i = 0; i < popList.size(); i++) {
            // Check Position
            if (popList.get(i).getValue() == mDisplayMode) {
                mDisplayModeWindow.setPosition(i);
                break;
            }
        }
        mDisplayModeWindow.setData(popList);
        if (isLandscapeOrFullDisplay() && !mIsOnPlayback) {
            mDisplayModeWindow.setLandMode(true, popList.size());
            mDisplayModeWindow.setBackground(getResources().getDrawable(R.drawable.main_shape_multi_popup_window_bg));
            mDisplayModeWindow.setViewPadding(0, 0, 0, 0);
            mDisplayModeWindow.addWidth(0);
            mDisplayModeWindow.show(parent, 0, 0);
        } else {
            mDisplayModeWindow.setLandMode(false, popList.size());
            if (isLandscapeOrFullDisplay() && mIsOnPlayback) {
                mDisplayModeWindow.setBackground(getResources().getDrawable(R.mipmap.icon_qj_mode_select));
                mDisplayModeWindow.setViewPadding(0, 0, (int) com.bravora.commonutils.utils.DisplayUtil.dip2px(this, 11), 0);
                mDisplayModeWindow.showLeft(parent, (int) com.bravora.commonutils.utils.DisplayUtil.dip2px(this, 16), 0);
            } else {
                mDisplayModeWindow.setBackground(getResources().getDrawable(R.drawable.main_shape_multi_popup_window_bg));
                mDisplayModeWindow.setViewPadding(0, 0, 0, 0);
                mDisplayModeWindow.addWidth(0);
                mDisplayModeWindow.show(parent, 0, -parent.getHeight() / 2);
            }
        }
    }


    /**
     * LightControl
     */
    /*****************************************************************************************************************/
    private void showLightControl(boolean supportLight, boolean isDoubleLight) {
        // Opens the panel only when support is requested, the user asked, and playback is off: the
        // PTZ panel is hidden first, then the orientation's panel is shown. Otherwise both panels
        // close unless the PTZ panel is showing, and portrait gets its minor and media panels
        // back. Loading is dismissed and the user flag cleared, so later remote updates will not
        // reopen the panel.
        mShowLightPanel = false;
        if (supportLight && mOpenLightByUser && !mIsOnPlayback) {
            mPTZPanel.goneOnUIAndPost(new Runnable() {
                @Override
                public void run() {
                    if (isLandscapeOrFullDisplay()) {
                        mLightControlLandLl.setVisibility(View.VISIBLE);
                        mLightControlLl.setVisibility(View.GONE);
                        mLightControlTitleLandTv.setText(getSourceString(SrcStringManager.SRC_play_lamp_control));
                    } else {
                        mLightControlLl.setVisibility(View.VISIBLE);
                        mLightControlLandLl.setVisibility(View.GONE);
                        mMinorFunctionPanel.gone();
                        mDisplayFunctionMediaFl.setVisibility(View.GONE);
                        mLightControlTitleTv.setText(getSourceString(SrcStringManager.SRC_play_lamp_control));
                    }
                }
            });
            mShowLightPanel = true;
        } else if (!mPTZPanel.isVisible()) {
            if (isLandscapeOrFullDisplay()) {
                mLightControlLandLl.setVisibility(View.GONE);
                mLightControlLl.setVisibility(View.GONE);
            } else {
                mLightControlLandLl.setVisibility(View.GONE);
                mLightControlLl.setVisibility(View.GONE);
                if (!mIsOnPlayback) {
                    mMinorFunctionPanel.show();
                }
                mDisplayFunctionMediaFl.setVisibility(View.VISIBLE);
            }

        }
        dismissLoadingView();
        mOpenLightByUser = false;
        if (!supportLight) {
            return;
        }
        mIsDoubleLight = isDoubleLight;
        TextView title = mLightControlTitleTv;
        FrameLayout bottom = mLightBottomFl;
        SeekBar progressBar = mLightProgressBar;
        List<TextView> listTv = mListTv;
        TextView brightnessTv = mLightControlBrightTv;
        TextView progressValueTv = mProgressTv;
        if (isLandscapeOrFullDisplay()) {
            title = mLightControlTitleLandTv;
            bottom = mLightBottomLandFl;
            progressBar = mLightProgressBarLand;
            listTv = mListLandTv;
            brightnessTv = mLightControlBrightLandTv;
            progressValueTv = mProgressLandTv;
        }

        title.setText(SrcStringManager.SRC_play_lamp_control);
        if (isDoubleLight) {
            bottom.setVisibility(View.GONE);
            // Double lamps have no brightness control: the bar stays laid out but invisible, and
            // the fourth button is gone.
            progressBar.setVisibility(View.INVISIBLE);
            listTv.get(3).setVisibility(View.GONE);
            listTv.get(0).setText(SrcStringManager.SRC_infrared);
            listTv.get(2).setText(SrcStringManager.SRC_smart);
            // Without full-colour support only the full-colour button remains: infrared is removed
            // and smart is kept invisible to hold the layout.
            if (JAODMManager.mJAODMManager.getJaGeneral().isSupportFullColorMode()) {
                listTv.get(1).setText(SrcStringManager.SRC_color_full);
            } else {
                listTv.get(0).setVisibility(View.GONE);
                listTv.get(1).setText(SrcStringManager.SRC_color_full);
                listTv.get(1).setVisibility(View.VISIBLE);
                listTv.get(2).setVisibility(View.INVISIBLE);
                listTv.get(3).setVisibility(View.GONE);
            }

            if (mDoubleLightInfo != null && mDoubleLightInfo.getIPCam() != null && mDoubleLightInfo.getIPCam().getModeSetting() != null) {

                // The current mode is matched by label text, so the selected button is the one
                // whose text equals the translated mode name.
                String value = SettingUtil.getIRCutFilterValue(this, mDoubleLightInfo.getIPCam().getModeSetting().getIRCutFilterMode());
                for (int i = 0; i < listTv.size(); i++) {
                    if (value.equals(listTv.get(i).getText().toString())) {
                        listTv.get(i).setTextColor(getResources().getColor(R.color.src_c1));
                        listTv.get(i).setBackground(getResources().getDrawable(R.drawable.main_shape_light_control_btn_clicked_bg));
                    } else {
                        listTv.get(i).setTextColor(getResources().getColor(R.color.src_text_c2));
                        listTv.get(i).setBackground(getResources().getDrawable(R.drawable.main_shape_light_control_btn_normal_v2_bg));
                    }
                }
            }
        } else {
            // A single lamp needs parsed LED channel info; without it, a failure toast shows and
            // the panel keeps its old contents.
            if (mLightInfo == null || mLightInfo.getIPCam() == null || mLightInfo.getIPCam().getLedPwm().getChannelInfo() == null) {
                Toast.makeText(this, getSourceString(SrcStringManager.SRC_play_lamp_forFailure), Toast.LENGTH_SHORT).show();
                return;
            }
            progressBar.setOnSeekBarChangeListener(this);
            listTv.get(0).setText(SrcStringManager.SRC_play_open);
            listTv.get(1).setText(SrcStringManager.SRC_play_close);
            listTv.get(2).setText(SrcStringManager.SRC_auto);
            brightnessTv.setText(SrcStringManager.SRC_play_lamp_brightness);

            // Zero LED channels means no dimming, so the bar and its labels are dimmed and locked.
            if (mLightInfo.getIPCam().getLedPwm().getChannelCount() == 0) {
                seekBarEnable(progressBar, brightnessTv, false);
                brightnessTv.setTextColor(getResources().getColor(R.color.common_utils_white_50_transparent));
                progressValueTv.setTextColor(getResources().getColor(R.color.common_utils_white_50_transparent));
            } else {
                seekBarEnable(progressBar, brightnessTv, true);
                brightnessTv.setTextColor(getResources().getColor(R.color.src_text_c2));
                progressValueTv.setTextColor(getResources().getColor(R.color.src_text_c2));
            }

            // 智能项默认隐藏
            if (mLightInfo.getIPCam().getLedPwm().getProject() == 0) {
                listTv.get(3).setVisibility(View.GONE);
            } else {
                listTv.get(3).setVisibility(View.VISIBLE);
                listTv.get(3).setText(getSourceString(SrcStringManager.SRC_smart));
            }

            // Picks the selected button. With no product string, it is on (0) or off (1) by switch
            // state, and auto is hidden. Intelligent is 3 and auto is 2; standard is 0 or 1 by
            // switch state. An unrecognised product keeps 0. Off also locks the bar.
            int switchState = mLightInfo.getIPCam().getLedPwm().getNewSwitch();
            String proValue = mLightInfo.getIPCam().getLedPwm().getProduct();
            int lightType = 0; //默认选中【标准】项
            if (TextUtils.isEmpty(proValue)) {
                listTv.get(2).setVisibility(View.INVISIBLE);
                if (switchState != 0) {
                    lightType = 0;   //开启
                } else {
                    lightType = 1;   //关闭
                }
            } else {
                switch (proValue) {
                    case LIGHT_INTELLIGENT:
                        lightType = 3;
                        break;
                    case LIGHT_AUTO:  //自动
                        lightType = 2;
                        break;
                    case LIGHT_STANDARD:   //标准
                        if (switchState == 0) {
                            lightType = 1;  //关
                        } else {
                            lightType = 0; //开
                        }
                        break;
                }

            }
            if (lightType == 1) {
                seekBarEnable(progressBar, brightnessTv, false);
            }


            for (int i = 0; i < listTv.size(); i++) {
                if (lightType == i) {
                    listTv.get(i).setTextColor(getResources().getColor(R.color.src_c1));
                    listTv.get(i).setBackground(getResources().getDrawable(R.drawable.main_shape_light_control_btn_clicked_bg));
                } else {
                    listTv.get(i).setTextColor(getResources().getColor(R.color.src_text_c2));
                    listTv.get(i).setBackground(getResources().getDrawable(R.drawable.main_shape_light_control_btn_normal_v2_bg));
                }
            }


            // With several channels, the last channel's level ends up in the label and the bar.
            for (LightInfo.ChannelInfo channelInfo : mLightInfo.getIPCam().getLedPwm().getChannelInfo()) {
                progressValueTv.setText("" + channelInfo.getNum());
                progressBar.setProgress(channelInfo.getNum());
            }
        }
    }

    /**
     * @param type 0 标准开 1 标准关 2 自动 3智能
     */
    private void handleLightMode(int type, String product, int newSwitch, int irSwitch) {
        // Highlights the chosen portrait button, then stores product, switch and infrared switch
        // in mLightInfo and sends it; with no lamp data, only the highlight changes.
        for (int i = 0; i < mListTv.size(); i++) {
            if (i == type) {
                mListTv.get(i).setBackground(getResources().getDrawable(R.drawable.main_shape_light_control_btn_clicked_bg));
            } else {
                mListTv.get(i).setBackground(getResources().getDrawable(R.drawable.main_shape_light_control_btn_normal_v2_bg));
            }
        }

        if (mLightInfo == null || mLightInfo.getIPCam() == null || mLightInfo.getIPCam().getLedPwm() == null) {
            return;
        }
        mLightInfo.getIPCam().getLedPwm().setProduct(product);
        mLightInfo.getIPCam().getLedPwm().setNewSwitch(newSwitch);
        mLightInfo.getIPCam().getLedPwm().setInfraredLampSwitch(irSwitch);
        setLightData();
    }


    /**
     * Sends a set request with the new IRCutFilterMode and shows loading until onRemoteDataArrived
     * sees the success answer. An empty verify is replaced by the device verify, with empty user
     * and password; an existing verify is kept. Nothing is sent without mode data.
     */
    private void handleDoubleLightMode(String value) {
        if (mDoubleLightInfo == null || mDoubleLightInfo.getIPCam() == null || mDoubleLightInfo.getIPCam().getModeSetting() == null) {
            return;
        }
        mDoubleLightInfo.setMethod("set");
        mDoubleLightInfo.getIPCam().getModeSetting().setIRCutFilterMode(value);


        if (TextUtils.isEmpty(mDoubleLightInfo.getAuthorization().getVerify())) {
            mDoubleLightInfo.getAuthorization().setUsername("");
            mDoubleLightInfo.getAuthorization().setPassword("");
            mDoubleLightInfo.getAuthorization().setVerify(mDeviceInfo.getVerify());
        }
        String json = JAGson.getInstance().toJson(mDoubleLightInfo);
        Log.i(TAG, "handleDoubleLightMode: ------->" + value);
        JAConnector.sendDeviceData(mCurrentCamera.getConnectKey(), mCurrentCamera.getRenderIndex(), json);
        showLoadingView();
    }


    /**
     * Shows loading and asks the device for its IRCutFilterMode; the reply is handled in
     * onRemoteDataArrived.
     */
    private void getDoubleLightMode() {
        showLoadingView();
        RemoteHelper.getDoubleLightMode(mDeviceInfo.getDeviceConnectKey(), mCurrentCamera.getRenderIndex(), "", mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
    }


    /**
     * Logs the use, then sends the whole lamp state as a set request with the device user and
     * password and an empty verify.
     */
    private void setLightData() {
        recordLogLightControlTimes();  //添加相关数据日志
        mLightInfo.setMethod("set");
        mLightInfo.getAuthorization().setUsername(mDeviceInfo.getDeviceUser());
        mLightInfo.getAuthorization().setPassword(mDeviceInfo.getDevicePwd());
        mLightInfo.getAuthorization().setVerify("");
        String json = JAGson.getInstance().toJson(mLightInfo);
        Log.i(TAG, "setLightData: -------------->");
        JAConnector.sendDeviceData(mCurrentCamera.getConnectKey(), mCurrentCamera.getRenderIndex(), json);
    }

    private LightInfo mLightInfo;
    private DoubleLightInfo mDoubleLightInfo;

    /**
     * A double-light reply replaces mDoubleLightInfo, opens the panel if the user asked, and marks
     * the camera Double_Light. A single-lamp reply replaces mLightInfo. The camera becomes
     * TYPE_Light when a product is reported with a channel count of 0 or more, or when no product
     * is reported but the count is positive; no product with count 0 leaves the type unchanged.
     */
    private void updateLightInfo(String json, boolean doubleLight) {
        dismissLoadingView();
        if (doubleLight) {
            mDoubleLightInfo = JAGson.getInstance().fromJson(json, DoubleLightInfo.class);
            if (mOpenLightByUser) {
                showLightControl(true, true);
            }
            mDeviceType = DeviceType.TYPE_Double_Light;
            updateCache();
        } else {
            RemoteInfo.LedPwm ledPwm = mRemoteInfo.getIPCam().getLedPwm();
            mLightInfo = JAGson.getInstance().fromJson(json, LightInfo.class);

            if ((ledPwm.getProduct() != null && ledPwm.getChannelCount() > -1) ||
                    ((ledPwm.getProduct() == null) && ledPwm.getChannelCount() > 0)) {
                if (mOpenLightByUser) {
                    showLightControl(true, false);
                }

                // 只要当前数据是有效的都可以显示控制面板
                mDeviceType = DeviceType.TYPE_Light;
                updateCache();
            }
        }
    }

    /**
     * Writes the value into the first LED channel whose type matches (callers pass 1), searching
     * within the reported channel count. Shows the value on both labels, and sends only when
     * finished is true.
     */
    private void handleLightProgress(boolean finished, int ch, int type, int value) {
        if (mLightInfo == null || mLightInfo.getIPCam() == null || mLightInfo.getIPCam().getLedPwm() == null) {
            return;
        }
        for (int i = 0; i < mLightInfo.getIPCam().getLedPwm().getChannelCount(); i++) {
            if (mLightInfo.getIPCam().getLedPwm().getChannelInfo().get(i).getType() == type) {
                mLightInfo.getIPCam().getLedPwm().getChannelInfo().get(i).setNum(value);
                break;
            }
        }
        mProgressTv.setText(value + "");
        mProgressLandTv.setText(value + "");
        if (finished) {
            setLightData();
        }
    }


    /**
     * Set by handleBatteryLayout for any status other than none; it gates the battery panel in
     * togglePlayView and the GW live keys in switchDeviceType.
     */
    private boolean mIsSupportBattery;

    /**
     * Gateways only. The reply is parsed into battery info for the current channel index, and a
     * level outside 0 to 100 shows no text. Parse or lookup failures are ignored and leave the
     * panel as it was.
     */
    private void handleBatteryLayout(String originInfo) {
        boolean gateway = false;
        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
            gateway = true;
        }
        if (gateway) {
            BatteryListInfo ipCamInfo = null;
            try {
                ipCamInfo = JAGson.getInstance().fromJson(originInfo, BatteryListInfo.class);
            } catch (JsonSyntaxException e) {

            }
            if (ipCamInfo != null) {
                try {
                    BatteryListInfo.IPCamBean.ChannelStatusBean channelStatusBean = ipCamInfo.getIPCam().getChannelStatus().get(mCurrentCamera.getChannel());
                    int battery = channelStatusBean.getBattery();
                    String batteryStr = battery + "%";
                    if (battery < 0 || battery > 100) {
                        batteryStr = "";
                    }
                    handleBatteryLayout(channelStatusBean.getBatteryStatus().toLowerCase(), channelStatusBean.isPowerCablePlugIn(), battery, batteryStr);
                } catch (Exception e) {

                }

                try {
                    ipCamInfo.getIPCam().getChannelStatus().get(mCurrentCamera.getChannel()).getSignal();
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * True while a weak signal keeps the bar shown; change2PortUI reshows the bar only while it is
     * set.
     */
    private boolean mHandleSignal;

    /**
     * Single devices only. A channel-0 signal of 1 to 29 shows the weak-signal bar, 30 or more
     * hides it if it was shown, and 0 or below changes nothing. For example, 25 shows it and 45
     * hides it. Parse errors are logged.
     */
    private void handleSignalLayout(String originInfo) {
        if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Single) {
            try {
                int signal = JAGson.getInstance().fromJson(originInfo, RemoteInfo.class).getIPCam().getChannelStatus().get(0).getSignal();
                if (signal > 0 && signal < 30) {
                    mHandleSignal = true;
                    changeSignalLayout(true);
                } else if (signal >= 30 && mHandleSignal) {
                    mHandleSignal = false;
                    changeSignalLayout(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Mode 0 shows overlays and any other mode hides them. The battery panel shows only in
     * portrait live view. Cruise shows except during landscape playback and non-panoramic
     * playback. The traffic panel shows in portrait when a label exists. Landscape also closes the
     * display-mode popup.
     */
    @Override
    protected void togglePlayView(int mode) {
        super.togglePlayView(mode);
        if (mIsSupportBattery) {
            if (mode == 0 && !isLandscapeOrFullDisplay() && !mIsOnPlayback) {
                mBatteryPanel.show();
            } else {
                mBatteryPanel.gone();
            }
        }

        if (mIsSupportCruise) {
            if (mode == 0) {
                if (mIsOnPlayback) {
                    if (isLandscapeOrFullDisplay()) {
                        mCruiseViewHelper.gone();
                    } else {
                        if (mCurrentCache.isPanorama()) {
                            mCruiseViewHelper.show();
                        }
                    }
                } else {
                    mCruiseViewHelper.show();
                }
            } else {
                mCruiseViewHelper.gone();
            }
        }
        if ((isLandscapeOrFullDisplay()) && mDisplayModeWindow != null && mDisplayModeWindow.isShowing()) {
            mDisplayModeWindow.dismiss();
        }

        if (mDeviceInfo.getFlow() >= 0 && !isLandscapeOrFullDisplay()) {
            if (mode == 0) {
                if (!TextUtils.isEmpty(mNetworkFlowTv.getText())) {
                    mNetworkFlowPanel.show();
                }
            } else {
                mNetworkFlowPanel.gone();
            }
        }
    }

    /**
     * Shows the panel at once in portrait; the icon, text and the cache's close-device flag are
     * set in a handler post.
     */
    private void updateBatteryInfo(final int resId, final String batteryStr) {
        if (!isLandscapeOrFullDisplay()) {
            mBatteryPanel.show();
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mBatteryIv.setImageResource(resId);
                mCurrentCache.setCloseDevice(true);
                mBatteryTv.setText(batteryStr);
            }
        });

    }

    /**
     * Status ok uses the charging icon when the cable is plugged in, otherwise a level icon chosen
     * in ten-percent bands. low_power uses the empty icon. none marks no battery and shows
     * nothing. Any other status uses ICON_BATTERY_LINE[0] without text.
     */
    private void handleBatteryLayout(String batteryStatus, boolean charging, int battery, String batteryStr) {
        mIsSupportBattery = true;
        if ("ok".equals(batteryStatus)) {
            if (charging) {
                updateBatteryInfo(ICON_BATTERY_LINE[1], batteryStr);
            } else {
                // 显示电量
                if (battery <= 5) {
                    // Icon index by level: 3 → 0, 20 → 2, 40 → 4, 60 → 6, 90 → 9, 100 → 10.
                    updateBatteryInfo(ICON_BATTERY_STATES[0], batteryStr);
                } else if (battery > 5 && battery <= 15) {
                    updateBatteryInfo(ICON_BATTERY_STATES[1], batteryStr);
                } else if (battery > 15 && battery <= 25) {
                    updateBatteryInfo(ICON_BATTERY_STATES[2], batteryStr);
                } else if (battery > 25 && battery <= 35) {
                    updateBatteryInfo(ICON_BATTERY_STATES[3], batteryStr);
                } else if (battery > 35 && battery <= 45) {
                    updateBatteryInfo(ICON_BATTERY_STATES[4], batteryStr);
                } else if (battery > 45 && battery <= 55) {
                    updateBatteryInfo(ICON_BATTERY_STATES[5], batteryStr);
                } else if (battery > 55 && battery <= 65) {
                    updateBatteryInfo(ICON_BATTERY_STATES[6], batteryStr);
                } else if (battery > 65 && battery <= 75) {
                    updateBatteryInfo(ICON_BATTERY_STATES[7], batteryStr);
                } else if (battery > 75 && battery <= 85) {
                    updateBatteryInfo(ICON_BATTERY_STATES[8], batteryStr);
                } else if (battery > 85 && battery <= 95) {
                    updateBatteryInfo(ICON_BATTERY_STATES[9], batteryStr);
                } else {
                    updateBatteryInfo(ICON_BATTERY_STATES[10], batteryStr);
                }
            }
        } else if ("low_power".equals(batteryStatus)) {
            updateBatteryInfo(ICON_BATTERY_STATES[0], batteryStr);
        } else if ("none".equals(batteryStatus)) { //没有电池
            mIsSupportBattery = false;
        } else {
            updateBatteryInfo(ICON_BATTERY_LINE[0], "");
        }
    }

    /**
     * Only positive signals update the label; any pending FPS runnable is removed first and the
     * update is posted to the handler. For example, 80 is strong, 60 is middle with icon 2, 40 is
     * middle with icon 1, and 20 is weak.
     */
    private void handleSignalStrengthLayout(final int signal) {
        if (signal > 0) {
            if (mFPSRunnable != null) {
                mHandler.removeCallbacks(mFPSRunnable);
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (signal > 70) {
                        // 强
                        mDisplayFloatNetworkTv.setText(SrcStringManager.SRC_strong);
                        mDisplayFloatNetworkIv.setImageResource(ICON_STR_GOOD);
                    } else if (signal > 30) {
                        // 中
                        mDisplayFloatNetworkTv.setText(SrcStringManager.SRC_centre);
                        mDisplayFloatNetworkIv.setImageResource(signal > 50 ? ICON_STR_MIDDLE_2 : ICON_STR_MIDDLE_1);
                    } else {
                        // 弱
                        mDisplayFloatNetworkTv.setText(SrcStringManager.SRC_weak);
                        mDisplayFloatNetworkIv.setImageResource(ICON_STR_BAD);
                    }
                }
            });
        }
    }

    /**
     * Applies an install-mode result from the stream. Forced results clear mInitOOB and set left
     * at 180 for value 1, or down at 360 for value 0. Others map the scene to a type (unknown
     * becomes 180), let value 3 force 360 with mode 1, and take the install mode from the cache or
     * flip it. Once per mInitOOB, the stream may be reopened, the type adopted, the cache
     * refreshed and the controls rebound.
     */
    public void deviceInitOnOOB(int scene, int ceilOrWall, boolean forceSet) {
        DeviceType deviceType = null;
        if (forceSet) {
            mInitOOB = false;
            if (ceilOrWall == 1) {
                mCurrentWall = WallMode.left;
                mCurrentScene = 180;
                JAConnector.getInstance().IsForceWallMode(true);
            } else if (ceilOrWall == 0) {
                mCurrentScene = 360;
                mCurrentWall = WallMode.down;
                JAConnector.getInstance().IsForceWallMode(false);
            }
        } else {
            if (scene == 180) {
                mCurrentScene = 180;
                deviceType = DeviceType.TYPE_180;
                JAConnector.getInstance().IsForceWallMode(true);
            } else if (scene == 360) {
                mCurrentScene = 360;
                deviceType = DeviceType.TYPE_360;
                JAConnector.getInstance().IsForceWallMode(false);
            } else if (scene == 720) {
                mCurrentScene = 720;
                deviceType = DeviceType.TYPE_720;
                JAConnector.getInstance().IsForceWallMode(false);
            } else {
                mCurrentScene = 180;
                deviceType = DeviceType.TYPE_180;
                JAConnector.getInstance().IsForceWallMode(true);
            }
            if (ceilOrWall == FORCE_IGNORE_DISPLAY_MODE && mCurrentScene != 0) {
                mCurrentScene = 360;
                deviceType = DeviceType.TYPE_360;
                mDisplayMode = 1;
            }
            // Without a cached setup mode the install mode flips: left becomes down, anything else
            // becomes left. With one, 0 maps to left and any other value to down.
            if (mCurrentScene > 0) {
                if (mCurrentCache.getSetupMode() == -1) {
                    if (mCurrentWall == WallMode.left) {
                        mCurrentWall = WallMode.down;
                    } else {
                        mCurrentWall = WallMode.left;
                    }
                }
            }
            if (mCurrentScene > 0) {
                if (mCurrentCache.getSetupMode() != -1) {
                    if (mCurrentCache.getSetupMode() == 0) {
                        mCurrentWall = WallMode.left;
                    } else {
                        mCurrentWall = WallMode.down;
                    }
                }
            }
        }

        mJAGlDisplay.getRender().ResetPosition(mJAGlDisplay.getRender().mParametricManager, false, mCurrentCamera.getRenderIndex());

        if (!mInitOOB) {
            mInitOOB = true;

            if (mCurrentScene > 0) {
                // gw
                if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
                    closeDevice();
                    mJAGlDisplay.showLoading(mCurrentCamera.getRenderIndex());
                    mCurrentCamera.setStream(0);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    openDevice(true);
                }
            } else if (mCurrentScene == 0 && ceilOrWall == FORCE_IGNORE_DISPLAY_MODE) {
                // cx
                closeDevice();
                // Scene 0 with value 3 reopens on stream 1 after the same pause, and gateways also
                // keep aspect.
                mJAGlDisplay.showLoading(mCurrentCamera.getRenderIndex());
                mCurrentCamera.setStream(1);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                openDevice(true);
                if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
                    this.mJAGlDisplay.getRender().KeepAspect(true, 0);
                }
            }
            if (deviceType != null) {
                List<DeviceType> panoramaDeviceTypes = Arrays.asList(new DeviceType[]{DeviceType.TYPE_180, DeviceType.TYPE_360, DeviceType.TYPE_720, DeviceType.TYPE_Light, DeviceType.TYPE_F5});
                // A type derived from the scene is adopted only when the current type is not 180,
                // 360, 720, Light or F5, so those types survive.
                if (!panoramaDeviceTypes.contains(mDeviceType) && panoramaDeviceTypes.contains(deviceType)) {
                    mDeviceType = deviceType;
                }
            }
            mJAGlDisplay.getRender().ResetPosition(mJAGlDisplay.getRender().mParametricManager, false, mCurrentCamera.getRenderIndex());

            // Forced results become F5 and are re-derived without reloading cached values; other
            // results write the cache and then reload it.
            if (forceSet) {
                mDeviceType = DeviceType.TYPE_F5;
                updateCache();
                initDeviceType(false);
            } else {
                updateCache();
                initDeviceType(true);
            }
            switchDeviceType(mDeviceType);
        }
        setDisplayAspectMode(1);
    }

    /**
     * Acts only during playback of a gateway channel whose serial starts with F. Fetches the
     * gateway thumbnail once and applies its fish-eye parameters; later calls reuse the cached
     * thumbnail. Without channel info it does nothing, and a lookup failure is logged.
     */
    private void resetFishEye() {

        if (mRemoteInfo == null || mRemoteInfo.getIPCam() == null || mRemoteInfo.getIPCam().getChannelInfo() == null || mRemoteInfo.getIPCam().getChannelInfo().size() == 0) {
            return;
        }
        boolean hasFish = false;
        try {
            if (mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentCamera.getRenderIndex()).getSerialNum() != null && mRemoteInfo.getIPCam().getChannelInfo().get(mCurrentCamera.getChannel()).getSerialNum().startsWith("F")) {
                hasFish = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mIsOnPlayback) {
            if (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway) {
                if (hasFish) {
                    if (mGatewayThumbInfo == null) {
                        ThumbManager.getInstance().getThumb(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(), new ThumbManager.OnThumbCallback() {
                            @Override
                            public void onThumb(ThumbInfo thumbInfo) {
                                setFishEyeParams(thumbInfo);
                                mGatewayThumbInfo = thumbInfo;
                            }
                        });
                    } else {
                        setFishEyeParams(mGatewayThumbInfo);
                    }
                }
            }
        }
    }

    /**
     * Caches the thumbnail and sends each parameter set sized by source dimensions (renderPreview
     * uses display dimensions), setting the clean flag after each one.
     */
    private void setFishEyeParams(ThumbInfo thumbInfo) {
        if (thumbInfo != null) {
            mGatewayThumbInfo = thumbInfo;
            List<FishParam> fishParams = thumbInfo.getFishParams();
            if (fishParams != null && fishParams.size() > 0) {
                boolean dualFish = fishParams.size() == 2;
                for (FishParam fishParam : fishParams) {
                    int tmpLen = fishParam.getAngleData() != null ? fishParam.getAngleData().length : 0;
                    mJAGlDisplay.getRender().SetFishEyeParameters(thumbInfo.getSourceWidth(), thumbInfo.getSourceHeight(),
                            fishParam.getCenterX(), fishParam.getCenterY(), fishParam.getRadius(),
                            fishParam.getAngleX(), fishParam.getAngleY(), fishParam.getAngleZ(),
                            fishParam.getIndex(), fishParam.getAngleData(), tmpLen, dualFish);
                    mJAGlDisplay.getRender().CleanFishEyeParameterFlag(true);
                }
            }
        }
    }

    /**
     * For panoramic single or IPCF cameras, makes the server's thumbnail record carry the real
     * frame size. With no thumbnail but a known frame size, it creates an empty-path record. With
     * a thumbnail whose width or height differs from its source size, it copies width and height
     * over; for example, 1920x1080 with source 0x0 becomes source 1920x1080.
     */
    private void saveImageSize(final int index) {
        if ((mCurrentScene > 100 || mCurrentCache.isPanorama()) && (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Single
                || (mDeviceInfo.getSerialID() != null && mDeviceInfo.getSerialID().startsWith("IPCF")))) {
            ThumbManager.getInstance().getThumb(mDeviceInfo.getDeviceConnectKey(), mDeviceInfo.getCurrentChannel(), new ThumbManager.OnThumbCallback() {
                @Override
                public void onThumb(ThumbInfo thumbInfo) {
                    if (thumbInfo == null && mJAGlDisplay.getRender().getFrameWidth(index) > 0 && mJAGlDisplay.getRender().getFrameHeight(index) > 0) {
                        ThumbInfo newThumbInfo = new ThumbInfo();
                        newThumbInfo.setPanoramaPreload(true);
                        newThumbInfo.setPath("");
                        newThumbInfo.setTime(System.currentTimeMillis());
                        newThumbInfo.setKey(mDeviceInfo.getDeviceConnectKey());
                        newThumbInfo.setSourceWidth(mJAGlDisplay.getRender().getFrameWidth(index));
                        newThumbInfo.setSourceHeight(mJAGlDisplay.getRender().getFrameHeight(index));
                        OpenAPIManager.getInstance().getDeviceController().updateThumb(mDeviceInfo.getDeviceConnectKey(), mCurrentCamera.getChannel(),
                                newThumbInfo.getPath(), newThumbInfo.getTime(), true, newThumbInfo.getSourceWidth(), newThumbInfo.getSourceHeight(), null, null);
                    } else if (thumbInfo != null && ((thumbInfo.getWidth() > 0 && thumbInfo.getWidth() != thumbInfo.getSourceWidth())
                            || (thumbInfo.getHeight() > 0 && thumbInfo.getHeight() != thumbInfo.getSourceHeight()))) {
                        thumbInfo.setSourceWidth(thumbInfo.getWidth());
                        thumbInfo.setSourceHeight(thumbInfo.getHeight());
                        OpenAPIManager.getInstance().getDeviceController().updateThumb(mDeviceInfo.getDeviceConnectKey(), mCurrentCamera.getChannel(),
                                thumbInfo.getPath(), thumbInfo.getTime(), true, thumbInfo.getSourceWidth(), thumbInfo.getSourceHeight(), null, null);
                    }
                }
            });
        }
    }


    /**
     * Turns single-finger drags and two-finger pinches on the display into PTZ commands. Each
     * command is followed by a delayed stop that moves later while input continues; release()
     * drops the pending stop.
     */
    private class JADisplayViewTouchListener implements View.OnTouchListener {
        /**
         * Both detectors are created in the constructor; onTouch feeds one-finger events to the
         * scroll detector and multi-finger events to the scale detector.
         */
        GestureDetector scrollGesture;
        ScaleGestureDetector scaleGesture;
        private Handler simpleHandler;
        /**
         * whichCatch locks a drag to one axis, or marks a pinch, until ACTION_UP resets it to
         * CATCH_NONE.
         */
        private final int CATCH_NONE = 0, SCROLL_X = 1, SCROLL_Y = 2, SCALE = 3;
        /**
         * Thresholds are 10 dp for pinch spread and 15 dp for drags, converted to pixels in the
         * constructor; lastScaleX of -1 means there is no pinch baseline yet.
         */
        private float lastOffsetX = 0, lastOffsetY, factorOffset, factorScrollOffset, lastScaleX = -1, scaleOffset;
        /**
         * scaleCount is the net number of pinch steps, outward positive and inward negative, and
         * it is reset when the delayed stop runs.
         */
        private int scaleCount, whichCatch;

        public JADisplayViewTouchListener() {
            lastOffsetX = 0;
            factorOffset = com.bravora.commonutils.utils.DisplayUtil.dip2px(SingleDisplayActivityV2.this, 10);
            factorScrollOffset = com.bravora.commonutils.utils.DisplayUtil.dip2px(SingleDisplayActivityV2.this, 15);
            scrollGesture = new GestureDetector(SingleDisplayActivityV2.this, new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                    // distanceX and distanceY are the previous position minus the current one, so
                    // subtracting them accumulates finger travel, with right and down positive.
                    lastOffsetX -= distanceX;
                    lastOffsetY -= distanceY;
                    // The first axis to reach 15 dp wins, and horizontal is checked first.
                    if (whichCatch == CATCH_NONE) {
                        if (Math.abs(lastOffsetX) >= factorScrollOffset) {
                            whichCatch = SCROLL_X;
                        } else if (Math.abs(lastOffsetY) >= factorScrollOffset) {
                            whichCatch = SCROLL_Y;
                        }
                    }
                    if (whichCatch == SCROLL_X) {
                        if (Math.abs(lastOffsetX) >= factorScrollOffset) {
                            // Each 15 dp step sends PTZ command 2 for leftward or 3 for rightward
                            // travel. It also moves the stop message 200 ms ahead, so the camera
                            // keeps moving while the finger does.
                            startPtzCtrl(lastOffsetX < 0 ? 2 : 3);
                            simpleHandler.removeCallbacksAndMessages(null);
                            simpleHandler.sendEmptyMessageDelayed(SCROLL_X, 200);
                            lastOffsetX = 0;
                        }
                    }

                    if (whichCatch == SCROLL_Y) {
                        if (Math.abs(lastOffsetY) >= factorScrollOffset) {
                            // Vertical steps send 0 for upward and 1 for downward travel, with the
                            // same 200 ms stop.
                            startPtzCtrl(lastOffsetY < 0 ? 0 : 1);
                            simpleHandler.removeCallbacksAndMessages(null);
                            simpleHandler.sendEmptyMessageDelayed(SCROLL_X, 200);
                            lastOffsetY = 0;
                        }
                    }

                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }
            });
            scaleGesture = new ScaleGestureDetector(SingleDisplayActivityV2.this, new ScaleGestureDetector.OnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {

                    return false;
                }

                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    // This returns false, so the detector keeps offering onScaleBegin on later
                    // moves, and pinch steps are counted here. Each 10 dp change in horizontal
                    // span is one step, sending 11 while the net count is positive and 12
                    // otherwise.
                    if (lastScaleX != -1) {
                        scaleOffset += detector.getCurrentSpanX() - lastScaleX;
                        if (Math.abs(scaleOffset) >= factorOffset) {
                            whichCatch = SCALE;
                            if (scaleOffset > 0) {
                                scaleCount++;
                            } else {
                                scaleCount--;
                            }
                            startPtzCtrl(scaleCount > 0 ? 11 : 12);
                            simpleHandler.removeCallbacksAndMessages(null);
                            // The stop waits 50 ms per net step; for example, three steps outward
                            // give 150 ms.
                            simpleHandler.sendEmptyMessageDelayed(SCROLL_X, Math.abs(scaleCount) * 50);
                            lastScaleX = detector.getCurrentSpanX();
                            scaleOffset = 0;
                        }
                    } else {
                        lastScaleX = detector.getCurrentSpanX();
                    }
                    return false;
                }

                @Override
                public void onScaleEnd(ScaleGestureDetector detector) {

                }
            });
            // Runs on the main thread and ignores the message code; any delayed message resets the
            // pinch count and stops PTZ.
            simpleHandler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    scaleCount = 0;
                    stopPtzCtrl();
                }
            };
        }

        /**
         * Ignored during playback. Returns false so the view's other touch handling still runs.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mIsOnPlayback) {
                return false;
            }
            if (event.getPointerCount() == 1) {
                scrollGesture.onTouchEvent(event);
            } else {
                scaleGesture.onTouchEvent(event);
            }

            // Only ACTION_UP, when the last finger lifts, resets the baselines and the axis lock.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    lastScaleX = -1;
                    lastOffsetX = 0;
                    lastOffsetX = lastOffsetY = 0;
                    scaleOffset = 0;
                    whichCatch = CATCH_NONE;
                    break;
            }
            return false;
        }

        /**
         * Drops any pending stop message; called from onDestroy.
         */
        public void release() {
            simpleHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * JAZ and JAS serials never switch. On the main thread, a zero forceSet is ignored for F5.
     * Otherwise it re-initialises only when the scene changed and the device is a gateway, or a
     * single device with no cached scene. Any non-zero forceSet forces re-initialisation.
     */
    @Override
    protected void onOOBFrameResultCall(final int ceilOrWall, final int scene, final long forceSet) {
        super.onOOBFrameResultCall(ceilOrWall, scene, forceSet);

        //JAZ JAS 不支持切换
        if (mDeviceInfo.getSerialID() != null && (mDeviceInfo.getSerialID().startsWith("JAZ") || mDeviceInfo.getSerialID().startsWith("JAS"))) {
            return;
        }


        Log.d("onOOBFrameResultCall", "installMode:" + ceilOrWall + " scene:" + scene + " time:" + forceSet);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (forceSet == 0) {
                    if (mDeviceType == DeviceType.TYPE_F5) {
                        return;
                    }
                    if (mCurrentScene != scene && (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Gateway || (mDeviceInfo.getBaseDeviceType() == DeviceInfo.BaseDeviceType.Single && mCurrentCache.getScene() == -1))) {
                        deviceInitOnOOB(scene, ceilOrWall, false);
                    }
                } else {
                    deviceInitOnOOB(scene, ceilOrWall, true);
                }
            }
        });
    }

    /**
     * A tap in landscape while the landscape lamp panel is open only closes the panel; other taps
     * go to the base handler.
     */
    @Override
    public void onSingleClick(int width, int height, int position, boolean doubleTap, int devId, int userId) {

        if (isLandscapeOrFullDisplay() && mLightControlLandLl.getVisibility() == View.VISIBLE) {
            showLightControl(false, false);
            return;
        }
        super.onSingleClick(width, height, position, doubleTap, devId, userId);
    }

    /**
     * After the base handling, the display's default double-tap runs with the current scene and
     * render index.
     */
    @Override
    public void onDoubleClick(int width, int height, int position, boolean gesture, int devId, int userId) {
        super.onDoubleClick(width, height, position, gesture, devId, userId);
        mJAGlDisplay.defaultDoubleClick(position, mCurrentScene, userId, mCurrentCamera.getRenderIndex());
    }
}
