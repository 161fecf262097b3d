/*
 * Shows one PhotoListItemEntity passed through ARouter, either as an image or in a video player.
 * onCreate binds the views, injects photoItem and finishes at once if it is null. Otherwise it
 * makes one of the two views visible and loads the item's path into it. The back button only
 * finishes.
 */
package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.measuretool.dbentity.PhotoListItemEntity;

@Route(path = "/df/LOOK_IV")
public class LookVideoAndImageActivity extends BaseActivity {

    @Autowired(name = "photo_entity_item")
    public PhotoListItemEntity photoItem;

    @BindView(R.id.look_img)
    public ImageView lookImg;

    @BindView(R.id.look_video)
    public JzvdStd lookVideo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        setContentView(R.layout.activity_loog_video_and_image);
        ButterKnife.bind(this);
        // Either order of bind and inject works here, because photoItem is first read only after
        // both have run.
        ARouter.getInstance().inject(this);

        if (photoItem == null) {
            finish();
            return;
        }

        // isSelected picks the video branch, where Glide loads the path into the player's posterImageView
        // and the player gets the same path. Otherwise the path is shown as an image.
        if (photoItem.isSelected()) {
            lookVideo.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(photoItem.getPath())
                    .into(lookVideo.posterImageView);

            // setUp is not followed by startVideo, so the player shows the poster and waits for
            // the user to start playback.
            lookVideo.setUp(photoItem.getPath(), "");

        } else {
            lookImg.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(photoItem.getPath())
                    .into(lookImg);

        }


    }


    @OnClick(R.id.look_back)
    public void onViewClicked() {

        finish();


    }
}
