/*
 * Inflates device_dialog_alert, finds the title and both button views in onCreate, and sends each
 * button's click through one shared handler with the listener last set for that button.
 */
package com.dalvafen.device.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.CommonDialog;
import com.dalvafen.device.R;

/**
 * The add-device wizard's alert: a title and a negative and a positive button. Set them after
 * show(). A button tap dismisses the dialog and then calls the button's listener, if any.
 */
public class AlertDialog extends CommonDialog {

    private TextView mTitleTv;
    private TextView mNegativeBtn;
    private TextView mPositiveBtn;

    private View.OnClickListener mNegativeListener;
    private View.OnClickListener mPositiveListener;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_dialog_alert);
        mTitleTv = findViewById(R.id.device_dialog_title_tv);
        mNegativeBtn = findViewById(R.id.device_dialog_negative_btn);
        mPositiveBtn = findViewById(R.id.device_dialog_positive_btn);
        // The lambdas read the listener fields at tap time, not now, so a listener set later still
        // takes effect. A null listener leaves the button only dismissing.
        mNegativeBtn.setOnClickListener(v -> onButtonClicked(v, mNegativeListener));
        mPositiveBtn.setOnClickListener(v -> onButtonClicked(v, mPositiveListener));
    }

    @Override
    public void setTitle(int titleId) {
        mTitleTv.setText(titleId);
    }

    /**
     * textColor is a resolved colour value given to setTextColor, not a resource id. Calling again
     * replaces both the text and the listener.
     */
    public void setNegativeButton(int textId, int textColor, View.OnClickListener listener) {
        mNegativeBtn.setText(textId);
        mNegativeBtn.setTextColor(textColor);
        mNegativeListener = listener;
    }

    public void setPositiveButton(int textId, int textColor, View.OnClickListener listener) {
        mPositiveBtn.setText(textId);
        mPositiveBtn.setTextColor(textColor);
        mPositiveListener = listener;
    }

    private void onButtonClicked(View v, View.OnClickListener listener) {
        // Dismissing first means the dialog is already closed when the listener's own work runs.
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
