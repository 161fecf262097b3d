/*
 * Screen that previews a video, shows a strip of thumbnails and exports the audio of its first
 * seconds as a file in a chosen format. initViews reads the video length on a background thread,
 * rounds it to whole seconds, starts thumbnail extraction and fixes the window to export: from 0
 * to the shorter of the length and 10 s. Once the GL view's surface texture is ready, a looping
 * MediaPlayer plays the video, and a once-a-second check seeks back to the start when playback
 * passes the window's end. Done runs an FFmpeg task and, on success, opens the audio player route
 * with the new file.
 */
package com.yy.yy_edit_video.activity;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ffmpeg.core.task.FFmpegProgressListener;
import com.ffmpeg.core.task.FFmpegTask;
import com.videoapp.common.record.WorkRecordUtil;
import com.kit.base.utils.LogUtils;
import com.kit.base.utils.StatusBarUtils;
import com.videoapp.widget.popup.ExitSavePopup;
import com.media.edit.dialog.LoadingDialog;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.media.core.manager.ModeManager;
import com.media.core.state.Mode;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.adapter.VoiceFormatAdapter;
import com.yy.yy_edit_video.base.BaseActivity;
import com.yy.yy_edit_video.databinding.ActivityExtractAudioBinding;
import com.yy.yy_edit_video.utils.ExtractFrameWorkThread;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.FFmpegUtil;
import com.yy.yy_edit_video.utils.UIUtils;
import com.yy.yy_edit_video.utils.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 视频生成音频页面
 */
@Route(path = "/yy_edit_video/extract_audio_activity")
public class ExtractAudioActivity extends BaseActivity {

    private static final String TAG = ExtractAudioActivity.class.getSimpleName();

    // 缩略图保存路径
    private String thumbnailDir;

    /**
     * Background worker that decodes thumbnails and posts them to the handler; it is stopped in
     * onDestroy.
     */
    private ExtractFrameWorkThread frameThread;

    /**
     * Number of thumbnails spread across availableWidth.
     */
    private static final int FRAME_COUNT = 18;
    private static final int THUMBNAIL_WIDTH = UIUtils.dp2Px(56);

    // 最长裁剪时长，毫秒
    private static final long MAX_CUT_DURATION = 10000L;

    private ActivityExtractAudioBinding binding;

    /**
     * 视频总时长，毫秒
     */
    private long videoDuration;

    /**
     * Window of the video to export, in milliseconds; set in startFrameExtraction and also used as
     * the playback loop bounds.
     */
    private long startPosition;
    private long endPosition;

    private MediaPlayer mediaPlayer;
    /**
     * When false, a finished seek restarts playback; pausePlayback sets it false.
     */
    private boolean seeking;

    /**
     * Pixels available to the thumbnail strip: screen width less 60 dp.
     */
    private int availableWidth;

    private String saveDir = Environment.getExternalStorageDirectory() + "/FunVideo_Video/";
    private VoiceFormatAdapter formatAdapter;

    /**
     * Filled by ARouter.inject in initViews; stays at its default if the caller passes no path.
     */
    @Autowired(name = "videoPath")
    public String videoPath = "";

    protected ExtractVideoInfoUtil videoInfoUtil;

    /**
     * Receives thumbnail messages from frameThread on the main thread.
     */
    private final ActivityHandler handler = new ActivityHandler(this);

    @Override
    public View getContentView() {
        StatusBarUtils.setLightMode(this, false);
        // Data binding inflates the layout here; every later use of binding depends on this having
        // run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extract_audio);
        binding.setClickHandler(new ClickHandler());
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Must run before ExtractVideoInfoUtil is built, since that constructor takes videoPath.
        ARouter.getInstance().inject(this);
        videoInfoUtil = new ExtractVideoInfoUtil(videoPath);
        availableWidth = UIUtils.getScreenWidth() - UIUtils.dp2Px(60);
        // Reading the length can be slow, so it runs on the io scheduler and the result comes back
        // on the main thread; the disposable is registered with addDisposable.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(videoInfoUtil.getVideoLength());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String videoLengthStr) {
                        videoDuration = Long.valueOf(videoInfoUtil.getVideoLength());

                        // Rounds to whole seconds, half up: 12600 ms becomes 12.6 s, then 13,
                        // giving 13000 ms; 12400 ms gives 12000 ms.
                        final BigDecimal bigDecimal = new BigDecimal(videoDuration / 1000f).setScale(0, BigDecimal.ROUND_HALF_UP);
                        videoDuration = bigDecimal.intValue() * 1000;
                        Log.e(TAG, "视频总时长：" + videoDuration);

                        startFrameExtraction();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A length that cannot be read ends the screen, since no window or
                        // thumbnails can be built.
                        Toast.makeText(ExtractAudioActivity.this, "视频文件异常，请重试", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the player, the length reader and the frame thread, then drops pending messages
        // and the progress loop so nothing touches released objects; the thumbnail folder is then
        // deleted.
        LoadingDialog.dismiss();
        // ModeManager is a shared singleton, so the mode is reset to NONE when this screen closes.
        ModeManager.getInstance().setMode(Mode.NONE);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (videoInfoUtil != null) {
            videoInfoUtil.release();
        }
        if (frameThread != null) {
            frameThread.stopExtract();
        }
        handler.removeCallbacksAndMessages(null);
        progressHandler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(thumbnailDir)) {
            final File thumbFileDir = new File(thumbnailDir);
            VideoUtil.deleteFile(thumbFileDir);
        }
        super.onDestroy();
    }

    private Handler progressHandler = new Handler();

    /**
     * Reposts itself every 1000 ms while playing, so the loop end is checked once a second and
     * playback may run up to about a second past endPosition.
     */
    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            updateProgress();
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The seek restarts playback through the seek-complete listener set in onPrepared, since
        // onPause paused it and cleared seeking.
        if (mediaPlayer != null) {
            // 当从后台回到前台时，需要重新调整到之前的位置
            mediaPlayer.seekTo((int) startPosition);
        }
    }

    @Override
    public void initListeners() {
        // The player is only created once the view's surface texture exists.
        binding.glVideoView.setSurfaceListener(this::onSurfaceTextureReady);

        binding.formatRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        formatAdapter = new VoiceFormatAdapter();

        // The chosen index stays in the adapter and is read at export time to pick the file
        // extension.
        formatAdapter.setOnItemClickListener((adapter, view, position) -> {
            formatAdapter.setSelectedIndex(position);
            formatAdapter.notifyDataSetChanged();
        });
        binding.formatRecycler.setAdapter(formatAdapter);
        formatAdapter.setNewInstance(formatAdapter.getFormats());

    }

    private void onSurfaceTextureReady(SurfaceTexture surfaceTexture) {
        setupPlayer(surfaceTexture);
    }

    private void showFrame(VideoFrame frame) {
        // Frames may arrive from the worker while the layout is missing, so the null checks guard
        // that case.
        if (binding != null && binding.frameView != null) {
            binding.frameView.addFrame(frame);
        }
    }

    private void startFrameExtraction() {
        final boolean videoLonger10 = videoDuration > MAX_CUT_DURATION;
        // Each thumbnail gets an equal share: for an availableWidth of 990 px, 990 / 18 = 55 px.
        final int frameWidth = availableWidth / FRAME_COUNT;
        final int frameHeight = UIUtils.dp2Px(48);
        thumbnailDir = VideoUtil.getSaveEditThumbnailDir(this);
        // Thumbnails are taken evenly from 0 to the full rounded length, not just from the export
        // window.
        frameThread = new ExtractFrameWorkThread(frameWidth, frameHeight,
                handler, videoPath, thumbnailDir,
                0, videoDuration, FRAME_COUNT);
        frameThread.start();

        startPosition = 0;
        // 若视频时长大于最长裁剪时长，结束播放时间为10秒
        if (videoLonger10) {
            endPosition = MAX_CUT_DURATION;
        } else {
            // 若视频时长小于最长剪裁时长，则结束时间为整个视频
            endPosition = videoDuration;
        }
    }


    /**
     * Prepares the player synchronously on the main thread, then starts it looping on the given
     * surface.
     */
    private void setupPlayer(SurfaceTexture surfaceTexture) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            final Surface surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            surface.release();
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 根据视频尺寸，计算视频在显示区域上的矩形尺寸
                    final ViewGroup.LayoutParams layoutParams = binding.glVideoView.getLayoutParams();
                    final int videoWidth = mp.getVideoWidth();
                    final int videoHeight = mp.getVideoHeight();
                    // Fits the video inside surfaceLayout while keeping its aspect ratio: a
                    // 1920x1080 video (1.78) in a 1080x1200 area (0.9) is wider, so it gets width
                    // 1080 and height 1080 / 1.78 = 606.
                    final float videoProportion = (float) videoWidth / (float) videoHeight;
                    final int screenWidth = binding.surfaceLayout.getWidth();
                    final int screenHeight = binding.surfaceLayout.getHeight();
                    final float screenProportion = (float) screenWidth / (float) screenHeight;
                    if (videoProportion > screenProportion) {
                        layoutParams.width = screenWidth;
                        layoutParams.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        layoutParams.width = (int) (videoProportion * (float) screenHeight);
                        layoutParams.height = screenHeight;
                    }
                    binding.glVideoView.setLayoutParams(layoutParams);

                    Log.e("videoView", "videoWidth:" + videoWidth + ", videoHeight:" + videoHeight);
                    // Every seek, whether from the loop check, onResume or a failed export, ends
                    // here and restarts playback.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            if (!seeking) {
                                startPlayback();
                            }
                        }
                    });
                }
            });
            mediaPlayer.prepare();
            startPlayback();
        } catch (Exception e) {
            e.printStackTrace();
            // No preview then; the export still works from the file.
            mediaPlayer.release();
            // Nulling the player lets the null checks in onResume, pausePlayback and onFailure
            // skip it.
            mediaPlayer = null;
            Toast.makeText(ExtractAudioActivity.this, "视频文件异常，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Installed on the layout through data binding in getContentView and dispatches taps by view
     * id.
     */
    public class ClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                new ExitSavePopup(ExtractAudioActivity.this, new ExitSavePopup.Callback() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onSave() {
                        // Records the source video path with code 1 before closing.
                        WorkRecordUtil.saveRecord(videoPath, 1);
                        Toast.makeText(ExtractAudioActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }).show(binding.backButton);

            } else if (id == R.id.tv_done) {
                trimVideo();
            }
        }
    }

    /**
     * Covers the screen with the progress layout, pauses playback and runs FFmpeg to write the
     * export window's audio into saveDir.
     */
    private void trimVideo() {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.progressView.setDrawMidRect(false);
        // The progress bar's maximum is the rounded video length.
        binding.progressView.setMax(Integer.parseInt(String.valueOf(videoDuration)));
        pausePlayback();
        // 截取开始时间 注-startPosition endPosition 单位 ms毫秒
        final String startSecond = startPosition / 1000 + "";
        final String endSecond = endPosition / 1000 + "";
        Log.e(TAG, "trimVideo...startSecond:" + startPosition + ", endSecond:" + endPosition);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String time = sdf.format(new Date());
        // The name is the current time to the second plus the selected format's extension from the
        // adapter.
        String outputFile = saveDir + time + "." + formatAdapter.getItem(formatAdapter.getSelectedIndex());

        File saveDirFile = new File(saveDir);
        // FFmpeg writes into this folder, so it is created first if it does not exist.
        if (!saveDirFile.exists()) {
            LogUtils.debug("创建目录了");
            saveDirFile.mkdirs();
        }
        final String[] command = FFmpegUtil.cutAndExtractAudio(videoPath, startSecond, endSecond, outputFile);

        FFmpegTask task = new FFmpegTask();

        task.setListener(new FFmpegProgressListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onProgress(Integer progress) {
                binding.progressView.setProgress(progress);
            }

            @Override
            public void onSuccess(String message) {
                Toast.makeText(ExtractAudioActivity.this, "成功", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismiss();
                // Asks the media scanner to index the new file so other apps can find it.
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + outputFile)));
                // Opens the audio player on the new file; this screen then finishes.
                ARouter.getInstance()
                        .build("/app/audio_play")
                        .withString("content", outputFile)
                        .withBoolean("isWork", false)
                        .navigation();
                finish();
            }

            @Override
            public void onFailure(String message) {
                LogUtils.debug("失败了-----------" + message);
                Toast.makeText(ExtractAudioActivity.this, "失败", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismiss();
                // Back to the screen as it was before Done: uncovered and playing again.
                binding.loadingLayout.setVisibility(View.GONE);
                // The seek restarts playback through the seek-complete listener.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo((int) startPosition);
                }
            }

        });
        task.execute(command);

    }


    /**
     * Clears seeking so the next finished seek restarts playback; the progress loop is only
     * removed when the player was actually playing.
     */
    private void pausePlayback() {
        seeking = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {

            mediaPlayer.pause();
            progressHandler.removeCallbacks(progressRunnable);
        }
    }

    /**
     * Sends playback back to the window start once it reaches the end: with endPosition 10000, a
     * position of 10300 seeks to startPosition.
     */
    private void updateProgress() {
        final int currentPosition = mediaPlayer.getCurrentPosition();
        if (currentPosition >= endPosition) {
            mediaPlayer.seekTo((int) startPosition);
        }
    }

    private void startPlayback() {
        mediaPlayer.start();
        // Removing before posting keeps a single progress loop running, even though each finished
        // seek calls this again.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }



    /**
     * Delivers worker messages to the activity through a weak reference and drops them once the
     * activity is gone.
     */
    public class ActivityHandler extends Handler {

        private final WeakReference<ExtractAudioActivity> activityReference;

        public ActivityHandler(ExtractAudioActivity activity) {
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ExtractAudioActivity activity = activityReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Message code 0 carries one decoded thumbnail in obj; other codes are ignored.
                case 0:
                    final VideoFrame frame = (VideoFrame) msg.obj;
                    activity.showFrame(frame);
                    break;
            }
        }
    }

}
