package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.measuretool.databinding.ActivityMainBinding;
import com.yy.measuretool.fragment.MineFragment;
import com.yy.measuretool.fragment.VideoOperatFragment;
import com.yy.measuretool.fragment.VideoPlayFragment;
import com.yy.measuretool.fragment.WorksFragment;

/**
 * 主页：视频工具、视频播放、作品、我的 四个分栏
 */
@Route(path = "/app/main_activity")
public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;
    public Fragment[] fragments;
    public TextView[] tabs;
    public int currentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setClickHandler(new MainClickHandler());

        fragments = new Fragment[]{new VideoOperatFragment(), new VideoPlayFragment(), new WorksFragment(), new MineFragment()};
        tabs = new TextView[]{binding.operateTab, binding.playTab, binding.worksTab, binding.mineTab};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mMainContainer, fragments[0])
                .commit();
        tabs[0].setTextColor(ContextCompat.getColor(this, R.color.main_accent));
    }

    public final void selectTab(int position) {
        if (position == currentIndex) {
            return;
        }
        Fragment target = fragments[position];
        if (target.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments[currentIndex])
                    .show(target)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(fragments[currentIndex])
                    .add(R.id.mMainContainer, target)
                    .commit();
        }
        tabs[currentIndex].setTextColor(ContextCompat.getColor(this, R.color.main_tab_normal));
        tabs[position].setTextColor(ContextCompat.getColor(this, R.color.main_accent));
        currentIndex = position;
    }

    public class MainClickHandler {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.mOperateTab:
                    selectTab(0);
                    break;
                case R.id.mPlayTab:
                    selectTab(1);
                    break;
                case R.id.mWorksTab:
                    selectTab(2);
                    break;
                case R.id.mMineTab:
                    selectTab(3);
                    break;
            }
        }
    }
}
