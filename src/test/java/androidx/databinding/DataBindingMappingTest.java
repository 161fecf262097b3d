package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.cgvfd.binatvideo.R;
import com.yy.yy_edit_video.databinding.ActivityDubbingBinding;
import com.yy.yy_edit_video.databinding.ActivityDubbingBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityPickVideoShiftBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data-binding stand-in: slots from the root tag, binding_N tags and the id map; lookup by tag. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingMappingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void fillsSlotsFromTagsAndIdsAndFindsTheBindingAgain() {
        ActivityDubbingBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_dubbing, null, false);
        assertTrue(binding instanceof ActivityDubbingBindingImpl);
        // binding_1..3 tags
        assertEquals(R.id.back, binding.backButton.getId());
        assertEquals(R.id.tv_done, binding.confirmButton.getId());
        assertEquals(R.id.mStartRecordIv, binding.recordButton.getId());
        // id map
        assertEquals(R.id.video, binding.videoView.getId());
        assertEquals(R.id.mRecordView, binding.recordView.getId());
        assertEquals(R.id.mProBar, binding.progressBar.getId());
        // slot 0 is the root; the layout tags are gone once bound
        View root = binding.getRoot();
        assertSame(((ActivityDubbingBindingImpl) binding).mboundView0, root);
        assertNull(root.getTag());
        assertNull(binding.backButton.getTag());
        assertSame(binding, DataBindingUtil.bind(root));
        assertSame(binding, DataBindingUtil.getBinding(root));

        // A root inflated without data binding is bound by its tag, through the app mapper's
        // dependency on the edit-video module's mapper.
        View plain = inflater.inflate(R.layout.activity_pick_video_shift, null);
        assertNull(DataBindingUtil.getBinding(plain));
        ActivityPickVideoShiftBinding shift = DataBindingUtil.bind(plain);
        assertSame(plain, shift.getRoot());
        assertEquals(R.id.mStartIv, shift.playButton.getId());
        assertEquals(R.id.mSeekLY, shift.seekLayout.getId());
        assertEquals(R.id.mVideoStartTime, shift.startTimeText.getId());
        assertEquals(R.id.mVidenEndTimeTv, shift.endTimeText.getId());
    }
}
