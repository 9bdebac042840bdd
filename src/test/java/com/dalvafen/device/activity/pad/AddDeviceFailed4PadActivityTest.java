/*
 * Starts AddDeviceFailed4PadActivity with a DeviceSetupInfo that holds a failure code and an
 * optional test string. Checks which prompt, icon and raw code it shows, plus what its retry and
 * return buttons do. Codes are checked in groups: hotspot and server-search failures share one
 * icon, connect, settings and Bluetooth failures share another, and undecodable codes show no
 * prompt. Each controller is recorded when built, and teardown idles the main looper before
 * destroying them.
 */
package com.dalvafen.device.activity.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvafen.device.R;
import com.dalvafen.device.activity.base.DeviceTaskActivity;
import com.bravora.commonutils.utils.JAGson;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceFailed4PadActivityTest {

    /** The wizard's first screen, for the tests that leave the wizard (also used by the Success test). */
    public static class FirstStep extends DeviceTaskActivity {
        /**
         * Any layout will do: this screen only has to sit beneath the other wizard screens.
         */
        @Override
        protected int getLayoutId() {
            return R.layout.device_layout_title_bar;
        }
    }

    // The wizard keeps its live screens in a static list: destroy them so no test sees another's.
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @After
    public void destroyScreens() {
        // ButterKnife blocks clicks until a task it posts runs: run it, or the next test's clicks are lost.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : mControllers) {
            controller.destroy();
        }
    }

    /**
     * The JsonObject goes through Gson, so DeviceSetupInfo is filled by field name. A null testStr
     * is written as a JSON null.
     */
    private AddDeviceFailed4PadActivity start(int code, String testStr) {
        // as the wizard's runner leaves it: the failed step's code, and the test string in test mode
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("testStr", testStr);
        DeviceSetupInfo info = JAGson.getInstance().fromJson(json, DeviceSetupInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeviceFailed4PadActivity.class)
                .putExtra("INTENT_SETUP_INFO", info);
        return setup(AddDeviceFailed4PadActivity.class, intent);
    }

    /**
     * The controller is recorded before setup, so it is destroyed after the test even if setup
     * throws.
     */
    private <T extends Activity> T setup(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    /**
     * A null prompt means the prompt view must be GONE; otherwise it must be VISIBLE and carry
     * that text. The icon is compared by the resource it was created from. Every message includes
     * the code, so a failure names the code that broke.
     */
    private void assertPrompt(int code, String prompt, int icon) {
        AddDeviceFailed4PadActivity activity = start(code, null);
        TextView promptTv = activity.findViewById(R.id.prompt_tv);
        ImageView errorIv = activity.findViewById(R.id.error_iv);
        assertEquals("code " + code, prompt == null ? View.GONE : View.VISIBLE, promptTv.getVisibility());
        if (prompt != null) {
            assertEquals("code " + code, prompt, promptTv.getText().toString());
        }
        assertEquals("code " + code, icon, shadowOf(errorIv.getDrawable()).getCreatedFromResId());
    }

    /**
     * Codes 101, 501 and 500 each map to their own prompt and all use the setup icon.
     */
    @Test
    public void hotspotAndServerSearchFailuresShowTheirPromptWithTheSetupIcon() {
        int setup = R.mipmap.device_icon_add_failed_2;
        assertPrompt(101, "Could not connect to the device's hotspot.", setup);
        assertPrompt(501, "The network is unavailable.", setup);
        assertPrompt(500, "The device could not be found.", setup);
    }

    /**
     * 601, 602 and 600 are connect failures, 802 and 800 settings failures, and 400 to 406
     * Bluetooth failures; all of them use the connect icon. Both 403 and 404 map to the same
     * prompt.
     */
    @Test
    public void connectSettingsAndBluetoothFailuresShowTheirPromptWithTheConnectIcon() {
        int connect = R.mipmap.device_icon_add_failed;
        assertPrompt(601, "The network is unavailable.", connect);
        assertPrompt(602, "Connection failed: wrong device password.", connect);
        assertPrompt(600, "Connection failed: the device did not answer in time.", connect);
        assertPrompt(802, "Setting up failed: wrong device password.", connect);
        assertPrompt(800, "Setting up failed: the device did not answer in time.", connect);
        assertPrompt(403, "Bluetooth disconnected while sending the Wi-Fi details.", connect);
        assertPrompt(404, "Bluetooth disconnected while sending the Wi-Fi details.", connect);
        assertPrompt(405, "The device did not answer over Bluetooth.", connect);
        assertPrompt(406, "The device sent back bad data over Bluetooth.", connect);
        assertPrompt(400, "Could not connect to the device over Bluetooth.", connect);
    }

    /**
     * Codes 0 and 1100 decode to no prompt and fall back to the setup icon. The error-code view
     * shows the raw number after ": ".
     */
    @Test
    public void undecodableCodeShowsNoPromptTheSetupIconAndTheRawCode() {
        assertPrompt(0, null, R.mipmap.device_icon_add_failed_2);
        assertPrompt(1100, null, R.mipmap.device_icon_add_failed_2);
        assertEquals(": 1100", ((TextView) start(1100, null).findViewById(R.id.error_code_tv)).getText().toString());
    }

    /**
     * Test mode is the device_setup_test_enabled flag in the "test" preferences. With it on, the
     * prompt shows the test string verbatim instead of the message for code 602.
     */
    @Test
    public void testModeShowsTheRawTestString() {
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
                .edit().putBoolean("device_setup_test_enabled", true).commit();

        TextView promptTv = start(602, "step CONNECT_DEVICE_1: auth 2").findViewById(R.id.prompt_tv);

        assertEquals(View.VISIBLE, promptTv.getVisibility());
        assertEquals("step CONNECT_DEVICE_1: auth 2", promptTv.getText().toString());
    }

    /**
     * Retry finishes only this screen, with RESULT_OK as its result.
     */
    @Test
    public void retrySetsResultOkAndFinishes() {
        AddDeviceFailed4PadActivity activity = start(602, null);

        activity.findViewById(R.id.retry_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * Three screens are stacked. Return finishes the failed screen and the wizard screen under it,
     * but leaves FirstStep open.
     */
    @Test
    public void returnLeavesTheWizardForItsFirstScreen() {
        FirstStep first = setup(FirstStep.class, null);
        AddDeviceFailed4PadActivity middle = start(0, null);
        AddDeviceFailed4PadActivity failed = start(602, null);

        failed.findViewById(R.id.return_btn).performClick();

        assertTrue(failed.isFinishing());
        assertTrue(middle.isFinishing());
        assertFalse(first.isFinishing());
    }
}
