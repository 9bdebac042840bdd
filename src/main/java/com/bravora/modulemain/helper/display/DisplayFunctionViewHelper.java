package com.bravora.modulemain.helper.display;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.bravora.modulemain.R;
import com.bravora.modulemain.adapter.DisplayFunctionAdapter;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the player's function buttons: one FunctionViewInfo per key, shared by every list that
 * shows it, and the adapters that draw those lists. Binding is idempotent: a key already in a list
 * is not added again (except the empty slot 0 when forced).
 * Keys (0 empty slot): 3 full screen; 6/7 stream quality; 15/16 talk; 18/19 PTZ; 22 snapshot;
 * 25 sound; 28 record; 31 talking, 34 hang up (landscape, during a call); 36 mount; 39/40 display
 * mode; 60 playback; 63 live; 66/67 light. The pairs are portrait/landscape.
 */
public class DisplayFunctionViewHelper {

    public interface OnFunctionViewClickListener {
        boolean onFunctionViewClicked(View view, FunctionViewInfo functionViewInfo, int position);
    }

    private final SparseArray<FunctionViewInfo> mFunctionViews = new SparseArray<>();
    private final List<DisplayFunctionAdapter> mAdapters = new ArrayList<>();
    private final OnFunctionViewClickListener mListener;

    public DisplayFunctionViewHelper(OnFunctionViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Keys whose buttons sit on the landscape float panel; a tap there restarts its auto-hide timer.
     */
    public static boolean isLandscapeFunction(long key) {
        switch ((int) key) {
            case 7:
            case 16:
            case 19:
            case 22:
            case 25:
            case 28:
            case 31:
            case 34:
            case 40:
            case 67:
                return true;
            default:
                return false;
        }
    }

    private static int labelOf(int key) {
        switch (key) {
            case 3:
                return R.string.display_fn_full_screen;
            case 6:
            case 7:
                return R.string.display_fn_quality;
            case 15:
            case 16:
                return R.string.display_fn_talk;
            case 18:
            case 19:
                return R.string.display_fn_ptz;
            case 22:
                return R.string.display_fn_capture;
            case 25:
                return R.string.display_fn_sound;
            case 28:
                return R.string.display_fn_record;
            case 31:
                return R.string.display_fn_talking;
            case 34:
                return R.string.display_fn_hang_up;
            case 36:
                return R.string.display_fn_mount;
            case 39:
            case 40:
                return R.string.display_fn_display_mode;
            case 60:
                return R.string.display_fn_playback;
            case 63:
                return R.string.display_fn_live;
            case 66:
            case 67:
                return R.string.display_fn_light;
            default:
                return 0;
        }
    }

    /**
     * Creates the adapter of one button list, lays it out in the given RecyclerView (a column for
     * landscape, a row otherwise) and keeps it for later refreshes.
     */
    public DisplayFunctionAdapter createAdapter(RecyclerView recyclerView, boolean land, List<FunctionViewInfo> realTimeData, List<FunctionViewInfo> playbackData) {
        DisplayFunctionAdapter adapter = new DisplayFunctionAdapter(realTimeData, playbackData, land, mListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), land ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        mAdapters.add(adapter);
        return adapter;
    }

    public FunctionViewInfo getFunctionView(int key) {
        FunctionViewInfo info = mFunctionViews.get(key);
        if (info == null) {
            info = new FunctionViewInfo(key, labelOf(key));
            mFunctionViews.put(key, info);
        }
        return info;
    }

    /**
     * Enables or disables every button.
     */
    public void setEnableStatus(boolean enable) {
        for (int i = 0; i < mFunctionViews.size(); i++) {
            mFunctionViews.valueAt(i).setEnabled(enable);
        }
        notifyDataSetChanged();
    }

    /**
     * Enables this one button.
     */
    public void setEnableStatus(FunctionViewInfo enableThis) {
        enableThis.setEnabled(true);
        notifyDataSetChanged();
    }

    /**
     * Makes the adapter show its live list (true) or its playback list (false).
     */
    public void bindAdapter2View(DisplayFunctionAdapter adapter, boolean realTime) {
        adapter.showRealTime(realTime);
    }

    /**
     * Appends the key's button if the list lacks it.
     */
    public void bindView(int key, List<FunctionViewInfo> list, DisplayFunctionAdapter adapter) {
        bindView(key, list, list.size(), false, false, adapter);
    }

    /**
     * Puts the key's button at index (-1 or past the end: the last slot) if the list lacks it;
     * replace overwrites that slot, otherwise the button is inserted there.
     */
    public void bindView(int key, List<FunctionViewInfo> list, int index, boolean replace, DisplayFunctionAdapter adapter) {
        bindView(key, list, index, replace, false, adapter);
    }

    /**
     * As above; force binds even if the list has the key already (used to put the empty slot 0 back).
     */
    public void bindView(int key, List<FunctionViewInfo> list, int index, boolean replace, boolean force, DisplayFunctionAdapter adapter) {
        FunctionViewInfo info = getFunctionView(key);
        if (force || !list.contains(info)) {
            if (replace && !list.isEmpty()) {
                list.set(index < 0 || index >= list.size() ? list.size() - 1 : index, info);
            } else {
                list.add(index < 0 || index > list.size() ? list.size() : index, info);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void unbindView(int key, List<FunctionViewInfo> list) {
        FunctionViewInfo info = getFunctionView(key);
        while (list.remove(info)) {
            // every copy goes
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the key's icon; notify redraws the lists now, otherwise the next refresh shows it.
     */
    public void setImageResId(int key, boolean notify, int resId) {
        getFunctionView(key).setImageResId(resId);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * Marks the key's button pressed or not; notify as in setImageResId.
     */
    public void setPressStatus(int key, boolean pressed, boolean notify) {
        getFunctionView(key).setPressed(pressed);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        for (DisplayFunctionAdapter adapter : mAdapters) {
            adapter.notifyDataSetChanged();
        }
    }
}
