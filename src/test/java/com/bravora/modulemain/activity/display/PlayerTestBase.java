package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.app.jagles.device.StandInDevice;
import com.bravora.commonutils.pojo.CameraInfo;
import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.utils.JAGson;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.stub.CloudApiServer;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the player as the app does: an Intent with "_device_info", against the stand-in device and
 * the cloud API stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTestBase {

    protected CloudApiServer mServer;
    private static final List<ActivityController<SingleDisplayActivityV2>> sOpened = new ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        reenableButterKnifeClicks();
        StandInDevice.reset();
        mServer = CloudApiServer.start(0);
        OpenAPIManager.getInstance().setBaseUrl(mServer.getBaseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // closes the players, so that none of them hears the stand-in SDK in the next test
        idle();
        for (ActivityController<SingleDisplayActivityV2> controller : sOpened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        sOpened.clear();
        mServer.stop();
    }

    /**
     * ButterKnife's click guard is re-armed by a task posted to the clicked view; a view that a click
     * detached (a dismissed dialog, a closed popup) never runs it, and every later click would be lost.
     */
    public static void reenableButterKnifeClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** A device as the device list gives it (DeviceInfo's JSON fields), with one camera per channel. */
    protected static DeviceInfo device(String json) {
        DeviceInfo device = JAGson.getInstance().fromJson(json, DeviceInfo.class);
        for (int i = 0; i < Math.max(1, device.getChannelCount()); i++) {
            CameraInfo camera = new CameraInfo();
            camera.setParent(device);
            camera.setChannel(i);
            camera.setRenderIndex(i);
            camera.setEseeid(device.getDeviceConnectKey());
            camera.setVerify(device.getVerify());
            camera.setPort(device.getPort());
            device.getCameraList().add(camera);
        }
        return device;
    }

    /** A single demo camera as DemoCenterActivity opens it. */
    protected static DeviceInfo demo(String key) {
        return device("{mFromType:DemoList, mNeedPreConnect:true, mDeviceConnectKey:'" + key + "', mVerify:'', mChannelCount:1}");
    }

    protected static ActivityController<SingleDisplayActivityV2> open(DeviceInfo device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleDisplayActivityV2.class).putExtra("_device_info", device);
        ActivityController<SingleDisplayActivityV2> controller = Robolectric.buildActivity(SingleDisplayActivityV2.class, intent).setup();
        sOpened.add(controller);
        idle();
        return controller;
    }

    /** Runs the main looper until background work (HTTP replies, thumbnail records) has come back; 5 s at most. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
