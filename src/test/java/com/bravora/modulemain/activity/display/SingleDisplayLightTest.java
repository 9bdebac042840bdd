/*
 * Tests the player's light panel against StandInDevice cameras. Each test opens a one-channel
 * SingleDisplayActivityV2, taps the Light button in the portrait minor row, lets queued work run
 * with idle(), and then checks the screen and the LED or IR-cut settings the device now holds. The
 * highlighted mode button is found by text colour. When a test changes the device's settings
 * before opening, the player reads the changed values. The double-light test changes them after
 * opening to show that tapping Light fetches the mode again.
 */
package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.device.StandInDevice;
import com.app.jagles.view.JAGLDisplay;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/**
 * The player's light panel: the LED of a light camera (100000015) and the IR-cut mode of a
 * double-light camera (100000013), against the stand-in devices.
 */
public class SingleDisplayLightTest extends PlayerTestBase {

    private static final String LIGHT = "100000015";
    private static final String DOUBLE_LIGHT = "100000013";

    /**
     * The key is spliced straight into the device literal, so it must not contain a single quote;
     * the activity comes from the controller that open() returns.
     */
    private static SingleDisplayActivityV2 openCamera(String key) {
        return open(device("{mDeviceConnectKey:'" + key + "', mChannelCount:1, mDeviceUser:'admin', mDevicePwd:'pw', mVerify:''}")).get();
    }

    /** Taps a button of the portrait minor row by its label. */
    private static void tap(SingleDisplayActivityV2 activity, int label) {
        // Only the row's attached child views are searched, so a button scrolled out of the row is
        // not found.
        RecyclerView row = activity.findViewById(R.id.display_minor_function_rv);
        for (int i = 0; i < row.getChildCount(); i++) {
            // getText() returns a CharSequence, so contentEquals compares its characters rather
            // than relying on String.equals.
            if (activity.getString(label).contentEquals(((TextView) row.getChildAt(i)).getText())) {
                row.getChildAt(i).performClick();
                return;
            }
        }
        // Failing with the label's text makes a missing button show up by name instead of as a
        // later null error.
        throw new AssertionError("no button " + activity.getString(label));
    }

    private static JsonObject ledPwm() {
        // The JSON is parsed afresh on each call, so it shows whatever the device last accepted.
        return JsonParser.parseString(StandInDevice.get(LIGHT).getLedPwm()).getAsJsonObject();
    }

    /** Only the button at index shows the highlight colour. */
    private static void assertSelected(SingleDisplayActivityV2 activity, int index) {
        // The src_c1 colour is the selection marker; for index 2, buttons 0, 1 and 3 must not have
        // it and button 2 must.
        int c1 = activity.getResources().getColor(R.color.src_c1);
        for (int i = 0; i < 4; i++) {
            // Only the first four buttons of mListTv are checked, so a fifth button would go
            // untested.
            assertEquals("button " + i, i == index, activity.mListTv.get(i).getCurrentTextColor() == c1);
        }
    }

    private static boolean loading(SingleDisplayActivityV2 activity) {
        return activity.findViewById(R.id.display_loading_fl).getVisibility() == View.VISIBLE;
    }

    @Test
    public void lightPanelSendsEachModeAndTheReleasedBrightness() {
        SingleDisplayActivityV2 activity = openCamera(LIGHT);
        tap(activity, R.string.display_fn_light);
        idle();
        // After idle() the panel is open under the lamp-control title, with button 0 highlighted
        // and brightness 60 as the device starts.
        assertEquals(View.VISIBLE, activity.mLightControlLl.getVisibility());
        assertEquals(activity.getString(SrcStringManager.SRC_play_lamp_control), activity.mLightControlTitleTv.getText().toString());
        assertSelected(activity, 0);
        assertEquals(60, activity.mLightProgressBar.getProgress());

        // button, Product, NewSwitch, InfraredLampSwitch: off, auto, smart, on
        String[][] modes = {{"1", "standard", "0", "1"}, {"2", "auto", "1", "0"}, {"3", "intelligent", "0", "1"}, {"0", "standard", "1", "1"}};
        // Each row clicks one button and expects the device's LED settings to match the row and
        // that button alone to be highlighted.
        for (String[] mode : modes) {
            activity.mListTv.get(Integer.parseInt(mode[0])).performClick();
            idle();
            JsonObject led = ledPwm();
            // Product is read with getAsString so it has no JSON quotes, while the two switches
            // print as bare numbers; row {"2","auto","1","0"} must give "auto10".
            assertEquals(mode[1] + mode[2] + mode[3], led.get("Product").getAsString() + led.get("NewSwitch") + led.get("InfraredLampSwitch"));
            assertSelected(activity, Integer.parseInt(mode[0]));
        }

        SeekBar slider = activity.mLightProgressBar;
        // Robolectric's shadow exposes the listener the activity set on the slider, so a drag can
        // be played by hand.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        slider.setProgress(25);
        // setProgress alone does not count as the user's change, so the listener is called with
        // fromUser true.
        listener.onProgressChanged(slider, 25, true);
        idle();
        assertEquals("25", activity.mProgressTv.getText().toString());
        // The label shows 25 at once, but the device still holds 60: brightness is not sent while
        // dragging.
        assertEquals(60, ledPwm().getAsJsonArray("ChannelInfo").get(0).getAsJsonObject().get("Num").getAsInt());
        // Releasing the slider is what sends the value, so channel 0's Num becomes 25.
        listener.onStopTrackingTouch(slider);
        idle();
        assertEquals(25, ledPwm().getAsJsonArray("ChannelInfo").get(0).getAsJsonObject().get("Num").getAsInt());
    }

    @Test
    public void lightButtonHangsUpTheCallFirst() {
        SingleDisplayActivityV2 activity = openCamera(LIGHT);
        // The renderer is the first child of the video frame.
        JAGLDisplay video = (JAGLDisplay) ((ViewGroup) activity.findViewById(R.id.display_video_fl)).getChildAt(0);
        tap(activity, R.string.display_fn_talk);
        idle();
        // Talk starts a call on the renderer, and tapping Light must end it before opening the
        // panel.
        assertTrue(video.isCalling());
        tap(activity, R.string.display_fn_light);
        idle();
        assertFalse(video.isCalling());
        assertEquals(View.VISIBLE, activity.mLightControlLl.getVisibility());
    }

    @Test
    public void lightWithoutProductOrProjectSelectsBySwitchAndHidesAutoAndSmart() {
        // With Product null and Project 0, the panel picks its button from NewSwitch alone: 0
        // selects button 1.
        StandInDevice.get(LIGHT).handle("{method:'set', IPCam:{LedPwm:{Product:null, Project:0, NewSwitch:0}}}");
        SingleDisplayActivityV2 activity = openCamera(LIGHT);
        tap(activity, R.string.display_fn_light);
        idle();
        assertSelected(activity, 1);
        // Smart stays INVISIBLE and keeps its space, while On is GONE; the slider is dimmed to
        // alpha 0.6.
        assertEquals(View.INVISIBLE, activity.mListTv.get(2).getVisibility());
        assertEquals(View.GONE, activity.mListTv.get(3).getVisibility());
        assertEquals(0.6f, activity.mLightProgressBar.getAlpha(), 0f);
    }

    @Test
    public void lightWithoutChannelDataShowsTheFailureToast() {
        // Without ChannelInfo, the panel shows the lamp failure toast instead.
        StandInDevice.get(LIGHT).handle("{method:'set', IPCam:{LedPwm:{ChannelInfo:null}}}");
        SingleDisplayActivityV2 activity = openCamera(LIGHT);
        tap(activity, R.string.display_fn_light);
        idle();
        assertEquals(activity.getString(SrcStringManager.SRC_play_lamp_forFailure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doubleLightPanelShowsTheDevicesModeAndSetsEachMode() {
        SingleDisplayActivityV2 activity = openCamera(DOUBLE_LIGHT);
        // changed on the device after the player read its settings
        StandInDevice.get(DOUBLE_LIGHT).handle("{method:'set', IPCam:{ModeSetting:{IRCutFilterMode:'light'}}}");
        tap(activity, R.string.display_fn_light);
        // The loading overlay is up before idle(), so tapping Light starts a fresh read of the
        // mode; after idle() it is gone.
        assertTrue(loading(activity));
        idle();
        assertFalse(loading(activity));
        assertEquals(View.VISIBLE, activity.mLightControlLl.getVisibility());
        // A double-light camera has three modes, so the fourth button is removed.
        assertEquals(View.GONE, activity.mListTv.get(3).getVisibility());
        // Button 1 matches 'light', the value set after the screen opened.
        assertSelected(activity, 1);

        String[] modes = {"ir", "light", "smart"};
        // The order 0, 2, 1 makes every click a change from the button highlighted before it; the
        // panel starts on 1, so clicking 1 first would prove nothing.
        for (int i : new int[]{0, 2, 1}) {
            activity.mListTv.get(i).performClick();
            idle();
            assertEquals(modes[i], StandInDevice.get(DOUBLE_LIGHT).getIRCutFilterMode());
            assertSelected(activity, i);
        }
    }

    @Test
    public void badDoubleLightReplyShowsTheFailureToast() {
        SingleDisplayActivityV2 activity = openCamera(DOUBLE_LIGHT);
        // The reply is handed to the activity directly, with no idle(), so the control-failure
        // toast is raised within this call.
        activity.onRemoteDataArrived(DOUBLE_LIGHT, "{\"IPCam\":{\"IRCutFilterMode\":\"ir\"}}", 0);
        assertEquals(activity.getString(SrcStringManager.SRC_preview_light_control_fail), ShadowToast.getTextOfLatestToast());
    }
}
