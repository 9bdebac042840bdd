package com.bravora.commonutils.utils;

import java.util.Locale;

/**
 * Text formatting helpers.
 */
public class StringUtil {

    /**
     * Data volume given in MB as text: below 1024 MB "12.3MB", from 1024 MB on "1.50GB".
     */
    public static String formatFlow(float flowMB) {
        if (flowMB < 1024) {
            return String.format(Locale.US, "%.1fMB", flowMB);
        }
        return String.format(Locale.US, "%.2fGB", flowMB / 1024);
    }
}
