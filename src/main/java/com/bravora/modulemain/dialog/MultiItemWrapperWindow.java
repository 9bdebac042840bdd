package com.bravora.modulemain.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bravora.modulemain.R;
import com.bravora.modulemain.pojo.MultiItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * A small picker window: one image cell per MultiItemData, in a row (or a column in land mode).
 * The cell at the selected position shows its selected image, the others their unselected one.
 * A tap selects the cell, reports (type, item, position) to the listener and closes the window.
 */
public class MultiItemWrapperWindow extends PopupWindow {

    public interface OnMultiItemClickListener {
        boolean onMultiItemClicked(int type, MultiItemData data, int position);
    }

    private Context mContext;
    private int mType;
    private OnMultiItemClickListener mMultiItemClickListener;
    private LinearLayout mContainerLl;
    private List<MultiItemData> mData = new ArrayList<>();
    private boolean mImageType;
    private int mPosition;
    private boolean mLandMode;
    private int mCount;
    private int mAddWidth;

    /**
     * @param type given back with every click, so one listener can tell its windows apart
     */
    public MultiItemWrapperWindow(Context context, int type) {
        super(context);
        mContext = context;
        mType = type;
        mContainerLl = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.main_popup_multi_item, null);
        setContentView(mContainerLl);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMultiItemClickListener(OnMultiItemClickListener listener) {
        mMultiItemClickListener = listener;
    }

    /**
     * Cells show the item's selected / unselected image; without it they show its display image.
     */
    public void setImageType() {
        mImageType = true;
        updateCells();
    }

    /**
     * Selects the cell at position.
     */
    public void setPosition(int position) {
        mPosition = position;
        updateCells();
    }

    public void setData(List<MultiItemData> data) {
        // A copy, so the cells keep matching the items when the caller refills its list.
        mData = new ArrayList<>(data);
        mContainerLl.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            View cell = LayoutInflater.from(mContext).inflate(R.layout.main_popup_multi_item_image, mContainerLl, false);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPosition(position);
                    if (mMultiItemClickListener != null) {
                        mMultiItemClickListener.onMultiItemClicked(mType, mData.get(position), position);
                    }
                    dismiss();
                }
            });
            mContainerLl.addView(cell);
        }
        updateCells();
    }

    /**
     * Land mode lays the cells out in a column, otherwise in a row; count cells set the window's
     * length.
     */
    public void setLandMode(boolean land, int count) {
        mLandMode = land;
        mCount = count;
        mContainerLl.setOrientation(land ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    public void setBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        mContainerLl.setPadding(left, top, right, bottom);
    }

    /**
     * Extra width in pixels added to the window.
     */
    public void addWidth(int width) {
        mAddWidth = width;
    }

    /**
     * Shows the window above the anchor, centred on it, moved by the offsets.
     */
    public void show(View anchor, int xOff, int yOff) {
        updateSize();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - getWidth()) / 2 + xOff;
        int y = location[1] - getHeight() + yOff;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Shows the window left of the anchor, xOff pixels away, centred on it vertically.
     */
    public void showLeft(View anchor, int xOff, int yOff) {
        updateSize();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] - getWidth() - xOff;
        int y = location[1] + (anchor.getHeight() - getHeight()) / 2 + yOff;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private void updateCells() {
        for (int i = 0; i < mContainerLl.getChildCount(); i++) {
            ImageView cell = (ImageView) mContainerLl.getChildAt(i);
            MultiItemData data = mData.get(i);
            if (mImageType) {
                cell.setImageResource(i == mPosition ? data.getSelectedImgResId() : data.getUnselectedImgResId());
            } else {
                cell.setImageResource(data.getDisplayImgResId());
            }
            cell.setSelected(i == mPosition);
        }
    }

    private void updateSize() {
        int cellSize = mContext.getResources().getDimensionPixelSize(R.dimen.main_multi_item_size);
        int columns = mLandMode ? 1 : mCount;
        int rows = mLandMode ? mCount : 1;
        setWidth(columns * cellSize + mContainerLl.getPaddingLeft() + mContainerLl.getPaddingRight() + mAddWidth);
        setHeight(rows * cellSize + mContainerLl.getPaddingTop() + mContainerLl.getPaddingBottom());
    }
}
