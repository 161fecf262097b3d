/*
 * Plays the video at "videoPath" on the screen's surface and fills a thumbnail strip from an
 * ExtractFrameWorkThread. A RangeSeekBar spans 0 to the video's duration, and the start and end
 * labels follow its selected edges. ARouter injection has to run first in initViews, because the
 * path feeds the info reader, the frame thread and the player, which is built later once the
 * surface is ready. The preview button cuts the selected range through VideoUtil.cutVideo.
 * onDestroy stops the extraction, releases the reader and the player, and deletes the thumbnail
 * folder.
 */
package com.yy.yy_edit_video.activity;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.adapter.TrimVideoAdapter;
import com.yy.yy_edit_video.base.BaseActivity;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.yy.yy_edit_video.databinding.ActivityTrimVideoBinding;
import com.yy.yy_edit_video.utils.ExtractFrameWorkThread;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.UIUtils;
import com.yy.yy_edit_video.utils.VideoUtil;
import com.yy.yy_edit_video.view.RangeSeekBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Trims an interval out of "videoPath" and hands the clip on: in the reverse flow (clickType 3) to
 * the reverse screen, otherwise to the result screen.
 */
@Route(path = "/yy_edit_video/trim_video_activity")
public class TrimVideoActivity extends BaseActivity {
    /**
     * Number of thumbnails requested, and also the divisor of the strip width, so that the frames
     * together fill the strip.
     */
    private static final int VIDEO_FRAMES = 10;

    @Autowired(name = "videoPath")
    public String videoPath = "";
    @Autowired(name = "clickType")
    public int clickType;

    public ActivityTrimVideoBinding binding;
    public ExtractVideoInfoUtil videoInfo;
    public ExtractFrameWorkThread frameThread;
    public TrimVideoAdapter adapter;
    public RangeSeekBar rangeSeekBar;
    public MediaPlayer mediaPlayer;
    public String thumbnailDir;

    /**
     * Adds each extracted thumbnail (what 0) to the strip.
     */
    public final Handler frameHandler = new Handler(Looper.getMainLooper(), msg -> {
        // The handler runs on the main looper, so the adapter is only touched on the UI thread.
        // Messages that arrive before the adapter exists are dropped; returning true marks every
        // message as handled.
        if (msg.what == 0 && adapter != null) {
            adapter.addFrame((VideoFrame) msg.obj);
        }
        return true;
    });

    @Override
    public View getContentView() {
        // The handler is set before the root view is returned, so the play and preview listeners
        // are bound on the first pass.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trim_video);
        binding.setClickHandler(new TrimVideoHandler());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // videoPath is read just below
        ARouter.getInstance().inject(this);
        // The duration is read as a string of milliseconds and parsed. It sets both the extraction
        // span and the seek bar's range.
        videoInfo = new ExtractVideoInfoUtil(videoPath);
        long duration = Long.parseLong(videoInfo.getVideoLength());
        // Example: at a screen width of 1080 px and a density of 3, dp2Px(30) is 90, so each
        // thumbnail is (1080 - 90) / 10 = 99 px wide.
        int thumbWidth = (UIUtils.getScreenWidth() - UIUtils.dp2Px(30)) / VIDEO_FRAMES;

        binding.thumbList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TrimVideoAdapter(this, thumbWidth);
        binding.thumbList.setAdapter(adapter);
        thumbnailDir = VideoUtil.getSaveEditThumbnailDir(this);
        // The thread extracts from 0 to the full duration and posts each frame to frameHandler;
        // thumbnails are 62 dp high.
        frameThread = new ExtractFrameWorkThread(thumbWidth, UIUtils.dp2Px(62), frameHandler,
                videoPath, thumbnailDir, 0, duration, VIDEO_FRAMES);
        frameThread.start();

        rangeSeekBar = new RangeSeekBar(this, 0L, duration);
        rangeSeekBar.setMinCutTime(3000L);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(this::onRangeChanged);
        binding.cropLayout.addView(rangeSeekBar);
        showRange();
    }

    @Override
    public void initListeners() {
        // The player is only created once the video view reports its SurfaceTexture, so
        // mediaPlayer stays null until then.
        binding.videoView.setSurfaceListener(this::preparePlayer);
    }

    private void onRangeChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb thumb) {
        // The bar reports while dragging, but playback seeks only on ACTION_UP, to the new start
        // in milliseconds. The labels update on every report.
        if (mediaPlayer != null && action == MotionEvent.ACTION_UP) {
            mediaPlayer.seekTo((int) minValue);
        }
        showRange();
    }

    private void showRange() {
        // Values are milliseconds, cut down to whole seconds; for example 65400 ms gives 65, which
        // is shown as "01:05".
        binding.startText.setText(VideoUtil.convertSecondsToTime(rangeSeekBar.getSelectedMinValue() / 1000));
        binding.endText.setText(VideoUtil.convertSecondsToTime(rangeSeekBar.getSelectedMaxValue() / 1000));
    }

    private void preparePlayer(SurfaceTexture surfaceTexture) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            Surface surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            // Only the local Surface is released right after it is handed to the player.
            surface.release();
            mediaPlayer.setLooping(true);
            // prepare is synchronous and runs on the calling thread before looping playback
            // starts.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cuts the selected interval, then opens the next screen with the clip.
     */
    public final void trimVideo() {
        // Playback is paused so the preview stops while the cut runs.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        String outputPath = VideoUtil.getTrimmedVideoPath(this, "small_video/trimmedVideo", "trimmedVideo_");
        // Bar values in milliseconds become fractional seconds; for example 3500 ms gives 3.5.
        VideoUtil.cutVideo(videoPath, outputPath, rangeSeekBar.getSelectedMinValue() / 1000.0d,
                rangeSeekBar.getSelectedMaxValue() / 1000.0d).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(String path) {
                // The trimmed path goes to the reverse screen under "reveres_video" when clickType
                // is 3, and to the result screen under "content" otherwise.
                if (clickType == 3) {
                    ARouter.getInstance().build("/edit_video/SAVE_REVERES_VIDEO")
                            .withString("reveres_video", path).navigation();
                } else {
                    ARouter.getInstance().build("/app/video_result")
                            .withString("content", path).navigation();
                }
                // The screen closes only after a successful cut; on an error it stays open.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(TrimVideoActivity.this, R.string.shipingjianjishibai, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Pending frame messages are dropped first, so that no thumbnail reaches the adapter while
        // the screen is being torn down.
        frameHandler.removeCallbacksAndMessages(null);
        if (frameThread != null) {
            frameThread.stopExtract();
        }
        if (videoInfo != null) {
            videoInfo.release();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (!TextUtils.isEmpty(thumbnailDir)) {
            // The thumbnail folder was created per screen in initViews, so it is removed along
            // with every JPEG in it.
            VideoUtil.deleteFile(new File(thumbnailDir));
        }
        super.onDestroy();
    }

    /**
     * Bound through data binding: the play button pauses or resumes, the preview button takes the
     * selected interval on.
     */
    public class TrimVideoHandler {
        public void onClick(View view) {
            // Views are matched by identity with the bound buttons. Play does nothing while the
            // player has not been created yet.
            if (view == binding.playButton && mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            } else if (view == binding.previewButton) {
                trimVideo();
            }
        }
    }
}
