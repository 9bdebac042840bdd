package com.app.jagles.listener;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the camera maker's SDK: the GL view's surface is ready.
 */
public interface GLDisplayCreateListener {

    void onGLDisplayCreateCallBack(GL10 gl, long paraHandle, int width, int height);
}
