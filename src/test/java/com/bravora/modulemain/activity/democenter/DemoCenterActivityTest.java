/*
 * Drives the demo list screen under Robolectric. Each test starts a CloudApiServer on a free port,
 * points OpenAPIManager at it, opens DemoCenterActivity and waits for its four demos. The tests
 * then refresh offline, send thumbnail broadcasts and tap cells with and without storage
 * permission, on Wi-Fi and on mobile data. They check toasts, dialogs, started intents and the
 * server's play counts. Main-looper work runs only when a test idles the looper or polls through
 * PlayerTestBase.await.
 */
package com.bravora.modulemain.activity.democenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CheckAlertDialog;
import com.bravora.commonutils.helper.SettingSharePreferencesManager;
import com.bravora.commonutils.pojo.DeviceInfo;
import com.bravora.commonutils.utils.encryption.EncryptionUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.PlayerTestBase;
import com.bravora.modulemain.activity.display.SingleDisplayActivityV2;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.stub.CloudApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DemoCenterActivityTest {

    private CloudApiServer mServer;
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes a free port for each test. setBaseUrl then sends OpenAPIManager's calls
        // there, and tearDown stops the server.
        mServer = CloudApiServer.start(0);
        OpenAPIManager.getInstance().setBaseUrl(mServer.getBaseUrl());
        mApp = RuntimeEnvironment.getApplication();
        // The permission is granted by default so taps reach the network checks. The permission
        // test denies it again before starting the activity.
        shadowOf(mApp).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private DemoCenterActivity start() throws InterruptedException {
        DemoCenterActivity activity = Robolectric.buildActivity(DemoCenterActivity.class).setup().get();
        // Drives the main looper for up to 5 s until the list holds four items. Every test relies
        // on that count.
        PlayerTestBase.await(() -> list(activity).getAdapter().getItemCount() == 4);
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_demo_center_rec);
    }

    private static View cell(Activity activity, int position) {
        RecyclerView list = list(activity);
        // The list is measured and laid out on every call so that a holder is bound for the
        // position. An unbound position gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static void setNetwork(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected sets an active network of the given type. Not connected removes the active
        // network entirely, which reads as offline.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void demosLoadIntoTheGridAndAFailedRefreshKeepsThemAndToastsOffline() throws Exception {
        DemoCenterActivity activity = start();
        assertEquals("Demo Front Door", text(cell(activity, 0), R.id.demo_device_name_tv));
        assertEquals("Demo Shop", text(cell(activity, 3), R.id.demo_device_name_tv));

        // Stopping the server and dropping the network make the refresh fail. The test then
        // expects the offline toast, with the four earlier items still shown.
        mServer.stop();
        setNetwork(ConnectivityManager.TYPE_WIFI, false);
        activity.onRefresh();
        PlayerTestBase.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.cloud_network_anomalies), ShadowToast.getTextOfLatestToast());
        assertEquals(4, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void thumbnailBroadcastUpdatesOnlyTheMatchingItem() throws Exception {
        DemoCenterActivity activity = start();
        String url = "http://localhost:8554/demo/c";
        // The URL demo is named by its URL, while its picture file carries the URL in
        // EncryptionUtil's encoded form. The plain demo's file uses its connect key directly.
        String encoded = new String(EncryptionUtil.encode(url.getBytes()));
        Intent plain = new Intent(DemoCenterActivity.ACTION_UPDATE_DEMO)
                .putExtra(DemoCenterActivity.KEY_DEVICE_KEY, "100000001")
                .putExtra(DemoCenterActivity.KEY_THUMB_ADDRESS, picture("1_0_100000001.jpeg"));
        Intent hls = new Intent(DemoCenterActivity.ACTION_UPDATE_DEMO)
                .putExtra(DemoCenterActivity.KEY_DEVICE_KEY, url)
                .putExtra(DemoCenterActivity.KEY_THUMB_ADDRESS, picture("1_0_" + encoded + ".jpeg"));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(plain);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(hls);
        // Local broadcasts are delivered through the main looper, so idling it runs both receivers
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The broadcasts are expected to land on positions 0 and 2. Positions 1 and 3 keep the
        // placeholder icon.
        assertThumb(activity, 0, false);
        assertThumb(activity, 1, true);
        assertThumb(activity, 2, false);
        assertThumb(activity, 3, true);
    }

    private String picture(String name) throws Exception {
        File file = new File(mApp.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 16 x 9 JPEG is written so that a decodable picture exists at the path the
            // broadcast names.
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getAbsolutePath();
    }

    private static void assertThumb(Activity activity, int position, boolean placeholder) {
        ImageView thumb = cell(activity, position).findViewById(R.id.demo_device_thumb_iv);
        // A thumbnail counts as the placeholder only when its drawable was created from
        // icon_demo_picture. Any other drawable, such as a decoded bitmap, counts as loaded.
        assertEquals(placeholder, shadowOf(thumb.getDrawable()).getCreatedFromResId() == R.mipmap.icon_demo_picture);
    }

    @Test
    public void tapWithoutStoragePermissionAsksForItAndOpensNothing() throws Exception {
        // Denied before start, overriding setUp's grant, so the first tap meets the permission
        // check.
        shadowOf(mApp).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DemoCenterActivity activity = start();
        cell(activity, 0).performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.access_readAndWrite), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_utils_dialog_title_tv)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tapOpensThePlayerWithTheDeviceAndIgnoresASecondTapWithin500ms() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        DemoCenterActivity activity = start();
        cell(activity, 3).performClick();
        // The two clicks run back to back with no looper time between them. Only the first may
        // start the player.
        cell(activity, 3).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SingleDisplayActivityV2.class.getName(), intent.getComponent().getClassName());
        // The device travels as the Serializable extra "_device_info", the same key PlayerTestBase
        // uses to open the player.
        DeviceInfo device = (DeviceInfo) intent.getSerializableExtra("_device_info");
        assertEquals("100000004", device.getDeviceConnectKey());
        assertEquals(DeviceInfo.FromType.DemoList, device.getFromType());
        assertEquals(4, device.getCameraList().size());
        assertEquals(3, device.getCameraList().get(3).getChannel());
        // getNextStartedActivityForResult consumes the started intent, so a second null result
        // means the second tap started nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void mobileNetworkDialogOpensThePlayerOnConfirmAndTurnsTheWarningOff() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE, true);
        DemoCenterActivity activity = start();
        cell(activity, 0).performClick();

        CheckAlertDialog dialog = (CheckAlertDialog) ShadowDialog.getLatestDialog();
        // On mobile data the tap only shows the warning dialog. The player starts after confirm.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.checkTv.performClick();
        dialog.confirmBtn.performClick();

        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // Clicking the dialog's check view before confirm is expected to leave the mobile-network
        // alarm in the "setting" preferences turned off.
        assertFalse(new SettingSharePreferencesManager(activity, "setting").isAlarmForMobileNetwork());
    }

    @Test
    public void playersReturnRaisesThePlayCountOnTheServer() throws Exception {
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        DemoCenterActivity activity = start();
        cell(activity, 1).performClick();
        // Returning from the player triggers the play count update, even with RESULT_CANCELED and
        // no data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // The label reads "6 plays" at once, before any looper work. The server's count for
        // "s100000002" arrives in the background, so the test polls for it.
        assertEquals("6 plays", text(cell(activity, 1), R.id.demo_device_play_count_tv));
        PlayerTestBase.await(() -> mServer.getPlayCounts().get("s100000002") == 6L);
    }
}
