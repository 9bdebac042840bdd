package com.bravora.commonutils.weight;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short Toast from a text or a string resource.
 */
public class JAToast {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int srcId) {
        Toast.makeText(context, srcId, Toast.LENGTH_SHORT).show();
    }
}
