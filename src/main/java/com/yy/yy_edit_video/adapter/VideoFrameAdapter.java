/*
 * Quick-adapter list of VideoFrame items. Each row loads its frame's image path into the mIv
 * ImageView with Glide, using the adapter's context.
 */
package com.yy.yy_edit_video.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.bean.VideoFrame;

public class VideoFrameAdapter extends BaseQuickAdapter<VideoFrame, BaseViewHolder> {

    public VideoFrameAdapter() {
        super(R.layout.item_video_frame);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoFrame item) {

        // Glide loads asynchronously, so convert returns before the image is shown.
        Glide.with(getContext())
                .load(item.path)
                .into(((ImageView)helper.getView(R.id.mIv)));
    }
}
