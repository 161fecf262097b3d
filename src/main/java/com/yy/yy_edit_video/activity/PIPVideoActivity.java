/*
 * Plays a video at a chosen speed, shows a strip of 18 thumbnails extracted in the background, and
 * on "done" re-encodes the video at that speed. onCreate must inject videoPath through ARouter
 * before anything reads it; it then binds the layout, starts playback at 1.0x and starts frame
 * extraction. The extraction thread posts frames to PIPFrameHandler, which passes them to
 * addFrame. The speed buttons store playbackSpeed and restart the player; the done button hands
 * that speed to VideoRetimer on a worker thread and relays its progress to the UI thread.
 * onDestroy clears queued frames, releases the video info and stops extraction.
 */
package com.yy.yy_edit_video.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.video.retime.VideoRetimer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.videoapp.common.record.WorkRecordUtil;
import com.videoapp.widget.popup.ExitSavePopup;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.yy.base.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityPIPVideoBinding;
import com.yy.yy_edit_video.utils.ExtractFrameWorkThread;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.UIUtils;
import com.yy.yy_edit_video.utils.VideoUtil;

import java.io.File;
import java.lang.ref.WeakReference;

@Route(path = "/yy_edit_video/pip_video_activity")
public class PIPVideoActivity extends BaseActivity {

    /**
     * Assigned in onCreate; addFrame checks it for null because frames can arrive from the handler
     * at any time.
     */
    public ActivityPIPVideoBinding binding;
    /**
     * Created with the activity, so it is bound to the thread that constructs the activity; it
     * holds the activity only weakly so queued frames cannot keep a finished activity alive.
     */
    public final PIPFrameHandler frameHandler = new PIPFrameHandler(this);
    /**
     * Set only inside onPrepared, so it stays null until the VideoView has loaded the video at
     * least once.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Speed last chosen with the speed buttons; the retimer thread reads it when it runs, not when
     * "done" is tapped.
     */
    public float playbackSpeed = 1.0f;
    public int frameAreaWidth;
    public ExtractVideoInfoUtil videoInfo;
    public String saveThumbnailDir;
    public ExtractFrameWorkThread frameThread;
    /**
     * Filled by ARouter.inject in onCreate; setupPlayer and startFrameExtraction both need it
     * already set.
     */
    @Autowired
    public String videoPath;

    /**
     * 弱引用 Handler，避免内存泄漏
     */
    public static class PIPFrameHandler extends Handler {
        /**
         * A weak reference lets the activity be collected while messages are still queued.
         */
        public final WeakReference<PIPVideoActivity> activityRef;

        public PIPFrameHandler(PIPVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PIPVideoActivity activity = activityRef.get();
            // The activity is gone, so the frame is dropped.
            if (activity == null) return;
            // Only what == 0 carries a VideoFrame in obj; other message codes are ignored.
            if (msg.what == 0) {
                activity.addFrame((VideoFrame) msg.obj);
            }
        }
    }

    /**
     * 将一帧缩略图添加到帧列表
     */
    public final void addFrame(VideoFrame frame) {
        // Guards against frames that arrive before setContentView or after the binding is gone.
        if (binding != null && binding.frameView != null) {
            binding.frameView.addFrame(frame);
        }
    }

    /**
     * 启动帧提取线程
     */
    public final void startFrameExtraction() {
        // 帧展示区域宽度（屏幕宽度 - 30dp）
        frameAreaWidth = UIUtils.getScreenWidth() - UIUtils.dp2Px(30);

        videoInfo = new ExtractVideoInfoUtil(videoPath);
        // The width is split into 18 slots to match the 18 frames asked for below; for example, a
        // 990 px area gives 55 px thumbnails.
        int thumbWidth = frameAreaWidth / 18;
        int thumbHeight = UIUtils.dp2Px(80);
        // Long.parseLong throws NumberFormatException on a null or non-numeric length, and nothing
        // here catches it.
        long videoLengthMs = Long.parseLong(videoInfo.getVideoLength());
        saveThumbnailDir = VideoUtil.getSaveEditThumbnailDir(this);

        // Extracts 18 frames spread over the range 0 to videoLengthMs and posts each one to
        // frameHandler, which adds it to the strip.
        frameThread = new ExtractFrameWorkThread(
                thumbWidth,
                thumbHeight,
                frameHandler,
                videoPath,
                saveThumbnailDir,
                0,
                videoLengthMs,
                18
        );
        frameThread.start();
    }

    /**
     * Hides all five speed markers, then reloads the video at the new speed; the caller shows the
     * marker for the chosen speed afterwards.
     */
    public final void resetSpeedViews(float speed) {
        binding.slideView1.setVisibility(View.GONE);
        binding.slideView2.setVisibility(View.GONE);
        binding.slideView3.setVisibility(View.GONE);
        binding.slideView4.setVisibility(View.GONE);
        binding.slideView5.setVisibility(View.GONE);
        setupPlayer(speed);
    }

    /**
     * setVideoURI reloads the video, so each speed change restarts playback from the beginning.
     */
    public final void setupPlayer(float speed) {
        binding.bigVideoView.setVideoURI(Uri.parse(videoPath));
        binding.bigVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The speed is applied only in onPrepared because playback params need a prepared
                // player; setPlaybackParams needs API 23, hence the RequiresApi annotation.
                mediaPlayer = mp;
                // Changes the speed on the player's current params so that their other settings
                // stay as they are.
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                mediaPlayer.setPlaybackParams(playbackParams);
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        // Must come before setupPlayer and startFrameExtraction, which both read videoPath.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_p_i_p_video);
        binding.setClickHandler(new PIPClickListener());

        // Adds the standard play, pause and seek controls over the VideoView.
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(binding.bigVideoView);
        binding.bigVideoView.setMediaController(mediaController);

        // Starts at 1.0x, matching the default of playbackSpeed.
        setupPlayer(1.0f);

        startFrameExtraction();
    }

    @Override
    public void onDestroy() {
        // 清空 Handler 消息队列
        frameHandler.removeCallbacksAndMessages(null);
        // 释放视频信息资源
        if (videoInfo != null) {
            videoInfo.release();
        }
        // 停止帧提取线程
        if (frameThread != null) {
            frameThread.stopExtract();
        }
        super.onDestroy();
    }

    /**
     * Bound to the layout through data binding; each tap is routed by view id.
     */
    public class PIPClickListener {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back) {
                // Exit closes the screen without saving; save records videoPath in WorkRecordUtil
                // with type 3, shows a toast and closes. The popup is anchored to backButton.
                new ExitSavePopup(PIPVideoActivity.this, new ExitSavePopup.Callback() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onSave() {
                        WorkRecordUtil.saveRecord(videoPath, 3);
                        Toast.makeText(PIPVideoActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).show(binding.backButton);
            } else if (id == R.id.fl_speed1) {
                // The five buttons map to 0.5x, 1x, 2x, 3x and 4x; each stores the speed, restarts
                // the player at it and shows only its own marker.
                playbackSpeed = 0.5f;
                resetSpeedViews(playbackSpeed);
                binding.slideView1.setVisibility(View.VISIBLE);
            } else if (id == R.id.fl_speed2) {
                playbackSpeed = 1.0f;
                resetSpeedViews(playbackSpeed);
                binding.slideView2.setVisibility(View.VISIBLE);
            } else if (id == R.id.fl_speed3) {
                playbackSpeed = 2.0f;
                resetSpeedViews(playbackSpeed);
                binding.slideView3.setVisibility(View.VISIBLE);
            } else if (id == R.id.fl_speed4) {
                playbackSpeed = 3.0f;
                resetSpeedViews(playbackSpeed);
                binding.slideView4.setVisibility(View.VISIBLE);
            } else if (id == R.id.fl_speed5) {
                playbackSpeed = 4.0f;
                resetSpeedViews(playbackSpeed);
                binding.slideView5.setVisibility(View.VISIBLE);
            } else if (id == R.id.tv_done) {
                // The progress bar stays visible until the screen finishes; only the failure path
                // hides it again.
                binding.progressBar.setVisibility(View.VISIBLE);

                // Output goes to the external storage root when it is mounted, otherwise to the
                // app's own files directory.
                final File file;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    file = Environment.getExternalStorageDirectory();
                } else {
                    file = getFilesDir();
                }
                // Naming the file after the current time in milliseconds keeps each export
                // distinct, for example "<root>/1712345678901.mp4".
                final String path = file.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.progressView.setDrawMidRect(false);
                binding.progressView.setMax(100);

                // Retiming runs on its own thread so that the UI thread stays responsive; every
                // view update is passed back through runOnUiThread.
                Thread th = new Thread(new Runnable() {
                    private void updateProgress(float progress, String outputPath) {
                        // Progress comes as a fraction from 0 to 1 and is scaled to the 0–100
                        // range set above, so 0.37 shows as 37.
                        binding.progressView.setProgress((int) (100 * progress));
                        // The result screen opens only when the listener reports exactly 1.
                        if (progress == 1) {
                            runOnUiThread(() -> openResult(outputPath));
                        }
                    }

                    private void openResult(String path) {
                        // Opens the result screen with the output path under "content" and
                        // click_type_key 2, then closes this screen.
                        ARouter.getInstance().build("/app/video_result")
                                .withString("content", path)
                                .withInt("click_type_key", 2)
                                .navigation();
                        finish();
                    }

                    private void postProgress(String outputPath, float progress) {
                        // The retimer's listener may be called off the UI thread, so each update
                        // is posted to the UI thread before it touches views.
                        runOnUiThread(() -> updateProgress(progress, outputPath));
                    }

                    @Override
                    public void run() {
                        try {
                            VideoRetimer.Builder builder = VideoRetimer.with(PIPVideoActivity.this);
                            builder.input(videoPath);
                            builder.output(path);
                            // Reads playbackSpeed on this worker thread when the job starts.
                            builder.speed(playbackSpeed);
                            builder.listener(progress -> postProgress(path, progress));
                            builder.run();
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(() -> {
                                binding.progressBar.setVisibility(View.GONE);
                                binding.loadingLayout.setVisibility(View.GONE);
                                showToast("视频变速失败");
                            });
                        }
                    }
                });
                th.start();
            }
        }
    }
}
