/*
 * Opens the screens reached only by ARouter route and follows each to its output.
 * ChooseItemActivity asks for storage permission, starts a GET_CONTENT picker and sends the
 * returned file to the trim screen. ChooseReveresIntervalActivity is driven through its surface,
 * thumbnail strip and range bar before it saves the cut. Results are checked by ffprobe length,
 * the work list and the MediaStore insert log.
 */
package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.yy_edit_video.activity.ChooseItemActivity;
import com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity;
import com.yy.yy_edit_video.activity.TrimVideoActivity;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.yy.yy_edit_video.view.RangeSeekBar;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 11: the screens reached by route only. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void chooseItemCutsThePickedVideoToTheChosenIntervalAndShowsTheResult() throws Exception {
        String clip = makeVideo("DCIM/pick.mp4", 6);
        ARouter.getInstance().build("/yy_edit_video/choose_item_activity").navigation();
        ChooseItemActivity chooser = next(ChooseItemActivity.class, null);
        // Read permission is revoked after the rule granted it, so the click must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chooser.findViewById(R.id.ll_cut).performClick();
        grantAsked(chooser);
        // Once permission is granted, the screen starts a picker for content.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picker returns a file Uri of the clip, as if the user had chosen it.
        shadowOf(chooser).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(clip))));

        TrimVideoActivity trim = next(TrimVideoActivity.class, null);
        // A minimum of 2000 ms on the 6 s clip leaves about 4 s.
        trim.rangeSeekBar.setSelectedMinValue(2000);
        trim.binding.previewButton.performClick();

        VideoResultActivity result = next(VideoResultActivity.class, null);
        assertEquals(4.0, seconds(result.content), 0.3);
    }

    @Test
    public void chooseReverseIntervalSavesTheCutAsAWorkOfTypeZero() throws Exception {
        String clip = makeVideo("DCIM/whole.mp4", 5);
        ChooseReveresIntervalActivity interval = open("/edit_video/CHOOSE_REVERES_INTERVAL", clip, ChooseReveresIntervalActivity.class);
        // The surface comes back (e.g. from the background): a new player replaces the released one.
        MediaPlayer first = interval.mediaPlayer;
        View surface = interval.binding.glSurfaceView;
        ViewGroup parent = (ViewGroup) surface.getParent();
        int at = parent.indexOfChild(surface);
        // Removing the surface and re-adding it at the same index destroys and recreates it.
        parent.removeView(surface);
        parent.addView(surface, at);
        // The first player must be released, not reused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertNotSame(first, interval.mediaPlayer);

        // Scrolled back to the start of the strip, the interval is the bar's own again.
        interval.adapter.addFrame(new VideoFrame(clip));
        RecyclerView strip = interval.binding.thumbListView;
        // The strip is measured and laid out at 1080x200 so that scroll callbacks have a real
        // view.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 200);
        // Sets up a state as if scrolled 400 px, with an interval of 2000..7000 ms.
        interval.scrollX = 400;
        interval.scrollPos = 2000;
        interval.leftProgress = 2000;
        interval.rightProgress = 7000;
        // Scrolling back 400 px resets the interval to the bar's own 0..5000 ms, the clip's full
        // length.
        interval.scrollListener.onScrolled(strip, -400, 0);
        assertEquals(0, interval.leftProgress);
        assertEquals(5000, interval.rightProgress);

        RangeSeekBar bar = interval.rangeSeekBar;
        bar.setSelectedMinValue(1000);
        bar.setSelectedMaxValue(4000);
        // An ACTION_UP on 1000..4000 ms sets the tip text to 3 s.
        interval.seekBarListener.onRangeChanged(bar, 1000, 4000, MotionEvent.ACTION_UP, true, RangeSeekBar.Thumb.MIN);
        assertEquals(interval.getString(R.string.jianji) + " 3 s", interval.binding.shootTipText.getText().toString());
        interval.findViewById(R.id.mNextIv).performClick();

        // The save runs in the background, and the screen finishes when it is done.
        waitFor(interval::isFinishing);
        MyWorkEntity work = newestWork();
        assertEquals(0, work.getType());
        assertEquals(3.0, seconds(work.getImgContent()), 0.3);
        // The source clip is deleted once the cut is saved.
        assertFalse(new File(clip).exists());
        assertEquals(work.getImgContent(), newestVideoRow().getAsString(android.provider.MediaStore.MediaColumns.DATA));
    }
}
