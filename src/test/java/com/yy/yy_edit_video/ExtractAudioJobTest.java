package com.yy.yy_edit_video;

import static com.yy.yy_edit_video.VideoTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.measuretool.activity.AudioPlayActivity;
import com.yy.measuretool.activity.ChooseVideoActivity;
import com.yy.measuretool.fragment.VideoOperatFragment;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 3: tools tile 0 -> choose -> pick range -> extract audio in the chosen format -> play -> save. */
@RunWith(RobolectricTestRunner.class)
public class ExtractAudioJobTest {
    @Rule public final VideoTestSupport video = new VideoTestSupport();

    @Test
    public void tileZeroExtractsAudioInTheChosenFormatAndSavesAWorkOfTypeOne() throws Exception {
        String clip = makeVideo("DCIM/talk.mp4", 5);
        mediaStore(clip);
        clickIn(new VideoOperatFragment(), R.id.mVociePickLy);
        pickFirstVideo(next(ChooseVideoActivity.class, null));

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

        MyWorkEntity work = saveWork(play);
        assertEquals(1, work.getType());
        assertEquals(play.content, work.getImgContent());
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(play.getContentResolver()).getInsertStatements();
        ContentValues row = rows.get(rows.size() - 1).getContentValues();
        assertEquals(play.content, row.getAsString(MediaStore.MediaColumns.DATA));
    }
}
