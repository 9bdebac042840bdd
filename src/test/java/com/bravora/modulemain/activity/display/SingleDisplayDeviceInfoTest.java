package com.bravora.modulemain.activity.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jagles.device.StandInDevice;
import com.app.jagles.helper.remote.RemoteHelper;
import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.APIDataHelper;
import com.dalvafen.http.cache.LocalCacheManager;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device-info reply (time sync, timezone with daylight saving, date format, the timezone and
 * LTE caches) and the playback time bar and timezone, against the stand-in devices.
 */
public class SingleDisplayDeviceInfoTest extends PlayerTestBase {

    // A PTZ camera at -5:00 with US daylight saving and MMDDYYYY dates; it has an LTE section.
    private static final String PTZ = "mDeviceConnectKey:'100000011', mVerify:'ptz123', mChannelCount:1";

    @After
    public void gatewayFlagOff() {
        APIDataHelper.isNVRODM2Gateway = false;
    }

    @Test
    public void replySyncsThePhoneTimeOncePerScreen() {
        SingleDisplayActivityV2 player = open(demo("localhost:34567")).get();
        StandInDevice device = StandInDevice.get("localhost:34567");
        assertEquals(System.currentTimeMillis() / 1000, device.getSyncedTime(), 5);
        assertEquals(2, device.getTimeOSDFormat()); // DDMMYYYY

        device.handle("{method:'set', IPCam:{SystemOperation:{TimeSync:{UTCTime:1}, dateFormat:'MMDDYYYY'}}}");
        click(player, R.string.display_fn_playback);
        click(player, R.string.display_fn_live); // reopening the live video asks for the info again
        assertEquals(1, device.getTimeOSDFormat()); // the second reply was handled
        assertEquals(1, device.getSyncedTime());
    }

    @Test
    public void replySetsTimezoneWithDaylightSavingAndDateFormat() {
        daylightSavingAllYear();
        open(device("{" + PTZ + "}"));
        StandInDevice device = StandInDevice.get("100000011");
        assertEquals(-500 + 100, device.getTimezone());
        assertEquals(1, device.getTimeOSDFormat()); // MMDDYYYY
    }

    @Test
    public void nvrGatewayIsToldItsTimezoneInHundredths() {
        APIDataHelper.isNVRODM2Gateway = true;
        open(device("{mBaseDeviceType:Gateway, mSerialID:'JAT100000014', mDeviceConnectKey:'100000014', mChannelCount:4}"));
        // The player never asks an NVR gateway; its info comes from the SDK.
        RemoteHelper.getDeviceInfo("100000014", 0, "", "", "");
        idle();
        StandInDevice device = StandInDevice.get("100000014");
        assertTrue(device.getTimezones().toString(), device.getTimezones().contains(550)); // 5:30
        assertEquals(System.currentTimeMillis() / 1000, device.getSyncedTime(), 5);
    }

    @Test
    public void cachedTimezonePlacesPlaybackBeforeTheDeviceAnswers() {
        open(device("{" + PTZ + "}")).pause().stop().destroy();
        long from = deviceNow();
        SingleDisplayActivityV2 player = open(device("{mFromType:DeviceListPlayback, " + PTZ + "}")).get();
        long to = deviceNow();
        advance(2500);
        assertTimeBar(player, from + 2000, to + 2000);
    }

    @Test
    public void lteSectionIsCached() throws Exception {
        open(device("{" + PTZ + "}"));
        File lte = LocalCacheManager.getCacheFile("", 10, "100000011", "lte");
        assertEquals(JsonParser.parseString(StandInDevice.get("100000011").getSettings()).getAsJsonObject().getAsJsonObject("IPCam").get("Lte"),
                JsonParser.parseString(new String(Files.readAllBytes(lte.toPath()), "UTF-8")));
    }

    @Test
    public void playbackTimeBarFollowsTheFramesInDeviceTime() {
        daylightSavingAllYear();
        SingleDisplayActivityV2 player = open(device("{" + PTZ + "}")).get();
        long from = deviceNow();
        click(player, R.string.display_fn_playback);
        long to = deviceNow();
        assertEquals(-500, StandInDevice.get("100000011").getTimezone()); // without daylight saving
        advance(2500);
        assertTimeBar(player, from + 2000, to + 2000);
    }

    @Test
    public void backToLiveRestoresTheTimezoneWithDaylightSaving() {
        daylightSavingAllYear();
        SingleDisplayActivityV2 player = open(device("{" + PTZ + "}")).get();
        click(player, R.string.display_fn_playback);
        click(player, R.string.display_fn_live);
        assertEquals(-500 + 100, StandInDevice.get("100000011").getTimezone());
        assertEquals(View.GONE, player.findViewById(R.id.display_time_bar_ll).getVisibility());
    }

    /**
     * Gives 100000011 a one-hour daylight saving from 1 January to 31 December, 23:00 of this year,
     * so it is on whenever the test runs (except the first five hours of a year, UTC).
     */
    private static void daylightSavingAllYear() {
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int jan1 = LocalDate.of(year, 1, 1).getDayOfWeek().getValue() % 7;
        int dec31 = LocalDate.of(year, 12, 31).getDayOfWeek().getValue() % 7;
        StandInDevice.get("100000011").handle("{method:'set', IPCam:{SystemOperation:{DaylightSavingTime:{Week:["
                + "{Type:'start', Month:1, Week:1, Weekday:" + jan1 + ", Hour:0, Minute:0},"
                + "{Type:'end', Month:12, Week:5, Weekday:" + dec31 + ", Hour:23, Minute:0}]}}}}");
    }

    /** The time the player picks when playback opens: the phone's clock plus its raw zone offset. */
    private static long deviceNow() {
        return System.currentTimeMillis() + TimeZone.getDefault().getRawOffset();
    }

    private static void click(SingleDisplayActivityV2 player, int label) {
        ViewGroup row = player.findViewById(R.id.display_usual_function_rv);
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView button = (TextView) row.getChildAt(i);
            if (button.getText().toString().equals(player.getString(label))) {
                button.performClick();
                idle();
                return;
            }
        }
        fail("no button " + player.getString(label));
    }

    private static void assertTimeBar(SingleDisplayActivityV2 player, long fromMs, long toMs) {
        String text = ((TextView) player.findViewById(R.id.display_time_bar_tv)).getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        long shown;
        try {
            shown = format.parse(text).getTime();
        } catch (Exception e) {
            throw new AssertionError(text, e);
        }
        assertTrue(text, shown >= fromMs / 1000 * 1000 && shown <= toMs);
    }
}
