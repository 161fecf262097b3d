/*
 * RecyclerView adapter for a strip of video frame thumbnails. Callers append frames one at a time
 * with addFrame, and each row loads its frame's path into an ImageView with Glide. Every thumbnail
 * is forced to the fixed width given at construction.
 */
package com.yy.yy_edit_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.bean.VideoFrame;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter {


    public Context context;
    public LayoutInflater inflater;
    public List<VideoFrame> videoFrames = new ArrayList<>();
    /**
     * Width in pixels applied to every thumbnail view in ThumbViewHolder.
     */
    public int thumbWidth;

    public TrimVideoAdapter(Context context, int thumbWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
    }

    public void addFrame(VideoFrame videoFrame) {
        videoFrames.add(videoFrame);
        // Notifies only the new last position, so existing thumbnails are not rebound.
        notifyItemInserted(videoFrames.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) viewHolder;
        VideoFrame videoFrame = videoFrames.get(position);
        // Glide loads asynchronously, so the image can appear after binding returns.
        Glide.with(context).load(videoFrame.path).into(thumbViewHolder.thumbView);
    }

    @Override
    public int getItemCount() {
        return videoFrames.size();
    }

    public final class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            // The cast requires the thumb ImageView's parent in the item layout to be a
            // LinearLayout. Any other parent throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thumbView.getLayoutParams();
            params.width = thumbWidth;
            thumbView.setLayoutParams(params);
        }
    }
}
