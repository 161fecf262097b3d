/*
 * Lets the user record a voice-over while a chosen video plays, then mixes that recording into the
 * video with FFmpeg. After permissions are granted, the path injected by ARouter loads into a
 * VideoView, the duration is read off the main thread and rounded to whole seconds, and a worker
 * thread extracts 18 thumbnails that come back through ExtractFrameHandler. Tapping record starts
 * the muted player, the microphone recorder and a progress animation together. When playback
 * completes, the recording stops and two FFmpeg tasks run in sequence: the first strips the
 * original audio and the second mixes the recording into that silent copy. Both tasks share
 * ffmpegCommand and one progress bar, and the screen then routes to the result screen.
 */
package com.yy.yy_edit_video.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ffmpeg.core.task.FFmpegProgressListener;
import com.ffmpeg.core.task.FFmpegTask;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.videoapp.common.record.WorkRecordUtil;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.videoapp.widget.popup.ExitSavePopup;
import com.yy.base.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.databinding.ActivityDubbingBinding;
import com.yy.yy_edit_video.utils.ExtractFrameWorkThread;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.FFmpegUtil;
import com.yy.yy_edit_video.utils.UIUtils;
import com.yy.yy_edit_video.utils.VideoUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

@Route(path = "/yy_edit_video/dubbing_activity")
public class DubbingActivity extends BaseActivity {
    /**
     * ARouter.inject in onCreate fills this from the "videoPath" extra; it stays "" when the
     * intent carries none.
     */
    @Autowired(name = "videoPath")
    public String videoPath = "";
    public ActivityDubbingBinding binding;
    /**
     * Milliseconds, rounded to whole seconds; zero until extractVideoInfo's onNext runs, and
     * thumbnails, recording length and progress max all read it.
     */
    public long videoDuration;
    public ExtractVideoInfoUtil extractVideoInfoUtil;
    public ExtractFrameWorkThread extractFrameWorkThread;
    public String thumbnailDir;
    /**
     * Non-null only while a recording runs; startRecording creates it only when null, and
     * stopRecording releases and clears it.
     */
    public MediaRecorder mediaRecorder;
    /**
     * Set in onPlayerPrepared; the record button refuses to start while it is still null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Path of the finished recording, set when playback completes and read when the mixing command
     * is built.
     */
    public String recordedPath = "";
    /**
     * Holds the command the next FFmpegTask executes: first the audio-stripping command, then the
     * mixing command.
     */
    public String[] ffmpegCommand;
    /**
     * voiceFile gets a new timestamped name on each startRecording call; the folder is created
     * there when absent.
     */
    public File voiceFile, voiceFileFolder = new File(Environment.getExternalStorageDirectory(), "/tool/Downloader/voice/");

    @SuppressLint("HandlerLeak")
    public final ExtractFrameHandler handler = new ExtractFrameHandler(this);

    /**
     * onGranted runs once the permissions are granted, which may be after the user answers.
     */
    public final void requestPermissions(Runnable onGranted) {
        new RxPermissions(this)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.run();
                    } else {
                        showToast(getString(R.string.qingshouquan));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dubbing);
        DubbingClickHandler presenter = new DubbingClickHandler();
        binding.setPresenter(presenter);
        // Must run before the permission callback below, which uses videoPath for both the info
        // extraction and the VideoView.
        ARouter.getInstance().inject(this);

        requestPermissions(() -> {
            extractVideoInfo();

            MediaController mc = new MediaController(this);
            mc.setMediaPlayer(binding.videoView);
            binding.videoView.setMediaController(mc);
            binding.videoView.setVideoURI(Uri.parse(videoPath));
            // The player is only prepared here; playback begins together with the recording.
            binding.videoView.setOnPreparedListener(this::onPlayerPrepared);
            // Completion of playback is what ends a recording and starts the mixing.
            binding.videoView.setOnCompletionListener(this::onPlaybackCompleted);
        });
    }

    @Override
    public void onDestroy() {
        // A recording still running is stopped, so the microphone is freed, and so is the frame
        // extraction.
        if (mediaRecorder != null) {
            stopRecording();
        }
        if (extractFrameWorkThread != null) {
            extractFrameWorkThread.stopExtract();
        }
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    public final void extractVideoInfo() {
        extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
        // emitVideoLength runs on an io thread, and its value is handled on the main thread.
        Observable.create(this::emitVideoLength)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    public Disposable disposable;

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast("视频文件异常，请重试");
                        // A failing length read closes the screen.
                        finish();
                    }

                    @Override
                    public void onNext(String s) {
                        videoDuration = Long.valueOf(extractVideoInfoUtil.getVideoLength());

                        // round the duration to whole seconds
                        float seconds = videoDuration / 1000f;
                        // Example: 12,400 ms gives 12.4 s, rounded to 12, so 12,000; 12,500 ms
                        // rounds half up to 13,000.
                        videoDuration = new BigDecimal(seconds).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 1000;
                        // Only one value is expected, so the subscription is dropped after it.
                        disposable.dispose();
                        // Thumbnails start only now, because they use the rounded videoDuration.
                        prepareThumbnails();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        this.disposable = disposable;
                    }
                });
    }

    private void emitVideoLength(ObservableEmitter<String> emitter) throws Exception {
        emitter.onNext(extractVideoInfoUtil.getVideoLength());
        emitter.onComplete();
    }

    public final void prepareThumbnails() {
        thumbnailDir = VideoUtil.getSaveEditThumbnailDir(this);
        // Frame width is the screen width minus 60 dp, split into 18; for a 1080 px screen where
        // dp2Px(60) is 180, that is 900 / 18 = 50 px.
        extractFrameWorkThread =
                new ExtractFrameWorkThread(
                        (UIUtils.getScreenWidth() - UIUtils.dp2Px(60)) / 18,
                        UIUtils.dp2Px(48),
                        handler, videoPath,
                        thumbnailDir, 0, videoDuration, 18);
        extractFrameWorkThread.start();
        binding.progressBar.setDrawMidRect(false);
        // The bar spans both FFmpeg passes, with the second offset by videoDuration, so a 12,000
        // ms video gives a max of 24,000; the long is converted to int through a string.
        int max = Integer.parseInt(String.valueOf(videoDuration)) * 2;
        binding.progressBar.setMax(max);
    }

    private void onPlayerPrepared(MediaPlayer player) {
        mediaPlayer = player;
        // The video plays silently while the voice-over is recorded.
        player.setVolume(0, 0);
        showToast(getString(R.string.bofangkaishipeiyin));
    }

    /**
     * Create recording view and start recording
     */
    public final void startRecording() {
        // the recording lasts as long as the video
        binding.recordView.setMax((int) videoDuration);
        // Progress equals elapsed milliseconds: for a 12,000 ms video the animator runs from 0 to
        // 12,000 over 12 s, matching recordView's max.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) videoDuration);
        animator.setDuration(videoDuration);
        animator.addUpdateListener(this::updateRecordProgress);

        // Assigned even when a recorder already exists, so a repeated call only renames the file
        // and records nothing new.
        voiceFile = new File(voiceFileFolder, System.currentTimeMillis() + ".amr");
        if (mediaRecorder == null) {
            if (!voiceFileFolder.exists()) {
                voiceFileFolder.mkdirs();
            }
            if (!voiceFile.exists()) {
                try {
                    voiceFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(voiceFile.getAbsolutePath());
            try {
                // play the muted video while recording
                mediaPlayer.start();
                // prepare must follow every setter and precede start.
                mediaRecorder.prepare();
                mediaRecorder.start();
                animator.start();
                // Hiding the button blocks a second start; no code here makes it visible again.
                binding.recordButton.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
                // Nothing is recorded: the video stops and no voice file is left to mix.
                mediaPlayer.pause();
                mediaRecorder.release();
                mediaRecorder = null;
                voiceFile = null;
                showToast(getString(R.string.peiyinshibai));
            }

        }
    }

    private void updateRecordProgress(ValueAnimator animator) {
        int currentValue = (int) animator.getAnimatedValue();
        binding.recordView.setProgress(currentValue);
    }

    private void onPlaybackCompleted(MediaPlayer mp) {
        // Played through without a recording: there is nothing to mix.
        if (getVoiceFile() == null) {
            return;
        }
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // Releases the recorder and returns the voice file path that the mixing pass reads.
        recordedPath = stopRecording();
        // strip the original audio before mixing in the recording
        File outputDir = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() : getFilesDir();
        // Output goes to the external storage root when mounted, otherwise to app files, under a
        // millisecond timestamp name.
        String path = outputDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        // The returned command is kept in ffmpegCommand and run by mixDubbing.
        ffmpegCommand = FFmpegUtil.removeVoice(videoPath, path);
        // The file at path becomes the silent video that the second pass reads.
        mixDubbing(path);
    }

    public final void mixDubbing(String silentVideoPath) {
        FFmpegTask task = new FFmpegTask();
        task.setListener(new FFmpegProgressListener() {
            @Override
            public void onProgress(Integer progress) {
                // The first pass fills the lower half of the progress bar.
                binding.progressBar.setProgress(progress);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onSuccess(String s) {
                // push this video to media store
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + silentVideoPath));
                // Lets the media scanner index the silent intermediate file.
                DubbingActivity.this.sendBroadcast(intent);
                // dubbing
                File outputDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() : getFilesDir();
                String path = outputDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
                // ffmpegCommand is replaced here and navigateToResult executes the replaced command,
                // so this assignment must come first.
                ffmpegCommand = FFmpegUtil.dubbing(recordedPath, silentVideoPath, path);
                // The 500 ms post runs the second pass on the main thread through the view.
                binding.loadingLayout.postDelayed(() ->  navigateToResult(path), 500);
            }

            @Override
            public void onFailure(String s) {
                binding.loadingLayout.setVisibility(View.GONE);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getString(R.string.peiyinshibai));
                    }
                });
            }

        });
        // Executes whatever ffmpegCommand holds; when called from onPlaybackCompleted, that is the
        // audio-stripping command.
        task.execute(ffmpegCommand);
    }

    public final void navigateToResult(String result) {
        FFmpegTask task = new FFmpegTask();
        task.setListener(new FFmpegProgressListener() {
            @Override
            public void onProgress(Integer progress) {
                // Offset by videoDuration so this pass fills the upper half, for example 12,000
                // plus the reported progress.
                binding.progressBar.setProgress(Integer.parseInt(String.valueOf(videoDuration)) + progress);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String s) {
                // result is the path of the final mixed file.
                ARouter.getInstance().build("/app/video_result")
                        .withString("content", result)
                        .withInt("click_type_key",1)
                        .navigation();
                DubbingActivity.this.finish();
            }

            @Override
            public void onFailure(String s) {
                binding.loadingLayout.setVisibility(View.GONE);
                showToast(getString(R.string.peiyinshibai));
            }
        });
        // Here ffmpegCommand is the mixing command set in mixDubbing's onSuccess.
        task.execute(ffmpegCommand);
    }

    /**
     * @return voice file's absoluted path
     */
    public final String stopRecording() {
        // Stopping finishes the MPEG-4 file; it throws when nothing has been recorded yet.
        // Releasing and nulling the recorder allows a later startRecording to create a new one.
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // voiceFile must be non-null; callers check it, or check for a running recorder, first.
        return getVoiceFile().getAbsolutePath();
    }

    /**
     * Returns voiceFile as is; null means no usable recording exists.
     */
    public File getVoiceFile() {
        if (voiceFile == null) {
            return null;
        } else {
            return voiceFile;
        }
    }

    public class DubbingClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.back) {
                ExitSavePopup dialog = new ExitSavePopup(DubbingActivity.this, new ExitSavePopup.Callback() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onSave() {
                        // Saves the source video path to the work record under type 2, without any
                        // mixing.
                        WorkRecordUtil.saveRecord(videoPath, 2);
                        Toast.makeText(DubbingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
                dialog.show(binding.backButton);
            } else if (id == R.id.mStartRecordIv) {
                // mediaPlayer is set only after the video is prepared, and startRecording starts
                // it.
                if (null != DubbingActivity.this.mediaPlayer) {
                    startRecording();
                } else {
                    DubbingActivity.this.showToast("请等待视频加载完成");
                }
            }
        }
    }

    public class ExtractFrameHandler extends Handler {
        /**
         * The weak reference lets the activity be collected while frames are still queued.
         */
        public final WeakReference<DubbingActivity> activityRef;

        public ExtractFrameHandler(DubbingActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DubbingActivity activity = activityRef.get();
            // Only messages with what 0 carry a VideoFrame.
            if (activity != null && msg.what == 0) {
                activity.addThumbnailFrame((VideoFrame) msg.obj);
            }
        }
    }

    public final void addThumbnailFrame(VideoFrame frame) {
        // Frames are dropped while no binding exists.
        if (binding != null) {
            binding.frameView.addFrame(frame);
        }
    }
}
