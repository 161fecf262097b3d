/*
 * Lets the user pick a time range of a video, trims and compresses it, and opens the next screen
 * chosen by clickType: 0 goes to audio extraction, 1 to dubbing and 2 to the PIP speed screen.
 * onCreate injects the route arguments, binds the layout and calls initViews. initViews starts
 * playback, launches an 18-frame thumbnail thread whose frames reach the adapter through
 * ShiftFrameHandler, adds a RangeSeekBar covering the whole duration in milliseconds, and starts a
 * 200 ms timer that moves the progress line. The next button runs trimVideo, which leads to
 * cutVideo and then compressAndNavigate. Their subscriptions go into disposables, which onDestroy
 * disposes together with the timer, the extraction thread and the video info.
 */
package com.yy.yy_edit_video.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.iceteck.silicompressorr.SiliCompressor;
import com.media.edit.dialog.LoadingDialog;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.yy.base.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.adapter.TrimVideoAdapter;
import com.yy.yy_edit_video.databinding.ActivityPickVideoShiftBinding;
import com.yy.yy_edit_video.utils.ExtractFrameWorkThread;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.UIUtils;
import com.yy.yy_edit_video.utils.VideoUtil;
import com.yy.yy_edit_video.view.RangeSeekBar;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 剪切视频
 */
@Route(path = "/yy_edit_video/pick_shift_video")
public class PickVideoShiftActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initViews runs, so every listener below can use it.
     */
    public ActivityPickVideoShiftBinding binding;
    public final ShiftFrameHandler frameHandler = new ShiftFrameHandler(this);

    /**
     * The empty default stays only when the intent has no extras bundle or no "videoPath" key.
     */
    @Autowired(name = "videoPath")
    public String videoPath = "";
    /**
     * Chooses both the title in initViews and the next screen in compressAndNavigate; 0 if the
     * intent does not carry it.
     */
    @Autowired(name = "click_type_key")
    public int clickType;

    /***
     * 视频裁剪相关
     */
    public TrimVideoAdapter adapter;
    /**
     * Built in code in initViews; its values are milliseconds from 0 to the video length.
     */
    public RangeSeekBar rangeSeekBar;
    public ExtractVideoInfoUtil videoInfo;
    public String thumbDir;
    public int frameAreaWidth;
    public ExtractFrameWorkThread frameThread; // 帧提取线程
    /**
     * Holds the cut and compression subscriptions so that onDestroy can cancel whichever is still
     * running.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The 200 ms progress timer started in initViews and disposed in onDestroy.
     */
    public Disposable timerDisposable;

    /**
     * True only while a thumb is being dragged: ACTION_MOVE sets it, and ACTION_DOWN and ACTION_UP
     * clear it.
     */
    public boolean isDragging;

    public static class ShiftFrameHandler extends Handler {
        public final WeakReference<PickVideoShiftActivity> activityRef;

        public ShiftFrameHandler(PickVideoShiftActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PickVideoShiftActivity activity = activityRef.get();
            if (activity == null) return;
            // Frames are dropped if the adapter has not been created yet or the activity is gone.
            if (msg.what == 0 && activity.adapter != null) {
                VideoFrame frame = (VideoFrame) msg.obj;
                activity.adapter.addFrame(frame);
            }
        }
    }

    /**
     * Playback pauses while a thumb is held. On release the video seeks to the new start and
     * plays, and both labels update; for example, a start of 12500 ms is divided by 1000 as a
     * long, giving 12 seconds.
     */
    public final RangeSeekBar.OnRangeSeekBarChangeListener rangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeChanged(RangeSeekBar bar, long leftValue, long rightValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    isDragging = false;
                    binding.videoView.pause();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    isDragging = true;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    isDragging = false;
                    // leftValue is in milliseconds, the same unit seekTo takes, so only a cast to
                    // int is needed.
                    binding.videoView.seekTo((int) leftValue);
                    binding.videoView.start();
                    binding.startTimeText.setText(VideoUtil.convertSecondsToTime(rangeSeekBar.getSelectedMinValue() / 1000));
                    binding.endTimeText.setText(VideoUtil.convertSecondsToTime(rangeSeekBar.getSelectedMaxValue() / 1000));
                    break;
                }
            }
        }
    };

    /**
     * Starts playback as soon as the video is prepared.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        binding.videoView.start();
    }

    /**
     * Any clickType other than 0 or 1 gets the speed-change title. The frame thread, seek bar and
     * timer all rely on videoInfo, which is created part-way through.
     */
    public final void initViews() {
        // 设置标题
        binding.titleText.setText(clickType == 0 ? "选取提取音频部分" : clickType == 1 ? "选取配音部分" : "选取变速部分");

        binding.videoView.setVideoURI(Uri.parse(videoPath));
        binding.videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));

        // 帧展示区域宽度
        int leftPadding = UIUtils.dp2Px(15);
        // 15 dp is taken off each side; the left 15 dp is added back in updateProgress when the
        // progress line is placed.
        frameAreaWidth = UIUtils.getScreenWidth() - leftPadding - UIUtils.dp2Px(15);

        binding.thumbList.setLayoutManager(new LinearLayoutManager(PickVideoShiftActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Each item is one eighteenth of the frame area, so the 18 extracted frames exactly fill
        // it.
        adapter = new TrimVideoAdapter(PickVideoShiftActivity.this, frameAreaWidth / 18);
        binding.thumbList.setAdapter(adapter);

        // 初始化视频信息工具
        videoInfo = new ExtractVideoInfoUtil(videoPath);

        // 帧提取
        int thumbWidth = frameAreaWidth / 18;
        int thumbHeight = UIUtils.dp2Px(80);
        // Long.parseLong throws if the length string is null or not numeric, which would abort
        // initViews.
        long videoDurationMs = Long.parseLong(videoInfo.getVideoLength());
        thumbDir = VideoUtil.getSaveEditThumbnailDir(this);

        // Extracts 18 frames across 0 to videoDurationMs and posts each to frameHandler, which
        // hands it to the adapter.
        frameThread = new ExtractFrameWorkThread(
                thumbWidth, thumbHeight, frameHandler,
                videoPath, thumbDir, 0, videoDurationMs,
                18
        );
        frameThread.start();

        // 初始化 RangeSeekBar
        rangeSeekBar = new RangeSeekBar(PickVideoShiftActivity.this, 0L, videoDurationMs);
        // Starts with the whole video selected.
        rangeSeekBar.setSelectedMinValue(0L);
        rangeSeekBar.setSelectedMaxValue(videoDurationMs);
        // The selected range can be no shorter than 3000 ms.
        rangeSeekBar.setMinCutTime(3000L);
        // Without this the listener would get no ACTION_MOVE events while a thumb is dragged.
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeListener);
        binding.seekLayout.addView(rangeSeekBar);

        // Timer 定时更新进度
        timerDisposable = Flowable.interval(0, 200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateProgress)
                .subscribe();
    }

    /**
     * Runs on the main thread on every timer tick. It shows position and total length in whole
     * seconds, and moves curDivider in proportion to playback; for example, 30000 ms of 120000 ms
     * gives scale 0.25, so a 990 px area puts the line at the left padding plus 247.5 px.
     */
    private void updateProgress(Long tick) throws Exception {
        int position = binding.videoView.getCurrentPosition() / 1000;
        // Uses Integer.parseInt here, unlike the Long.parseLong in initViews.
        int duration = Integer.parseInt(videoInfo.getVideoLength()) / 1000;
        binding.timeText.setText(String.format("%s/%s",
                VideoUtil.convertSecondsToTime(position), VideoUtil.convertSecondsToTime(duration)));
        // 将当前进度线位置随帧区域宽度等比缩放更新（左侧有 padding 需补偿）
        float scale = binding.videoView.getCurrentPosition() / (Integer.parseInt(videoInfo.getVideoLength()) * 1.0f);
        // Adds back the left padding, because curDivider's x is measured from the parent's edge
        // and not from the start of the frame area.
        int leftPadding = UIUtils.dp2Px(15);
        binding.curDivider.setX(leftPadding + frameAreaWidth * scale);
    }

    /**
     * Pauses playback and shows a modal loading dialog while cutting; the dialog is dismissed in
     * compressAndNavigate's callbacks, or in onError here if the cut fails.
     */
    public final void trimVideo() {
        //开始裁剪
        LoadingDialog.show(this, getResources().getString(R.string.in_process), false);
        binding.videoView.pause();
        //开始裁剪，返回裁剪视频存放地址
        String outputPath = VideoUtil.getTrimmedVideoPath(this, "small_video/trimmedVideo", "trimmedVideo_");
        // The range is converted from milliseconds to seconds as doubles, so 3500 ms becomes 3.5.
        VideoUtil.cutVideo(videoPath, outputPath,
                rangeSeekBar.getSelectedMinValue() / 1000.0d,
                rangeSeekBar.getSelectedMaxValue() / 1000.0d)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to disposables so that onDestroy can cancel a cut still in
                        // progress.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String trimmedPath) {
                        try {
                            // An exception thrown while setting up compression is only printed
                            // here, and the loading dialog stays on screen.
                            compressAndNavigate(trimmedPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a failed cut the dialog is dismissed and a toast is shown; the screen
                        // stays open so the user can try again.
                        LoadingDialog.dismiss();
                        Toast.makeText(PickVideoShiftActivity.this, "视频裁剪失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Compresses the trimmed file into the "small_video" directory at the source video's width and
     * height, then opens the screen chosen by clickType and finishes.
     */
    public final void compressAndNavigate(String path) {
        String outputDir = VideoUtil.getTrimmedVideoDir(PickVideoShiftActivity.this, "small_video");
        // The body runs on an io thread because of subscribeOn below; results are delivered on the
        // main thread.
        Observable<String> compression = Observable.create((ObservableEmitter<String> emitter) -> {
            try {
                String compressedPath = SiliCompressor.with(PickVideoShiftActivity.this)
                        .compressVideo(path, outputDir,
                                videoInfo.getVideoWidth(), videoInfo.getVideoHeight(), 900000);
                emitter.onNext(compressedPath);
            } catch (Exception e) {
                emitter.onError(e);
            }
            // After onError this onComplete is ignored, because RxJava accepts no further signals
            // after a terminal event.
            emitter.onComplete();
        });
        compression.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to disposables so that onDestroy can cancel a compression still in
                        // progress.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String compressedPath) {
                        LoadingDialog.dismiss();
                        // A clickType other than 0, 1 or 2 opens no screen, but the activity still
                        // finishes.
                        switch (clickType) {
                            case 0:
                                ARouter.getInstance().build("/yy_edit_video/extract_audio_activity")
                                        .withString("videoPath", compressedPath).navigation();
                                break;
                            case 1:
                                ARouter.getInstance().build("/yy_edit_video/dubbing_activity")
                                        .withString("videoPath", compressedPath).navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/yy_edit_video/pip_video_activity")
                                        .withString("videoPath", compressedPath).navigation();
                                break;
                        }
                        // Closes this screen after every successful compression.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LoadingDialog.dismiss();
                        // On a failed compression the dialog is dismissed and a toast is shown;
                        // the screen stays open.
                        Toast.makeText(PickVideoShiftActivity.this, "视频压缩失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_video_shift);
        binding.setClickHandler(new ShiftClickListener());
        // Must come after inject, because initViews reads videoPath and clickType.
        initViews();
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
        // Cancels any cut or compression still running before the activity goes away.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables.clear();
        }
        // onCreate always calls initViews, which assigns this timer; it is disposed here so that
        // it no longer ticks against the released views.
        timerDisposable.dispose();
        timerDisposable = null;
        super.onDestroy();
    }

    /**
     * Bound through data binding; it routes taps by view id to play or pause, trim, or back.
     */
    public class ShiftClickListener {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.mStartIv) {
                // Toggles playback and swaps the icon to show the action the next tap will take.
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                    binding.playButton.setImageResource(R.mipmap.icon_pick_start);
                } else {
                    binding.videoView.start();
                    binding.playButton.setImageResource(R.mipmap.icon_pick_stop);
                }
            } else if (id == R.id.mNextIv) {
                // Trims the range currently selected on rangeSeekBar.
                trimVideo();
            } else if (id == R.id.mBackIv) {
                finish();
            }
        }
    }
}
