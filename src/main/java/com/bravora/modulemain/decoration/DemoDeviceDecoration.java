package com.bravora.modulemain.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bravora.modulemain.R;

/**
 * Spacing between the cells of the demo grid: half the spacing on every side of a cell, so
 * neighbouring cells are one spacing apart.
 */
public class DemoDeviceDecoration extends RecyclerView.ItemDecoration {

    private int mSpacing;

    public DemoDeviceDecoration(Context context) {
        this(context, R.dimen.demo_device_default_spacing);
    }

    public DemoDeviceDecoration(Context context, @DimenRes int spacingRes) {
        mSpacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mSpacing / 2;
        outRect.set(half, half, half, half);
    }
}
