package com.app.jagles.listener;

/**
 * Stand-in for the camera maker's SDK: per-frame callbacks of the GL view (main thread).
 */
public interface VideoCallbackListener {

    void onFrameResult(long timeMs, int status);

    void onPlaybackFrameResult(int timeSec, int status);

    void onOOBFrameResult(int ceilOrWall, int scene, long forceSet);

    void onFishParamResult(float cx, float cy, float r, float ax, float ay, float az, byte[] angleData, int pictureStart, int pictureEnd);
}
