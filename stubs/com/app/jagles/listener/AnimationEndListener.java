package com.app.jagles.listener;

/**
 * Stand-in for the camera maker's SDK: a view animation started with StartAnimation ended;
 * animationMode is that call's last argument.
 */
public interface AnimationEndListener {

    void OnAnimationEnd(int animationMode);
}
