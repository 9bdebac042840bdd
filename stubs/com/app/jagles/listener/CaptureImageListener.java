package com.app.jagles.listener;

/**
 * Stand-in for the camera maker's SDK: a capture finished; result is the code the capture was
 * asked with (-1 if the picture could not be written).
 */
public interface CaptureImageListener {

    void OnCaptureImage(int widgetIndex, int platform, int result);
}
