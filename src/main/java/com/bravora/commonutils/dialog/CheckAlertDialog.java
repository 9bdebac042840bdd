package com.bravora.commonutils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravora.modulemain.R;

/**
 * Alert dialog with a check row (e.g. "don't remind me again") under the message. A tap on the
 * row toggles the state and swaps its icon.
 */
public class CheckAlertDialog extends AlertDialog {

    public TextView checkTv;

    private boolean mChecked;
    private int mCheckedIconRes;
    private int mUncheckedIconRes;

    public CheckAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkTv = findViewById(R.id.common_utils_dialog_check_tv);
        checkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChecked = !mChecked;
                updateCheckIcon();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_utils_dialog_check_alert;
    }

    /**
     * Sets the state and the icons shown for checked and unchecked.
     */
    public void setChecked(boolean checked, int checkedIconRes, int uncheckedIconRes) {
        mChecked = checked;
        mCheckedIconRes = checkedIconRes;
        mUncheckedIconRes = uncheckedIconRes;
        updateCheckIcon();
    }

    public boolean getChecked() {
        return mChecked;
    }

    private void updateCheckIcon() {
        checkTv.setCompoundDrawablesWithIntrinsicBounds(mChecked ? mCheckedIconRes : mUncheckedIconRes, 0, 0, 0);
    }
}
