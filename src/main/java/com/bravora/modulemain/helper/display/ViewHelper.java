package com.bravora.modulemain.helper.display;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * Shows, hides and marks one view or panel of the player (cruise button, PTZ panel, error panel, ...).
 * Pressed is kept as the view's selected state, so it lasts beyond a touch.
 */
public class ViewHelper {

    private final View mView;
    private final Handler mHandler;

    public ViewHelper(Context context, View view) {
        mView = view;
        mHandler = new Handler(context.getMainLooper());
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.INVISIBLE);
    }

    public void gone() {
        mView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setEnable(boolean enable) {
        mView.setEnabled(enable);
        mView.setAlpha(enable ? 1f : 0.5f);
    }

    public void setPressed(boolean pressed) {
        mView.setSelected(pressed);
    }

    /**
     * Hides the view on the UI thread, then runs the runnable there.
     */
    public void goneOnUIAndPost(final Runnable runnable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                gone();
                runnable.run();
            }
        });
    }
}
