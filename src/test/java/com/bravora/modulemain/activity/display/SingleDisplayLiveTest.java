/*
 * Tests how the player connects, reports errors, shows a saved preview and leaves the screen,
 * using JAConnector and ThumbManager records. Most tests open a screen through play(), read the
 * renderer through gl() and read panel text through shownText(), which gives "" while the panel is
 * hidden. One test builds its controller itself so a Recorder can listen before the screen does.
 * That controller is kept in mOpened and destroyed after each test. Preview tests save a ThumbInfo
 * record and a JPEG before opening, then poll until the renderer has been given a file path.
 */
package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jagles.connect.JAConnector;
import com.app.jagles.listener.ConnectStatusListener;
import com.app.jagles.view.JAGLDisplay;
import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.dalvafen.http.manager.ThumbManager;
import com.dalvafen.http.pojo.device.ThumbInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The player connects and plays, shows connection errors, the saved preview, and exits. */
public class SingleDisplayLiveTest extends PlayerTestBase {

    /**
     * These are only the controllers this class builds itself; closeScreens takes each one down
     * after every test.
     */
    private final List<ActivityController<SingleDisplayActivityV2>> mOpened = new ArrayList<>();

    /** Screens built here, outside open(), would keep listening to the stand-in SDK in later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<SingleDisplayActivityV2> controller : mOpened) {
            // The steps follow the Android lifecycle order, so the screen's teardown code runs as
            // it would on a device.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void demoCameraConnectsAndPlays() {
        SingleDisplayActivityV2 screen = play(demo("100000001"));

        // A connected demo camera ends loading, enables the cruise button at full opacity, and
        // shows no error panel.
        assertFalse(gl(screen).isLoading());
        assertTrue(screen.findViewById(R.id.display_float_cruise_iv).isEnabled());
        assertEquals(1f, screen.findViewById(R.id.display_float_cruise_iv).getAlpha(), 0f);
        assertEquals(View.GONE, screen.findViewById(R.id.display_float_play_error_ll).getVisibility());
    }

    @Test
    public void listCameraWithoutPreConnectOpensAtOnce() {
        // A device-list camera without mNeedPreConnect still plays once open() returns.
        SingleDisplayActivityV2 screen = play(device("{mFromType:DeviceList, mDeviceConnectKey:'100000001', mVerify:'', mChannelCount:1}"));

        assertFalse(gl(screen).isLoading());
        assertTrue(screen.findViewById(R.id.display_float_cruise_iv).isEnabled());
    }

    @Test
    public void connectErrorRetriesOnceThenShowsTheErrorPanel() {
        final List<String> bannerAtReport = new ArrayList<>();
        // The device travels in the "_device_info" extra. The controller is built by hand so the
        // recorder can be registered before setup() creates the screen's own listener.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleDisplayActivityV2.class).putExtra("_device_info", demo("100000099"));
        ActivityController<SingleDisplayActivityV2> controller = Robolectric.buildActivity(SingleDisplayActivityV2.class, intent);
        final SingleDisplayActivityV2 screen = controller.get();
        // Added before the screen's own listener, so it sees the banner as each report arrives.
        ConnectStatusListener recorder = new Recorder() {
            @Override
            public void onConnectChanged(String connectKey, int state, int videoService, int arg) {
                // Each report is stored as "state:banner", with the banner text read through
                // shownText, so a hidden banner shows as "state:".
                bannerAtReport.add(state + ":" + shownText(screen, R.id.display_float_replay_ll, R.id.display_float_replay_tv));
            }
        };
        // The recorder is removed in finally, so it stops hearing later tests even if setup()
        // throws.
        JAConnector.addConnectStatusListener(recorder);
        try {
            mOpened.add(controller.setup());
            // The 10 s advance gives the retry time to run and fail.
            advance(10000);
        } finally {
            JAConnector.removeConnectStatusListener(recorder);
        }

        // Two reports of state 2 arrive. At the first the banner is still hidden. The screen then
        // shows the network-interruption banner and retries, and at the second report that banner
        // is up.
        assertEquals("[2:, 2:" + screen.getString(R.string.preview_no_video_network_interruption) + "]", bannerAtReport.toString());
        // After the second failure the banner is replaced by the offline error panel, and loading
        // stops.
        assertEquals(View.GONE, screen.findViewById(R.id.display_float_replay_ll).getVisibility());
        assertEquals(screen.getString(R.string.display_state_offline),
                shownText(screen, R.id.display_float_play_error_ll, R.id.display_float_play_error_tv));
        assertFalse(gl(screen).isLoading());
    }

    @Test
    public void channelTheDeviceLacksFailsToOpenAndDisablesCruise() {
        // The info claims two channels and asks for channel 1, which the device does not serve, so
        // opening fails and cruise is disabled.
        SingleDisplayActivityV2 screen = play(device("{mFromType:DeviceList, mDeviceConnectKey:'100000001', mVerify:'', mChannelCount:2, mCurrentChannel:1}"));

        assertEquals(screen.getString(R.string.display_state_open_failed),
                shownText(screen, R.id.display_float_play_error_ll, R.id.display_float_play_error_tv));
        assertFalse(screen.findViewById(R.id.display_float_cruise_iv).isEnabled());
    }

    @Test
    public void videoServiceOffShowsItsPanelAndLeavesOnlyPlaybackEnabled() {
        // This demo key reports its video service as off, which shows a panel with its own
        // message.
        SingleDisplayActivityV2 screen = play(demo("100000016"));

        assertEquals(screen.getString(R.string.preview_no_video_service_off),
                shownText(screen, R.id.display_float_play_error_ll, R.id.display_float_play_error_tv));
        // The portrait row holds Playback, Mount and Mode; of those the handler keeps Playback.
        ViewGroup usual = screen.findViewById(R.id.display_usual_function_rv);
        for (int i = 0; i < usual.getChildCount(); i++) {
            String label = ((TextView) usual.getChildAt(i)).getText().toString();
            // Each button's enabled state must equal whether its label is Playback.
            assertEquals(label, label.equals(screen.getString(R.string.display_fn_playback)), usual.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void droppedConnectionReconnectsByItself() {
        SingleDisplayActivityV2 screen = play(demo("100000001"));

        // A state-2 report is posted for the key being played, and runOneTask runs only that task.
        // This catches the banner before the reconnect that idle() then completes.
        JAConnector.postConnectChanged("100000001", 2, 0, 0);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(screen.getString(R.string.preview_no_video_network_interruption),
                shownText(screen, R.id.display_float_replay_ll, R.id.display_float_replay_tv));
        idle();
        // Once the reconnect finishes, both the banner and the error panel are gone and cruise is
        // enabled again.
        assertEquals(View.GONE, screen.findViewById(R.id.display_float_replay_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.display_float_play_error_ll).getVisibility());
        assertTrue(screen.findViewById(R.id.display_float_cruise_iv).isEnabled());
    }

    @Test
    public void anotherDevicesErrorLeavesThePlayerAlone() {
        SingleDisplayActivityV2 screen = play(demo("100000001"));

        // This connection is for a different key; running its report must leave both of this
        // screen's panels hidden.
        JAConnector.connectDevice("100000098", "100000098", "", 0, 0);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, screen.findViewById(R.id.display_float_replay_ll).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.display_float_play_error_ll).getVisibility());
    }

    @Test
    public void savedThumbnailIsThePreview() throws Exception {
        // The record is saved before opening, so it is there when the player looks for a
        // thumbnail.
        String path = savedThumb("100000001", 160, 0);
        // Without storage permission the player takes no thumbnail of its own that could race the saved one.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The renderer must be handed exactly the saved file's path.
        assertEquals(path, previewOf(play(demo("100000001"))));
    }

    @Test
    public void previewRules() throws Exception {
        // A direct device (port set) finds its thumbnail by device ID.
        String byId = savedThumb("4711", 160, 0);
        // Because mPort is set, the lookup uses the device ID 4711 rather than the connect key
        // 100000099.
        assertEquals(byId, previewOf(play(device("{mFromType:DemoList, mNeedPreConnect:true, mDeviceConnectKey:'100000099', mDeviceID:4711, mPort:'34567', mChannelCount:1}"))));
        // A panorama preload record knows only the source size.
        String preload = savedThumb("100000097", 0, 1280);
        // The record has width 0 and source width 1280, so only its source size is known, and it
        // is still used as the preview.
        assertEquals(preload, previewOf(play(demo("100000097"))));
    }

    @Test
    public void backLeavesTheScreen() {
        SingleDisplayActivityV2 screen = play(demo("100000001"));

        screen.onBackPressed();
        // In portrait with no panel open, back finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backInLandscapeTurnsToPortraitFirst() {
        // The landscape qualifier is set before opening, so the screen starts in landscape.
        RuntimeEnvironment.setQualifiers("+land");
        SingleDisplayActivityV2 screen = play(demo("100000001"));

        screen.onBackPressed();
        // Back only asks for portrait and does not finish.
        assertFalse(screen.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void backClosesTheLightPanelFirstAndTheTitleBackLeaves() {
        SingleDisplayActivityV2 screen = play(demo("100000015"));
        ViewGroup minor = screen.findViewById(R.id.display_minor_function_rv);
        for (int i = 0; i < minor.getChildCount(); i++) {
            // Every child whose text is the Light label is clicked; the loop does not stop at the
            // first match.
            if (((TextView) minor.getChildAt(i)).getText().toString().equals(screen.getString(R.string.display_fn_light))) {
                minor.getChildAt(i).performClick();
            }
        }
        idle();
        assertEquals(View.VISIBLE, screen.mLightControlLl.getVisibility());

        // Back closes the open light panel and keeps the screen.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.mLightControlLl.getVisibility());
        assertFalse(screen.isFinishing());
        // The title bar's back button leaves even though back was just used to close the panel.
        screen.findViewById(R.id.common_title_back_fl).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Saves a thumbnail record for channel 0 of key, with a real JPEG; returns its path. */
    private static String savedThumb(String key, int width, int sourceWidth) throws Exception {
        // The file is named after the key in the cache thumbnail directory.
        String path = FileUtil.getCacheThumbDir() + key + ".jpeg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            // A 16×9 ARGB bitmap compressed as JPEG at quality 80 gives a real, decodable picture.
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ThumbInfo thumb = new ThumbInfo();
        thumb.setKey(key);
        thumb.setPath(path);
        thumb.setWidth(width);
        // Heights keep 16:9 with integer division: width 160 gives 90, source width 1280 gives
        // 720, and 0 gives 0.
        thumb.setHeight(width * 9 / 16);
        thumb.setSourceWidth(sourceWidth);
        thumb.setSourceHeight(sourceWidth * 9 / 16);
        ThumbManager.getInstance().putThumb(thumb);
        return path;
    }

    /** The picture the renderer was given, once the thumbnail lookup (a background thread) is back. */
    private static String previewOf(SingleDisplayActivityV2 screen) throws InterruptedException {
        // The loop polls at most 200 times, 10 ms apart, for about 2 s of real time. Each idle()
        // delivers any result the background lookup has posted; if none arrives, null is returned
        // and the caller's assertion fails.
        for (int i = 0; i < 200 && gl(screen).getRender().getFilePath() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return gl(screen).getRender().getFilePath();
    }

    private SingleDisplayActivityV2 play(DeviceInfo device) {
        return open(device).get();
    }

    private static JAGLDisplay gl(SingleDisplayActivityV2 screen) {
        return (JAGLDisplay) ((ViewGroup) screen.findViewById(R.id.display_video_fl)).getChildAt(0);
    }

    /** The text of textId if panelId is shown, else "". */
    private static String shownText(SingleDisplayActivityV2 screen, int panelId, int textId) {
        return screen.findViewById(panelId).getVisibility() == View.VISIBLE ? ((TextView) screen.findViewById(textId)).getText().toString() : "";
    }

    /**
     * The other three callbacks are empty, so an anonymous subclass only has to write
     * onConnectChanged; the class stays abstract because that method is left to it.
     */
    private abstract static class Recorder implements ConnectStatusListener {
        @Override
        public void onOpenStreamChange(String connectKey, int videoService, int arg) {
        }

        @Override
        public void onVideoServiceChange(String connectKey, int videoService, int arg) {
        }

        @Override
        public void onRemoteDataArrived(String connectKey, String json, int channel) {
        }
    }
}
