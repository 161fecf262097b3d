/*
 * Plays one video on a detail screen. ARouter fills content from the route extras, and that one
 * string is used both as the poster image source and as the Jzvd player's URL. Back presses go to
 * the player first, and pausing the screen releases every player.
 */
package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.measuretool.databinding.ActivityWorkDetailBinding;

@Route(path = "/layout_module/work_detail_activity")
public class WorkDetailActivity extends BaseActivity {
    public ActivityWorkDetailBinding binding;
    @Autowired
    public String content;

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_detail);
        binding.setHandler(new BackClickListener());
        // inject the route extras into the @Autowired fields
        ARouter.getInstance().inject(this);
        binding.videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(content).into(binding.videoPlayer.posterImageView);
        binding.videoPlayer.setUp(content, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every Jzvd player, not only this screen's, each time the screen pauses, so
        // playback stops while the screen is hidden.
        Jzvd.releaseAllVideos();
    }

    /**
     * Set as the layout's handler; only a click on the view with id back closes the screen.
     */
    public class BackClickListener {
        public void onBackClick(View view) {
            if (view.getId() == R.id.back) finish();
        }
    }
}
