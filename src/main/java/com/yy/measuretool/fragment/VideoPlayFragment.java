/*
 * Hosts two child pages, EncryptionFragment and VideoReversFragment, in the fl_contair container
 * and switches between them as tabs. addFragments adds both once and shows the first. selectTab
 * recolors the two tab labels and dividers, hides the current child, shows the chosen one and
 * stores its index in currentIndex.
 */
package com.yy.measuretool.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cgvfd.binatvideo.R;
import com.yy.measuretool.databinding.FragmentVideoPlayBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayFragment extends Fragment {
    public FragmentVideoPlayBinding binding;
    /**
     * Index 0 is the encryption page and index 1 the reverse page; when children already exist
     * this list is replaced by the manager's own list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0 to match the child that addFragments shows.
     */
    public int currentIndex = 0;

    public final void addFragments() {
        // The child manager keeps its children when the view is recreated, and restores them when
        // the fragment is recreated: those are used instead of adding new ones.
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            fragments = getChildFragmentManager().getFragments();
            return;
        }
        fragments.add(new EncryptionFragment()); //加密
        fragments.add(new VideoReversFragment()); //视频反转
        // Both children are added together and the second hidden, so later tab switches only
        // change visibility and never rebuild a page.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_contair, fragments.get(0))
                .add(R.id.fl_contair, fragments.get(1))
                .hide(fragments.get(1))
                .show(fragments.get(0))
                .commit();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_play, container, false);
        binding.setHandler(new PlayClickListener());
        addFragments();
        return binding.getRoot();
    }

    public final void selectTab(int position) {
        // Tapping the tab already shown returns early, skipping a transaction that would hide and
        // show the same child.
        if (position == currentIndex) {
            return;
        }

        if (position == 0) {
            binding.privateText.setTextColor(Color.parseColor("#FF21D292"));
            binding.privateDivider.setVisibility(View.VISIBLE);
            binding.playText.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.playDivider.setVisibility(View.GONE);
        } else {
            binding.playText.setTextColor(Color.parseColor("#FF21D292"));
            binding.playDivider.setVisibility(View.VISIBLE);
            binding.privateText.setTextColor(Color.parseColor("#FFFFFFFF"));
            binding.privateDivider.setVisibility(View.GONE);
        }

        // commitAllowingStateLoss lets the switch go through even after state has been saved,
        // accepting that it may be lost on restore.
        getChildFragmentManager().beginTransaction()
                .hide(fragments.get(currentIndex))
                .show(fragments.get(position))
                .commitAllowingStateLoss();

        currentIndex = position;
    }

    public class PlayClickListener {
        public void handleClick(View view) {
            switch (view.getId()) {
                case R.id.mPlayTv:
                    selectTab(1);
                    break;
                case R.id.mPrivateTv:
                    selectTab(0);
                    break;
            }
        }
    }
}
