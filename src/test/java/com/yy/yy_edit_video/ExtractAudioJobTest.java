/*
 * Walks the extract-audio job end to end on a real 5 s ffmpeg clip. A fragment tile opens the
 * chooser, the picked video goes to the range picker, the cut file goes to the extractor in
 * videoPath, and the extracted file goes to the audio player. The output is checked with ffprobe
 * for stream type, container and length. It is then saved as a work and must also be the newest
 * MediaStore insert.
 */
package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.AudioPlayActivity;
import com.yy.measuretool.activity.ChooseVideoActivity;
import com.yy.measuretool.fragment.VideoOperatFragment;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;
import com.yy.yy_edit_video.utils.VideoUtil;
import com.yy.yy_edit_video.view.RangeSeekBar;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: tools tile 0 -> choose -> pick range -> extract audio in the chosen format -> play -> save. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioJobTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void tileZeroExtractsAudioInTheChosenFormatAndSavesAWorkOfTypeOne() throws Exception {
        String clip = makeVideo("DCIM/talk.mp4", 5);
        // The clip is the chooser's only row.
        mediaStore(clip);
        clickIn(new VideoOperatFragment(), R.id.mVociePickLy);
        pickFirstVideo(next(ChooseVideoActivity.class, null));

        PickVideoShiftActivity pick = next(PickVideoShiftActivity.class, null);
        pick.rangeSeekBar.setSelectedMinValue(1000);
        // The listener is called directly with ACTION_UP at 1000..5000 ms, as a finished drag
        // would report, so the labels read 1 s and 5 s.
        pick.rangeListener.onRangeChanged(pick.rangeSeekBar, 1000, 5000, MotionEvent.ACTION_UP, true, RangeSeekBar.Thumb.MIN);
        assertEquals(VideoUtil.convertSecondsToTime(1), ((TextView) pick.findViewById(R.id.mVideoStartTime)).getText().toString());
        assertEquals(VideoUtil.convertSecondsToTime(5), ((TextView) pick.findViewById(R.id.mVidenEndTimeTv)).getText().toString());
        pick.findViewById(R.id.mNextIv).performClick();

        // The cut file is described from the videoPath extra before the extractor is built, so the
        // screen can read its length.
        ExtractAudioActivity extract = next(ExtractAudioActivity.class, "videoPath");
        RecyclerView formats = extract.findViewById(R.id.mFormatRv);
        // Format rows appear only after the list binds, so the test waits for row 1 before
        // clicking it.
        waitFor(() -> formats.findViewHolderForAdapterPosition(1) != null);
        formats.findViewHolderForAdapterPosition(1).itemView.performClick();
        extract.findViewById(R.id.tv_done).performClick();

        AudioPlayActivity play = next(AudioPlayActivity.class, null);
        assertTrue(play.content, play.content.endsWith(".wav"));
        assertTrue(run("ffprobe", "-v", "error", "-show_entries", "format=format_name:stream=codec_type",
                "-of", "default=nw=1:nk=1", play.content).matches("(?s)audio\\s+wav\\s*"));
        // The range 1..5 s of the clip leaves about 4 s, within 0.3 s.
        assertEquals(4.0, seconds(play.content), 0.3);
        File audio = new File(play.content);
        // The audio's directory must hold only that file.
        assertArrayEquals(new String[]{audio.getName()}, audio.getParentFile().list());
        keysReachThePlayerAndTheSystem(play, play.binding.videoPlayer);

        MyWorkEntity work = saveWork(play);
        // Extracted audio is saved as a work of type 1 that holds the audio path.
        assertEquals(1, work.getType());
        assertEquals(play.content, work.getImgContent());
        assertEquals(play.content, newestVideoRow().getAsString(MediaStore.MediaColumns.DATA));
    }
}
