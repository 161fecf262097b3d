package com.yy.yy_edit_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.entity.MyWorkEntity;
import com.yy.base.utils.JsonUtils;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.activity.ChooseVideoActivity;

import cn.jzvd.Jzvd;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Set-up shared by the editing-job tests (a rule: {@code @Rule public final VideoTestSupport video =
 * new VideoTestSupport();}): real clips made with ffmpeg, described to Robolectric's MediaStore,
 * MediaMetadataRetriever and MediaPlayer the way a device would read them.
 */
public final class VideoTestSupport extends ExternalResource {

    /**
     * Storage mounted and granted, and RxJava's io work run in place so screens settle on idle. The
     * MediaStore is the ShadowContentResolver's cursor and insert log: Robolectric's own fake media
     * provider refuses the _data column that the app writes.
     */
    @Override
    protected void before() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @Override
    protected void after() {
        RxJavaPlugins.reset();
    }

    public static String run(String... command) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    /** A clip in external storage: 64x48, brightness 40 x seconds, with a 440 Hz tone. */
    public static String makeVideo(String name, int seconds) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-v", "error", "-y", "-f", "lavfi", "-i",
                "color=c=black:s=64x48:r=10:d=" + seconds + ",geq=lum='40*T':cb=128:cr=128",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-pix_fmt", "yuv420p", file.getPath());
        return describe(file.getPath());
    }

    /** Registers length and size of the file, as the device's retriever and player would read them. */
    public static String describe(String path) throws Exception {
        String[] v = run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height:format=duration", "-of", "default=nw=1:nk=1", path).trim().split("\\s+");
        int ms = (int) (Double.parseDouble(v[2]) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, v[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, v[1]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        return path;
    }

    public static double seconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", path).trim());
    }

    /** The named value that ffmpeg's filter prints for the file, e.g. "YAVG=" of the first frame. */
    public static double measure(String path, String filter, String key) throws Exception {
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s*(-?[\\d.]+)").matcher(
                run("ffmpeg", "-nostdin", "-i", path, "-filter_complex", filter, "-frames:v", "1", "-f", "null", "-"));
        return m.find() ? Double.parseDouble(m.group(1)) : Double.NaN;
    }

    /** The MediaStore video table, one row (name, duration ms, size, path) per file. */
    public static void mediaStore(String... paths) {
        List<Object[]> rows = new ArrayList<>();
        for (String path : paths) {
            File f = new File(path);
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            r.setDataSource(path);
            rows.add(new Object[]{f.getName(), Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)), f.length(), path});
        }
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new BaseCursor() {
                    int position = -1;

                    @Override public boolean moveToNext() { return ++position < rows.size(); }
                    @Override public String getString(int column) { return String.valueOf(rows.get(position)[column]); }
                    @Override public long getLong(int column) { return (Long) rows.get(position)[column]; }
                    @Override public void close() { position = -1; }
                });
    }

    /** Idles the main looper (clock included) until the condition holds, while worker threads run. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the next screen that was started and builds it from its intent, after describing
     * the new video in the extra videoExtra (if not null).
     */
    public static <T extends Activity> T next(Class<T> type, String videoExtra) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        if (videoExtra != null) {
            describe(intent.getStringExtra(videoExtra));
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Shows the fragment in a bare host screen and clicks the view with the given id in it. */
    public static void clickIn(Fragment fragment, int id) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.findViewById(id).performClick();
    }

    /** Picks the first video of the chooser's list and presses next. */
    public static void pickFirstVideo(ChooseVideoActivity choose) throws Exception {
        waitFor(() -> choose.cvRv.findViewHolderForAdapterPosition(0) != null);
        choose.cvRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        choose.findViewById(R.id.cv_next).performClick();
    }

    /** Opens the route with the clip in its "videoPath" extra and builds the screen it starts. */
    public static <T extends Activity> T open(String route, String clip, Class<T> type) throws Exception {
        ARouter.getInstance().build(route).withString("videoPath", clip).navigation();
        return next(type, null);
    }

    /** The newest work record. */
    public static MyWorkEntity newestWork() {
        return JsonUtils.fromJsonList(SpUtils.getWorkList(), MyWorkEntity.class).get(0);
    }

    /** The user grants what the screen's permission dialog asked for. */
    public static void grantAsked(Activity screen) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen.getApplication()).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On a result screen volume keys go to the system, and back in fullscreen only leaves it. */
    public static void keysReachThePlayerAndTheSystem(Activity screen, Jzvd player) {
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        Jzvd.setCurrentJzvd(player);
        player.gotoFullscreen();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** The row of the newest MediaStore insert, checked to be a video row dated in seconds (taken in ms). */
    public static ContentValues newestVideoRow() {
        List<ShadowContentResolver.InsertStatement> rows =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements();
        ShadowContentResolver.InsertStatement row = rows.get(rows.size() - 1);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertTrue(row.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE).startsWith("video/"));
        long taken = row.getContentValues().getAsLong(MediaStore.MediaColumns.DATE_TAKEN) / 1000;
        assertEquals(taken, row.getContentValues().getAsLong(MediaStore.MediaColumns.DATE_ADDED), 1);
        assertEquals(taken, row.getContentValues().getAsLong(MediaStore.MediaColumns.DATE_MODIFIED), 1);
        return row.getContentValues();
    }

    /** Presses save on the screen and returns the work record it stored. */
    public static MyWorkEntity saveWork(Activity screen) {
        screen.findViewById(R.id.mSaveLy).performClick();
        return newestWork();
    }
}
