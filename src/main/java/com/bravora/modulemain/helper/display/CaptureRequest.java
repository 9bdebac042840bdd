package com.bravora.modulemain.helper.display;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A picture the player asks the video layer to write: the file, the code that comes back in
 * OnCaptureImage, when it was asked for, and whether it becomes the camera's thumbnail (notice).
 */
public class CaptureRequest extends File {

    private static final AtomicInteger sNextCode = new AtomicInteger(1);

    public final int code = sNextCode.getAndIncrement();
    private long mTime = System.currentTimeMillis();
    private boolean mNotice;

    public CaptureRequest(String path) {
        super(path);
    }

    public long getTime() {
        return mTime;
    }

    public void setTime(long time) {
        mTime = time;
    }

    public boolean isNotice() {
        return mNotice;
    }

    public void setNotice(boolean notice) {
        mNotice = notice;
    }
}
