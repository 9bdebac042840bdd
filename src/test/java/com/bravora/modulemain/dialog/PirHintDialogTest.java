/*
 * Shows PirHintDialog on a bare Robolectric activity and checks its title, the numbered lines it
 * adds to its content layout, and its confirm button. The offline type and an unrecognised type
 * are covered. After each test, PlayerTestBase re-enables ButterKnife clicks so a click consumed
 * here does not block the next test.
 */
package com.bravora.modulemain.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.activity.display.PlayerTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PirHintDialogTest {

    @After
    public void reenableClicks() {
        PlayerTestBase.reenableButterKnifeClicks();
    }

    /**
     * A fresh plain Activity gives each dialog a window to attach to.
     */
    private PirHintDialog show(int type) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PirHintDialog dialog = new PirHintDialog(activity, type);
        dialog.show();
        return dialog;
    }

    private static String text(PirHintDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineHelpShowsItsTitleLinesInOrderAndConfirmCloses() {
        PirHintDialog dialog = show(PirHintDialog.TYPE_OFFLINE);

        assertEquals("Offline help", text(dialog, R.id.bird_dialog_pir_hint_title));
        LinearLayout content = dialog.findViewById(R.id.bird_dialog_pir_hint_content);
        // Each hint line is a separate child of the content layout, in display order.
        assertEquals(2, content.getChildCount());
        assertEquals("1. Check that the sensor has power.", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("2. Move the sensor closer to the camera.", ((TextView) content.getChildAt(1)).getText().toString());
        Button confirm = dialog.findViewById(R.id.bird_dialog_pir_hint_btn);
        assertEquals("OK", confirm.getText().toString());

        // Confirm must close the dialog on the spot, with no looper run needed.
        confirm.performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Type 7 matches no known type and falls back to pairing help. Only the first of its two lines
     * is checked.
     */
    @Test
    public void unknownTypeShowsPairingHelp() {
        PirHintDialog dialog = show(7);

        assertTrue(dialog.isShowing());
        assertEquals("Pairing help", text(dialog, R.id.bird_dialog_pir_hint_title));
        LinearLayout content = dialog.findViewById(R.id.bird_dialog_pir_hint_content);
        assertEquals(2, content.getChildCount());
        assertEquals("1. Press the pairing button on the sensor.", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
