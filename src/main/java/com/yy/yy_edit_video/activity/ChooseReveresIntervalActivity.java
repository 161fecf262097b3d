/*
 * Lets the user pick a time window of at most 15 seconds from a video, preview it in a loop and
 * save it as a new file. initViews reads the duration off the main thread, then initThumbnails
 * builds the range bar, sizes the thumbnail strip and starts frame extraction, whose frames reach
 * the adapter through weakHandler. Once the preview surface exists, prepareMediaPlayer starts
 * playback, and progressRunnable, startPlayback, pausePlayback and animateIndicator keep the
 * player and the moving indicator inside leftProgress..rightProgress. Scrolling the strip and
 * dragging the range bar both rewrite those two bounds, with scrollPos as the shared offset, and
 * saveTrimmedVideo cuts the file to them.
 */
package com.yy.yy_edit_video.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.SpUtils;
import com.kit.base.utils.StatusBarUtils;
import com.yy.yy_edit_video.bean.VideoFrame;
import com.common.video.event.RefreshEvent;
import app.common.base.utils.FileUtils;
import com.media.core.manager.ModeManager;
import com.media.core.state.Mode;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.adapter.TrimVideoAdapter;
import com.yy.yy_edit_video.base.BaseActivity;
import com.yy.yy_edit_video.databinding.ActivityChooseReveresIntervalBinding;
import com.yy.yy_edit_video.utils.ExtractFrameWorkThread;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.UIUtils;
import com.yy.yy_edit_video.utils.VideoUtil;
import com.yy.yy_edit_video.view.RangeSeekBar;
import com.yy.yy_edit_video.view.VideoThumbSpacingItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

@Route(path = "/edit_video/CHOOSE_REVERES_INTERVAL")
public class ChooseReveresIntervalActivity extends BaseActivity {

    public static final String TAG = TrimVideoActivity.class.getSimpleName();

    /**
     * Set in getContentView; every view access below goes through it, so it has to exist before
     * initListeners, the scroll listener or releaseResources run.
     */
    public ActivityChooseReveresIntervalBinding binding;

    //两边间距
    public static final int SIDE_PADDING = UIUtils.dp2Px(56);

    /**
     * Number of thumbnails that fill the range width; each one is rangeWidth / VIDEO_FRAMES pixels
     * wide, and for videos over 15 s one screen of ten thumbnails stands for 15000 ms.
     */
    private static final int VIDEO_FRAMES = 10;
    public ExtractVideoInfoUtil extractVideoInfoUtil;

    public int videoWidth;
    public int videoHeight;
    public int rangeWidth;
    /**
     * Video length in ms, rounded to whole seconds in initViews; leftProgress and rightProgress
     * are absolute ms positions of the selected window, that is range-bar values plus scrollPos.
     */
    public long duration;
    public long leftProgress;
    public long rightProgress;
    /**
     * Ms offset of the thumbnail strip's scroll from its start; added to range-bar values to map
     * them onto the whole video.
     */
    public long scrollPos = 0;
    public float averageMsPx;//每px所占用的ms毫秒
    public float averagePxMs;//每毫秒所占的px
    @Autowired(name = "videoPath")
    public String videoPath = "";
    public String thumbnailDir;
    public TrimVideoAdapter adapter;
    public ProgressDialog progressDialog;
    public ValueAnimator seekAnimator;
    public ValueAnimator indicatorAnimator;
    public MediaPlayer mediaPlayer;
    /**
     * While true, a completed seek does not restart playback (see the OnSeekCompleteListener);
     * drags and scrolls set it so the preview only jumps between frames.
     */
    public boolean isSeeking;
    public boolean isScrolling;
    /**
     * Last scroll offset that moved by at least touchSlop; smaller moves are measured against it,
     * so they add up until together they pass the slop.
     */
    public int scrollX;
    public int touchSlop;
    public ExtractFrameWorkThread extractThread;
    public RangeSeekBar rangeSeekBar;

    /**
     * Turns horizontal scrolling of the thumbnail strip into a shift of the selected window: the
     * strip scroll in pixels becomes scrollPos in ms and is added to the range bar's values.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Any non-idle state marks a seek in progress and, if the last onScrolled passed the slop,
        // pauses playback; returning to idle clears the flag.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.d(TAG, "-------newState:>>>>>" + newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {
                isSeeking = true;
                if (isScrolling) {
                    pausePlayback();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isSeeking = false;
            int scrollX = computeScrollOffset();
            // Moves shorter than touchSlop from the last accepted offset are ignored and leave the
            // field scrollX unchanged.
            if (Math.abs(ChooseReveresIntervalActivity.this.scrollX - scrollX) < touchSlop) {
                isScrolling = false;
                return;
            }
            isScrolling = true;
            Log.d(TAG, "-------scrollX:>>>>>" + scrollX);
            // An offset of -SIDE_PADDING is treated as the strip at its start, so the window falls
            // back to the raw range-bar values.
            if (scrollX == -SIDE_PADDING) {
                scrollPos = 0;
                leftProgress = rangeSeekBar.getSelectedMinValue();
                rightProgress = rangeSeekBar.getSelectedMaxValue();
            } else {
                // pausePlayback clears isSeeking, so the flag is set again after it; otherwise the
                // seek below would restart playback when it completes.
                pausePlayback();
                isSeeking = true;
                // Pixels scrolled past the start times ms per pixel: 100 px with averageMsPx 15
                // gives scrollPos 1500, so a range of 0..15000 becomes 1500..16500.
                scrollPos = (long) (averageMsPx * (SIDE_PADDING + scrollX));

                Log.d(TAG, "-------scrollPos:>>>>>" + scrollPos);

                leftProgress = rangeSeekBar.getSelectedMinValue() + scrollPos;
                rightProgress = rangeSeekBar.getSelectedMaxValue() + scrollPos;
                Log.d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                mediaPlayer.seekTo((int) leftProgress);
            }


            ChooseReveresIntervalActivity.this.scrollX = scrollX;
        }
    };


    /**
     * Holds the activity only weakly so queued messages do not keep a finished activity alive;
     * messages are dropped once it is gone.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<ChooseReveresIntervalActivity> activityWeakReference;

        public ActivityHandler(ChooseReveresIntervalActivity activity) {
            activityWeakReference = new WeakReference<ChooseReveresIntervalActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChooseReveresIntervalActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            // what 0 carries one extracted VideoFrame in obj, appended to the strip; other codes,
            // and frames arriving before the adapter exists, are ignored.
            if (msg.what == 0) {
                if (activity.adapter != null) {
                    VideoFrame frameInfo = (VideoFrame) msg.obj;
                    activity.adapter.addFrame(frameInfo);
                }
            }
        }
    }

    public final ActivityHandler weakHandler = new ActivityHandler(this);

    /**
     * Inflates through data binding and installs ClickHandler as the layout's presenter, which
     * routes the back and next buttons.
     */
    @Override
    public View getContentView() {
        StatusBarUtils.setLightMode(this, false);
        binding = DataBindingUtil.setContentView(ChooseReveresIntervalActivity.this, R.layout.activity_choose_reveres_interval);
        binding.setPresenter(new ClickHandler());

        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Injection comes first so videoPath holds the intent extra before ExtractVideoInfoUtil
        // and later the player read it.
        ARouter.getInstance().inject(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle(getString(R.string.zhengzaichuli));

        extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
        // Width the range bar spans: screen width minus SIDE_PADDING on each side.
        rangeWidth = UIUtils.getScreenWidth() - SIDE_PADDING * 2;
        ViewConfiguration configuration = ViewConfiguration.get(this);
        touchSlop = configuration.getScaledTouchSlop();
        // The length is read on an io thread and handled on the main thread, since initThumbnails
        // touches views; a failure shows a toast and closes the screen.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                emitter.onNext(extractVideoInfoUtil.getVideoLength());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                duration = Long.valueOf(extractVideoInfoUtil.getVideoLength());
                float sec = ((float) duration) / 1000f;
                // Rounds to whole seconds, half up: 15400 ms gives 15000, 15500 ms gives 16000.
                // This rounded value drives the 15 s check and every ms-per-pixel ratio.
                duration = new BigDecimal(sec).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() * 1000;
                initThumbnails();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(ChooseReveresIntervalActivity.this, "视频文件异常，请重试", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Seeking back to the window start lets the seek-complete listener restart playback when no
     * seek is in progress.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mediaPlayer) {
            mediaPlayer.seekTo((int) leftProgress);
        }
    }

    @Override
    public void initListeners() {
        binding.thumbListView.setLayoutManager(new LinearLayoutManager(
                ChooseReveresIntervalActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Each thumbnail is rangeWidth / VIDEO_FRAMES wide, so rangeWidth from initViews must
        // already be set.
        adapter = new TrimVideoAdapter(ChooseReveresIntervalActivity.this, rangeWidth / VIDEO_FRAMES);
        binding.thumbListView.setAdapter(adapter);
        binding.thumbListView.addOnScrollListener(scrollListener);
        // The player is only built once the preview surface exists.
        binding.glSurfaceView.setSurfaceListener(surface -> onSurfaceAvailable(surface));
    }

    /**
     * Assumes every item is as wide as the first visible one: position times that width minus the
     * child's left edge gives the strip's scroll in pixels, e.g. item 3 of 100 px with left -20
     * gives 320.
     */
    public final int computeScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.thumbListView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(position);
        return position * child.getWidth() - child.getLeft();
    }

    /**
     * Needs duration to be known. Videos up to 15 s get ten thumbnails across rangeWidth; longer
     * ones get ten per 15 s, so the strip outgrows the screen and scrolling picks which part the
     * range bar covers.
     */
    public final void initThumbnails() {
        int thumbnailsCount;
        int extractW;
        // 超过15秒时只能选取15秒的区间
        boolean isOverFifteenSeconds = false;
        if (duration <= 15 * 1000) {
            thumbnailsCount = VIDEO_FRAMES;
            extractW = rangeWidth;
        } else {
            isOverFifteenSeconds = true;
            // E.g. 30000 ms gives 20 thumbnails and, with rangeWidth 1000, extractW 2000 px.
            thumbnailsCount = (int) (duration * 1.0f / (15000L * 1.0f) * VIDEO_FRAMES);
            extractW = thumbnailsCount * (rangeWidth / VIDEO_FRAMES);
        }
        binding.thumbListView.addItemDecoration(new VideoThumbSpacingItemDecoration(SIDE_PADDING, thumbnailsCount));

        // The range bar measures 0..window length in ms, capped at 15000, and at least 3000 ms
        // must stay selected.
        if (isOverFifteenSeconds) {
            rangeSeekBar = new RangeSeekBar(this, 0L, 15000L);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(15000L);
        } else {
            rangeSeekBar = new RangeSeekBar(this, 0L, duration);
            rangeSeekBar.setSelectedMinValue(0L);
            rangeSeekBar.setSelectedMaxValue(duration);
        }
        rangeSeekBar.setMinCutTime(3000L);
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(seekBarListener);
        binding.seekBarLayout.addView(rangeSeekBar);

        Log.d(TAG, "-------thumbnailsCount--->>>>" + thumbnailsCount);
        // Ms per strip pixel: 30000 / 2000 = 15 in the example above; for short videos it is
        // duration / rangeWidth.
        averageMsPx = duration * 1.0f / extractW * 1.0f;
        Log.d(TAG, "-------rangeWidth--->>>>" + extractW);
        Log.d(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        Log.d(TAG, "-------averageMsPx--->>>>" + averageMsPx);

        thumbnailDir = VideoUtil.getSaveEditThumbnailDir(this);
        // Extracts thumbnailsCount frames between 0 and duration into thumbnailDir and posts them
        // to weakHandler; the thread is stopped and the directory deleted in releaseResources.
        extractThread = new ExtractFrameWorkThread(
                rangeWidth / VIDEO_FRAMES,
                UIUtils.dp2Px(62),
                weakHandler,
                videoPath,
                thumbnailDir,
                0,
                duration,
                thumbnailsCount);
        extractThread.start();
        leftProgress = 0;
        if (isOverFifteenSeconds) {
            rightProgress = 15000L;
        } else {
            rightProgress = duration;
        }
        binding.shootTipText.setText(String.format(getString(R.string.jianji) + " %d s", (rightProgress - leftProgress) / 1000));
        // Pixels per ms across the range bar, 1000 / 15000 ≈ 0.067 in the example; it is the
        // inverse of averageMsPx, which keeps the indicator in step with the strip.
        averagePxMs = rangeWidth * 1.0f / (rightProgress - leftProgress);//每毫秒占用多少px
        Log.d(TAG, "------averagePxMs----:>>>>>" + averagePxMs);
    }

    private void onSurfaceAvailable(SurfaceTexture surfaceTexture) {
        prepareMediaPlayer(surfaceTexture);
    }

    /**
     * Runs each time the surface becomes available and creates a new player each time, releasing
     * the one before.
     */
    public final void prepareMediaPlayer(SurfaceTexture surfaceTexture) {
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(videoPath);
            Surface surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            surface.release();
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Fits the video into surfaceLayout keeping its aspect ratio: a 1920x1080
                    // video in a 1080x1200 layout is wider (1.78 > 0.9), so it gets 1080 wide by
                    // 607 high.
                    ViewGroup.LayoutParams params = binding.glSurfaceView.getLayoutParams();
                    int vWidth = mp.getVideoWidth();
                    int vHeight = mp.getVideoHeight();
                    float videoProportion = (float) vWidth / (float) vHeight;

                    int screenWidth = binding.surfaceLayout.getWidth();
                    int screenHeight = binding.surfaceLayout.getHeight();
                    float screenProportion = (float) screenWidth / (float) screenHeight;
                    if (videoProportion > screenProportion) {
                        params.width = screenWidth;
                        params.height = (int) ((float) screenWidth / videoProportion);
                    } else {
                        params.width = (int) (videoProportion * (float) screenHeight);
                        params.height = screenHeight;
                    }
                    binding.glSurfaceView.setLayoutParams(params);

                    videoWidth = vWidth;
                    videoHeight = vHeight;
                    Log.e("videoView", "videoWidth:" + vWidth + ", videoHeight:" + vHeight);
                    // Every seek ends here; playback restarts unless a drag or scroll is still
                    // seeking, which is how onResume and ACTION_UP resume playing.
                    mp.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            Log.d(TAG, "------isSeeking-----" + isSeeking);
                            if (!isSeeking) {
                                startPlayback();
                            }
                        }
                    });
                }
            });
            // prepare() blocks until the source is ready, so playback can start right after it.
            mediaPlayer.prepare();
            startPlayback();
        } catch (Exception e) {
            e.printStackTrace();
            // The video cannot be played, so there is nothing to pick an interval on.
            mediaPlayer.release();
            // Nulled so onResume and pausePlayback skip the released player.
            mediaPlayer = null;
            Toast.makeText(ChooseReveresIntervalActivity.this, "视频文件异常，请重试", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Called from onDestroy; stops the animators, the player, the extraction thread and both
     * handlers' queued callbacks so nothing touches the activity afterwards, then deletes the
     * extracted thumbnails.
     */
    public final void releaseResources() {
        FileUtils.deleteShangChuanHyqFile();
        ModeManager.getInstance().setMode(Mode.NONE);
        if (null != indicatorAnimator) {
            indicatorAnimator.cancel();
        }
        if (null != seekAnimator) {
            seekAnimator.cancel();
        }
        if (null != mediaPlayer) {
            mediaPlayer.release();
        }
        if (null != extractVideoInfoUtil) {
            extractVideoInfoUtil.release();
        }
        if (null != extractThread) {
            extractThread.stopExtract();
        }
        binding.thumbListView.removeOnScrollListener(scrollListener);
        weakHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(thumbnailDir)) {
            File thumbnailFiles = new File(thumbnailDir);
            VideoUtil.deleteFile(thumbnailFiles);
        }
    }

    /**
     * Range-bar values are relative to the strip's scroll, so scrollPos is added to get video
     * positions: min 2000 with scrollPos 1500 gives leftProgress 3500.
     */
    public final RangeSeekBar.OnRangeSeekBarChangeListener seekBarListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @SuppressLint("StringFormatInvalid")
        @Override
        public void onRangeChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            Log.d(TAG, "-----minValue----->>>>>>" + minValue);
            Log.d(TAG, "-----maxValue----->>>>>>" + maxValue);
            leftProgress = minValue + scrollPos;
            rightProgress = maxValue + scrollPos;
            Log.d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Log.d(TAG, "-----rightProgress----->>>>>>" + rightProgress);

            switch (action) {
                // Touch down pauses the preview, the loop check and the indicator.
                case MotionEvent.ACTION_DOWN:
                    isSeeking = false;
                    pausePlayback();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.d(TAG, "-----ACTION_MOVE---->>>>>>");
                    isSeeking = true;
                    // While dragging, the preview shows the frame under whichever thumb is moving;
                    // isSeeking keeps those seeks from resuming playback.
                    mediaPlayer.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    isSeeking = false;
                    // On release, seeking to the window start with isSeeking false restarts looped
                    // playback from there; the label shows the window in whole seconds, e.g.
                    // (13500 - 3500) / 1000 = 10 s.
                    mediaPlayer.seekTo((int) leftProgress);
                    binding.shootTipText.setText(String.format(getString(R.string.jianji) + " %d s", (rightProgress - leftProgress) / 1000));
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Stops the player, the per-second loop check and the indicator; the loop check is only
     * removed when the player was actually playing.
     */
    public final void pausePlayback() {
        isSeeking = false;
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            handler.removeCallbacks(progressRunnable);
        }
        if (binding.positionIcon.getVisibility() == View.VISIBLE) {
            binding.positionIcon.setVisibility(View.GONE);
        }
        binding.positionIcon.clearAnimation();
        if (null != indicatorAnimator && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }
    }

    public Handler handler = new Handler();
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            loopIfPastEnd();
            // Re-posts itself every second until removed, so playback may run up to about a second
            // past rightProgress before looping.
            handler.postDelayed(progressRunnable, 1000);
        }
    };

    /**
     * 到达结束点时循环播放
     */
    public final void loopIfPastEnd() {
        // Past the window end, jump back to leftProgress and restart the indicator from the left.
        if (mediaPlayer.getCurrentPosition() >= rightProgress) {
            mediaPlayer.seekTo((int) leftProgress);
            binding.positionIcon.clearAnimation();
            if (null != indicatorAnimator && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }
            animateIndicator();
        }
    }

    /**
     * 开始播放视频并启动动画
     */
    public final void startPlayback() {
        mediaPlayer.start();
        binding.positionIcon.clearAnimation();
        if (null != indicatorAnimator && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }
        animateIndicator();
        // Removing before posting keeps a single loop-check chain even when startPlayback is
        // called repeatedly.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    /**
     * 动画指示线的移动
     */
    public final void animateIndicator() {
        if (binding.positionIcon.getVisibility() == View.GONE) {
            binding.positionIcon.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.positionIcon.getLayoutParams();
        // Slides from the window start to its end in pixels over rightProgress - leftProgress ms,
        // so it tracks playback in real time; leftProgress 3500, scrollPos 1500 and averagePxMs
        // 0.067 start it about 133 px right of SIDE_PADDING.
        indicatorAnimator = ValueAnimator.ofInt(
                (int) (SIDE_PADDING + (leftProgress - scrollPos) * averagePxMs),
                (int) (SIDE_PADDING + (rightProgress - scrollPos) * averagePxMs)
        ).setDuration((rightProgress - scrollPos) - (leftProgress - scrollPos));
        indicatorAnimator.setInterpolator(new LinearInterpolator());
        indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                params.leftMargin = (int) animator.getAnimatedValue();
                binding.positionIcon.setLayoutParams(params);
            }
        });
        indicatorAnimator.start();
    }

    /**
     * 保存裁剪后的视频
     */
    public final void saveTrimmedVideo() {
        pausePlayback();
        final String outputPath = VideoUtil.getTrimmedVideoPath(ChooseReveresIntervalActivity.this,
                "small_video/trimmedVideo", "trimmedVideo_");
        // The cut takes whole seconds, truncated: 3500..13500 ms becomes 3..13 s.
        VideoUtil.cutVideo(videoPath, outputPath,
                leftProgress / 1000, rightProgress / 1000).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String trimmedPath) {
                FileUtils.deleteShangChuanHyqFile();
                // On success the source video is deleted and the new file is added to the gallery,
                // recorded, announced through RefreshEvent, and the screen closes; on error the
                // source is kept and the screen stays open.
                VideoUtil.deleteFile(new File(videoPath));
                insertMediaToGallery(ChooseReveresIntervalActivity.this, true, new File(outputPath), System.currentTimeMillis());
                Toast.makeText(ChooseReveresIntervalActivity.this, R.string.baocunchenggong, Toast.LENGTH_SHORT).show();
                SpUtils.addRecord(trimmedPath, 0);
                EventBus.getDefault().post(new RefreshEvent(true));
                ChooseReveresIntervalActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FileUtils.deleteShangChuanHyqFile();
                Toast.makeText(ChooseReveresIntervalActivity.this, R.string.shipingjianjishibai, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取MIME类型
     *
     * @param fileUrl 文件路径
     * @return MIME类型
     */
    public static String getMimeType(String fileUrl) {
        // Falls back to video/mp4 for unknown suffixes; suffixes are matched without a dot, so
        // "clip.3gp" gives video/3gp and "clip.mov" gives video/mp4.
        String mime = "video/mp4";
        String lowerPath = fileUrl.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            mime = "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            mime = "video/3gp";
        }
        return mime;
    }

    /**
     * 将媒体文件插入系统图库
     * @param context 上下文
     * @param isVideo 是否为视频
     * @param file 媒体文件
     * @param dateTaken 媒体文件拍摄时间
     */
    public static void insertMediaToGallery(Context context, boolean isVideo, File file, long dateTaken) {
        ContentResolver resolver = context.getContentResolver();
        // A dateTaken of 0 means "use the current time".
        long time = dateTaken == 0 ? System.currentTimeMillis() : dateTaken;

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // DATE_TAKEN is stored in ms, unlike the two date columns below.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, time);
        // These two columns are in seconds.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        // Only images get an orientation and the image/jpeg type; videos take their type from
        // getMimeType.
        if (!isVideo) {
            values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        }
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isVideo ? getMimeType(file.getAbsolutePath()) : "image/jpeg");

        // Inserted into the external video or image collection depending on isVideo.
        resolver.insert(isVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }


    /**
     * Bound as the layout's presenter; back closes without saving, next saves the selected window.
     */
    public class ClickHandler {
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.mBackIv) {
                ChooseReveresIntervalActivity.this.finish();
            } else if (id == R.id.mNextIv) {
                saveTrimmedVideo();
            }
        }
    }

}
