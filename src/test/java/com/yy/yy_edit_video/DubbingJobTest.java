package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.DubbingActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** Job 4: dubbing records over the muted video; the result's sound is the recording; saved as type 2. */
@RunWith(RobolectricTestRunner.class)
public class DubbingJobTest {

    @Before
    public void setUp() {
        VideoTestSupport.setUp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void recordingReplacesTheSoundAndSavingAddsAWorkOfTypeTwo() throws Exception {
        String clip = makeVideo("DCIM/song.mp4", 4);
        ARouter.getInstance().build("/yy_edit_video/dubbing_activity").withString("videoPath", clip).navigation();
        DubbingActivity dubbing = next(DubbingActivity.class, null);
        ShadowVideoView video = shadowOf(dubbing.afu.videoView);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip);
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);

        dubbing.findViewById(R.id.mStartRecordIv).performClick();
        // the microphone records silence while the clip (with its loud tone) plays muted
        run("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "4",
                "-c:a", "aac", "-f", "mp4", dubbing.voiceFile.getPath());
        video.getOnCompletionListener().onCompletion(player);

        VideoResultActivity result = next(VideoResultActivity.class, null);
        assertEquals(4.0, seconds(result.content), 0.3);
        assertTrue(measure(clip, "[0:a]volumedetect", "max_volume:") > -30);
        assertTrue(measure(result.content, "[0:a]volumedetect", "max_volume:") < -60);

        result.findViewById(R.id.mSaveLy).performClick();
        MyWorkEntity work = JsonUtils.fromJsonList(SpUtils.getWorkList(), MyWorkEntity.class).get(0);
        assertEquals(2, work.getType());
        assertEquals(result.content, work.getImgContent());
    }
}
