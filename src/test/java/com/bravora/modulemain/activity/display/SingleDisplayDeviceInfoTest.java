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
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device-info reply (time sync, timezone with daylight saving, date format, the timezone and
 * LTE caches) and the playback time bar and timezone, against the stand-in devices.
 */
public class SingleDisplayDeviceInfoTest extends PlayerTestBase {

    // A PTZ camera at -5:00 with US daylight saving and MMDDYYYY dates; it has an LTE section.
    private static final String PTZ = "mDeviceConnectKey:'100000011', mVerify:'ptz123', mChannelCount:1";

    private static final TimeZone PHONE_ZONE = TimeZone.getDefault();

    @After
    public void gatewayFlagOffAndPhoneZoneBack() {
        APIDataHelper.isNVRODM2Gateway = false;
        TimeZone.setDefault(PHONE_ZONE);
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
        daylightSavingNow();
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
        daylightSavingNow();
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
        daylightSavingNow();
        SingleDisplayActivityV2 player = open(device("{" + PTZ + "}")).get();
        click(player, R.string.display_fn_playback);
        click(player, R.string.display_fn_live);
        assertEquals(-500 + 100, StandInDevice.get("100000011").getTimezone());
        assertEquals(View.GONE, player.findViewById(R.id.display_time_bar_ll).getVisibility());
    }

    /**
     * Gives 100000011 a one-hour daylight saving from today, 00:00, to tomorrow, 23:00, in its own
     * zone (-5:00), which the phone takes too, as the player reads the rule in the phone's year.
     * "Greenland" lets the window run into the next year on 31 December.
     */
    private static void daylightSavingNow() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(-5));
        StandInDevice.get("100000011").handle("{method:'set', IPCam:{SystemOperation:{DaylightSavingTime:{Country:'Greenland', Week:["
                + rule("start", today, 0) + "," + rule("end", today.plusDays(1), 23) + "]}}}}");
    }

    /** The rule (the week-th weekday of the month) that falls on day, at hour. */
    private static String rule(String type, LocalDate day, int hour) {
        return "{Type:'" + type + "', Month:" + day.getMonthValue() + ", Week:" + ((day.getDayOfMonth() - 1) / 7 + 1)
                + ", Weekday:" + day.getDayOfWeek().getValue() % 7 + ", Hour:" + hour + ", Minute:0}";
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
