/*
 * Runs DubbingActivity's record-and-mix flow, using real clips created through the
 * VideoTestSupport helpers. The video view's prepared and completion callbacks are fired by hand
 * with one prepared MediaPlayer, since the shadow video view plays nothing. The first test denies
 * then grants the microphone and writes the recording with ffmpeg. It then compares loudness in
 * the source and in the result. The second test makes the mix fail, then leaves a recording screen
 * through the exit popup and checks that the recorder is released.
 */
package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.DubbingActivity;

import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** Job 4: dubbing records over the muted video; the result's sound is the recording; saved as type 2. */
@RunWith(RobolectricTestRunner.class)
public class DubbingJobTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    /** The video view's player, prepared as the device would hand it over. */
    private static MediaPlayer prepared(DubbingActivity dubbing, String clip) throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(clip);
        player.prepare();
        shadowOf(dubbing.binding.videoView).getOnPreparedListener().onPrepared(player);
        return player;
    }

    @Test
    public void recordingReplacesTheSoundAndSavingAddsAWorkOfTypeTwo() throws Exception {
        String clip = makeVideo("DCIM/song.mp4", 4);
        // With the microphone denied, the activity must ask for it, and must not wire the video
        // view until the grant.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        DubbingActivity dubbing = open("/yy_edit_video/dubbing_activity", clip, DubbingActivity.class);
        ShadowVideoView video = shadowOf(dubbing.binding.videoView);
        assertNull(video.getOnPreparedListener()); // loads once the microphone is granted
        grantAsked(dubbing);
        MediaPlayer player = prepared(dubbing, clip);
        // played through without recording: nothing to mix
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(View.GONE, dubbing.binding.loadingLayout.getVisibility());

        // After starting the recording, the test itself writes 4 s of silent mono AAC at 44.1 kHz
        // to voiceFile, the same length as the clip.
        dubbing.findViewById(R.id.mStartRecordIv).performClick();
        // the microphone records silence while the clip (with its loud tone) plays muted
        run("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "4",
                "-c:a", "aac", "-f", "mp4", dubbing.voiceFile.getPath());
        // Completion after recording starts the mix and opens the result screen.
        video.getOnCompletionListener().onCompletion(player);

        VideoResultActivity result = next(VideoResultActivity.class, null);
        assertEquals(4.0, seconds(result.content), 0.3);
        // The source is loud, with a peak above -30 dB, while the result peaks below -60 dB, so
        // the original sound is gone and only the silent recording remains.
        assertTrue(measure(clip, "[0:a]volumedetect", "max_volume:") > -30);
        assertTrue(measure(result.content, "[0:a]volumedetect", "max_volume:") < -60);
        keysReachThePlayerAndTheSystem(result, result.binding.videoPlayer);

        MyWorkEntity work = saveWork(result);
        assertEquals(2, work.getType());
        assertEquals(result.content, work.getImgContent());
        newestVideoRow();
    }

    @Test
    public void aRecordingThatCannotBeMixedUncoversTheScreenAndLeavingFreesTheMicrophone() throws Exception {
        String clip = makeVideo("DCIM/talk.mp4", 3);
        DubbingActivity dubbing = open("/yy_edit_video/dubbing_activity", clip, DubbingActivity.class);
        MediaPlayer player = prepared(dubbing, clip);
        dubbing.findViewById(R.id.mStartRecordIv).performClick();
        // Plain text written over the recording makes the mix fail; waitFor polls until the
        // failure toast shows, so the failure arrives off the test's own flow.
        Files.write(dubbing.voiceFile.toPath(), "not a recording".getBytes());
        shadowOf(dubbing.binding.videoView).getOnCompletionListener().onCompletion(player);
        waitFor(() -> dubbing.getString(R.string.peiyinshibai).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dubbing.binding.loadingLayout.getVisibility());

        // Built here directly, with its "videoPath" extra, to keep the controller for driving
        // pause, stop and destroy.
        ActivityController<DubbingActivity> again = Robolectric.buildActivity(DubbingActivity.class,
                new Intent().putExtra("videoPath", clip)).setup();
        prepared(again.get(), clip);
        again.get().findViewById(R.id.mStartRecordIv).performClick();
        // Captured before leaving so its state can still be read after destroy.
        MediaRecorder recorder = again.get().mediaRecorder;
        again.get().findViewById(R.id.back).performClick();
        // Back opens a popup, and popup_exit inside it confirms leaving.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_exit).performClick();
        again.pause().stop().destroy();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }
}
