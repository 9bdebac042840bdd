package com.app.jagles.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.device.StandInDevice;
import com.app.jagles.listener.AnimationEndListener;
import com.app.jagles.listener.CaptureImageListener;
import com.app.jagles.listener.GLDisplayCreateListener;
import com.app.jagles.listener.GestureListener;
import com.app.jagles.listener.VideoCallbackListener;
import com.app.jagles.video.GLVideoRender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the camera maker's GL video view: a plain View that draws nothing. Opening a video
 * of a StandInDevice reports the open result (StandInDevice.openStream) through JAConnector's
 * listeners; a failed open stops there, a device with its video service off reporting that too.
 * An opened stream reports state 15, then one frame per second
 * (a panorama device also reports its scene, mount and fisheye parameters with the first frame)
 * until closeVideo. Captures write a small JPEG. Every callback is posted to the main looper.
 */
public class JAGLDisplay extends View {

    private static final int FRAME_INTERVAL_MS = 1000;
    private static final int CAPTURE_WIDTH = 160;
    private static final int CAPTURE_HEIGHT = 90;

    public AnimationEndListener mAnimationEndListener;
    public boolean isRecord;
    public GLVideoRender mRender = new GLVideoRender();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Handler mAnimationHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector mGestureDetector;
    private VideoCallbackListener mVideoCallbackListener;
    private GLDisplayCreateListener mGLDisplayCreateListener;
    private CaptureImageListener mCaptureImageListener;
    private GestureListener mGestureListener;
    private boolean mLoading;
    private boolean mCalling;
    private boolean mCreated;
    private int mMode;
    // The open video: its device, key, and start second in playback (-1 = live).
    private StandInDevice mVideoDevice;
    private String mVideoKey;
    private long mPlaybackStartSec;
    private int mFrameCount;
    private int mAnimationsStarted;
    private int mAnimationsRunning;

    private final Runnable mFrameTask = new Runnable() {
        @Override
        public void run() {
            mRender.drawFrame(mVideoKey);
            mLoading = false;
            int second = mFrameCount++;
            if (mVideoCallbackListener != null) {
                if (mPlaybackStartSec < 0) {
                    mVideoCallbackListener.onFrameResult(System.currentTimeMillis(), 0);
                } else {
                    mVideoCallbackListener.onFrameResult((mPlaybackStartSec + second) * 1000, 0);
                    mVideoCallbackListener.onPlaybackFrameResult((int) (mPlaybackStartSec + second), 0);
                }
                if (second == 0 && mVideoDevice.getScene() > 0) {
                    mVideoCallbackListener.onOOBFrameResult(mVideoDevice.getCeilOrWall(), mVideoDevice.getScene(), 0);
                    mVideoCallbackListener.onFishParamResult(GLVideoRender.FRAME_WIDTH / 2f, GLVideoRender.FRAME_HEIGHT / 2f, GLVideoRender.FRAME_HEIGHT / 2f,
                            0, 0, 0, new byte[0], 0, 0);
                }
            }
            mHandler.postDelayed(this, FRAME_INTERVAL_MS);
        }
    };

    public JAGLDisplay(Context context) {
        this(context, null);
    }

    public JAGLDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mGestureListener != null) {
                            mGestureListener.onSingleClick(getWidth(), getHeight(), 0, false, 0, 0);
                        }
                    }
                });
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mGestureListener != null) {
                            mGestureListener.onDoubleClick(getWidth(), getHeight(), 0, true, 0, 0);
                        }
                    }
                });
                return true;
            }
        });
    }

    public void setVideoCallbackListener(VideoCallbackListener listener) {
        mVideoCallbackListener = listener;
    }

    public void setGLDisplayCreateListener(GLDisplayCreateListener listener) {
        mGLDisplayCreateListener = listener;
    }

    public void setCaptureImageListener(CaptureImageListener listener) {
        mCaptureImageListener = listener;
    }

    public void setGestureListener(GestureListener listener) {
        mGestureListener = listener;
    }

    public void setConnectKey(String connectKey) {
        // Nothing to keep: the stand-in opens the key that openVideo and openPlayback are given.
    }

    public GLVideoRender getRender() {
        return mRender;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mCreated) {
            mCreated = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mGLDisplayCreateListener != null) {
                        mGLDisplayCreateListener.onGLDisplayCreateCallBack(null, mRender.mParametricManager, getWidth(), getHeight());
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mFrameTask);
        mAnimationHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mGestureListener != null) {
                        mGestureListener.onUp();
                    }
                }
            });
        }
        return true;
    }

    public void showLoading(int index) {
        mLoading = true;
    }

    public void hideLoading(int index) {
        mLoading = false;
    }

    /**
     * Whether the loading indicator is up (from showLoading until hideLoading or the first frame).
     */
    public boolean isLoading() {
        return mLoading;
    }

    public void openVideo(String connectKey, int stream, int channel, int renderIndex, boolean arg) {
        open(connectKey, channel, renderIndex, -1);
    }

    public void openPlayback(String connectKey, int channel, long startSec, int renderIndex) {
        open(connectKey, channel, renderIndex, startSec);
    }

    private void open(String connectKey, int channel, int renderIndex, long playbackStartSec) {
        closeVideo(renderIndex);
        StandInDevice device = StandInDevice.get(connectKey);
        if (device == null) {
            JAConnector.postConnectChanged(connectKey, 2, renderIndex, channel);
            return;
        }
        int result = device.openStream(channel);
        if (result == -40) {
            JAConnector.postVideoServiceChange(connectKey, -1, renderIndex);
        }
        JAConnector.postOpenStreamChange(connectKey, result, renderIndex);
        if (result != 0) {
            return;
        }
        mVideoDevice = device;
        mVideoKey = connectKey;
        mPlaybackStartSec = playbackStartSec;
        mFrameCount = 0;
        JAConnector.postConnectChanged(connectKey, 15, renderIndex, channel);
        mHandler.post(mFrameTask);
    }

    public void closeVideo(int renderIndex) {
        mHandler.removeCallbacks(mFrameTask);
        mVideoDevice = null;
        mVideoKey = null;
    }

    public void enableHarWareDecoder(boolean enable, boolean arg, int renderIndex) {
        mRender.mHardwareDecoder = enable;
    }

    public void openAudio() {
        // The stand-in video has no sound.
    }

    public void stopAudio() {
        // The stand-in video has no sound.
    }

    public void setSwitchPanoramaMode(int mode) {
        mMode = mode;
    }

    public int GetMode() {
        return mMode;
    }

    public void setBorderColor(int color) {
        // No rendering.
    }

    public void setScrollEnable(boolean enable) {
        // No rendering.
    }

    public void defaultDoubleClick(int position, int scene, int userId, int renderIndex) {
        // No rendering: there is no view to zoom.
    }

    /**
     * Animates the view model to value over duration ms, then posts OnAnimationEnd(animationMode).
     * A looping animation (small repeated steps) runs until ClearAnimation and never ends. The
     * other arguments only shape the drawing, which the stand-in does not do.
     */
    public void StartAnimation(float[] value, int duration, int steps, boolean loop, int target, boolean add, int viewIndex,
                               boolean ease, final int animationMode) {
        mAnimationsStarted++;
        mAnimationsRunning++;
        if (loop) {
            return;
        }
        mAnimationHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimationsRunning--;
                if (mAnimationEndListener != null) {
                    mAnimationEndListener.OnAnimationEnd(animationMode);
                }
            }
        }, duration);
    }

    public void ClearAnimation() {
        mAnimationHandler.removeCallbacksAndMessages(null);
        mAnimationsRunning = 0;
    }

    /**
     * How many animations were started so far (for tests).
     */
    public int getAnimationsStarted() {
        return mAnimationsStarted;
    }

    /**
     * Whether an animation is running: started, and neither ended nor cleared (for tests).
     */
    public boolean isAnimating() {
        return mAnimationsRunning > 0;
    }

    /**
     * Writes a small JPEG at path, then posts OnCaptureImage(renderIndex, 0, code), or -1 as the
     * result when the file could not be written.
     */
    public void capture(String path, int captureType, final int renderIndex, int code) {
        int result = code;
        Bitmap bitmap = Bitmap.createBitmap(CAPTURE_WIDTH, CAPTURE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            result = -1;
        }
        final int captureResult = result;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCaptureImageListener != null) {
                    mCaptureImageListener.OnCaptureImage(renderIndex, 0, captureResult);
                }
            }
        });
    }

    /**
     * Starts recording into the file at path (the stand-in leaves it empty).
     */
    public void startRecord(String path, int renderIndex) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try {
            new FileOutputStream(file).close();
            isRecord = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecord(int renderIndex) {
        isRecord = false;
    }

    public void startCall(int renderIndex) {
        mCalling = true;
    }

    public void hangupCall() {
        mCalling = false;
    }

    public boolean isCalling() {
        return mCalling;
    }
}
