/*
 * Runs the reverse job on a 6 s clip whose brightness rises by 40 per second. The fragment opens
 * the chooser, the trim screen cuts 1..4 s, and the reverse screen receives that cut in
 * reveres_video. The result screen receives the reversed file. Its length proves the cut, and its
 * first-frame brightness proves the reversal.
 */
package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.ChooseVideoActivity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.measuretool.fragment.VideoReversFragment;
import com.yy.yy_edit_video.activity.ReveresVideoActivity;
import com.yy.yy_edit_video.activity.TrimVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: reverse sub-tab -> choose -> trim an interval -> reverse -> result -> saved as a type 0 work. */
@RunWith(RobolectricTestRunner.class)
public class ReverseJobTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void reverseSubTabReversesTheChosenIntervalAndSavesAWorkOfTypeZero() throws Exception {
        String clip = makeVideo("DCIM/walk.mp4", 6);
        mediaStore(clip);
        clickIn(new VideoReversFragment(), R.id.open_private);
        pickFirstVideo(next(ChooseVideoActivity.class, null));

        TrimVideoActivity trim = next(TrimVideoActivity.class, null);
        trim.rangeSeekBar.setSelectedMinValue(1000);
        trim.rangeSeekBar.setSelectedMaxValue(4000);
        // With the bar at 1000..4000 ms, the preview button starts the cut.
        trim.binding.previewButton.performClick();

        // Only this screen's extra is described; the result screen it opens is what gets checked.
        next(ReveresVideoActivity.class, "reveres_video");
        VideoResultActivity result = next(VideoResultActivity.class, null);
        // The cut of 4 s minus 1 s leaves 3 s.
        assertEquals(3.0, seconds(result.content), 0.3);
        // brightness grows 40 per second, so the reversed 1..4 s clip starts near 4 s (160)
        assertEquals(160, measure(result.content, "signalstats,metadata=print", "YAVG="), 12);

        MyWorkEntity work = saveWork(result);
        // A reversed video is saved as a work of type 0.
        assertEquals(0, work.getType());
        assertEquals(result.content, work.getImgContent());
    }
}
