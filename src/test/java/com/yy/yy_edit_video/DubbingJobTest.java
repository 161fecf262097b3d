package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.DubbingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** Job 4: dubbing records over the muted video; the result's sound is the recording; saved as type 2. */
@RunWith(RobolectricTestRunner.class)
public class DubbingJobTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void recordingReplacesTheSoundAndSavingAddsAWorkOfTypeTwo() throws Exception {
        String clip = makeVideo("DCIM/song.mp4", 4);
        DubbingActivity dubbing = open("/yy_edit_video/dubbing_activity", clip, DubbingActivity.class);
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

        MyWorkEntity work = saveWork(result);
        assertEquals(2, work.getType());
        assertEquals(result.content, work.getImgContent());
    }
}
