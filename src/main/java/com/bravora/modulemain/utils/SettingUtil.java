package com.bravora.modulemain.utils;

import android.content.Context;

import com.bravora.modulesrc.SrcStringManager;

/**
 * Display texts of device setting values.
 */
public class SettingUtil {

    /**
     * The text of an IR-cut filter mode, the same text the light panel's buttons carry: "ir" is
     * infrared, "light" full colour, "smart" smart. Any other mode has no text ("").
     */
    public static String getIRCutFilterValue(Context context, String mode) {
        if ("ir".equals(mode)) {
            return context.getString(SrcStringManager.SRC_infrared);
        } else if ("light".equals(mode)) {
            return context.getString(SrcStringManager.SRC_color_full);
        } else if ("smart".equals(mode)) {
            return context.getString(SrcStringManager.SRC_smart);
        }
        return "";
    }
}
