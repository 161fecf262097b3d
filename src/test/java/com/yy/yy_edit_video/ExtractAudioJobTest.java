package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.AudioPlayActivity;
import com.yy.measuretool.activity.ChooseVideoActivity;
import com.yy.measuretool.fragment.VideoOperatFragment;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 3: tools tile 0 -> choose -> pick range -> extract audio in the chosen format -> play -> save. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioJobTest {

    @Before
    public void setUp() {
        VideoTestSupport.setUp();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void tileZeroExtractsAudioInTheChosenFormatAndSavesAWorkOfTypeOne() throws Exception {
        String clip = makeVideo("DCIM/talk.mp4", 5);
        mediaStore(clip);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoOperatFragment()).commitNow();
        host.findViewById(R.id.mVociePickLy).performClick();

        ChooseVideoActivity choose = next(ChooseVideoActivity.class, null);
        waitFor(() -> choose.cvRv.findViewHolderForAdapterPosition(0) != null);
        choose.cvRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.findViewById(R.id.cv_next).performClick();

        PickVideoShiftActivity pick = next(PickVideoShiftActivity.class, null);
        pick.findViewById(R.id.mNextIv).performClick();

        ExtractAudioActivity extract = next(ExtractAudioActivity.class, "videoPath");
        RecyclerView formats = extract.findViewById(R.id.mFormatRv);
        waitFor(() -> formats.findViewHolderForAdapterPosition(1) != null);
        formats.findViewHolderForAdapterPosition(1).itemView.performClick();
        extract.findViewById(R.id.tv_done).performClick();

        AudioPlayActivity play = next(AudioPlayActivity.class, null);
        assertTrue(play.content, play.content.endsWith(".wav"));
        assertTrue(run("ffprobe", "-v", "error", "-show_entries", "format=format_name:stream=codec_type",
                "-of", "default=nw=1:nk=1", play.content).matches("(?s)audio\\s+wav\\s*"));
        assertEquals(5.0, seconds(play.content), 0.3);

        play.findViewById(R.id.mSaveLy).performClick();
        MyWorkEntity work = JsonUtils.fromJsonList(SpUtils.getWorkList(), MyWorkEntity.class).get(0);
        assertEquals(1, work.getType());
        assertEquals(play.content, work.getImgContent());
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(play.getContentResolver()).getInsertStatements();
        ContentValues row = rows.get(rows.size() - 1).getContentValues();
        assertEquals(play.content, row.getAsString(MediaStore.MediaColumns.DATA));
    }
}
