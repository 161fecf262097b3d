package com.yy.yy_edit_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Back on the speed editor offers quit or save; save keeps a speed draft, quit keeps nothing. */
@RunWith(RobolectricTestRunner.class)
public class DraftsJobTest {

    private static final String VIDEO = "/sdcard/clip.mp4";

    private static PIPVideoActivity openEditorAndPressBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PIPVideoActivity.class).putExtra("videoPath", VIDEO);
        PIPVideoActivity editor = Robolectric.buildActivity(PIPVideoActivity.class, intent).setup().get();
        editor.binding.backButton.performClick();
        return editor;
    }

    private static void clickInPopup(PIPVideoActivity editor, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(editor.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(id).performClick();
    }

    private static List<MyWorkEntity> drafts() {
        return JsonUtils.fromJsonList(SpUtils.getDraftList(), MyWorkEntity.class);
    }

    @Test
    public void saveKeepsADraftQuitJustCloses() {
        ShadowMediaMetadataRetriever.addMetadata(VIDEO, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");

        PIPVideoActivity quit = openEditorAndPressBack();
        clickInPopup(quit, R.id.popup_exit);
        assertTrue(quit.isFinishing());
        assertEquals(0, drafts().size());

        PIPVideoActivity save = openEditorAndPressBack();
        clickInPopup(save, R.id.popup_save);
        assertTrue(save.isFinishing());
        assertEquals(1, drafts().size());
        assertEquals(3, drafts().get(0).getType());
        assertEquals(VIDEO, drafts().get(0).getImgContent());
    }
}
