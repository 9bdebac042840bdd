/*
 * Takes a list through setData and keeps that reference as its rows. Each row is inflated from
 * main_item_demo_device, and ButterKnife fills the holder's three view fields. Binding reads the
 * DemoDeviceInfo at the row's position and decodes the thumbnail file on the calling thread at
 * every bind. Taps are resolved against mData when they happen, so they always see the list last
 * passed to setData.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravora.modulemain.R;
import com.bravora.modulemain.R2;
import com.bravora.modulemain.pojo.DemoDeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The cells of the demo square: each demo's thumbnail (its placeholder until a thumbnail file
 * exists), name and play count. A tap goes to the OnItemClickListener.
 */
public class DemoDeviceRecyclerAdapter extends RecyclerView.Adapter<DemoDeviceRecyclerAdapter.DemoDeviceViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount is 0 before setData; setData must not be given null, or
     * getItemCount throws.
     */
    private List<DemoDeviceInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public DemoDeviceRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shows the list itself (not a copy), so the caller's positions are the adapter's.
     */
    public void setData(List<DemoDeviceInfo> data) {
        mData = data;
        // The adapter does not observe the list, so later edits by the caller show only after
        // another notify call.
        notifyDataSetChanged();
    }

    @Override
    public DemoDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DemoDeviceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.main_item_demo_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final DemoDeviceViewHolder holder, int position) {
        DemoDeviceInfo info = mData.get(position);
        holder.mNameTv.setText(info.getDeviceName());
        // The play count is the format argument of the demo_play_count string.
        holder.mPlayCountTv.setText(mContext.getString(R.string.demo_play_count, info.getPlayCount()));
        String thumbPath = info.getThumbPath();
        // An empty path skips the file check, and a set path whose file is gone falls back to the
        // placeholder resource. A file that exists but cannot be decoded gives a null bitmap,
        // which leaves the image empty rather than showing the placeholder.
        if (!TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists()) {
            holder.mThumbIv.setImageBitmap(BitmapFactory.decodeFile(thumbPath));
        } else {
            holder.mThumbIv.setImageResource(info.getResourceId());
        }
        // Setting the listener again on each bind replaces the one from the view's previous row;
        // it captures the holder, not the bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position at tap time, in case items moved since binding.
                int clickedPosition = holder.getAdapterPosition();
                // NO_POSITION is returned while the row is being removed or laid out; such taps,
                // and taps with no listener set, are ignored.
                if (mOnItemClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, mData.get(clickedPosition), clickedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class DemoDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.demo_device_thumb_iv)
        ImageView mThumbIv;
        @BindView(R2.id.demo_device_name_tv)
        TextView mNameTv;
        @BindView(R2.id.demo_device_play_count_tv)
        TextView mPlayCountTv;

        DemoDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A tap on a demo cell.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, DemoDeviceInfo info, int position);
    }
}
