package com.app.jagles.video;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the camera maker's SDK: the video link to one device, by connect key. It knows the
 * size of the last frame drawn from that device (0 before the first frame).
 */
public class GLVideoConnect {

    private static final Map<String, GLVideoConnect> sConnects = new HashMap<>();

    int mFrameWidth;
    int mFrameHeight;

    public static synchronized GLVideoConnect getInstance(String connectKey) {
        GLVideoConnect connect = sConnects.get(connectKey);
        if (connect == null) {
            connect = new GLVideoConnect();
            sConnects.put(connectKey, connect);
        }
        return connect;
    }

    public int getFrameWidth() {
        return mFrameWidth;
    }

    public int getFrameHeight() {
        return mFrameHeight;
    }
}
