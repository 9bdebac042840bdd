package com.bravora.modulemain.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.helper.remote.RemoteHelper;
import com.app.jagles.listener.CaptureImageListener;
import com.app.jagles.listener.ConnectStatusListener;
import com.app.jagles.listener.GLDisplayCreateListener;
import com.app.jagles.listener.VideoCallbackListener;
import com.app.jagles.video.GLVideoRender;
import com.app.jagles.view.JAGLDisplay;
import com.bravora.commonutils.pojo.CameraInfo;
import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.pojo.RemoteInfo;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.commonutils.utils.encryption.EncryptionUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.democenter.DemoCenterActivity;
import com.bravora.modulemain.helper.display.CaptureRequest;
import com.bravora.modulemain.pojo.DeviceCacheInfo;
import com.bravora.modulemain.pojo.DeviceDetailInfo;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of the player screens: the device and camera being played (extra "_device_info"), the
 * per-device display cache, and the video SDK. It hands the SDK's callbacks to the hooks below
 * (connection, stream, video service and device data on the UI thread; frames, OOB and fisheye as
 * they come), and does the captures: the camera's thumbnail once the first frame is there (it is
 * then announced, also to the demo square) and the user's snapshots.
 */
public abstract class BasePlayActivityV2 extends Activity implements GLDisplayCreateListener, CaptureImageListener {

    private static final String TAG = "BasePlayActivityV2";
    private static final String CACHE_FILE = "device_display_cache";

    public enum DeviceType {
        TYPE_CX, TYPE_180, TYPE_360, TYPE_720, TYPE_F5, TYPE_Light, TYPE_Double_Light, TYPE_GW
    }

    /**
     * Panorama mount: left = wall, down = ceiling, up = floor (720), none = not a panorama.
     * The order is stored in the cache, and left must stay first.
     */
    public enum WallMode {
        left, down, up, none
    }

    protected DeviceInfo mDeviceInfo;
    protected CameraInfo mCurrentCamera;
    protected DeviceCacheInfo mCurrentCache;
    protected DeviceDetailInfo mDeviceDetailInfo;
    protected RemoteInfo mRemoteInfo;
    protected String mOriginInfo;
    protected JAGLDisplay mJAGlDisplay;

    protected boolean mIsOnPlayback;
    protected boolean mIsStop;
    protected boolean mOpenChannel;
    protected boolean mByShare;

    /**
     * The camera whose thumbnail waits for the stream's first frame.
     */
    protected CameraInfo mCaptureForVideo;
    /**
     * The user's snapshot being written (one at a time).
     */
    protected CaptureRequest mCaptureRequest;
    protected Map<Integer, CaptureRequest> mCaptureRequests = new HashMap<>();

    private long mFirstFrameStartTime;

    protected final ConnectStatusListener mConnectStatusListener = new ConnectStatusListener() {
        @Override
        public void onConnectChanged(final String connectKey, final int state, final int videoService, final int arg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BasePlayActivityV2.this.onConnectChanged(connectKey, state, videoService, arg, mCurrentCamera);
                }
            });
        }

        @Override
        public void onOpenStreamChange(final String connectKey, final int videoService, final int arg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BasePlayActivityV2.this.onOpenStreamChange(connectKey, videoService, arg);
                }
            });
        }

        @Override
        public void onVideoServiceChange(final String connectKey, final int videoService, final int arg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BasePlayActivityV2.this.onVideoServiceChange(connectKey, videoService, arg);
                }
            });
        }

        @Override
        public void onRemoteDataArrived(final String connectKey, final String json, final int channel) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BasePlayActivityV2.this.onRemoteDataArrived(connectKey, json, channel);
                }
            });
        }
    };

    protected final VideoCallbackListener mVideoCallbackListener = new VideoCallbackListener() {
        @Override
        public void onFrameResult(long timeMs, int status) {
            BasePlayActivityV2.this.onFrameResult(timeMs, status);
        }

        @Override
        public void onPlaybackFrameResult(int timeSec, int status) {
            BasePlayActivityV2.this.onPlaybackFrameResult(timeSec, status);
        }

        @Override
        public void onOOBFrameResult(int ceilOrWall, int scene, long forceSet) {
            onOOBFrameResultCall(ceilOrWall, scene, forceSet);
        }

        @Override
        public void onFishParamResult(float cx, float cy, float r, float ax, float ay, float az, byte[] angleData, int pictureStart, int pictureEnd) {
            onFishParamResultCall(cx, cy, r, ax, ay, az, angleData, pictureStart, pictureEnd);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeviceInfo = (DeviceInfo) getIntent().getSerializableExtra("_device_info");
        mCurrentCamera = mDeviceInfo.getCameraList().get(mDeviceInfo.getCurrentChannel());
        mByShare = mDeviceInfo.getShareState() != 0;
        JAConnector.addConnectStatusListener(mConnectStatusListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsStop = false;
    }

    @Override
    protected void onStop() {
        mIsStop = true;
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit()
                .putString(mCurrentCamera.getConnectKey(), JAGson.getInstance().toJson(mCurrentCache)).apply();
    }

    @Override
    protected void onDestroy() {
        JAConnector.removeConnectStatusListener(mConnectStatusListener);
        closeDevice();
        super.onDestroy();
    }

    /*
     * Hooks of the connection and the video.
     */

    /**
     * Starts connecting; returns the video service to open with (0: open once connected).
     */
    protected abstract int startConnectDevice();

    protected abstract void startOpenChannel(int videoService);

    protected abstract void openDevice(boolean showLoading);

    /**
     * Called when the device's cache has been loaded (cacheType 0).
     */
    protected abstract void onDeviceCacheInfoUpdated(String connectKey, int cacheType);

    /**
     * The capture type for the video layer: 0 decoded frame, 1 rendered view, 2 hardware decoder frame.
     */
    protected abstract int getCaptureType(boolean render);

    /**
     * Saves the camera's thumbnail; called once the stream's first frame is there.
     */
    protected abstract void captureThumb(CameraInfo cameraInfo);

    /**
     * Loads the device's display cache, kept per connect key.
     */
    protected void initDeviceCache() {
        String json = getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).getString(mCurrentCamera.getConnectKey(), null);
        mCurrentCache = json == null ? new DeviceCacheInfo() : JAGson.getInstance().fromJson(json, DeviceCacheInfo.class);
    }

    /**
     * Shows the camera's saved thumbnail until the video comes; called once the GL view exists.
     */
    protected void loadPreview() {
    }

    /**
     * Plays the camera at this index of the device's camera list; true if that changed the camera.
     */
    protected boolean defaultChannelChanged(int channel) {
        CameraInfo cameraInfo = mDeviceInfo.getCameraList().get(channel);
        boolean changed = cameraInfo != mCurrentCamera;
        mCurrentCamera = cameraInfo;
        return changed;
    }

    /**
     * Connection states: 6 connected, 15 stream started; errors per parseConnectState.
     */
    protected boolean onConnectChanged(String connectKey, int state, int videoService, int arg, CameraInfo cameraInfo) {
        cameraInfo.setConnectState(state);
        if (state == 15) {
            mJAGlDisplay.hideLoading(cameraInfo.getRenderIndex());
            mCaptureForVideo = cameraInfo;
        }
        return true;
    }

    protected boolean onOpenStreamChange(String connectKey, int videoService, int arg) {
        return true;
    }

    protected boolean onVideoServiceChange(String connectKey, int videoService, int arg) {
        return true;
    }

    protected boolean onRemoteDataArrived(String connectKey, String originInfo, int channel) {
        return true;
    }

    /**
     * A frame was shown (time in ms). The first one after the stream started takes the thumbnail.
     */
    protected void onFrameResult(long time, int status) {
        if (mFirstFrameStartTime > 0) {
            Log.i(TAG, "first frame after " + (System.currentTimeMillis() - mFirstFrameStartTime) + " ms");
            mFirstFrameStartTime = 0;
        }
        final CameraInfo cameraInfo = mCaptureForVideo;
        if (cameraInfo != null) {
            mCaptureForVideo = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    captureThumb(cameraInfo);
                }
            });
        }
    }

    /**
     * A playback frame was shown (time in s).
     */
    protected void onPlaybackFrameResult(int time, int status) {
    }

    /**
     * The stream's in-band report of the panorama scene and mount.
     */
    protected void onOOBFrameResultCall(int ceilOrWall, int scene, long forceSet) {
    }

    /**
     * The stream's fisheye circle.
     */
    protected void onFishParamResultCall(float centerX, float centerY, float radius, float angleX, float angleY, float angleZ, byte[] angleData, int pictureStart, int pictureEnd) {
    }

    @Override
    public void onGLDisplayCreateCallBack(GL10 gl, long paraHandle, int width, int height) {
        loadPreview();
    }

    /*
     * Captures.
     */

    /**
     * Asks the video layer to write the camera's picture to the request's file; video picks the
     * decoded frame rather than the rendered view. notice: the picture becomes the camera's
     * thumbnail and is announced.
     */
    protected void doCapture(CameraInfo cameraInfo, boolean video, @NonNull CaptureRequest request, boolean notice) {
        request.setNotice(notice);
        mCaptureRequests.put(request.code, request);
        mJAGlDisplay.capture(request.getAbsolutePath(), getCaptureType(video), cameraInfo.getRenderIndex(), request.code);
    }

    @Override
    public void OnCaptureImage(int widgetIndex, int platform, int result) {
        CaptureRequest request = mCaptureRequests.remove(result);
        if (request == null) {
            return;
        }
        if (request == mCaptureRequest) {
            mCaptureRequest = null;
        }
        if (!request.isNotice()) {
            showToast(getSourceString(R.string.display_capture_saved));
            return;
        }
        String path = request.getAbsolutePath();
        GLVideoRender render = mJAGlDisplay.getRender();
        ThumbInfo thumbInfo = new ThumbInfo();
        thumbInfo.setKey(mDeviceInfo.getDeviceConnectKey());
        thumbInfo.setChannel(mCurrentCamera.getChannel());
        thumbInfo.setPath(path);
        thumbInfo.setTime(request.getTime());
        thumbInfo.setWidth(render.getFrameWidth(mCurrentCamera.getRenderIndex()));
        thumbInfo.setHeight(render.getFrameHeight(mCurrentCamera.getRenderIndex()));
        ThumbManager.getInstance().putThumb(thumbInfo);
        mDeviceInfo.setThumbPath(path);

        Intent intent = new Intent("action_update_thumb");
        intent.putExtra("key_device_key", mCurrentCamera.getConnectKey());
        intent.putExtra("key_thumb_address", path);
        sendThumbBroadcast(intent);
        if (mDeviceInfo.getFromType() == DeviceInfo.FromType.DemoList) {
            Intent demoIntent = new Intent(DemoCenterActivity.ACTION_UPDATE_DEMO);
            demoIntent.putExtra(DemoCenterActivity.KEY_DEVICE_KEY, mCurrentCamera.getConnectKey());
            demoIntent.putExtra(DemoCenterActivity.KEY_THUMB_ADDRESS, path);
            LocalBroadcastManager.getInstance(this).sendBroadcast(demoIntent);
        }
    }

    /**
     * Tells the device list that the thumbnail changed.
     */
    protected void sendThumbBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Media files are named <ms>_<channel>_<key>: the connect key for plain ids, otherwise (host:port,
     * url) its file-name-safe Base64.
     */
    protected String getDeviceMediaKey(CameraInfo cameraInfo) {
        String connectKey = cameraInfo.getConnectKey();
        if (cameraInfo.getParent().getDdnsMode() == 0) {
            return connectKey;
        }
        return new String(EncryptionUtil.encode(connectKey.getBytes()));
    }

    /**
     * The record type of new recordings: 0 plain, 1 panorama.
     */
    protected int getRecordType() {
        return 0;
    }

    /**
     * The render index of a camera of the device being recorded, -1 if none.
     */
    protected int getRecordingChannel() {
        for (CameraInfo cameraInfo : mDeviceInfo.getCameraList()) {
            if (cameraInfo.isRecording()) {
                return cameraInfo.getRenderIndex();
            }
        }
        return -1;
    }

    /*
     * Device commands.
     */

    protected void getDeviceInfo() {
        RemoteHelper.getDeviceInfo(mCurrentCamera.getConnectKey(), mCurrentCamera.getRenderIndex(), mCurrentCamera.getVerify(),
                mDeviceInfo.getDeviceUser(), mDeviceInfo.getDevicePwd());
    }

    protected void closeDevice() {
        mJAGlDisplay.closeVideo(mCurrentCamera.getRenderIndex());
        mOpenChannel = false;
    }

    /**
     * PTZ commands: 0 up, 1 down, 2 left, 3 right, 8 cruise start, 11 zoom in, 12 zoom out, 15 cruise stop.
     */
    protected void startPtzCtrl(int cmd) {
        JAConnector.sendPtzCtrl(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel(), cmd);
    }

    protected void stopPtzCtrl() {
        JAConnector.stopPtzCtrl(mCurrentCamera.getConnectKey(), mCurrentCamera.getChannel());
    }

    /*
     * State and text.
     */

    /**
     * The message for a connection state or stream error code; "" when all is well.
     */
    protected String parseConnectState(int state) {
        switch (state) {
            case 2:
                return getSourceString(R.string.display_state_offline);
            case 9:
                return getSourceString(SrcStringManager.SRC_addDevice_connectionFail_passwordError);
            case -40:
                return getSourceString(SrcStringManager.SRC_preview_no_video_service_off);
            default:
                return state < 0 ? getSourceString(R.string.display_state_open_failed) : "";
        }
    }

    /**
     * The tip shown when the device reported its video service off (-1); "" otherwise.
     */
    protected String handleVideoServiceClose() {
        return mDeviceInfo.getVideoService() == -1 ? getSourceString(SrcStringManager.SRC_preview_no_video_service_off) : "";
    }

    /**
     * Record days come from the record search (searchRecordTimes); the device info's record section
     * adds nothing this screen shows.
     */
    protected void handleRecordDate() {
    }

    /**
     * The device's zone offset in ms; timezone as the device gives it, hours and minutes (530 = +5:30).
     */
    protected long offsetTimeWithNoDaylightSavingTime(int timezone) {
        return (timezone / 100 * 60 + timezone % 100) * 60 * 1000L;
    }

    /**
     * 1 = panorama (fill the view); kept in the cache.
     */
    protected void setDisplayAspectMode(int mode) {
        mCurrentCache.setDisplayAspectMode(mode);
    }

    /**
     * {display aspect mode, width/height of the camera's frames (0 while unknown)}.
     */
    protected Object[] getDisplayAspectMode(int mode, int renderIndex) {
        GLVideoRender render = mJAGlDisplay.getRender();
        int height = render.getFrameHeight(renderIndex);
        float ratio = height > 0 ? (float) render.getFrameWidth(renderIndex) / height : 0f;
        return new Object[]{mode, ratio};
    }

    protected String getSourceString(int srcId) {
        return getString(srcId);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /*
     * Statistics log.
     */

    protected void recordLogFirstFrameStartTime() {
        mFirstFrameStartTime = System.currentTimeMillis();
    }

    protected void recordLogInstallMode(int installMode) {
        Log.i(TAG, "install mode " + installMode + " for " + mCurrentCamera.getConnectKey());
    }

    protected void recordLogLightControlTimes() {
        Log.i(TAG, "light control used on " + mCurrentCamera.getConnectKey());
    }
}
