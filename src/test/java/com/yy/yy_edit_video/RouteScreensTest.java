package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.ChooseItemActivity;
import com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity;
import com.yy.yy_edit_video.activity.TrimVideoActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the screens reached by route only. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void chooseItemCutsThePickedVideoToTheChosenIntervalAndShowsTheResult() throws Exception {
        String clip = makeVideo("DCIM/pick.mp4", 6);
        ARouter.getInstance().build("/yy_edit_video/choose_item_activity").navigation();
        ChooseItemActivity chooser = next(ChooseItemActivity.class, null);
        chooser.findViewById(R.id.ll_cut).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(chooser).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(clip))));

        TrimVideoActivity trim = next(TrimVideoActivity.class, null);
        trim.rangeSeekBar.setSelectedMinValue(2000);
        trim.binding.previewButton.performClick();

        VideoResultActivity result = next(VideoResultActivity.class, null);
        assertEquals(4.0, seconds(result.content), 0.3);
    }

    @Test
    public void chooseReverseIntervalSavesTheCutAsAWorkOfTypeZero() throws Exception {
        String clip = makeVideo("DCIM/whole.mp4", 5);
        ChooseReveresIntervalActivity interval = open("/edit_video/CHOOSE_REVERES_INTERVAL", clip, ChooseReveresIntervalActivity.class);
        interval.findViewById(R.id.mNextIv).performClick();

        waitFor(interval::isFinishing);
        MyWorkEntity work = newestWork();
        assertEquals(0, work.getType());
        assertEquals(5.0, seconds(work.getImgContent()), 0.3);
        assertFalse(new File(clip).exists());
    }
}
