package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.bravora.modulemain.R;

/**
 * Base of the app's dialogs: no window title; the subclass sets its own content view.
 */
public class CommonDialog extends Dialog {

    /**
     * Id of the confirm button of the app's dialogs.
     */
    public static final int POSITIVE_ID = R.id.dialog_confirm_btn;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
