/*
 * Tests the pictures and data the player produces. These are the first-frame thumbnail and its
 * local broadcast to the demo square, the snapshot button, the refusal to record, and the fisheye
 * circle and frame size a panorama sends to mServer. receive() registers a LocalBroadcastManager
 * receiver before a screen opens and returns the list it fills. await() waits for work on other
 * threads to show up in that list or on the server.
 */
package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.utils.encryption.EncryptionUtil;
import com.bravora.commonutils.utils.FileUtil;
import com.bravora.modulemain.R;
import com.bravora.modulesrc.SrcStringManager;
import com.dalvafen.http.manager.ThumbManager;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pictures and recordings of the player: the automatic thumbnail and its demo-square broadcast, the
 * snapshot button, the record refusal, and what the player uploads (fisheye circle, frame size).
 */
public class SingleDisplayMediaTest extends PlayerTestBase {

    /**
     * A one-channel panorama camera given a serial ID; both upload tests open it.
     */
    private static final String PANORAMA = "{mDeviceConnectKey:'100000012', mSerialID:'JAF100000012', mChannelCount:1}";

    @Test
    public void firstFrameSavesTheThumbnailAndTellsTheDemoSquare() {
        // The receiver is registered before opening, so the first broadcast cannot be missed.
        List<Intent> updates = receive("action_update_demo");
        open(demo("100000001"));
        await(() -> !updates.isEmpty());

        Intent update = updates.get(0);
        String path = update.getStringExtra("key_thumb_address");
        assertEquals("100000001", update.getStringExtra("key_device_key"));
        // The thumbnail must sit in the cache thumbnail directory, be non-empty, and be the path
        // ThumbManager stores for channel 0.
        assertTrue(path.startsWith(FileUtil.getCacheThumbDir()) && new File(path).length() > 0);
        assertEquals(path, ThumbManager.getInstance().getThumb("100000001", 0).getPath());
        // DemoCenterActivity's rule: the address without ".jpeg" ends with channel + "_" + id.
        assertTrue(path.substring(0, path.length() - 5).endsWith("0_100000001"));
    }

    @Test
    public void demoByHostAndPortNamesItsThumbnailByTheEncodedKey() {
        List<Intent> updates = receive("action_update_demo");
        DeviceInfo device = demo("localhost:34567");
        // This is a host:port key with DDNS mode 1.
        device.setDdnsMode(1);
        open(device);
        await(() -> !updates.isEmpty());

        String path = updates.get(0).getStringExtra("key_thumb_address");
        assertEquals("localhost:34567", updates.get(0).getStringExtra("key_device_key"));
        // The file name ends with channel 0 and the EncryptionUtil encoding of the key's bytes,
        // while the broadcast's key extra stays as given.
        assertTrue(path.substring(0, path.length() - 5).endsWith("0_" + new String(EncryptionUtil.encode("localhost:34567".getBytes()))));
    }

    @Test
    public void snapshotButtonWritesThePicture() {
        SingleDisplayActivityV2 activity = open(demo("100000001")).get();
        // Snapshots are written under the app's files directory in "media".
        File media = new File(activity.getFilesDir(), "media");

        activity.findViewById(R.id.display_media_capture_tv).performClick();
        idle();

        // The name must end with channel 0 and the key, and exactly one such non-empty file must
        // exist.
        File[] pictures = media.listFiles((dir, name) -> name.endsWith("_0_100000001.jpeg"));
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].length() > 0);
        assertEquals(activity.getString(R.string.display_capture_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordingIsRefusedWhileAnotherChannelRecords() {
        DeviceInfo device = device("{mDeviceConnectKey:'100000004', mChannelCount:4}");
        // Channel 1 of this four-channel device is marked as already recording before the screen
        // opens.
        device.getCameraList().get(1).setRecording(true);
        SingleDisplayActivityV2 activity = open(device).get();

        activity.findViewById(R.id.display_media_record_tv).performClick();
        idle();

        // Recording is refused with the stop toast, the button stays unselected, and the media
        // directory is never created.
        assertEquals(activity.getString(SrcStringManager.SRC_preview_video_stop), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.display_media_record_tv).isSelected());
        assertFalse(new File(activity.getFilesDir(), "media").exists());
    }

    @Test
    public void panoramaUploadsItsFisheyeCircle() {
        open(device(PANORAMA));
        // Fisheye parameters are stored under "key_channel".
        await(() -> mServer.getFishParams().containsKey("100000012_0"));

        JsonObject fish = mServer.getFishParams().get("100000012_0");
        // For the 1280×720 frame checked in the next test, the circle's centre (640, 360) is half
        // of each side, and its radius of 360 is half the height.
        assertEquals(640f, fish.get("centerX").getAsFloat(), 0);
        assertEquals(360f, fish.get("centerY").getAsFloat(), 0);
        assertEquals(360f, fish.get("radius").getAsFloat(), 0);
    }

    @Test
    public void panoramaReportsItsFrameSize() {
        open(device(PANORAMA));
        await(() -> mServer.getThumbs().containsKey("100000012_0"));

        JsonObject thumb = mServer.getThumbs().get("100000012_0");
        assertEquals(1280, thumb.get("sourceWidth").getAsInt());
        assertEquals(720, thumb.get("sourceHeight").getAsInt());
        // The thumbnail record carries the source size and the panoramaPreload flag.
        assertTrue(thumb.get("panoramaPreload").getAsBoolean());
    }

    private static List<Intent> receive(String action) {
        List<Intent> intents = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every intent with the action lands in the returned list, in the order it is
                // delivered.
                intents.add(intent);
            }
        }, new IntentFilter(action));
        return intents;
    }
}
