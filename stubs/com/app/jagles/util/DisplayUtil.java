package com.app.jagles.util;

/**
 * Stand-in for the camera maker's SDK: display helpers; only the memory check is used.
 */
public class DisplayUtil {

    /**
     * Whether the app can still take the given number of bytes of memory.
     */
    public static boolean enoughMemory(long bytes) {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory()) >= bytes;
    }
}
