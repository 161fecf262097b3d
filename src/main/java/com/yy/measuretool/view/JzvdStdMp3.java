package com.yy.measuretool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.cgvfd.binatvideo.R;

/**
 * Player variant that supplies its own layout. The overrides below call the base method first and
 * then only force posterImageView visible.
 */
public class JzvdStdMp3 extends JzvdStd {
    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mp3_jzvd;
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();

    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        // This runs after super, so posterImageView ends up visible whatever the base call set. The
        // same holds in the other pause and playing states.
        posterImageView.setVisibility(View.VISIBLE);

    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        posterImageView.setVisibility(View.VISIBLE);

    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        posterImageView.setVisibility(View.VISIBLE);

    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        posterImageView.setVisibility(View.VISIBLE);

    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void onClick(View v) {
            int id = v.getId();
             if (id == R.id.poster) {
                // A poster click while playing or paused calls onClickUiToggle and returns, skipping the
                // base click handling.
                if (state == STATE_PLAYING || state == STATE_PAUSE) {
                    onClickUiToggle();
                    return;
                }
            }
            // Fullscreen clicks never reach super.onClick, so they do nothing here. Poster clicks
            // in other states fall through to super.
            if (id != R.id.fullscreen) {
                super.onClick(v);
            }
    }
}
