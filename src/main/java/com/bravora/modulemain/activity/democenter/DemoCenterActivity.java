/*
 * Shows a grid of demo devices, loads it through APIDataHelper, and reloads it on pull-to-refresh.
 * The data callback never touches views directly. It stores the list in mData and sends mHandler a
 * message, and the handler updates the adapter and spinner. Local ACTION_UPDATE_DEMO broadcasts
 * attach a thumbnail path to the matching item in mData. A tap passes a debounce, a
 * storage-permission check and an optional mobile-data warning. Then it builds a DeviceInfo and
 * opens a display screen for a result, and onActivityResult uses mCurrentDemoDevicePosition to
 * count the play.
 */
package com.bravora.modulemain.activity.democenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.chunhui.moduleperson.base.BaseActivity;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.pojo.base.BaseInfo;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.dialog.CheckAlertDialog;
import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.helper.ApplicationHelper;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.bravora.commonutils.pojo.CameraInfo;
import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.utils.NetworkUtil;
import com.bravora.commonutils.utils.PermissionUtil;
import com.bravora.commonutils.utils.encryption.EncryptionUtil;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.adapter.DemoDeviceRecyclerAdapter;
import com.bravora.modulemain.decoration.DemoDeviceDecoration;
import com.bravora.modulemain.helper.APIDataHelper;
import com.bravora.modulemain.pojo.DemoDeviceInfo;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The route string lets Router open this screen by name. The class receives pull-to-refresh and
 * adapter item-click callbacks.
 */
@Route("com.bravora.modulemain.activity.democenter.DemoCenterActivity")
public class DemoCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DemoDeviceRecyclerAdapter.OnItemClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so initView and getData must run after that call.
     */
    @BindView(R2.id.swiperefreshlayout_demo_center_swi)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.recycler_demo_center_rec)
    RecyclerView mDemoRecycler;

    private static final String TAG = "DemoCenterActivity";

    /**
     * Message codes for mHandler. WHAT_UPDATE_LIST pushes mData into the adapter, and
     * WHAT_HIDE_SWI only stops the spinner and may show a network toast.
     */
    private static final int WHAT_UPDATE_LIST = 0x01;
    private static final int WHAT_HIDE_SWI = 0x02;

    /**
     * Senders broadcast this action through LocalBroadcastManager, and DemoDeviceReceiver reads
     * the two extras keys below.
     */
    public static final String ACTION_UPDATE_DEMO = "action_update_demo";
    public static final String KEY_DEVICE_KEY = "key_device_key";
    public static final String KEY_THUMB_ADDRESS = "key_thumb_address";

    private RecyclerView.LayoutManager mLayoutManager;
    private DemoDeviceRecyclerAdapter mAdapter;

    /**
     * Replaced as a whole by each non-null getData result. The receiver and onActivityResult both
     * read items from it by index.
     */
    private List<DemoDeviceInfo> mData = new ArrayList<>();

    private DemoDeviceReceiver mDemoDeviceReceiver;

    /**
     * Passed to Router when opening a display screen and checked in onActivityResult to count a
     * finished play.
     */
    private static final int REQUEST_PLAY_DEMO = 1234;
    /**
     * Adapter position of the last tap that passed the permission check, or -1 before any such
     * tap. It is bounds-checked against mData before use.
     */
    private int mCurrentDemoDevicePosition = -1;

    /**
     * Time of the last tap that passed the 500 ms debounce in onItemClick.
     */
    private long mClickedItemTimeStmp;

    /**
     * Both dialogs are created lazily on first need and then reused.
     */
    private CheckAlertDialog mMobileAlertDialog;
    private AlertDialog mSDWriteDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_demo_center);
        // Must come before initView, which configures the bound views.
        ButterKnife.bind(this);

        mDemoDeviceReceiver = new DemoDeviceReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPDATE_DEMO);
        // Registered for the whole life of the screen and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mDemoDeviceReceiver,filter);

        initView();
        bindBack();
        setThemeTitle(getSourceString(SrcStringManager.SRC_square));

        // Starts the first load and shows the refresh spinner until mHandler hides it.
        getData();
    }

    /**
     * Finds the item a thumbnail belongs to. deviceKey must equal an id chosen by DDNS mode: the
     * URL for mode 2, host:port for mode 1, otherwise the eseeid. The trimmed path must also end
     * with channelKey. For example, channel 3 with eseeid "ABC" in mode 0 gives channelKey
     * "3_ABC". The address "x/3_ABC12345" trims to "x/3_ABC", so it matches.
     */
    private class DemoDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_UPDATE_DEMO)) {
                Bundle info = intent.getExtras();
                synchronized (mData) {
                    String deviceKey = info.getString(KEY_DEVICE_KEY);
                    String thumbAddress = info.getString(KEY_THUMB_ADDRESS);
                    String path = "";
                    // A null or empty address is ignored, and no item changes.
                    if (TextUtils.isEmpty(thumbAddress)){
                        return;
                    }
                    // Keeps all but the last 5 characters of thumbAddress. For example, a
                    // 20-character address leaves a 15-character path. An address of 5 characters
                    // or fewer leaves path empty, and since channelKey always contains "_", no
                    // item can match.
                    if (thumbAddress.length() > 5){
                        path = thumbAddress.substring(0, thumbAddress.length() - 5);
                    }
                    // Increments only at the end of each pass, so it always equals the current
                    // item's index in mData and the adapter.
                    int position = 0;
                    for (DemoDeviceInfo deviceInfo : mData) {
                        String deviceEseeid = deviceInfo.getDeviceEseeId();
                        if (deviceInfo.getDdnsMode() == 2) {
                            deviceEseeid = deviceInfo.getUrl();
                        } else if (deviceInfo.getDdnsMode() == 1){
                            deviceEseeid = deviceInfo.getDdnsHost() + ":" + deviceInfo.getDdnsPort();
                        }
                        // For modes 1 and 2, the id part of the key is the EncryptionUtil.encode
                        // form of the URL or host:port rather than the eseeid.
                        String channelKey = String.valueOf(deviceInfo.getChannelId()) + "_" + deviceInfo.getDeviceEseeId();
                        if (deviceInfo.getDdnsMode() == 2){
                            channelKey = String.valueOf(deviceInfo.getChannelId()) + "_" + new String(EncryptionUtil.encode(deviceInfo.getUrl().getBytes()));
                        } else if (deviceInfo.getDdnsMode() == 1){
                            channelKey = String.valueOf(deviceInfo.getChannelId()) + "_" + new String(EncryptionUtil.encode((deviceInfo.getDdnsHost() + ":" + deviceInfo.getDdnsPort()).getBytes()));
                        }
                        if (deviceEseeid.equals(deviceKey)) {
                            Log.d(TAG, "DemoDeviceReceiver: ----->" + deviceInfo.getChannelId() + "_" + deviceKey);
                            if (path.endsWith(channelKey)) {
                                deviceInfo.setThumbPath(thumbAddress);
                                // Refreshes only that row. The return stops at the first match, so
                                // later items with the same key keep their old thumbnail.
                                mAdapter.notifyItemChanged(position);
                                return;
                            }
                        }
                        position++;
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Sets up the spinner colours, the adapter click callback, and a grid of four columns on a pad
     * with padded decoration or two columns elsewhere.
     */
    private void initView(){
        mSwipeRefreshLayout.setColorSchemeColors(themeColor);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new DemoDeviceRecyclerAdapter(this);
        mAdapter.setOnItemClickListener(this);

        if (ApplicationHelper.getInstance().isPad()) {
            mLayoutManager = new GridLayoutManager(this, 4);
            mDemoRecycler.addItemDecoration(new DemoDeviceDecoration(this, R.dimen.common_utils_default_padding));
        } else {
            mLayoutManager = new GridLayoutManager(this, 2);
            mDemoRecycler.addItemDecoration(new DemoDeviceDecoration(this));
        }

        mDemoRecycler.setLayoutManager(mLayoutManager);
        mDemoRecycler.setAdapter(mAdapter);
    }

    /**
     * Shows the spinner and requests the demo list. On a null result the old data stays and only
     * the spinner is hidden. Otherwise every item gets the placeholder picture resource before the
     * list is handed to the adapter through WHAT_UPDATE_LIST.
     */
    private void getData() {

        mSwipeRefreshLayout.setRefreshing(true);

        APIDataHelper.getDemoList(this, new APIDataHelper.OnDataResultListener<String, List<DemoDeviceInfo>>() {
            @Override
            public void onDataResult(String requestTag, List<DemoDeviceInfo> returnTag) {
                if (returnTag == null) {
                    mHandler.sendEmptyMessage(WHAT_HIDE_SWI);
                    return;
                }

                // The old list is dropped, so a pending mCurrentDemoDevicePosition now indexes
                // into the new list.
                mData = returnTag;
                synchronized (mData) {
                    for (DemoDeviceInfo info : mData) {
                        info.setResourceId(R.mipmap.icon_demo_picture);
                    }
                    mHandler.sendEmptyMessage(WHAT_UPDATE_LIST);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_PLAY_DEMO == requestCode && mCurrentDemoDevicePosition >= 0 && mCurrentDemoDevicePosition < mData.size()) {
            DemoDeviceInfo info = mData.get(mCurrentDemoDevicePosition);
            info.setPlayCount(info.getPlayCount() + 1L);
            mAdapter.notifyItemChanged(mCurrentDemoDevicePosition);
            OpenAPIManager.getInstance().getDeviceController().updateDemoList(info.getShareId(), BaseInfo.class, null);
        }

    }

    @Override
    public void onItemClick(View view, DemoDeviceInfo info, int position) {

        long currentTimeSpam = System.currentTimeMillis();
        if (currentTimeSpam - mClickedItemTimeStmp <= 500) return; // 连续点击限制
        mClickedItemTimeStmp = currentTimeSpam;

        if (!PermissionUtil.isHasSDCardWritePermission(this)) {
            showSDWriteDialog();
            return;
        }
        mCurrentDemoDevicePosition = position;

        // The warning appears only on mobile data while the "setting" preference still asks for
        // it. Confirming with the box checked turns that preference off. Cancelling starts
        // nothing, but the position is already recorded.
        final SettingSharePreferencesManager settingsManager = new SettingSharePreferencesManager(DemoCenterActivity.this, "setting");
        if (NetworkUtil.isMobile(DemoCenterActivity.this) && settingsManager.isAlarmForMobileNetwork()) {

            showMobileAlertDialog(new AlertDialog.OnAlertDialogClickListener() {
                @Override
                public void onAlertDialogClick(View v) {
                    if (v.getId() == R.id.dialog_confirm_btn) {
                        if (v.getId() == R.id.dialog_confirm_btn) {
                            if (mMobileAlertDialog.getChecked()) { // 记住不再提醒
                                settingsManager.setAlarmForMobileNetwork(false);
                            }
                            // The anonymous listener captures this tap's info, and
                            // showMobileAlertDialog replaces it on each call, so confirming opens
                            // the most recently tapped item.
                            startDisplayActivity(info);

                        }
                    }
                }
            });
        } else {
            startDisplayActivity(info);
        }
    }

    /**
     * 跳入预览播放界面
     */
    private void startDisplayActivity(DemoDeviceInfo demoDeviceInfo) {

        // Returns early when the top activity of the task has a class name ending in
        // "DisplayActivity", so a second display screen is not stacked on the first.
        List<Activity> activities = ApplicationHelper.getInstance().getCurrentTask();
        if (activities != null && !activities.isEmpty())
        {
            if (activities.get(activities.size() -1).getClass().getSimpleName().endsWith("DisplayActivity"))
            {
                return;
            }
        }

        DeviceInfo deviceInfo = new DeviceInfo();
        // This changes the demo item itself, so in mode 1 the item in mData keeps host:port as its
        // eseeid from now on.
        if (demoDeviceInfo.getDdnsMode() == 1){
            demoDeviceInfo.setDeviceEseeId(demoDeviceInfo.getDdnsHost() + ":" + demoDeviceInfo.getDdnsPort());
        }
        deviceInfo.setFromType(DeviceInfo.FromType.DemoList);
        deviceInfo.setNeedPreConnect(true);
        deviceInfo.setDeviceConnectKey(demoDeviceInfo.getDeviceEseeId());
        deviceInfo.setVerify(demoDeviceInfo.getVerify());
        deviceInfo.setDeviceName(demoDeviceInfo.getDeviceName());
        deviceInfo.setBaseDeviceType(DeviceInfo.BaseDeviceType.Single);
        deviceInfo.setThumbPath(demoDeviceInfo.getThumbPath());
        // A channel count of zero or less becomes 1.
        int channelCount = 1;
        if (demoDeviceInfo.getChannelCount() > 0) {
            channelCount = demoDeviceInfo.getChannelCount();
        }
        deviceInfo.setChannelCount(channelCount);
        // Clamps the channel to the last index. Channel 5 with count 4 becomes 3, channel 2 stays
        // 2, and with count 1 any channel above 0 becomes 0.
        deviceInfo.setCurrentChannel(demoDeviceInfo.getChannelId() > deviceInfo.getChannelCount() - 1 ? deviceInfo.getChannelCount() - 1 : demoDeviceInfo.getChannelId());
        // Integer.parseInt throws NumberFormatException if the device type string is not a number.
        deviceInfo.setDeviceType(Integer.parseInt(demoDeviceInfo.getDeviceType()));
        deviceInfo.setDdnsMode(demoDeviceInfo.getDdnsMode());
        deviceInfo.setCameraList(new ArrayList<CameraInfo>());
        // Adds one camera per channel with render index i. A single-channel device keeps its real
        // channel id, and a multi-channel one uses 0 to count-1.
        for (int i = 0; i < channelCount; ++i) {
            CameraInfo cameraInfo = new CameraInfo();
            cameraInfo.setParent(deviceInfo);
            cameraInfo.setChannel(channelCount == 1 ? demoDeviceInfo.getChannelId() : i);
            cameraInfo.setRenderIndex(i);
            cameraInfo.setEseeid(demoDeviceInfo.getDeviceEseeId());
            cameraInfo.setVerify(deviceInfo.getVerify());
            cameraInfo.setPort(deviceInfo.getPort());
            deviceInfo.getCameraList().add(cameraInfo);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("_device_info",deviceInfo);
        bundle.putSerializable("demo_center_device_info", demoDeviceInfo);
        // The bundle carries both the built DeviceInfo and the original demo item. The request
        // code makes onActivityResult fire when the screen returns.
        Router.build(selectDisplayActivity(demoDeviceInfo)).with(bundle).requestCode(REQUEST_PLAY_DEMO).go(this);
    }

    private String selectDisplayActivity(DemoDeviceInfo demoDeviceInfo) {
        String target;
        JAPreviewPlayback jaPreviewPlayback = JAODMManager.mJAODMManager.getJaPreviewPlayback();
        switch (demoDeviceInfo.getDdnsMode()){
            case 0:
            case 1:
                if (demoDeviceInfo.getChannelCount() > 1 && demoDeviceInfo.getDemoMode() == 1) {
                    target = "com.bravora.modulemain.activity.display.SingleDisplayActivityV2";
                } else {
                    if (jaPreviewPlayback.getInterface() == 0) {
                        target = "com.bravora.modulemain.activity.display.SingleDisplayActivityV2";
                    } else {
                        target = "com.bravora.modulemain.activity.display.SingleDisplayActivityV2";
                    }
                }
                break;
            case 2:
                if (demoDeviceInfo.getChannelCount() > 1 && demoDeviceInfo.getDemoMode() == 1){
                    target = "com.bravora.modulemain.activity.display.SingleDisplayActivityV2";
                } else {
                    target = "com.bravora.modulemain.activity.display.SingleDisplayActivityV2";
                }
                break;
            default:
                target = "com.bravora.modulemain.activity.display.SingleDisplayActivityV2";
                break;
        }
        return target;
    }

    /**
     * Builds the dialog once and shows it before setting its texts and colours. Confirm opens the
     * app's permission page. Later calls only show it again if it is hidden.
     */
    private void showSDWriteDialog(){
        if (mSDWriteDialog == null){
            mSDWriteDialog = new AlertDialog(this);
            mSDWriteDialog.show();
            mSDWriteDialog.titleTv.setVisibility(View.VISIBLE);
            mSDWriteDialog.titleTv.setText(getSourceString(SrcStringManager.SRC_access_readAndWrite));
            mSDWriteDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_access_readAndWrite_toWatch));
            mSDWriteDialog.contentTv.setTextColor(getResources().getColor(com.dalvafen.device.R.color.common_utils_black_40_transparent));
            mSDWriteDialog.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.src_font_13));
            mSDWriteDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_confirm));
            mSDWriteDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mSDWriteDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            mSDWriteDialog.cancelBtn.setTextColor(getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent));
            mSDWriteDialog.setOnAlertDialogClickListener(new AlertDialog.OnAlertDialogClickListener() {
                @Override
                public void onAlertDialogClick(View v) {
                    if (v.getId() == CommonDialog.POSITIVE_ID){
                        PermissionUtil.gotoPermissionPage(DemoCenterActivity.this);
                    }
                }
            });
        }
        if (!mSDWriteDialog.isShowing()){
            mSDWriteDialog.show();
        }
    }

    /**
     * Builds the dialog once, so the checkbox starts unchecked only the first time and otherwise
     * keeps its last state.
     */
    private void showMobileAlertDialog(final AlertDialog.OnAlertDialogClickListener listener) {
        if (mMobileAlertDialog == null) {
            mMobileAlertDialog = new CheckAlertDialog(this);
            mMobileAlertDialog.show();
            mMobileAlertDialog.checkTv.setText(getSourceString(SrcStringManager.SRC_do_not_tip_always));
            mMobileAlertDialog.setChecked(false, R.mipmap.icon_add_pitch_on, R.mipmap.icon_add_pitch);
            mMobileAlertDialog.contentTv.setText(getSourceString(SrcStringManager.SRC_myDevice_mobileNetworkAlert));
            mMobileAlertDialog.contentTv.setGravity(Gravity.NO_GRAVITY);
            mMobileAlertDialog.confirmBtn.setText(getSourceString(SrcStringManager.SRC_interface_continue));
            mMobileAlertDialog.confirmBtn.setTextColor(getResources().getColor(R.color.src_c1));
            mMobileAlertDialog.cancelBtn.setText(getSourceString(SrcStringManager.SRC_cancel));
            mMobileAlertDialog.cancelBtn.setTextColor(getResources().getColor(com.dalvafen.device.R.color.common_utils_black_20_transparent));
        }
        mMobileAlertDialog.setOnAlertDialogClickListener(listener);
        if (!mMobileAlertDialog.isShowing()) {
            mMobileAlertDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, which balances the registration made in onCreate.
        if (mDemoDeviceReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDemoDeviceReceiver);
        }
        super.onDestroy();
    }

    /**
     * A no-argument Handler uses the Looper of the thread that creates it. As a field initialised
     * with the activity, its messages run on the main thread, where the views can be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_UPDATE_LIST:
                    mAdapter.setData(mData);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case WHAT_HIDE_SWI:
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The toast appears only when a null result comes with no network connection.
                    if (DemoCenterActivity.this != null && !NetworkUtil.isNetworkConnected(DemoCenterActivity.this)) {
                        JAToast.show(DemoCenterActivity.this, SrcStringManager.SRC_cloud_network_anomalies);
                    }
                    break;
            }
        }
    };

}
