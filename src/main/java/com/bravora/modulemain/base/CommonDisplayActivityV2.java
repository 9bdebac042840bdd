/*
 * Sets up one device's player: onCreate inflates and binds the views, puts a JAGLDisplay at the
 * back of the video frame, fills the six function lists through the subclass hooks and wraps them
 * in three adapters, then posts the connect so it runs after onCreate returns. Each adapter holds
 * a live and a playback list, and bindAdapter2View picks between them as mIsOnPlayback flips.
 * Button and gesture input ends in the toggle and change2... methods, which share mCurrentCamera,
 * mCurrentCache and mJAGlDisplay with the base class. In landscape, the float panel hides itself
 * through a main-thread message that each interaction restarts. The time bar stores a device-local
 * day as seconds and maps a drag back to a UTC playback start.
 */
package com.bravora.modulemain.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.listener.GestureListener;
import com.app.jagles.view.JAGLDisplay;
import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionAdapter;
import com.bravora.modulemain.dialog.MultiItemWrapperWindow;
import com.bravora.modulemain.helper.display.CaptureRequest;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.helper.display.ViewHelper;
import com.bravora.modulemain.pojo.FunctionViewInfo;
import com.bravora.modulemain.pojo.MultiItemData;
import com.bravora.modulemain.utils.DeviceSharePermissionManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The player screen on top of BasePlayActivityV2: layout main_activity_single_display_v2 (title bar;
 * the video with its float views and the time bar; the portrait media bar, function row and
 * minor/light panels; the PTZ panel and the loading view), the six function lists filled through the
 * get...List hooks, live and playback, portrait and landscape, the landscape float panel, and the
 * functions behind the buttons (snapshot, record, sound, talk, stream quality, PTZ, full screen).
 * onCreate ends by connecting, once the screen's own onCreate is done: startConnectDevice, then
 * startOpenChannel with its video service (which opens the video through openDevice).
 */
public abstract class CommonDisplayActivityV2 extends BasePlayActivityV2 implements GestureListener,
        DisplayFunctionViewHelper.OnFunctionViewClickListener, MultiItemWrapperWindow.OnMultiItemClickListener {

    /**
     * Used both as the Message.what that mHandler checks and as the task id given to
     * TimeoutManager.doTask; the handler ignores every other value.
     */
    private static final int MSG_HIDE_FLOAT_PANEL = 2;

    @BindView(R.id.display_title_fl)
    FrameLayout mDisplayTitleFl;
    @BindView(R.id.tv_common_title)
    TextView mTitleTv;
    @BindView(R.id.display_video_fl)
    FrameLayout mDisplayVideoFl;
    @BindView(R.id.display_port_area_ll)
    LinearLayout mDisplayPortAreaLl;
    @BindView(R.id.display_float_page_ll)
    protected LinearLayout mDisplayFloatPageLl;
    @BindView(R.id.display_float_network_iv)
    protected ImageView mDisplayFloatNetworkIv;
    @BindView(R.id.display_float_network_tv)
    protected TextView mDisplayFloatNetworkTv;
    @BindView(R.id.display_float_cruise_iv)
    protected ImageView mDisplayFloatCruiseIv;
    @BindView(R.id.display_float_replay_ll)
    protected LinearLayout mDisplayFloatReplayLl;
    @BindView(R.id.display_float_replay_tv)
    protected TextView mDisplayFloatReplayTv;
    @BindView(R.id.display_float_play_error_ll)
    LinearLayout mDisplayFloatPlayErrorLl;
    @BindView(R.id.display_float_play_error_tv)
    protected TextView mDisplayFloatPlayErrorTv;
    @BindView(R.id.display_time_bar_ll)
    LinearLayout mTimeBarLl;
    @BindView(R.id.display_time_bar_tv)
    TextView mTimeBarTv;
    @BindView(R.id.display_time_bar_sb)
    SeekBar mTimeBarSb;
    @BindView(R.id.display_land_function_rv)
    RecyclerView mLandFunctionRv;
    @BindView(R.id.display_function_media_fl)
    protected FrameLayout mDisplayFunctionMediaFl;
    @BindView(R.id.display_media_record_tv)
    TextView mMediaRecordTv;
    @BindView(R.id.display_media_sound_tv)
    TextView mMediaSoundTv;
    @BindView(R.id.display_usual_function_rv)
    RecyclerView mUsualFunctionRv;
    @BindView(R.id.display_minor_function_rv)
    RecyclerView mMinorFunctionRv;
    @BindView(R.id.display_ptz_ll)
    LinearLayout mPtzLl;
    @BindView(R.id.display_ptz_speed_sb)
    SeekBar mPtzSpeedSb;
    @BindView(R.id.display_loading_fl)
    FrameLayout mLoadingFl;

    /**
     * Created at the start of onCreate, so TimeoutManager and every posted task need onCreate to
     * have run.
     */
    protected Handler mHandler;
    /**
     * A pending update of the network label, if one was posted.
     */
    protected Runnable mFPSRunnable;
    protected TimeoutManager mTimeoutManager;
    /**
     * Flipped only by togglePlayView; a single tap on the video inverts it.
     */
    protected boolean mIsFloatPanelShow = true;
    protected DeviceSharePermissionManager mDeviceShareManager;

    /**
     * The six lists below are filled once, in onCreate, and never rebuilt; adapters read them by
     * reference.
     */
    protected DisplayFunctionViewHelper mFunctionViewHelper;
    protected List<FunctionViewInfo> mUsualFunctionRealTimePortList;
    protected List<FunctionViewInfo> mUsualFunctionPlaybackPortList;
    protected List<FunctionViewInfo> mMainFunctionRealTimeLandList;
    protected List<FunctionViewInfo> mMainFunctionPlaybackLandList;
    protected List<FunctionViewInfo> mTalkFunctionLandList;
    protected List<FunctionViewInfo> mMinorFunctionRealTimePortList;
    protected DisplayFunctionAdapter mUsualFunctionAdapter;
    protected DisplayFunctionAdapter mLandFunctionAdapter;
    protected DisplayFunctionAdapter mMinorFunctionAdapter;
    /**
     * The landscape playback list is shown by mLandFunctionAdapter, so this one stays null.
     */
    protected DisplayFunctionAdapter mLandPlaybackFunctionAdapter;

    protected ViewHelper mCruiseViewHelper;
    protected ViewHelper mMinorFunctionPanel;
    protected ViewHelper mPTZPanel;
    protected ViewHelper mPlayErrorPanel;

    /**
     * The time bar shows one day, in the device's local time (written as UTC).
     */
    private long mTimeBarDayStartSec;
    /**
     * True between touch down and release on the time bar; while set, only forced updates move the
     * bar, so playback progress does not yank it from the user's finger.
     */
    private boolean mTimeBarTracking;

    /**
     * Restarts a delayed message of mHandler; task 2 hides the landscape float panel after 5 s.
     */
    protected class TimeoutManager {
        /**
         * Removing first keeps at most one pending message per task, so each call restarts the
         * countdown: calls at 0 s and 3 s hide the panel at 8 s, not at 5 s.
         */
        public void doTask(int task) {
            mHandler.removeMessages(task);
            mHandler.sendEmptyMessageDelayed(task, 5000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the bound fields find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_single_display_v2);
        ButterKnife.bind(this);
        // A hide message that arrives after the user rotated back to portrait does nothing,
        // because of the landscape check.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_HIDE_FLOAT_PANEL && isLandscapeOrFullDisplay()) {
                    togglePlayView(1);
                }
            }
        };
        mTimeoutManager = new TimeoutManager();
        mTitleTv.setText(mDeviceInfo.getDeviceName());

        // Added at index 0, so the GL view is drawn under the float views that the layout already
        // put in the same FrameLayout.
        mJAGlDisplay = new JAGLDisplay(this);
        mJAGlDisplay.setVideoCallbackListener(mVideoCallbackListener);
        mJAGlDisplay.setGLDisplayCreateListener(this);
        mJAGlDisplay.setCaptureImageListener(this);
        mJAGlDisplay.setGestureListener(this);
        mDisplayVideoFl.addView(mJAGlDisplay, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        initDeviceCache();
        defaultChannelChanged(mDeviceInfo.getCurrentChannel());

        mFunctionViewHelper = new DisplayFunctionViewHelper(this);
        mCruiseViewHelper = new ViewHelper(this, mDisplayFloatCruiseIv);
        mMinorFunctionPanel = new ViewHelper(this, mMinorFunctionRv);
        mPTZPanel = new ViewHelper(this, mPtzLl);
        mPlayErrorPanel = new ViewHelper(this, mDisplayFloatPlayErrorLl);

        // The hooks run inside this onCreate, that is, inside the screen's super.onCreate call, so
        // they must not rely on fields the screen sets after that call.
        mUsualFunctionRealTimePortList = new ArrayList<>();
        getUsualFunctionRealTimeList(mUsualFunctionRealTimePortList);
        mUsualFunctionPlaybackPortList = new ArrayList<>();
        getUsualFunctionPlaybackList(mUsualFunctionPlaybackPortList);
        mMainFunctionRealTimeLandList = new ArrayList<>();
        getMainFunctionRealTimeLandList(mMainFunctionRealTimeLandList);
        mMainFunctionPlaybackLandList = new ArrayList<>();
        getMainFunctionPlaybackLandList(mMainFunctionPlaybackLandList);
        mTalkFunctionLandList = new ArrayList<>();
        getTalkFunctionLandList(mTalkFunctionLandList);
        mMinorFunctionRealTimePortList = new ArrayList<>();
        getMinorFunctionRealTimeList(mMinorFunctionRealTimePortList);
        // Arguments are the RecyclerView, a landscape flag, then the live list and the playback
        // list; the minor panel gets its live list twice because change2PlaybackUI hides that
        // panel.
        mUsualFunctionAdapter = mFunctionViewHelper.createAdapter(mUsualFunctionRv, false, mUsualFunctionRealTimePortList, mUsualFunctionPlaybackPortList);
        mMinorFunctionAdapter = mFunctionViewHelper.createAdapter(mMinorFunctionRv, false, mMinorFunctionRealTimePortList, mMinorFunctionRealTimePortList);
        mLandFunctionAdapter = mFunctionViewHelper.createAdapter(mLandFunctionRv, true, mMainFunctionRealTimeLandList, mMainFunctionPlaybackLandList);
        // The sound button and function key 25 start from the cached audio flag, as toggleSound
        // later keeps them.
        mMediaSoundTv.setSelected(mCurrentCache.isEnableAudio());
        mFunctionViewHelper.setPressStatus(25, mCurrentCache.isEnableAudio(), false);

        mTimeBarSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags rewrite the label; e.g. with progress 3600 the label reads
                // 01:00:00 of the bar's day.
                if (fromUser) {
                    mTimeBarTv.setText(formatTime((mTimeBarDayStartSec + progress) * 1000L));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTimeBarTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Clears the flag before opening, so the playback position updates that follow
                // move the bar again.
                mTimeBarTracking = false;
                // Playback restarts only on release, from the day start plus the dropped second.
                openPlayback((mTimeBarDayStartSec + seekBar.getProgress()) * 1000L);
            }
        });
        mPtzSpeedSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onPTZSpeedSet(seekBar.getProgress() + 1);
            }
        });

        onDeviceCacheInfoUpdated(mCurrentCamera.getConnectKey(), 0);
        // Posted, so it runs after onCreate returns, including the screen's own onCreate. A screen
        // created already in landscape gets no onConfigurationChanged, so its landscape layout is
        // applied here.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isLandscapeOrFullDisplay()) {
                    change2LangUI();
                }
                showStreamStatus();
                // startConnectDevice's result feeds startOpenChannel, so the connection comes
                // before the channel.
                startOpenChannel(startConnectDevice());
            }
        });
    }

    /**
     * Reached only when the activity handles orientation changes itself; otherwise it is recreated
     * and the posted check in onCreate applies the layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            change2LangUI();
        } else {
            change2PortUI();
        }
    }

    @Override
    public void onBackPressed() {
        // Not forced: in landscape, Back only rotates to portrait.
        handleExit(false, false);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending hide message and, if it has not run yet, the posted connect task, so
        // neither touches the screen after it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Recording and the call end before super.onDestroy; the call hangs up without UI updates
        // since the views are going away.
        if (mJAGlDisplay.isRecord) {
            toggleRecord();
        }
        if (mJAGlDisplay.isCalling()) {
            hangupCall(false);
        }
        super.onDestroy();
    }

    /*
     * Hooks of the screen.
     */

    protected abstract void getUsualFunctionRealTimeList(@NonNull List<FunctionViewInfo> functionViewInfos);

    protected abstract void getUsualFunctionPlaybackList(@NonNull List<FunctionViewInfo> functionViewInfos);

    protected abstract void getMainFunctionRealTimeLandList(@NonNull List<FunctionViewInfo> functionViewInfos);

    protected abstract void getMainFunctionPlaybackLandList(@NonNull List<FunctionViewInfo> functionViewInfos);

    protected abstract void getTalkFunctionLandList(@NonNull List<FunctionViewInfo> functionViewInfos);

    protected abstract void getMinorFunctionRealTimeList(@NonNull List<FunctionViewInfo> functionViewInfos);

    /**
     * For screens that show several videos at once; this screen always shows one.
     */
    protected abstract void setSplit(int split, boolean force);

    /**
     * Asked before a recording starts; false refuses it.
     */
    protected abstract boolean handleRecording();

    /**
     * Asked on entering playback: whether to ask the device for its info.
     */
    protected abstract boolean getDeviceInfoWithPlayback();

    /**
     * Back (not forced) first leaves landscape; otherwise the screen closes.
     */
    protected void handleExit(boolean isGestureExit, boolean force) {
        // A gesture or title-bar exit can pass force to close straight from landscape.
        if (!force && isLandscapeOrFullDisplay()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        finish();
    }

    /**
     * The speed (1-5) picked on the PTZ panel; the screen sends it to the device.
     */
    protected void onPTZSpeedSet(int level) {
    }

    @OnClick(R.id.display_float_cruise_iv)
    protected void onCruiseClicked() {
        // In landscape a cruise tap counts as activity and restarts the 5 s hide countdown.
        if (isLandscapeOrFullDisplay()) {
            mTimeoutManager.doTask(MSG_HIDE_FLOAT_PANEL);
        }
    }

    /*
     * Portrait and landscape, live and playback, the float panel.
     */

    protected boolean isLandscapeOrFullDisplay() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    protected void change2LangUI() {
        mDisplayTitleFl.setVisibility(View.GONE);
        mDisplayPortAreaLl.setVisibility(View.GONE);
        // In landscape the video takes the whole height; togglePlayView(0) then shows the float
        // panel and starts its countdown.
        mDisplayVideoFl.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mDisplayVideoFl.requestLayout();
        togglePlayView(0);
    }

    protected void change2PortUI() {
        mDisplayTitleFl.setVisibility(View.VISIBLE);
        mDisplayPortAreaLl.setVisibility(View.VISIBLE);
        // Portrait gives the video back its fixed height from the dimension resource.
        mDisplayVideoFl.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.display_video_height);
        mDisplayVideoFl.requestLayout();
        togglePlayView(0);
    }

    /**
     * Back to live: the playback closes, the live lists come back and the video opens again.
     */
    protected void change2RealTimeUI() {
        // Cleared before the other steps, so togglePlayView and later talk handling see live mode.
        mIsOnPlayback = false;
        // The playback stream is closed before the live one is opened again on the same render
        // index.
        closeDevice();
        mTimeBarLl.setVisibility(View.GONE);
        if (!isLandscapeOrFullDisplay()) {
            // The minor panel comes back only in portrait; in landscape it stays hidden.
            mMinorFunctionPanel.show();
        }
        // true binds each adapter to its live list.
        mFunctionViewHelper.bindAdapter2View(mUsualFunctionAdapter, true);
        mFunctionViewHelper.bindAdapter2View(mLandFunctionAdapter, true);
        mJAGlDisplay.showLoading(mCurrentCamera.getRenderIndex());
        openDevice(true);
    }

    /**
     * To playback: recording, talk and PTZ end, the live video closes, the time bar and the playback
     * lists show; the playback itself opens with searchRecordTimes.
     */
    protected void change2PlaybackUI() {
        // Set before resetFunctionUI: its PTZ close then does not reshow the minor panel, and
        // hangupCall rebinds the landscape column to the playback list.
        mIsOnPlayback = true;
        resetFunctionUI();
        closeDevice();
        mMinorFunctionPanel.gone();
        mTimeBarLl.setVisibility(View.VISIBLE);
        // false binds each adapter to its playback list.
        mFunctionViewHelper.bindAdapter2View(mUsualFunctionAdapter, false);
        mFunctionViewHelper.bindAdapter2View(mLandFunctionAdapter, false);
        if (getDeviceInfoWithPlayback()) {
            getDeviceInfo();
        }
    }

    /**
     * Mode 0 shows the float panel (in landscape: the function column and the time bar, hidden
     * again after 5 s), any other mode hides it.
     */
    protected void togglePlayView(int mode) {
        mIsFloatPanelShow = mode == 0;
        boolean land = isLandscapeOrFullDisplay();
        // The function column shows only in landscape with the panel shown.
        mLandFunctionRv.setVisibility(mIsFloatPanelShow && land ? View.VISIBLE : View.GONE);
        // In playback the time bar stays visible in portrait and follows the panel in landscape;
        // in live mode it is left GONE.
        if (mIsOnPlayback) {
            mTimeBarLl.setVisibility(mIsFloatPanelShow || !land ? View.VISIBLE : View.GONE);
        }
        if (mIsFloatPanelShow && land) {
            mTimeoutManager.doTask(MSG_HIDE_FLOAT_PANEL);
        }
    }

    /**
     * Searches the records of the day of timeMs (device local time) and plays back from timeMs.
     */
    protected void searchRecordTimes(long timeMs) {
        // The offset is in milliseconds, hence the division. Example: sec 100,000 gives day start
        // 86,400; with a 3,600 s offset the search covers 82,800 to 169,199 in UTC, and the bar
        // sits at 13,600.
        long offsetSec = offsetTimeWithNoDaylightSavingTime(mCurrentCamera.getTimezone()) / 1000;
        long sec = timeMs / 1000;
        mTimeBarDayStartSec = sec - sec % 86400;
        JAConnector.searchRecord(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel(), mTimeBarDayStartSec - offsetSec, mTimeBarDayStartSec - offsetSec + 86399);
        // Forced, so the bar jumps to the new day even if a drag was in progress.
        updateTimeBarTimeUI(timeMs, true);
        openPlayback(timeMs);
    }

    /**
     * Moves the time bar to timeMs (device local time); while the user drags it only force moves it.
     */
    protected void updateTimeBarTimeUI(long timeMs, boolean force) {
        if (mTimeBarTracking && !force) {
            return;
        }
        // Progress is seconds into the bar's day, 0 to 86399; a time outside that day gives a
        // value out of that range, which SeekBar clamps.
        mTimeBarSb.setProgress((int) (timeMs / 1000 - mTimeBarDayStartSec));
        mTimeBarTv.setText(formatTime(timeMs));
    }

    private void openPlayback(long timeMs) {
        // Turns device-local time back into UTC seconds: 100,000,000 ms with a 3,600,000 ms offset
        // gives 96,400.
        long startSec = (timeMs - offsetTimeWithNoDaylightSavingTime(mCurrentCamera.getTimezone())) / 1000;
        mJAGlDisplay.openPlayback(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel(), startSec, mCurrentCamera.getRenderIndex());
        mOpenChannel = true;
    }

    private String formatTime(long timeMs) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Formatted as UTC because the value is already shifted to device local time; the phone's
        // own zone must not shift it again.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMs));
    }

    protected void showLoadingView() {
        mLoadingFl.setVisibility(View.VISIBLE);
    }

    protected void dismissLoadingView() {
        mLoadingFl.setVisibility(View.GONE);
    }

    /*
     * The functions.
     */

    @Override
    public boolean onFunctionViewClicked(View view, FunctionViewInfo functionViewInfo, int position) {
        int key = functionViewInfo.getKey();
        switch (key) {
            // Full-screen key: only requests landscape; onConfigurationChanged then switches the
            // layout.
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 6:
            case 7:
                // Flips stream 0 and 1, then reopens the video so the new stream plays, and
                // refreshes the quality buttons.
                mCurrentCamera.setStream(mCurrentCamera.getStream() == 0 ? 1 : 0);
                closeDevice();
                mJAGlDisplay.showLoading(mCurrentCamera.getRenderIndex());
                openDevice(true);
                showStreamStatus();
                break;
            case 15:
            case 16:
            case 31:
            case 34:
                toggleTalk();
                break;
            case 18:
            case 19:
                mMinorFunctionPanel.gone();
                // The speed bar shows only if the cached device info says PTZ speed is supported.
                mPtzSpeedSb.setVisibility(mCurrentCache.isSupportPtzSpeed() ? View.VISIBLE : View.GONE);
                mPtzSpeedSb.setProgress(mCurrentCamera.getPtzSpeed() - 1);
                mPTZPanel.show();
                break;
            case 22:
                takeSnapshot();
                break;
            case 25:
                toggleSound();
                break;
            case 28:
                toggleRecord();
                break;
            case 60:
                change2PlaybackUI();
                // Now, shifted by the phone's raw offset without DST, is taken as the device-local
                // time to start from.
                searchRecordTimes(System.currentTimeMillis() + TimeZone.getDefault().getRawOffset());
                break;
            case 63:
                change2RealTimeUI();
                break;
            default:
                // Other keys are left unhandled and report false, without restarting the hide
                // countdown.
                return false;
        }
        // Only keys that isLandscapeFunction reports restart the float panel countdown.
        if (DisplayFunctionViewHelper.isLandscapeFunction(key)) {
            mTimeoutManager.doTask(MSG_HIDE_FLOAT_PANEL);
        }
        return true;
    }

    /**
     * A display mode was picked: the screen set the new icons, shown here.
     */
    @Override
    public boolean onMultiItemClicked(int type, MultiItemData data, int position) {
        // Only redraws the function views; the new icons must already be in their data.
        mFunctionViewHelper.notifyDataSetChanged();
        return true;
    }

    @OnClick({R.id.display_media_capture_tv, R.id.display_media_record_tv, R.id.display_media_sound_tv})
    void onClickMedia(View view) {
        if (view.getId() == R.id.display_media_capture_tv) {
            takeSnapshot();
        } else if (view.getId() == R.id.display_media_record_tv) {
            toggleRecord();
        } else {
            // Any other bound view is the sound button, as only three ids are bound here.
            toggleSound();
        }
    }

    @OnClick(R.id.common_title_back_fl)
    void onClickTitleBack() {
        // Forced, so the title-bar back closes the screen even in landscape.
        handleExit(false, true);
    }

    @OnClick(R.id.display_ptz_close_fl)
    void onClickPtzClose() {
        mPTZPanel.gone();
        // The minor panel returns only in live portrait, matching change2PlaybackUI and
        // change2RealTimeUI.
        if (!mIsOnPlayback && !isLandscapeOrFullDisplay()) {
            mMinorFunctionPanel.show();
        }
    }

    /**
     * A PTZ button moves the camera while held; its tag is the PTZ command.
     */
    @OnTouch({R.id.display_ptz_up_tv, R.id.display_ptz_down_tv, R.id.display_ptz_left_tv, R.id.display_ptz_right_tv,
            R.id.display_ptz_zoom_in_tv, R.id.display_ptz_zoom_out_tv})
    boolean onTouchPtz(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The tag must be a numeric string; any other value makes parseInt throw.
                startPtzCtrl(Integer.parseInt((String) view.getTag()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopPtzCtrl();
                break;
            default:
                break;
        }
        // Consuming every event keeps the UP or CANCEL coming after DOWN, so stopPtzCtrl always
        // follows a start.
        return true;
    }

    /**
     * After a fatal error: recording and talk end and the PTZ panel closes.
     */
    protected void resetFunctionUI() {
        if (mJAGlDisplay.isRecord) {
            toggleRecord();
        }
        if (mJAGlDisplay.isCalling()) {
            // true also releases the talk buttons and restores the landscape column.
            hangupCall(true);
        }
        if (mPTZPanel.isVisible()) {
            onClickPtzClose();
        }
    }

    /**
     * Ends the call; updateUI also releases the talk buttons and the landscape talk list.
     */
    protected void hangupCall(boolean updateUI) {
        mJAGlDisplay.hangupCall();
        if (updateUI) {
            mFunctionViewHelper.setPressStatus(16, false, false);
            mFunctionViewHelper.setPressStatus(15, false, true);
            // Replaces the talk list set by toggleTalk with the live or playback list, by mode.
            mFunctionViewHelper.bindAdapter2View(mLandFunctionAdapter, !mIsOnPlayback);
        }
    }

    private void toggleTalk() {
        if (mJAGlDisplay.isCalling()) {
            hangupCall(true);
            return;
        }
        // Keys 16 and 15 show pressed, and the landscape column shows the talk list until
        // hangupCall swaps it back.
        mJAGlDisplay.startCall(mCurrentCamera.getRenderIndex());
        mFunctionViewHelper.setPressStatus(16, true, false);
        mFunctionViewHelper.setPressStatus(15, true, true);
        mLandFunctionAdapter.setData(mTalkFunctionLandList);
    }

    private void toggleSound() {
        // The cache holds the audio flag, so the new state is stored before the stream is opened
        // or stopped.
        boolean enable = !mCurrentCache.isEnableAudio();
        mCurrentCache.setEnableAudio(enable);
        if (enable) {
            mJAGlDisplay.openAudio();
        } else {
            mJAGlDisplay.stopAudio();
        }
        mMediaSoundTv.setSelected(enable);
        mFunctionViewHelper.setPressStatus(25, enable, true);
    }

    private void toggleRecord() {
        // The display's isRecord is the source of truth; the camera flag and button only mirror
        // it.
        boolean record = !mJAGlDisplay.isRecord;
        if (record) {
            // A refusal returns before any state changes.
            if (!handleRecording()) {
                return;
            }
            mJAGlDisplay.startRecord(newMediaPath(".mp4"), mCurrentCamera.getRenderIndex());
        } else {
            mJAGlDisplay.stopRecord(mCurrentCamera.getRenderIndex());
        }
        mCurrentCamera.setRecording(record);
        mMediaRecordTv.setSelected(record);
        mFunctionViewHelper.setPressStatus(28, record, true);
    }

    private void takeSnapshot() {
        // Only one capture at a time: taps are ignored while mCaptureRequest is set.
        if (mCaptureRequest != null) {
            return;
        }
        mCaptureRequest = new CaptureRequest(newMediaPath(".jpeg"));
        doCapture(mCurrentCamera, !mCurrentCache.isPanorama(), mCaptureRequest, false);
    }

    /**
     * The quality buttons are pressed while the main (HD) stream plays.
     */
    private void showStreamStatus() {
        // Stream 0 counts as the main stream.
        mFunctionViewHelper.setPressStatus(6, mCurrentCamera.getStream() == 0, false);
        mFunctionViewHelper.setPressStatus(7, mCurrentCamera.getStream() == 0, true);
    }

    private String newMediaPath(String suffix) {
        File dir = new File(getFilesDir(), "media");
        // mkdirs's result is ignored; an existing directory is fine. Files land in files/media as
        // millis_channel_key plus the suffix, e.g. channel 2 gives millis_2_key.jpeg.
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + mCurrentCamera.getChannel() + "_" + getDeviceMediaKey(mCurrentCamera) + suffix).getAbsolutePath();
    }

    /*
     * Gestures on the video.
     */

    @Override
    public void onSingleClick(int width, int height, int position, boolean doubleTap, int devId, int userId) {
        // Any single tap flips the float panel; the position and ids are not used.
        togglePlayView(mIsFloatPanelShow ? 1 : 0);
    }

    @Override
    public void onDoubleClick(int width, int height, int position, boolean gesture, int devId, int userId) {
    }

    @Override
    public void onUp() {
    }
}
