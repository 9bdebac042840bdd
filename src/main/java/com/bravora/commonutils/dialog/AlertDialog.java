package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * Alert dialog with an optional title, a message and cancel / confirm buttons. The views are
 * public fields, set up in onCreate, so callers style them right after the first show(). Either
 * button dismisses the dialog and then tells the listener which view was clicked.
 */
public class AlertDialog extends CommonDialog implements View.OnClickListener {

    public TextView titleTv;
    public TextView contentTv;
    public TextView confirmBtn;
    public TextView cancelBtn;

    private OnAlertDialogClickListener mOnAlertDialogClickListener;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        titleTv = findViewById(R.id.common_utils_dialog_title_tv);
        contentTv = findViewById(R.id.common_utils_dialog_content_tv);
        confirmBtn = findViewById(R.id.dialog_confirm_btn);
        cancelBtn = findViewById(R.id.common_utils_dialog_cancel_btn);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Layout of the dialog; it holds the title, content, cancel and confirm views.
     */
    protected int getLayoutId() {
        return R.layout.common_utils_dialog_alert;
    }

    public void setOnAlertDialogClickListener(OnAlertDialogClickListener listener) {
        mOnAlertDialogClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mOnAlertDialogClickListener != null) {
            mOnAlertDialogClickListener.onAlertDialogClick(v);
        }
    }

    public interface OnAlertDialogClickListener {
        void onAlertDialogClick(View v);
    }
}
