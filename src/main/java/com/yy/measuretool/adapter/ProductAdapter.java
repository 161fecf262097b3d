/*
 * Lists saved work entries, each with a coloured type badge, a date, a preview and a duration.
 * convert picks the badge from the numeric type and formats the timestamp as a calendar date. It
 * shows a music icon for type 1 and otherwise loads imgContent through Glide. It measures the
 * duration by opening imgContent with MediaPlayer on each bind. Both formatters are shared by all
 * rows of one adapter.
 */
package com.yy.measuretool.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kit.base.utils.LogUtils;

import com.bumptech.glide.Glide;
import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yy.base.entity.MyWorkEntity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ProductAdapter extends BaseQuickAdapter<MyWorkEntity, ProductAdapter.ProductAdHolder> {

    /**
     * Applied to a millisecond count in UTC, so no zone offset shifts it; an hour or more wraps,
     * e.g. 3725000 shows "02:05".
     */
    private SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
    /**
     * Left in the device's default time zone, so the shown date follows local time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public ProductAdapter(@Nullable List<MyWorkEntity> data) {
        super(R.layout.item_product_rv, data);
        durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Types 0 to 3 each get a badge background and label, with 0 and 3 sharing one background. Any
     * other type leaves the badge as the recycled holder last showed it.
     */
    private void setType(ProductAdHolder holder, MyWorkEntity item) {
        switch (item.getType()) {
            case 0:
                holder.type.setBackgroundResource(R.drawable.bg_ipr_item_variable);
                holder.type.setText("视频倒放");
                break;
            case 1:
                holder.type.setBackgroundResource(R.drawable.bg_ipr_item_extract);
                holder.type.setText("音频提取");
                break;
            case 2:
                holder.type.setBackgroundResource(R.drawable.bg_ipr_item_dub);
                holder.type.setText("视频配音");
                break;
            case 3:
                holder.type.setBackgroundResource(R.drawable.bg_ipr_item_variable);
                holder.type.setText("视频变速");
                break;
        }
    }

    /**
     * Prepares synchronously on the calling thread; a file that cannot be read gives 0.
     */
    public static int getRingDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // Released on the failure path too, so the native player is freed whether or not
            // prepare succeeds.
            mediaPlayer.release();
            return 0;
        }
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        LogUtils.debug(duration + "");
        return duration;
    }


    @Override
    public void convert(ProductAdHolder holder, MyWorkEntity item) {
        setType(holder, item);
        holder.date.setText("日期: " + dateFormat.format(new Date(item.getTime())));
        if (item.getType() == 1) {
            holder.setImageResource(R.id.ipr_img, R.mipmap.icon_music);
        } else {
            Glide.with(getContext()).load(item.getImgContent()).into(holder.img);
        }
        // The int is passed to SimpleDateFormat, which treats it as epoch milliseconds; e.g. a
        // 95000 ms clip shows "时长:01:35", and the 0 from a failed prepare shows "00:00".
        holder.time.setText("时长:" + durationFormat.format(getRingDuration(item.getImgContent())));
    }

    public class ProductAdHolder extends BaseViewHolder {
        private final ImageView delete;
        private final TextView time;
        private final ImageView img;
        private final TextView type;
        private final TextView date;

        /**
         * Looks up the views once per holder, so convert can set them without further lookups;
         * convert sets the music icon through the ipr_img id, the same view held in img.
         */
        public ProductAdHolder(View view) {
            super(view);
            date = view.findViewById(R.id.ipr_date);
            time = view.findViewById(R.id.ipr_time);
            type = view.findViewById(R.id.ipr_type);
            delete = view.findViewById(R.id.ipr_delete);
            img = view.findViewById(R.id.ipr_img);
        }
    }

}
