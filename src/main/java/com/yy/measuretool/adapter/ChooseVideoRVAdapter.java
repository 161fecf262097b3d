/*
 * Binds VideoItem rows into cards that show a Glide thumbnail loaded from the video path and the
 * duration split into two zero-padded fields. BaseQuickAdapter inflates item_cv_rv and calls
 * convert for each row, and ButterKnife fills the holder's views. Clicks on the cv_item card reach
 * the adapter's child-click listener.
 */
package com.yy.measuretool.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.base.BaseApplication;
import com.yy.measuretool.entity.VideoItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class ChooseVideoRVAdapter extends BaseQuickAdapter<VideoItem, ChooseVideoRVAdapter.CVRVHolder> {

    public ChooseVideoRVAdapter(@Nullable List<VideoItem> data) {
        super(R.layout.item_cv_rv, data);
        addChildClickViewIds(R.id.cv_item);
    }

    @Override
    public void convert(@NonNull ChooseVideoRVAdapter.CVRVHolder holder, VideoItem item) {
        Glide.with(BaseApplication.getInstance()).load(item.getVideoPath()).into(holder.cvRvImg);
        // getDuration is treated as milliseconds and truncated to whole seconds; e.g. 125900 gives
        // time 125, minute 2 and second 5, shown as "02" and "05". A minute count above 99 prints
        // with more than two digits.
        long time = item.getDuration() / 1000;
        //分秒格式
        NumberFormat twoDigits = new DecimalFormat("00");
        long second = time % 60;
        long minute = time / 60;
        // Set on every bind, "00" under one minute, so a recycled row drops its earlier minute.
        holder.cvItemSecond.setText(twoDigits.format(minute));
        holder.cvItemPoints.setText(twoDigits.format(second));
        // The check overlay is hidden on every bind.
        holder.cvCheck.setVisibility(View.GONE);
    }

    public class CVRVHolder extends BaseViewHolder {

        @BindView(R.id.cv_rv_img)
        public ImageView cvRvImg;
        @BindView(R.id.cv_item_second)
        public TextView cvItemSecond;
        @BindView(R.id.cv_item_points)
        public TextView cvItemPoints;
        @BindView(R.id.cv_rv_check)
        public FrameLayout cvCheck;
        @BindView(R.id.cv_item)
        public CardView cvItem;

        public CVRVHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
