/*
 * Reverses a video into a new file. onCreate lays out the view, lets ARouter fill videoPath, and
 * calls initView, which reads the clip length, sizes the progress bar to it and starts
 * reverseVideo at once. reverseVideo builds an FFmpeg command and runs it on a worker thread. Its
 * listener moves the bar. On success it hands the reversed file to the /app/video_result route
 * with click type 3. The activity finishes from either onSuccess or onComplete.
 */
package com.yy.yy_edit_video.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ffmpeg.core.task.FFmpegProgressListener;
import com.ffmpeg.core.task.FFmpegTask;
import com.yy.base.BaseActivity;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.utils.ExtractVideoInfoUtil;
import com.yy.yy_edit_video.utils.FFmpegUtil;
import com.yy.yy_edit_video.utils.VideoUtil;
import com.yy.yy_edit_video.view.RecoderProgressView;

import java.io.File;

/**
 * 倒放视频
 */
@Route(path = "/edit_video/SAVE_REVERES_VIDEO")
public class ReveresVideoActivity extends BaseActivity {

    /**
     * 视频路径
     */
    @Autowired(name = "reveres_video")
    public String videoPath;

    /**
     * Found in initView. Its maximum is videoLength, and the task listener pushes progress values
     * into it.
     */
    public RecoderProgressView progressView;
    /**
     * Clip length from ExtractVideoInfoUtil, used as the progress bar maximum.
     */
    public int videoLength;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        setContentView(R.layout.activity_save_reveres_video);
        // Must run before initView, which reads videoPath to measure the clip and to build the
        // command.
        ARouter.getInstance().inject(this);
        initView();
    }




    /**
     * Reverses videoPath into a new file at reversedPath on a background thread. Nothing runs when
     * the path is null or empty.
     */
    public final void reverseVideo(){
        //转换出来的文件
        String reversedPath = VideoUtil.getTrimmedVideoPath(this, "small_video/trimmedVideo", "trimmedVideo_");
        if (videoPath != null && !"".equals(videoPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // One-second pause before the command is built. An interrupt is only
                        // printed and the job still runs.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The command reads from videoPath and writes to reversedPath. Both are fixed
                    // before the thread starts.
                    String[] command = FFmpegUtil.reverseVideo(videoPath,reversedPath);
                    FFmpegTask task = new FFmpegTask();
                    task.setListener(new FFmpegProgressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(Integer progress) {
                            // Passed through unscaled, so it is measured against the maximum taken
                            // from videoLength.
                            progressView.setProgress(progress);
                        }

                        @Override
                        public void onSuccess(String outputPath) {
                            // The source is deleted only on success, after the reversed copy
                            // exists at reversedPath.
                            VideoUtil.deleteFile(new File(videoPath));
                            // The result screen gets reversedPath rather than the outputPath
                            // argument.
                            ARouter.getInstance().build("/app/video_result")
                                    .withString("content",reversedPath)
                                    .withInt("click_type_key",3)
                                    .navigation();

                            finish();
                        }

                        @Override
                        public void onComplete(String message) {
                            // Finishes the screen here too, not only after onSuccess.
                            finish();
                        }
                    });
                    task.execute(command);
                }
            }).start();
        }
    }

    public void initView() {
        progressView = findViewById(R.id.mProBar);
        // Reads videoPath, so injection must already have run. If the extra was missing, the
        // field's default value reaches ExtractVideoInfoUtil.
        ExtractVideoInfoUtil extractVideoInfoUtil = new ExtractVideoInfoUtil(videoPath);
        videoLength = Integer.valueOf(extractVideoInfoUtil.getVideoLength());
        progressView.setMax(videoLength);
        progressView.setDrawMidRect(false);
        // Reversal starts as soon as the view is ready, with no user action.
        reverseVideo();
    }
}
