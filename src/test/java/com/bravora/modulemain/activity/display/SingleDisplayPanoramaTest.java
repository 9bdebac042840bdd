/*
 * Drives the panorama player through its function buttons and checks what reaches the renderer,
 * the connector and the button lists. Each test opens the player for a device described in JSON
 * and finds buttons in a RecyclerView by their label text. It then taps them and reads back the
 * latest popup's cells, the renderer's GetMode value, the button's top drawable resource and the
 * wall-mode flag held by JAConnector.getInstance(). Rotation swaps the resource qualifiers and
 * pushes a configuration change through the same ActivityController. The tests keep reading views
 * they found before rotating.
 */
package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.view.JAGLDisplay;
import com.bravora.modulemain.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/**
 * Panorama display modes and mount, the scene the stream reports, portrait and landscape, and the
 * float panel of the player.
 */
public class SingleDisplayPanoramaTest extends PlayerTestBase {

    /** A 360 ceiling panorama (JAF serial; device type left unknown, which reads as 360). */
    private static final String PANORAMA_360 = "{mDeviceConnectKey:'100000012', mSerialID:'JAF100000012', mVerify:'', mChannelCount:1}";
    /** Listed as a plain camera; pre-connect, so its first frame (scene 180, wall) comes before its info reply. */
    private static final String WALL_180 = "{mDeviceConnectKey:'100000015', mDeviceType:0, mNeedPreConnect:true, mVerify:'', mChannelCount:1}";

    /**
     * The player opens at renderer mode 1, and the display-mode popup offers four cells with the
     * last one selected. Picking the first cell closes the popup, moves the renderer to mode 5 and
     * switches the button to the four-display icon. Opening the same device again must give mode 5
     * and that icon, so the pick outlives the activity.
     */
    @Test
    public void pickedDisplayModeReachesTheRendererAndTheNextVisit() {
        ActivityController<SingleDisplayActivityV2> controller = open(device(PANORAMA_360));
        SingleDisplayActivityV2 activity = controller.get();
        assertEquals(1, video(activity).GetMode());

        ViewGroup cells = tap(activity, R.id.display_usual_function_rv, R.string.display_fn_display_mode);
        assertEquals(4, cells.getChildCount());
        assertTrue(cells.getChildAt(3).isSelected());
        // idle() runs the work the click posts, so the popup has closed and the renderer has
        // changed before the asserts below.
        cells.getChildAt(0).performClick();
        idle();

        assertFalse(popup().isShowing());
        assertEquals(5, video(activity).GetMode());
        assertEquals(R.mipmap.icon_display_mode_four_display, icon(button(activity, R.id.display_usual_function_rv, R.string.display_fn_display_mode)));
        // Full teardown, so the reopened activity below can only get mode 5 from what was kept
        // after this one ended.
        controller.pause().stop().destroy();

        SingleDisplayActivityV2 reopened = open(device(PANORAMA_360)).get();
        assertEquals(5, video(reopened).GetMode());
        assertEquals(R.mipmap.icon_display_mode_four_display, icon(button(reopened, R.id.display_usual_function_rv, R.string.display_fn_display_mode)));
    }

    /**
     * The first tap selects the mount button, turns on forced wall mode, sets renderer mode 3 and
     * switches the display-mode icon to flat. The second tap clears the selection and wall mode
     * and returns the renderer to mode 1.
     */
    @Test
    public void mountTogglesBetweenCeilingAndWall() {
        SingleDisplayActivityV2 activity = open(device(PANORAMA_360)).get();
        assertFalse(button(activity, R.id.display_usual_function_rv, R.string.display_fn_mount).isSelected());

        tap(activity, R.id.display_usual_function_rv, R.string.display_fn_mount);
        assertTrue(button(activity, R.id.display_usual_function_rv, R.string.display_fn_mount).isSelected());
        assertTrue(JAConnector.getInstance().isForceWallMode());
        assertEquals(3, video(activity).GetMode());
        assertEquals(R.mipmap.icon_display_mode_flat_display, icon(button(activity, R.id.display_usual_function_rv, R.string.display_fn_display_mode)));

        tap(activity, R.id.display_usual_function_rv, R.string.display_fn_mount);
        assertFalse(button(activity, R.id.display_usual_function_rv, R.string.display_fn_mount).isSelected());
        assertFalse(JAConnector.getInstance().isForceWallMode());
        assertEquals(1, video(activity).GetMode());
    }

    /**
     * With the float cruise button selected, switching to wall mount shows the
     * cruise-not-supported toast and deselects cruise.
     */
    @Test
    public void wallMountStopsTheCruise() {
        SingleDisplayActivityV2 activity = open(device(PANORAMA_360)).get();
        View cruise = activity.findViewById(R.id.display_float_cruise_iv);
        cruise.performClick();
        idle();
        assertTrue(cruise.isSelected());

        tap(activity, R.id.display_usual_function_rv, R.string.display_fn_mount);
        assertEquals(activity.getString(R.string.preview_does_not_support_cruise), ShadowToast.getTextOfLatestToast());
        assertFalse(cruise.isSelected());
    }

    /**
     * WALL_180 is listed as a plain camera, yet the scene its stream reports must still force wall
     * mode and select the mount button. The display-mode popup then offers only two cells, and the
     * renderer stays at mode 1.
     */
    @Test
    public void streamReportsAWallMounted180() {
        SingleDisplayActivityV2 activity = open(device(WALL_180)).get();

        assertTrue(JAConnector.getInstance().isForceWallMode());
        assertEquals(1, video(activity).GetMode());
        assertTrue(button(activity, R.id.display_usual_function_rv, R.string.display_fn_mount).isSelected());
        assertEquals(2, tap(activity, R.id.display_usual_function_rv, R.string.display_fn_display_mode).getChildCount());
    }

    /**
     * This JAZ serial with type 0 uses the same connect key as PANORAMA_360, but it keeps the
     * plain-camera button set with no mount or display-mode button, and the renderer stays at mode
     * 0.
     */
    @Test
    public void serialThatCannotSwitchIgnoresTheStreamScene() {
        SingleDisplayActivityV2 activity = open(device("{mDeviceConnectKey:'100000012', mDeviceType:0, mSerialID:'JAZ100000012', mVerify:'', mChannelCount:1}")).get();

        assertEquals("Playback,Full screen,HD,", labels(activity, R.id.display_usual_function_rv));
        assertEquals(0, video(activity).GetMode());
    }

    /**
     * In portrait the settings frame shows and the landscape column is gone. Landscape reverses
     * both and lists five buttons. A popup opened in landscape must close when the screen returns
     * to portrait.
     */
    @Test
    public void landscapeShowsTheButtonColumnAndPortraitDismissesThePopup() {
        ActivityController<SingleDisplayActivityV2> controller = open(device(PANORAMA_360));
        SingleDisplayActivityV2 activity = controller.get();
        View column = activity.findViewById(R.id.display_land_function_rv);
        assertEquals(View.VISIBLE, activity.mSettingsFl.getVisibility());
        assertEquals(View.GONE, column.getVisibility());

        rotate(controller, "+land");
        assertEquals(View.VISIBLE, column.getVisibility());
        assertEquals("Sound,Record,Mode,Snapshot,Talk,", labels(activity, R.id.display_land_function_rv));
        assertEquals(View.GONE, activity.mSettingsFl.getVisibility());
        tap(activity, R.id.display_land_function_rv, R.string.display_fn_display_mode);
        assertTrue(popup().isShowing());

        rotate(controller, "+port");
        assertFalse(popup().isShowing());
        assertEquals(View.GONE, column.getVisibility());
        assertEquals(View.VISIBLE, activity.mSettingsFl.getVisibility());
    }

    @Test
    public void floatPanelHidesItselfInLandscapeAndATapTogglesIt() {
        ActivityController<SingleDisplayActivityV2> controller = open(device(PANORAMA_360));
        View column = controller.get().findViewById(R.id.display_land_function_rv);
        rotate(controller, "+land");
        // The advances of 4900 and then 200 ms bracket the auto-hide delay: the column is still
        // visible just before it and gone just after.
        advance(4900);
        assertEquals(View.VISIBLE, column.getVisibility());
        advance(200);
        assertEquals(View.GONE, column.getVisibility());

        // Once the column is auto-hidden, each video tap flips its visibility.
        tapVideo(controller.get());
        assertEquals(View.VISIBLE, column.getVisibility());
        tapVideo(controller.get());
        assertEquals(View.GONE, column.getVisibility());
    }

    /**
     * With the landscape light panel open, the first video tap only closes the panel, and the
     * button column stays visible instead of toggling off.
     */
    @Test
    public void tapOnVideoFirstClosesTheLandscapeLightPanel() {
        ActivityController<SingleDisplayActivityV2> controller = open(device(WALL_180));
        SingleDisplayActivityV2 activity = controller.get();
        rotate(controller, "+land");
        tap(activity, R.id.display_land_function_rv, R.string.display_fn_light);
        assertEquals(View.VISIBLE, activity.mLightControlLandLl.getVisibility());

        tapVideo(activity);
        assertEquals(View.GONE, activity.mLightControlLandLl.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.display_land_function_rv).getVisibility());
    }

    /**
     * The renderer must be the first child of display_video_fl, or the cast fails.
     */
    private static JAGLDisplay video(SingleDisplayActivityV2 activity) {
        return (JAGLDisplay) ((ViewGroup) activity.findViewById(R.id.display_video_fl)).getChildAt(0);
    }

    /**
     * Sends a down and an up at the same point 50 ms apart, which the view sees as a short tap. It
     * then advances the clock 400 ms, so work the tap schedules within that time runs before the
     * caller asserts.
     */
    private static void tapVideo(SingleDisplayActivityV2 activity) {
        long now = SystemClock.uptimeMillis();
        video(activity).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video(activity).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        advance(400);
    }

    /**
     * Returns the last PopupWindow Robolectric recorded for the application. This may come from an
     * earlier tap, or be null if none has been shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Qualifiers such as "+land" are added to the current ones. The resulting configuration goes
     * to the same controller, and idle() lets the layout changes run.
     */
    private static void rotate(ActivityController<SingleDisplayActivityV2> controller, String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        idle();
    }

    /** Taps the button with this label; returns the cells of the latest popup. */
    private static ViewGroup tap(SingleDisplayActivityV2 activity, int listId, int label) {
        button(activity, listId, label).performClick();
        idle();
        // With no popup ever shown this returns null. If this tap opened none, an older popup's
        // content is returned.
        PopupWindow popup = popup();
        return popup == null ? null : (ViewGroup) popup.getContentView();
    }

    /**
     * Scans only the children the RecyclerView has attached, so a button scrolled out of view is
     * not found. Every child must be a TextView or the cast fails. When nothing matches, the
     * AssertionError lists the labels that are present.
     */
    private static TextView button(SingleDisplayActivityV2 activity, int listId, int label) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView button = (TextView) list.getChildAt(i);
            if (button.getText().toString().equals(activity.getString(label))) {
                return button;
            }
        }
        throw new AssertionError("no " + activity.getString(label) + " in " + labels(activity, listId));
    }

    /**
     * Every label is followed by a comma, so three buttons read as "Playback,Full screen,HD,",
     * which is the form the tests compare against.
     */
    private static String labels(SingleDisplayActivityV2 activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.append(((TextView) list.getChildAt(i)).getText()).append(',');
        }
        return labels.toString();
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable. Its shadow reports the resource id it
     * was created from, which the tests compare with R.mipmap icons.
     */
    private static int icon(TextView button) {
        return shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
    }
}
