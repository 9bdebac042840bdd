/*
 * Shows one of two help dialogs: help for an offline device or help for starting pairing. The
 * constructor fixes the type. onCreate inflates the layout, binds the title, button and content
 * container, and then fills them. The body is built at runtime as one TextView per string id in
 * the chosen list. The confirm button only dismisses the dialog.
 */
package com.bravora.modulemain.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravora.commonutils.dialog.CommonDialog;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulesrc.SrcStringManager;

public class PirHintDialog extends CommonDialog {

    private static final String TAG = "PirHintDialog";

    @BindView(R2.id.bird_dialog_pir_hint_title)
    TextView mTitleTv;

    @BindView(R2.id.bird_dialog_pir_hint_btn)
    Button mConfirmBtn;

    @BindView(R2.id.bird_dialog_pir_hint_content)
    LinearLayout mContentLl;

    /**
     * 离线帮助类型
     */
    public static final int TYPE_OFFLINE = 0;
    /**
     * 开始配对帮助
     */
    public static final int TYPE_UNPAIR = 1;

    /**
     * After construction this is always TYPE_OFFLINE or TYPE_UNPAIR, so the switch in initView
     * always matches a case.
     */
    private int mType; // 帮助界面的类型

    /**
     * String resource ids shown as separate paragraphs, in array order.
     */
    private static final int[] OFFLINE_LIST = new int[]{
            SrcStringManager.SRC_devicelist_defense_offline_help_1,
            SrcStringManager.SRC_devicelist_defense_offline_help_2
    };

    private static final int[] UNPAIR_LIST = new int[]{
            SrcStringManager.SRC_devicelist_defense_add_to_code_help_1,
            SrcStringManager.SRC_devicelist_defense_add_to_code_help_2
    };

    public PirHintDialog(@NonNull Context context, int type) {
        super(context);
        // Any value other than TYPE_OFFLINE falls back to TYPE_UNPAIR. For example, type 5 becomes
        // 1 and the dialog shows pairing help.
        mType = type == TYPE_OFFLINE ? TYPE_OFFLINE : TYPE_UNPAIR;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. initView
        // then depends on those bound fields being non-null.
        setContentView(R.layout.main_dialog_pir_hint_layout);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {

        switch (mType) {
            case TYPE_OFFLINE:
                mTitleTv.setText(SrcStringManager.SRC_person_offline_help_title);
                showText(OFFLINE_LIST);
                break;
            case TYPE_UNPAIR:
                mTitleTv.setText(SrcStringManager.SRC_devicelist_defense_add_to_code);
                showText(UNPAIR_LIST);
                break;
        }

        mConfirmBtn.setText(SrcStringManager.SRC_confirm);

    }

    @OnClick(R2.id.bird_dialog_pir_hint_btn)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Replaces the container's children with one styled TextView per id: 15sp text in the
     * src_text_c12 colour, full width.
     */
    private void showText(int[] ids) {
        // Null or empty input returns before removeAllViews, so any content already shown is kept.
        if (null == ids || ids.length == 0) {
            return;
        }

        // Clearing first means a repeated call does not append duplicate paragraphs.
        mContentLl.removeAllViews();

        for (int i = 0; i < ids.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getContext().getResources().getColor(R.color.src_text_c12));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            textView.setText(ids[i]);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only paragraphs after the first get a 13dp top margin, converted to pixels. With the
            // two-entry lists, the second line sits 13dp below the first.
            if (i != 0) {
                layoutParams.topMargin = (int) DisplayUtil.dip2px(getContext(), 13);
            }

            mContentLl.addView(textView, layoutParams);
        }

    }

}
