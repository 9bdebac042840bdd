/*
 * Reads and writes three boolean switches in one private SharedPreferences file chosen by the
 * caller, each under a fixed key with its own default for when the key was never written. Only the
 * mobile-network warning has a setter; apply() writes to disk in the background, while reads
 * through this object see the new value at once.
 */
package com.bravora.commonutils.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's switches, kept in the SharedPreferences file named by the constructor.
 */
public class SettingSharePreferencesManager {

    private static final String KEY_ENABLE_HW_DECODER = "enable_hw_decoder";
    private static final String KEY_ALARM_FOR_MOBILE_NETWORK = "alarm_for_mobile_network";
    private static final String KEY_DEVICE_SETUP_TEST_ENABLED = "device_setup_test_enabled";

    private SharedPreferences mPreferences;

    public SettingSharePreferencesManager(Context context, String fileName) {
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean isEnableHWDecoder() {
        return mPreferences.getBoolean(KEY_ENABLE_HW_DECODER, false);
    }

    /**
     * Whether to warn before playing video over a mobile network.
     */
    public boolean isAlarmForMobileNetwork() {
        // Defaults to true, so the warning is on until the user turns it off; the other two
        // switches default to false.
        return mPreferences.getBoolean(KEY_ALARM_FOR_MOBILE_NETWORK, true);
    }

    public void setAlarmForMobileNetwork(boolean alarm) {
        mPreferences.edit().putBoolean(KEY_ALARM_FOR_MOBILE_NETWORK, alarm).apply();
    }

    public boolean isDeviceSetupTestEnabled() {
        return mPreferences.getBoolean(KEY_DEVICE_SETUP_TEST_ENABLED, false);
    }
}
