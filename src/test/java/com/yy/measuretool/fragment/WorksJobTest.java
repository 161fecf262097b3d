/*
 * Checks the Works tab against records stored before MainActivity starts: one draft through
 * WorkRecordUtil and one work through SpUtils. Durations come from ShadowMediaPlayer: media info
 * is registered per path, or an exception stands in for a missing file. The RecyclerView is
 * measured and laid out by hand before each row is read. The test walks the drafts and works
 * lists, opens each row's screen, refreshes to pick up a later record and deletes a draft. It then
 * checks both stored lists.
 */
package com.yy.measuretool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.TimeZone;

import com.cgvfd.binatvideo.R;
import com.videoapp.common.record.WorkRecordUtil;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.AudioPlayActivity;
import com.yy.measuretool.activity.MainActivity;
import com.yy.measuretool.activity.WorkDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Works tab: drafts and works saved by the editors and result screens are listed, opened, refreshed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class WorksJobTest {

    /**
     * Registers a 65000 ms duration with no preparation delay for the path, so any MediaPlayer
     * opened on it reports 1:05 without a real file.
     */
    private static void media(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
    }

    /**
     * Robolectric runs no layout pass on its own, so the list is measured and laid out at
     * 1080x1920 to bind view holders. Without this, findViewHolderForAdapterPosition returns null
     * and itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * TimeZone.setDefault changes the whole JVM, so the zone found at construction is restored
     * after each test to keep it from reaching other tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void listsOpensRefreshesAndDeletes() {
        Application app = RuntimeEnvironment.getApplication();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // +05:30 shifts no length
        media("/sdcard/d.mp4");
        media("/sdcard/a.m4a");
        // Opening r.mp4 throws IOException, so reading its duration fails; the row must still
        // render, as checked after the refresh.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/r.mp4"), new IOException("gone"));
        WorkRecordUtil.saveRecord("/sdcard/d.mp4", 2);
        SpUtils.addRecord("/sdcard/a.m4a", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.worksTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WorksFragment works = (WorksFragment) main.fragments[2];
        RecyclerView list = works.binding.recyclerView;

        // Drafts tab first: the dubbing draft, opened in the work detail screen.
        assertEquals(1, works.adapter.getData().size());
        View draft = row(list, 0);
        assertEquals("视频配音", ((TextView) draft.findViewById(R.id.ipr_type)).getText().toString());
        // 65000 ms formats as minutes and seconds: 65 s = 01:05.
        assertEquals("时长:01:05", ((TextView) draft.findViewById(R.id.ipr_time)).getText().toString());
        draft.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the draft's path under the "content" extra.
        assertEquals("/sdcard/d.mp4", detail.getStringExtra("content"));

        // Works tab: the audio work opens in the player as a work.
        works.binding.getRoot().findViewById(R.id.mWorksRb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The works list holds only the audio record; the draft is not shown here.
        assertEquals(1, works.adapter.getData().size());
        View audio = row(list, 0);
        assertEquals("音频提取", ((TextView) audio.findViewById(R.id.ipr_type)).getText().toString());
        audio.performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isWork", false));
        AudioPlayActivity player = Robolectric.buildActivity(AudioPlayActivity.class, play).setup().get();
        // handleBack is called directly on the player activity rather than through a key event.
        AudioPlayActivity.handleBack(player);
        assertTrue(player.isFinishing()); // a saved work is left without the discard dialog

        // A work saved meanwhile shows after pull to refresh.
        SpUtils.addRecord("/sdcard/r.mp4", 0);
        works.binding.refreshLayout.beginRefreshing();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, works.adapter.getData().size());
        // Row 0 is r.mp4, since a.m4a would show 01:05; its failed duration read shows as 00:00.
        assertEquals("时长:00:00", ((TextView) row(list, 0).findViewById(R.id.ipr_time)).getText().toString()); // its file is gone

        // Deleting a draft removes it from the stored drafts only.
        works.binding.getRoot().findViewById(R.id.mDraftRb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).findViewById(R.id.ipr_delete).performClick();
        assertEquals(0, works.adapter.getData().size());
        // The draft store is now empty, while both works, a.m4a and r.mp4, remain in the works
        // store.
        assertEquals(0, JsonUtils.fromJsonList(SpUtils.getDraftList(), MyWorkEntity.class).size());
        assertEquals(2, JsonUtils.fromJsonList(SpUtils.getWorkList(), MyWorkEntity.class).size());
    }
}
