package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.PIPVideoActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: 2x speed writes a video about half as long; saved as type 3. */
@RunWith(RobolectricTestRunner.class)
public class SpeedJobTest {

    @Before
    public void setUp() {
        VideoTestSupport.setUp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void doubleSpeedHalvesTheLengthAndSavingAddsAWorkOfTypeThree() throws Exception {
        String clip = makeVideo("DCIM/run.mp4", 6);
        ARouter.getInstance().build("/yy_edit_video/pip_video_activity").withString("videoPath", clip).navigation();
        PIPVideoActivity speed = next(PIPVideoActivity.class, null);
        speed.findViewById(R.id.fl_speed3).performClick();
        speed.findViewById(R.id.tv_done).performClick();

        VideoResultActivity result = next(VideoResultActivity.class, null);
        assertEquals(3.0, seconds(result.content), 0.4);

        result.findViewById(R.id.mSaveLy).performClick();
        MyWorkEntity work = JsonUtils.fromJsonList(SpUtils.getWorkList(), MyWorkEntity.class).get(0);
        assertEquals(3, work.getType());
        assertEquals(result.content, work.getImgContent());
    }
}
