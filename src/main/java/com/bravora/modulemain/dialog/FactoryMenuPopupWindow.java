package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bravora.modulemain.R;

/**
 * Drop-down menu under a title-bar button; INIT_TYPE says which menu it holds. A tap on a row
 * goes to OnMenuItemClickListener with the row's view and the menu type; the listener decides
 * whether the menu closes.
 */
public class FactoryMenuPopupWindow extends PopupWindow {

    public enum INIT_TYPE {
        /**
         * The player's menu: device settings and video backup.
         */
        DisplaySetting
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(View v, INIT_TYPE type);
    }

    /**
     * The menu's views; cast it to the class of the menu type (DisplayMenu for DisplaySetting).
     */
    public BaseMenu mBaseMenu;

    private View mAnchor;
    private INIT_TYPE mType;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    public FactoryMenuPopupWindow(Context context, View anchor, INIT_TYPE type) {
        super(context);
        mAnchor = anchor;
        mType = type;
        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuItemClickListener != null) {
                    mOnMenuItemClickListener.onMenuItemClick(v, mType);
                }
            }
        };
        // DisplaySetting is the only menu type.
        mBaseMenu = new DisplayMenu(context, itemClickListener);
        setContentView(mBaseMenu.mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a tap outside or Back closes the menu.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Shows the menu under the anchor given to the constructor.
     */
    public void show() {
        showAsDropDown(mAnchor);
    }

    /**
     * The content view of one menu type.
     */
    public static class BaseMenu {

        public View mContentView;

        BaseMenu(Context context, int layoutId) {
            mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
    }

    /**
     * The DisplaySetting menu: a settings row and a video-backup row.
     */
    public static class DisplayMenu extends BaseMenu {

        public View mSettingsLl;
        public View mMenuBackupLl;

        DisplayMenu(Context context, View.OnClickListener itemClickListener) {
            super(context, R.layout.main_popup_display_setting_menu);
            mSettingsLl = mContentView.findViewById(R.id.menu_settings_ll);
            mMenuBackupLl = mContentView.findViewById(R.id.menu_backup_ll);
            mSettingsLl.setOnClickListener(itemClickListener);
            mMenuBackupLl.setOnClickListener(itemClickListener);
        }
    }
}
