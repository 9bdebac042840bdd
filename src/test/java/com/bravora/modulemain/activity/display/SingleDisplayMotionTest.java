/*
 * Tests PTZ and cruise on SingleDisplayActivityV2 against StandInDevice key 100000011 (PTZ) and
 * 100000012 (panorama). play() opens a one-channel device and keeps both the activity and its
 * StandInDevice in fields; every other helper reads from them, so a test can call play() again to
 * switch cameras. touch() builds multi-pointer MotionEvents for buttons, bars and the video. The
 * tests then check the device's last PTZ command, whether it is moving, and its speed, or for the
 * panorama, the renderer's animations. advance() steps time so the delayed stops and the cruise
 * timer can be checked.
 */
package com.bravora.modulemain.activity.display;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.jagles.device.StandInDevice;
import com.app.jagles.view.JAGLDisplay;
import com.bravora.modulemain.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * PTZ (panel buttons, speed, drag and pinch on the video) and cruise, against the stand-in PTZ
 * camera 100000011 and the 360 panorama 100000012.
 */
public class SingleDisplayMotionTest extends PlayerTestBase {

    /**
     * The toast texts are compared exactly as written.
     */
    private static final String CRUISE_ON = "Auto cruise on";
    private static final String NO_CRUISE = "This display mode does not support cruise.";

    /**
     * Both fields are replaced on each play() call.
     */
    private SingleDisplayActivityV2 mActivity;
    private StandInDevice mDevice;

    private void play(String key, String fields) {
        // The extra fields are appended to the device literal, so they must be valid entries of
        // it.
        mActivity = open(device("{mDeviceConnectKey:'" + key + "', mChannelCount:1, " + fields + "}")).get();
        mDevice = StandInDevice.get(key);
    }

    private void playPtz() {
        // The PTZ camera needs this verify string and device type 0.
        play("100000011", "mVerify:'ptz123', mDeviceType:0");
    }

    private void playPanorama() {
        play("100000012", "mSerialID:'JAF100000012'");
    }

    private JAGLDisplay video() {
        return (JAGLDisplay) ((ViewGroup) mActivity.findViewById(R.id.display_video_fl)).getChildAt(0);
    }

    private View cruise() {
        return mActivity.findViewById(R.id.display_float_cruise_iv);
    }

    /** The function button with this label in a button list, or null. */
    private View button(int listId, String label) {
        ViewGroup list = mActivity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void click(View view) {
        // idle() after the click lets any work the click posts run before the test asserts.
        view.performClick();
        idle();
    }

    /** One touch event with a pointer at each (x, y) pair. */
    private static void touch(View view, int action, float... xy) {
        // Pairs are read in order, so an odd trailing value is ignored; pointer ids run from 0.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The down time equals the event time; the remaining arguments give no meta state, no
        // buttons, precision 1, device 0, no edge flags, source 0 and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A one-finger drag up the video, 60 px in 15 px steps. */
    private void dragUp() {
        touch(video(), ACTION_DOWN, 150, 200);
        // The moves go to y = 185, 170, 155 and 140: four steps of 15 px, ending 60 px above the
        // start at 200.
        for (int y = 185; y >= 140; y -= 15) {
            touch(video(), ACTION_MOVE, 150, y);
        }
        touch(video(), ACTION_UP, 150, 140);
    }

    @Test
    public void ptzPanelButtonsMoveTheCameraWhileHeld() {
        playPtz();
        click(button(R.id.display_minor_function_rv, "PTZ"));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.display_ptz_ll).getVisibility());

        View left = mActivity.findViewById(R.id.display_ptz_left_tv);
        touch(left, ACTION_DOWN, 5, 5);
        // Holding the left arrow sends command 2 and keeps the device moving until the finger
        // lifts.
        assertEquals(2, mDevice.getLastPtzCommand());
        assertTrue(mDevice.isPtzMoving());
        touch(left, ACTION_UP, 5, 5);
        assertFalse(mDevice.isPtzMoving());
    }

    @Test
    public void ptzSpeedBarSetsTheDeviceSpeed() {
        playPtz();
        click(button(R.id.display_minor_function_rv, "PTZ"));
        View speed = mActivity.findViewById(R.id.display_ptz_speed_sb);
        assertEquals(View.VISIBLE, speed.getVisibility());
        // The bar opens at the device's speed, 5 (progress 4).
        assertEquals(mDevice.getPtzSpeed() - 1, ((SeekBar) speed).getProgress());

        // A touch at x = 2 lands at the bar's low end, progress 0, so the speed becomes 1 (speed
        // is progress + 1).
        touch(speed, ACTION_DOWN, 2, 5);
        touch(speed, ACTION_UP, 2, 5);
        idle();
        assertEquals(1, mDevice.getPtzSpeed());
    }

    @Test
    public void dragOnTheVideoMovesTheCameraUntilTheStop200MsLater() {
        playPtz();
        dragUp();
        // The upward drag sends command 0.
        assertEquals(0, mDevice.getLastPtzCommand());
        advance(150);
        // The camera is still moving 150 ms after the drag and has stopped by 250 ms, which places
        // the stop 200 ms after the finger lifts.
        assertTrue(mDevice.isPtzMoving());
        advance(100);
        assertFalse(mDevice.isPtzMoving());
    }

    @Test
    public void pinchOnTheVideoZoomsUntilTheDelayedStop() {
        playPtz();
        touch(video(), ACTION_DOWN, 100, 100);
        // The second finger's index 1 is shifted into the action, as Android encodes
        // ACTION_POINTER_DOWN.
        touch(video(), ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        for (int i = 1; i <= 4; i++) {
            // The fingers spread 15 px each way per move: from 100 px apart to 220 px apart after
            // the fourth move (40 and 260).
            touch(video(), ACTION_MOVE, 100 - 15 * i, 100, 200 + 15 * i, 100);
        }
        // Spreading sends command 11, and the delayed stop has run by 500 ms.
        assertEquals(11, mDevice.getLastPtzCommand());
        assertTrue(mDevice.isPtzMoving());
        advance(500);
        assertFalse(mDevice.isPtzMoving());
    }

    @Test
    public void withoutPtzOrInPlaybackTheVideoMovesNothing() {
        play("100000001", "mDeviceType:0");
        // This camera has no PTZ button and its cruise button is gone; a drag sends nothing, so
        // the last command stays -1.
        assertNull(button(R.id.display_minor_function_rv, "PTZ"));
        assertEquals(View.GONE, cruise().getVisibility());
        dragUp();
        assertEquals(-1, mDevice.getLastPtzCommand());

        playPtz();
        click(button(R.id.display_usual_function_rv, "Playback"));
        // The PTZ camera is opened again and switched to Playback. The last command is recorded so
        // that a drag plus 300 ms can be shown to send nothing new.
        int command = mDevice.getLastPtzCommand();
        dragUp();
        advance(300);
        assertEquals(command, mDevice.getLastPtzCommand());
    }

    @Test
    public void cruiseOnAPtzCameraSendsCommand8ThenCommand15() {
        playPtz();
        click(cruise());
        // The first press sends 8, shows the cruise-on toast and selects the button; the second
        // sends 15 and clears it.
        assertEquals(8, mDevice.getLastPtzCommand());
        assertEquals(CRUISE_ON, ShadowToast.getTextOfLatestToast());
        assertTrue(cruise().isSelected());

        click(cruise());
        assertEquals(15, mDevice.getLastPtzCommand());
        assertFalse(cruise().isSelected());
    }

    @Test
    public void panoramaCruiseAnimatesTheViewAndKeepsSweeping() {
        playPanorama();
        // Animator frames follow the clock, so the 5 s timer fires after 5 s, not at once.
        ShadowChoreographer.setPaused(true);
        click(cruise());
        assertEquals(CRUISE_ON, ShadowToast.getTextOfLatestToast());
        assertTrue(cruise().isSelected());
        assertTrue(video().isAnimating());

        // The first turns end after 100 ms; OnAnimationEnd goes on with the sweep.
        advance(500);
        assertTrue(video().isAnimating());
        // 5 s on (counted from the timer's first frame), the timer starts the cruise again.
        advance(4400);
        // The animation counter must rise within the next second, which shows the timer started
        // the sweep again.
        int started = video().getAnimationsStarted();
        advance(1000);
        assertTrue(video().getAnimationsStarted() > started);

        click(cruise());
        assertFalse(video().isAnimating());
        assertFalse(cruise().isSelected());
        // Panorama cruise stops by clearing the animation and sends no PTZ command, so the last
        // command stays -1.
        assertEquals(-1, mDevice.getLastPtzCommand());
    }

    @Test
    public void cruiseIsRefusedInDisplayModes3And11() {
        playPanorama();
        click(cruise());
        // The wall mount shows mode 3: the running cruise stops.
        click(button(R.id.display_usual_function_rv, "Mount"));
        assertEquals(NO_CRUISE, ShadowToast.getTextOfLatestToast());
        assertFalse(video().isAnimating());
        assertFalse(cruise().isSelected());

        // The toast record is cleared so the next assertion can only see a toast raised by this
        // click.
        ShadowToast.reset();
        click(cruise());
        assertEquals(NO_CRUISE, ShadowToast.getTextOfLatestToast());
        assertFalse(cruise().isSelected());
        assertFalse(video().isAnimating());

        // Back on the ceiling (mode 1), the renderer itself reports mode 11.
        click(button(R.id.display_usual_function_rv, "Mount"));
        // The renderer is set to mode 11 directly, since the mount switch alone goes back to mode
        // 1.
        video().setSwitchPanoramaMode(11);
        ShadowToast.reset();
        click(cruise());
        assertEquals(NO_CRUISE, ShadowToast.getTextOfLatestToast());
        assertFalse(cruise().isSelected());
        assertFalse(video().isAnimating());
    }
}
