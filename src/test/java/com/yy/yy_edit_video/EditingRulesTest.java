/*
 * Drives the app's editing screens under Robolectric and checks how they behave at their edges.
 * Each test builds a clip with ffmpeg or writes a file that is not a video. It registers what the
 * retriever or player should report for that file, opens a screen by its ARouter route, then
 * clicks views and idles the main looper or polls with waitFor. It checks the toasts, finishing
 * screens and started activities that follow. Drafts and works are read back from SpUtils as JSON
 * lists, newest first.
 */
package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.common.video.event.RefreshEvent;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.ChooseVideoActivity;
import com.yy.measuretool.activity.VideoResultActivity;
import com.yy.measuretool.adapter.ChooseVideoRVAdapter;
import com.yy.measuretool.entity.VideoItem;
import com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity;
import com.yy.yy_edit_video.activity.DubbingActivity;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.activity.PIPVideoActivity;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The rules the editing jobs rest on: what the chooser refuses, drafts on leaving, a failed cut. */
@RunWith(RobolectricTestRunner.class)
public class EditingRulesTest {
    /**
     * The Robolectric application; its shadow records the started intents and the popup windows
     * that the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Before each test it mounts storage, grants permissions and runs RxJava io work in place;
     * after each test it resets RxJava.
     */
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void chooserRefusesNoChoiceAndVideosOfThreeSecondsOrLess() throws Exception {
        // The 3 s clip is the only row of the MediaStore cursor, so the chooser lists exactly one
        // item.
        mediaStore(makeVideo("DCIM/short.mp4", 3));
        // next() waits for the intent this navigation starts and builds the chooser from it.
        ARouter.getInstance().build("/df/CHOOSE_VIDEO").withInt("click_type_key", 0).navigation();
        ChooseVideoActivity choose = next(ChooseVideoActivity.class, null);
        // Pressing next with no row picked must only show a toast.
        choose.findViewById(R.id.cv_next).performClick();
        assertEquals(choose.getString(R.string.qingxuanzeshiping), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes clicks again

        // With the 3 s video picked, next is refused again, with a different message.
        pickFirstVideo(choose);
        assertEquals(choose.getString(R.string.shipinchangdubunengdiyu), ShadowToast.getTextOfLatestToast());
        // No screen is started and the chooser does not finish, so the user can pick again.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(choose.isFinishing());

        // A recycled row drops the minute of a longer video.
        ChooseVideoRVAdapter.CVRVHolder row = (ChooseVideoRVAdapter.CVRVHolder) choose.cvRv.findViewHolderForAdapterPosition(0);
        // Binding a 65000 ms item writes 01 into cvItemSecond; rebinding the same holder with the
        // 3 s item must write 00 rather than keep the old text.
        choose.adapter.convert(row, new VideoItem("long.mp4", 65000, 0, "long.mp4"));
        assertEquals("01", row.cvItemSecond.getText().toString());
        choose.adapter.convert(row, choose.adapter.getItem(0));
        assertEquals("00", row.cvItemSecond.getText().toString());

        // A saved video reloads the list; the grid keeps its rows until the new list is in.
        ChooseVideoRVAdapter shown = choose.adapter;
        // The old adapter still reports its one row right after the post, because the new list
        // arrives later.
        EventBus.getDefault().post(new RefreshEvent(true));
        assertEquals(1, shown.getItemCount());
        // The adapter field is replaced asynchronously, so the test polls until the reference
        // changes.
        waitFor(() -> choose.adapter != shown);
        // The reloaded list reads the same one-row cursor.
        assertEquals(1, choose.adapter.getItemCount());
    }

    @Test
    public void backThenSaveOnEachEditorKeepsADraftOfItsTypeAndQuitKeepsNothing() throws Exception {
        String clip = makeVideo("DCIM/draft.mp4", 4);
        // Leaving through popup_exit must store no draft at all.
        leave("/yy_edit_video/pip_video_activity", PIPVideoActivity.class, clip, R.id.popup_exit);
        assertTrue(SpUtils.getDraftList().isEmpty());
        // Three saves in the order dubbing, speed, extract; each call opens a fresh editor on the
        // same clip.
        leave("/yy_edit_video/dubbing_activity", DubbingActivity.class, clip, R.id.popup_save);
        leave("/yy_edit_video/pip_video_activity", PIPVideoActivity.class, clip, R.id.popup_save);
        leave("/yy_edit_video/extract_audio_activity", ExtractAudioActivity.class, clip, R.id.popup_save);

        List<MyWorkEntity> drafts = JsonUtils.fromJsonList(SpUtils.getDraftList(), MyWorkEntity.class);
        assertEquals(3, drafts.size());
        // The list is the reverse of the save order: extract audio is type 1, speed is type 3 and
        // dubbing is type 2.
        int[] newestFirst = {1, 3, 2};
        for (int i = 0; i < 3; i++) {
            assertEquals(newestFirst[i], drafts.get(i).getType());
            // Each draft keeps the source clip path, not an output file.
            assertEquals(clip, drafts.get(i).getImgContent());
        }
        // Drafts never reach the work list, which may be an empty string or an empty JSON array.
        assertTrue(SpUtils.getWorkList().isEmpty() || SpUtils.getWorkList().equals("[]"));
    }

    /**
     * Opens the editor, presses back, then clicks the given button in the popup that back opened,
     * and requires the editor to finish. The popup is taken from the application shadow as the
     * latest one, so back must be the thing that shows it.
     */
    private void leave(String route, Class<? extends Activity> type, String clip, int button) throws Exception {
        Activity editor = open(route, clip, type);
        editor.findViewById(R.id.back).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        assertTrue(editor.isFinishing());
    }

    /** A file that is no video, which the retriever gives a length of 5 s. */
    private static String broken() throws Exception {
        // The file holds plain text, so any real decoding of it fails.
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes());
        // Only the retriever gets a 5000 ms length; no ShadowMediaPlayer info is added, which is
        // what the test comments call having no player.
        ShadowMediaMetadataRetriever.addMetadata(broken.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        return broken.getPath();
    }

    @Test
    public void aVideoThatCannotBeReadClosesTheEditorsWithAMessage() throws Exception {
        // No length can be read, though a player could play it: each editor closes with a message.
        File unread = new File(Environment.getExternalStorageDirectory(), "unread.mp4");
        // This is the opposite of broken(): the player gets 5000 ms of media info, but the
        // retriever gets no duration.
        Files.write(unread.toPath(), "not a video".getBytes());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(unread.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setSeekDelay(100)); // seeking takes time
        // Routes and activity classes are paired by index.
        String[] routes = {"/yy_edit_video/extract_audio_activity", "/yy_edit_video/dubbing_activity", "/edit_video/CHOOSE_REVERES_INTERVAL"};
        Class<?>[] types = {ExtractAudioActivity.class, DubbingActivity.class, ChooseReveresIntervalActivity.class};
        for (int i = 0; i < routes.length; i++) {
            // The reset ensures each check sees only this editor's toast.
            ShadowToast.reset();
            Activity editor = open(routes[i], unread.getPath(), types[i].asSubclass(Activity.class));
            // Runs the work the screen queued on the main looper before the toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("视频文件异常，请重试", ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isFinishing());
        }

        // With a length but no player, trimming an interval closes; extracting goes on without a preview.
        String path = broken();
        // With only a retriever length, the interval screen is already finishing after it is
        // built.
        assertTrue(open("/edit_video/CHOOSE_REVERES_INTERVAL", path, ChooseReveresIntervalActivity.class).isFinishing());
        ShadowToast.reset();
        // The extractor shows the same message but stays open.
        ExtractAudioActivity extract = open("/yy_edit_video/extract_audio_activity", path, ExtractAudioActivity.class);
        assertEquals("视频文件异常，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(extract.isFinishing());
        // Extraction of the text file fails; waitFor idles until the failure toast appears.
        extract.findViewById(R.id.tv_done).performClick();
        waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading layer must be hidden again after the failure.
        assertEquals(View.GONE, extract.findViewById(R.id.mLoadingLy).getVisibility());
    }

    @Test
    public void theSpeedExportGoesToTheAppsFilesWithoutStorageAndAFailureUncoversTheScreen() throws Exception {
        // broken() supplies a length but unreadable content, so the speed export fails.
        PIPVideoActivity speed = open("/yy_edit_video/pip_video_activity", broken(), PIPVideoActivity.class);
        speed.findViewById(R.id.tv_done).performClick();
        waitFor(() -> "视频变速失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure, neither the loading layer nor the progress bar may cover the screen.
        assertEquals(View.GONE, speed.binding.loadingLayout.getVisibility());
        assertEquals(View.GONE, speed.binding.progressBar.getVisibility());

        String clip = makeVideo("DCIM/run.mp4", 2);
        // With external storage unmounted, the export must still produce a result.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        speed = open("/yy_edit_video/pip_video_activity", clip, PIPVideoActivity.class);
        speed.findViewById(R.id.tv_done).performClick();
        // The result screen's content is the output path, and its parent must be the app's files
        // directory.
        assertEquals(speed.getFilesDir(), new File(next(VideoResultActivity.class, null).content).getParentFile());
    }

    @Test
    public void aCutThatFailsKeepsThePickerOpenWithAMessage() throws Exception {
        String path = broken();
        PickVideoShiftActivity pick = open("/yy_edit_video/pick_shift_video", path, PickVideoShiftActivity.class);
        // mNextIv starts a cut of the unreadable file.
        pick.findViewById(R.id.mNextIv).performClick();

        // waitFor idles the main looper and its clock until the failure toast appears.
        waitFor(() -> "视频裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed cut starts no following screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(pick.isFinishing());
    }
}
