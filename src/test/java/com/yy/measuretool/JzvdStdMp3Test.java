package com.yy.measuretool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import cn.jzvd.Jzvd;

import com.yy.measuretool.view.JzvdStdMp3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The audio player keeps its poster (the cover) in the playing and paused UI states, where a plain JzvdStd hides it. */
@RunWith(RobolectricTestRunner.class)
public class JzvdStdMp3Test {

    @Test
    public void posterStaysWhilePlayingOrPausedAndTapOnItTogglesControls() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JzvdStdMp3 player = new JzvdStdMp3(host);
        host.setContentView(player);
        player.setUp("/sdcard/Music/song.mp3", "");

        player.state = Jzvd.STATE_PLAYING; // as onStatePlaying leaves it, without its progress timer
        player.changeUiToPlayingClear();
        assertEquals(View.VISIBLE, player.posterImageView.getVisibility());
        assertEquals(View.INVISIBLE, player.bottomContainer.getVisibility());

        player.posterImageView.performClick(); // -> onClickUiToggle -> changeUiToPlayingShow
        assertEquals(View.VISIBLE, player.bottomContainer.getVisibility());
        assertEquals(View.VISIBLE, player.posterImageView.getVisibility());

        player.state = Jzvd.STATE_PAUSE;
        player.changeUiToPauseShow();
        assertEquals(View.VISIBLE, player.posterImageView.getVisibility());
        player.posterImageView.performClick(); // -> changeUiToPauseClear
        assertEquals(View.INVISIBLE, player.bottomContainer.getVisibility());
        assertEquals(View.VISIBLE, player.posterImageView.getVisibility());
    }
}
