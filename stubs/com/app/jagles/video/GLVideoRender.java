package com.app.jagles.video;

/**
 * Stand-in for the camera maker's SDK: the renderer behind the GL view. It draws nothing; it
 * keeps the frame size of the video it shows (one video per view, so the index is not used) and
 * the still picture it was asked to show.
 */
public class GLVideoRender {

    /** Size of every frame the stand-in devices send. */
    public static final int FRAME_WIDTH = 1280;
    public static final int FRAME_HEIGHT = 720;

    public boolean mHardwareDecoder;
    /** Handle of the renderer's view model, passed back to ResetPosition/GetObjectPosition. */
    public long mParametricManager = 1;

    private int mFrameWidth;
    private int mFrameHeight;
    private String mFilePath;

    /**
     * A frame of the device with this connect key was drawn.
     */
    public void drawFrame(String connectKey) {
        mFrameWidth = FRAME_WIDTH;
        mFrameHeight = FRAME_HEIGHT;
        GLVideoConnect connect = GLVideoConnect.getInstance(connectKey);
        connect.mFrameWidth = FRAME_WIDTH;
        connect.mFrameHeight = FRAME_HEIGHT;
    }

    public int getFrameWidth(int index) {
        return mFrameWidth;
    }

    public int getFrameHeight(int index) {
        return mFrameHeight;
    }

    /**
     * Shows the picture at path instead of video.
     */
    public void LoadFileToPlay(boolean keepAspect, String path, int arg1, int arg2) {
        mFilePath = path;
    }

    /**
     * The picture last shown with LoadFileToPlay, or null.
     */
    public String getFilePath() {
        return mFilePath;
    }

    public void SetFishEyeParameters(int width, int height, float cx, float cy, float radius, float ax, float ay, float az,
                                     int index, byte[] angleData, int angleLen, boolean dualFish) {
        // No rendering: fisheye correction has nothing to apply to.
    }

    public void CleanFishEyeParameterFlag(boolean clean) {
        // No rendering.
    }

    public void KeepAspect(boolean keep, int index) {
        // No rendering.
    }

    public void ResetPosition(long parametricManager, boolean animate, int index) {
        // No rendering: the view model always stays at its start position.
    }

    /**
     * The view model's position (which: 0 offset, 2 angle) as x, y, z; always the start position.
     */
    public float[] GetObjectPosition(long parametricManager, int which, boolean animate, int index) {
        return new float[3];
    }
}
