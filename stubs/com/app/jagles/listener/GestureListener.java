package com.app.jagles.listener;

/**
 * Stand-in for the camera maker's SDK: taps and finger-up on the GL view.
 */
public interface GestureListener {

    void onSingleClick(int width, int height, int position, boolean doubleTap, int devId, int userId);

    void onDoubleClick(int width, int height, int position, boolean gesture, int devId, int userId);

    void onUp();
}
