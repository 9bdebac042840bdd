/*
 * Converts dp to pixels and pixels to sp with the display metrics of the given context's
 * resources.
 */
package com.bravora.commonutils.utils;

import android.content.Context;

/**
 * Unit conversions between dp, sp and pixels.
 */
public class DisplayUtil {

    public static float dip2px(Context context, float dp) {
        // Adds 0.5 so that a later int cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0.
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
