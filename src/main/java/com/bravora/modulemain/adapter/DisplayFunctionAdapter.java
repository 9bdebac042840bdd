/*
 * Holds a live list and a playback list, and mData points at one of them or at any list given to
 * setData. Each button is a TextView built in code, with 10dp padding and centred text. Its click
 * listener is attached once, when the view is created, and reads mData at tap time. Binding sets
 * the label, the top icon, the pressed colour and selection, and the enabled state and alpha from
 * the item's FunctionViewInfo.
 */
package com.bravora.modulemain.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.modulemain.R;
import com.bravora.modulemain.helper.display.DisplayFunctionViewHelper;
import com.bravora.modulemain.pojo.FunctionViewInfo;

import java.util.List;

/**
 * One row (portrait) or column (landscape) of the player's function buttons. It shows its live list
 * or its playback list, or any list it is given (the landscape talk list); each button is a label
 * with an optional icon, coloured when pressed and faded when disabled. Key 0 is an empty slot.
 */
public class DisplayFunctionAdapter extends RecyclerView.Adapter<DisplayFunctionAdapter.FunctionHolder> {

    private final List<FunctionViewInfo> mRealTimeData;
    private final List<FunctionViewInfo> mPlaybackData;
    private final boolean mLand;
    private final DisplayFunctionViewHelper.OnFunctionViewClickListener mListener;
    /**
     * Only a reference: showRealTime and setData swap which list is shown and copy nothing.
     */
    private List<FunctionViewInfo> mData;

    public DisplayFunctionAdapter(List<FunctionViewInfo> realTimeData, List<FunctionViewInfo> playbackData, boolean land,
                                  DisplayFunctionViewHelper.OnFunctionViewClickListener listener) {
        mRealTimeData = realTimeData;
        mPlaybackData = playbackData;
        mLand = land;
        mListener = listener;
        // The live buttons show until showRealTime(false) is called.
        mData = realTimeData;
    }

    /**
     * Shows the live list (true) or the playback list (false).
     */
    public void showRealTime(boolean realTime) {
        setData(realTime ? mRealTimeData : mPlaybackData);
    }

    public void setData(List<FunctionViewInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public FunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // Converts 10dp to pixels by screen density; at density 3.0 that is 30 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final FunctionHolder holder = new FunctionHolder(textView);
        // Set once per created view rather than per bind, so a recycled view keeps this listener.
        // The position and item are looked up at tap time.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mListener.onFunctionViewClicked(v, mData.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionHolder holder, int position) {
        FunctionViewInfo info = mData.get(position);
        TextView textView = (TextView) holder.itemView;
        // A text id of 0 means no label; setting "" clears the label a recycled view may still
        // show.
        if (info.getTextResId() != 0) {
            textView.setText(info.getTextResId());
        } else {
            textView.setText("");
        }
        // An image id of 0 gives no top icon, which also clears a recycled view's icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, info.getImageResId(), 0, 0);
        // Landscape buttons are white; portrait buttons use the theme text colour. Either is
        // replaced by src_c1 while the button is pressed.
        int normalColor = mLand ? Color.WHITE : textView.getResources().getColor(R.color.src_text_c2);
        textView.setTextColor(info.isPressed() ? textView.getResources().getColor(R.color.src_c1) : normalColor);
        textView.setSelected(info.isPressed());
        // An empty slot (key 0) is never enabled. Alpha then works out as follows: enabled gives
        // 1, a real button that is disabled gives 0.4, and an empty slot stays at 1 so it is not
        // drawn greyed.
        boolean enabled = info.getKey() != 0 && info.isEnabled();
        textView.setEnabled(enabled);
        textView.setAlpha(enabled || info.getKey() == 0 ? 1f : 0.4f);
    }

    /**
     * No fields: the item view is the TextView itself, cast back in onBindViewHolder.
     */
    static class FunctionHolder extends RecyclerView.ViewHolder {
        FunctionHolder(View itemView) {
            super(itemView);
        }
    }
}
