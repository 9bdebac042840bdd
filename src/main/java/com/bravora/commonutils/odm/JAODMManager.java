package com.bravora.commonutils.odm;

import android.content.Context;

import com.bravora.commonutils.odm.round2.JAPreviewPlayback;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.modulemain.R;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The ODM (brand) configuration of the app, read once at start from res/raw/ja_odm.json and held
 * in mJAODMManager: preview/playback options and general options.
 */
public class JAODMManager {

    public static JAODMManager mJAODMManager;

    @SerializedName("previewPlayback")
    private JAPreviewPlayback mJaPreviewPlayback;
    @SerializedName("general")
    private JAGeneral mJaGeneral;

    /**
     * Reads res/raw/ja_odm.json into mJAODMManager.
     */
    public static void init(Context context) {
        mJAODMManager = JAGson.getInstance().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.ja_odm), StandardCharsets.UTF_8), JAODMManager.class);
    }

    public JAPreviewPlayback getJaPreviewPlayback() {
        return mJaPreviewPlayback;
    }

    public JAGeneral getJaGeneral() {
        return mJaGeneral;
    }

    /**
     * General options: whether double-light cameras offer the full-colour mode.
     */
    public static class JAGeneral {
        @SerializedName("supportFullColorMode")
        private boolean mSupportFullColorMode;

        public boolean isSupportFullColorMode() {
            return mSupportFullColorMode;
        }
    }
}
