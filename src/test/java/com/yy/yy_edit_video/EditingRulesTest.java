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

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.ChooseVideoActivity;
import com.yy.yy_edit_video.activity.DubbingActivity;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.activity.PIPVideoActivity;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The rules the editing jobs rest on: what the chooser refuses, drafts on leaving, a failed cut. */
@RunWith(RobolectricTestRunner.class)
public class EditingRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void chooserRefusesNoChoiceAndVideosOfThreeSecondsOrLess() throws Exception {
        mediaStore(makeVideo("DCIM/short.mp4", 3));
        ARouter.getInstance().build("/df/CHOOSE_VIDEO").withInt("click_type_key", 0).navigation();
        ChooseVideoActivity choose = next(ChooseVideoActivity.class, null);
        choose.findViewById(R.id.cv_next).performClick();
        assertEquals(choose.getString(R.string.qingxuanzeshiping), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes clicks again

        pickFirstVideo(choose);
        assertEquals(choose.getString(R.string.shipinchangdubunengdiyu), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(choose.isFinishing());
    }

    @Test
    public void backThenSaveOnEachEditorKeepsADraftOfItsTypeAndQuitKeepsNothing() throws Exception {
        String clip = makeVideo("DCIM/draft.mp4", 4);
        leave("/yy_edit_video/pip_video_activity", PIPVideoActivity.class, clip, R.id.popup_exit);
        assertTrue(SpUtils.getDraftList().isEmpty());
        leave("/yy_edit_video/dubbing_activity", DubbingActivity.class, clip, R.id.popup_save);
        leave("/yy_edit_video/pip_video_activity", PIPVideoActivity.class, clip, R.id.popup_save);
        leave("/yy_edit_video/extract_audio_activity", ExtractAudioActivity.class, clip, R.id.popup_save);

        List<MyWorkEntity> drafts = JsonUtils.fromJsonList(SpUtils.getDraftList(), MyWorkEntity.class);
        assertEquals(3, drafts.size());
        int[] newestFirst = {1, 3, 2};
        for (int i = 0; i < 3; i++) {
            assertEquals(newestFirst[i], drafts.get(i).getType());
            assertEquals(clip, drafts.get(i).getImgContent());
        }
        assertTrue(SpUtils.getWorkList().isEmpty() || SpUtils.getWorkList().equals("[]"));
    }

    private void leave(String route, Class<? extends Activity> type, String clip, int button) throws Exception {
        Activity editor = open(route, clip, type);
        editor.findViewById(R.id.back).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(button).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aCutThatFailsKeepsThePickerOpenWithAMessage() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "broken.mp4");
        Files.write(broken.toPath(), "not a video".getBytes());
        String path = broken.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        PickVideoShiftActivity pick = open("/yy_edit_video/pick_shift_video", path, PickVideoShiftActivity.class);
        pick.findViewById(R.id.mNextIv).performClick();

        waitFor(() -> "视频裁剪失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(pick.isFinishing());
    }
}
