/*
 * Opens the speed editor on a 6 s clip by route and picks the fl_speed3 option. It checks the
 * result file's length with ffprobe, then saves it as a work.
 */
package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.PIPVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: 2x speed writes a video about half as long; saved as type 3. */
@RunWith(RobolectricTestRunner.class)
public class SpeedJobTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void doubleSpeedHalvesTheLengthAndSavingAddsAWorkOfTypeThree() throws Exception {
        String clip = makeVideo("DCIM/run.mp4", 6);
        PIPVideoActivity speed = open("/yy_edit_video/pip_video_activity", clip, PIPVideoActivity.class);
        speed.findViewById(R.id.fl_speed3).performClick();
        speed.findViewById(R.id.tv_done).performClick();

        VideoResultActivity result = next(VideoResultActivity.class, null);
        // At 2x, 6 s becomes 3 s, allowed within 0.4 s.
        assertEquals(3.0, seconds(result.content), 0.4);

        MyWorkEntity work = saveWork(result);
        // A speed change is saved as a work of type 3.
        assertEquals(3, work.getType());
        assertEquals(result.content, work.getImgContent());
    }
}
