/*
 * Runs AddDeviceSuccess4PadActivity against a local CloudApiServer, with OpenAPIManager's base URL
 * pointed at it before each test. The screen starts from a DeviceSetupInfo for ESEE_ID. Tests pick
 * a nick from the chip row or type one, confirm, wait with PlayerTestBase.await, and read the nick
 * the server stored. Teardown idles the looper, destroys every recorded screen, then stops
 * whichever server is current.
 */
package com.dalvafen.device.activity.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bravora.modulemain.activity.display.PlayerTestBase;
import com.dalvafen.device.R;
import com.bravora.commonutils.utils.JAGson;
import com.dalvafen.device.dialog.AlertDialog;
import com.dalvafen.device.pojo.DeviceSetupInfo;
import com.dalvafen.device.widget.FlowLayout;
import com.dalvafen.http.api.OpenAPIManager;
import com.dalvafen.http.stub.CloudApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceSuccess4PadActivityTest {

    /**
     * The id under which the server stores the added device; nickOnServer looks it up.
     */
    private static final String ESEE_ID = "123456789";

    private CloudApiServer mServer;
    // The wizard keeps its live screens in a static list: destroy them so no test sees another's.
    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port. The base URL is set on
        // OpenAPIManager.getInstance(), so the screen's requests reach this server.
        mServer = CloudApiServer.start(0);
        OpenAPIManager.getInstance().setBaseUrl(mServer.getBaseUrl());
    }

    @After
    public void stop() {
        // ButterKnife blocks clicks until a task it posts runs: run it, or the next test's clicks are lost.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : mControllers) {
            controller.destroy();
        }
        // mServer may be the server the retry test restarted; this stops that one.
        mServer.stop();
    }

    private <T extends Activity> T setup(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        mControllers.add(controller);
        return controller.setup().get();
    }

    private AddDeviceSuccess4PadActivity start() {
        DeviceSetupInfo info = JAGson.getInstance().fromJson("{eseeId:'" + ESEE_ID + "', user:'admin', password:'secret', type:'SERVER'}", DeviceSetupInfo.class);
        return setup(AddDeviceSuccess4PadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDeviceSuccess4PadActivity.class).putExtra("INTENT_SETUP_INFO", info));
    }

    /**
     * Fails with an exception when nothing was stored under ESEE_ID, so a missing add breaks the
     * test here.
     */
    private String nickOnServer() {
        return mServer.getDevices().get(ESEE_ID).get("nick").getAsString();
    }

    @Test
    public void chipNamesTheDeviceAndConfirmAddsItUnderThatNickAndFinishes() throws InterruptedException {
        AddDeviceSuccess4PadActivity activity = start();
        FlowLayout chips = activity.findViewById(R.id.common_nick_fl);
        EditText nick = activity.findViewById(R.id.nick_edt);

        // The third chip is expected to read Study, and tapping a chip copies its label into the
        // nick field.
        TextView study = (TextView) chips.getChildAt(2);
        study.performClick();
        assertEquals("Study", nick.getText().toString());

        activity.findViewById(R.id.ok_btn).performClick();
        // The add completes asynchronously, so the test waits for the screen to finish before
        // reading the server.
        PlayerTestBase.await(activity::isFinishing);

        assertEquals("Study", nickOnServer());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedAddKeepsTheScreenAndConfirmRetries() throws Exception {
        AddDeviceSuccess4PadActivity activity = start();
        ((EditText) activity.findViewById(R.id.nick_edt)).setText("Garage");
        // The port is kept so the server can come back at the address the screen is already using.
        int port = mServer.getPort();
        mServer.stop();

        activity.findViewById(R.id.ok_btn).performClick();
        String anomaly = activity.getString(R.string.cloud_network_anomalies);
        // The refused request must end in the network-anomaly toast, with the screen left open for
        // another try.
        PlayerTestBase.await(() -> anomaly.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Reassigned so teardown stops the restarted server and nickOnServer reads from it.
        mServer = CloudApiServer.start(port);
        activity.findViewById(R.id.ok_btn).performClick();
        PlayerTestBase.await(activity::isFinishing);

        assertEquals("Garage", nickOnServer());
    }

    /**
     * Back first asks with a dialog, and the negative button closes it and keeps the screen. The
     * title-bar back opens the same question. Its positive button finishes this screen, leaves
     * FirstStep open and adds nothing to the server.
     */
    @Test
    public void backAsksFirstAndConfirmLeavesTheWizardForItsFirstScreen() {
        Activity first = setup(AddDeviceFailed4PadActivityTest.FirstStep.class, null);
        AddDeviceSuccess4PadActivity activity = start();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Leave adding the device?", ((TextView) dialog.findViewById(R.id.device_dialog_title_tv)).getText().toString());
        dialog.findViewById(R.id.device_dialog_negative_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.common_title_back_fl).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.device_dialog_positive_btn).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(first.isFinishing());
        assertTrue(mServer.getDevices().isEmpty());
    }
}
