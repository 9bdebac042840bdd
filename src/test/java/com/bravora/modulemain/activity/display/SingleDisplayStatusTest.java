/*
 * Checks the player's status labels and its more menu by opening devices described in JSON,
 * feeding them data, and reading views and logs. Gateway channels 0 to 3 each give a different
 * battery state. Traffic updates arrive as a local broadcast carrying a SimCardInfo. Router
 * requests are read back from the "Router" log tag, and no activity is expected to start. Buttons
 * are found by a depth-first search of the window for a shown TextView with the label, and each
 * click is followed by a looper run.
 */
package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jagles.device.StandInDevice;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.modulemain.R;
import com.bravora.commonutils.utils.JAGson;
import com.bravora.modulemain.pojo.SimCardInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The player's status labels (battery, weak signal, 4G data left) and its more menu. */
public class SingleDisplayStatusTest extends PlayerTestBase {

    /**
     * Deliberately left open: tests append the channel number and the closing brace, e.g. GATEWAY
     * + "0}" for channel 0.
     */
    private static final String GATEWAY = "{mBaseDeviceType:Gateway, mDeviceConnectKey:'100000014', mVerify:'', mChannelCount:4, mCurrentChannel:";
    /**
     * The route path that the settings row of a plain device asks the Router for.
     */
    private static final String SETTINGS = "com.bravora.modulemain.activity.setting.SingleSettingActivityV2";

    /**
     * Channel 0 shows 85% with the 80 icon. Tapping playback hides the whole battery frame.
     */
    @Test
    public void gatewayChannelShowsItsBatteryAndHidesItInPlayback() {
        SingleDisplayActivityV2 player = open(device(GATEWAY + "0}")).get();
        assertTrue(player.mBatteryFl.isShown());
        assertEquals("85%", player.mBatteryTv.getText().toString());
        assertEquals(R.mipmap.icon_battery_80, shadowOf(player.mBatteryIv.getDrawable()).getCreatedFromResId());

        tap(player, R.string.display_fn_playback);
        assertFalse(player.mBatteryFl.isShown());
    }

    /**
     * Channel 3 reads 55% and shows the charging icon instead of a level. Channel 1 at 8% already
     * gets the zero icon. Channel 2 shows no battery frame at all.
     */
    @Test
    public void batteryStatesChargingLowPowerAndNone() {
        SingleDisplayActivityV2 charging = open(device(GATEWAY + "3}")).get();
        assertEquals("55%", charging.mBatteryTv.getText().toString());
        assertEquals(R.mipmap.icon_battery_charging, shadowOf(charging.mBatteryIv.getDrawable()).getCreatedFromResId());

        SingleDisplayActivityV2 low = open(device(GATEWAY + "1}")).get();
        assertEquals("8%", low.mBatteryTv.getText().toString());
        assertEquals(R.mipmap.icon_battery_zero, shadowOf(low.mBatteryIv.getDrawable()).getCreatedFromResId());

        SingleDisplayActivityV2 none = open(device(GATEWAY + "2}")).get();
        assertFalse(none.mBatteryFl.isShown());
    }

    /**
     * The demo stream at this key reports a weak signal on opening, so the banner is visible
     * straight away.
     */
    @Test
    public void weakSignalShowsTheBannerAndItsCloseButtonHidesIt() {
        SingleDisplayActivityV2 player = open(demo("http://localhost:8554/demo/c")).get();
        assertTrue(player.mSignalLl.isShown());

        click(player.findViewById(R.id.menu_network_signal_cancel_fl));
        assertFalse(player.mSignalLl.isShown());
    }

    @Test
    public void strongerSignalOnTheNextDeviceInfoHidesTheBanner() {
        String key = "http://localhost:8554/demo/c";
        SingleDisplayActivityV2 player = open(demo(key)).get();
        assertTrue(player.mSignalLl.isShown());
        tap(player, R.string.display_fn_playback);
        // The signal is raised to 80 while in playback. Returning to live must read the device
        // info again and hide the banner.
        StandInDevice.get(key).handle("{method:'set', IPCam:{ChannelStatus:[{Signal:80}]}}");
        tap(player, R.string.display_fn_live);
        assertFalse(player.mSignalLl.isShown());
    }

    /**
     * Data left is total minus used divided by 1024: (10240 − 1024) / 1024 = 9.00GB, then (10240 −
     * 2048) / 1024 = 8.00GB. A broadcast for another ESee id leaves the label unchanged.
     */
    @Test
    public void trafficBroadcastUpdatesTheDataLeftOfThisDeviceOnly() {
        SingleDisplayActivityV2 player = open(device("{mDeviceConnectKey:'100000001', mDeviceEseeId:'100000001', mVerify:'', mAllFlow:10240, mFlow:1024}")).get();
        assertTrue(player.mNetworkFlowTv.isShown());
        assertEquals("Remaining: 9.00GB", player.mNetworkFlowTv.getText().toString());

        traffic(player, "100000001", 2048, 10240);
        assertEquals("Remaining: 8.00GB", player.mNetworkFlowTv.getText().toString());
        traffic(player, "100000099", 0, 10240);
        assertEquals("Remaining: 8.00GB", player.mNetworkFlowTv.getText().toString());
    }

    /**
     * The label is hidden at a total of 102.4 with nothing used. It shows at 5120 of 10240 used.
     * It hides again at 9728 used, where the 512 left is exactly 5% of 10240.
     */
    @Test
    public void dataLeftHidesAt102Point4OrFivePercent() {
        SingleDisplayActivityV2 player = open(device("{mDeviceConnectKey:'100000001', mDeviceEseeId:'100000001', mVerify:'', mAllFlow:10240, mFlow:1024}")).get();
        traffic(player, "100000001", 0, 102.4f);
        assertFalse(player.mNetworkFlowTv.isShown());
        traffic(player, "100000001", 5120, 10240);
        assertTrue(player.mNetworkFlowTv.isShown());
        traffic(player, "100000001", 9728, 10240);
        assertFalse(player.mNetworkFlowTv.isShown());
    }

    /**
     * The settings row closes the menu. Each row then asks the Router for its route. No activity
     * carries either route, so both requests land in the log and nothing is started.
     */
    @Test
    public void moreMenuAsksTheRouterForSettingsAndBackup() {
        SingleDisplayActivityV2 player = open(device("{mDeviceConnectKey:'100000001', mVerify:''}")).get();
        menuRow(player, true);
        assertFalse(player.mMenuWindow.isShowing());
        menuRow(player, false);
        assertEquals(routes(SETTINGS, "com.bravora.moduilebackup.activity.VideoBackupExploreActivity"), routesAsked());
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    /**
     * A gateway's settings row asks for the per-channel settings route. The offline demo device's
     * backup row only toasts the wait tip, so the log still holds just the one earlier request.
     */
    @Test
    public void gatewaySettingsArePerChannelAndBackupWaitsForTheVideo() {
        SingleDisplayActivityV2 player = open(device(GATEWAY + "0}")).get();
        menuRow(player, true);
        assertEquals(routes("com.bravora.modulemain.activity.setting.GatewayChannelSettingActivityV2"), routesAsked());

        SingleDisplayActivityV2 offline = open(demo("100000099")).get();
        menuRow(offline, false);
        assertEquals(offline.getString(R.string.preview_wait_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(1, routesAsked().size());
    }

    /**
     * Port 80 makes the settings row open the not-supported dialog, and no route is asked for.
     */
    @Test
    public void port80GetsTheNotSupportedDialog() {
        SingleDisplayActivityV2 player = open(device("{mDeviceConnectKey:'100000001', mVerify:'', mPort:'80'}")).get();
        menuRow(player, true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(player.getString(R.string.addDevice_port_not_support), dialog.contentTv.getText().toString());
        assertTrue(routesAsked().isEmpty());
    }

    /**
     * While recording is selected, tapping the settings frame must not open the menu. The assert
     * accepts a menu that was never created as well as one that is not showing.
     */
    @Test
    public void moreMenuStaysClosedWhileRecording() {
        SingleDisplayActivityV2 player = open(device("{mDeviceConnectKey:'100000001', mVerify:''}")).get();
        click(player.findViewById(R.id.display_media_record_tv));
        assertTrue(player.findViewById(R.id.display_media_record_tv).isSelected());
        click(player.mSettingsFl);
        assertTrue(player.mMenuWindow == null || !player.mMenuWindow.isShowing());
    }

    /**
     * SimCardInfo is filled through Gson, so float values are written into the JSON as text (2048f
     * becomes 2048.0). The local broadcast is delivered on the main looper, so idle() runs the
     * receiver before the caller reads the label.
     */
    private static void traffic(SingleDisplayActivityV2 player, String eseeId, float used, float total) {
        SimCardInfo sim = JAGson.getInstance().fromJson("{mData:{mUsedFlow:" + used + ", mTotalFlow:" + total + "}}", SimCardInfo.class);
        LocalBroadcastManager.getInstance(player).sendBroadcast(new Intent("update_4g_traffic")
                .putExtra("ja_key_connect_message", eseeId).putExtra("ja_key_4g_sim", sim));
        idle();
    }

    /** Opens the more menu and taps its settings (true) or backup row. */
    private static void menuRow(SingleDisplayActivityV2 player, boolean settings) {
        // Asserting the menu is showing first makes a menu that failed to open fail here rather
        // than at the row lookup.
        click(player.mSettingsFl);
        assertTrue(player.mMenuWindow.isShowing());
        click(player.mMenuWindow.getContentView().findViewById(settings ? R.id.menu_settings_ll : R.id.menu_backup_ll));
    }

    /** A click, then the looper runs (ButterKnife takes the next click only after that). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Builds the exact lines the Router is expected to log, one per path, in the given order.
     */
    private static List<String> routes(String... paths) {
        List<String> list = new ArrayList<>();
        for (String path : paths) {
            list.add("No activity carries the route " + path);
        }
        return list;
    }

    /**
     * Collects, in order, every message logged under the "Router" tag during the current test.
     */
    private static List<String> routesAsked() {
        List<String> asked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Router")) {
            asked.add(item.msg);
        }
        return asked;
    }

    /** Taps the shown function button with this label. */
    private static void tap(SingleDisplayActivityV2 player, int label) {
        TextView button = find(player.getWindow().getDecorView(), player.getString(label));
        assertTrue(button != null);
        click(button);
    }

    /**
     * Depth-first search that returns the first shown TextView whose text equals the label. Hidden
     * views are skipped, so a same-named button in a hidden layout such as the landscape column is
     * not picked.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
