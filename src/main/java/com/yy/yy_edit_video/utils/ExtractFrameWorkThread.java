/*
 * Runs on its own thread. It extracts frameCount frames at even steps from startTime through the
 * span up to endTime, in milliseconds, with a MediaMetadataRetriever. Each frame is scaled to
 * extractW x extractH and saved as a JPEG in outDir. The file is posted to the handler as message
 * 0 with a VideoFrame. stopExtract sets a volatile flag that is checked before each frame and
 * before each post. The retriever is released in every case.
 */
package com.yy.yy_edit_video.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import com.yy.yy_edit_video.bean.VideoFrame;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Extracts frameCount frames at even times from startTime to endTime (ms), scales each to
 * extractW x extractH, saves it as a JPEG in outDir and posts it to the handler as what 0 with its
 * VideoFrame.
 */
public class ExtractFrameWorkThread extends Thread {
    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startTime;
    private final long endTime;
    private final int frameCount;
    private volatile boolean stopped;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath,
                                  String outDir, long startTime, long endTime, int frameCount) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startTime = startTime;
        this.endTime = endTime;
        this.frameCount = frameCount;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Example: a span of 0 to 10000 with 10 frames gives an interval of 1000, so frames
            // are taken at 0, 1000, ..., 9000 and never at endTime. A frameCount of 0 throws on
            // the division, and the exception is caught below.
            long interval = (endTime - startTime) / frameCount;
            new File(outDir).mkdirs();
            for (int i = 0; i < frameCount && !stopped; i++) {
                long time = startTime + interval * i;
                // getFrameAtTime expects microseconds, hence the multiplication by 1000;
                // OPTION_CLOSEST_SYNC takes the nearest sync frame.
                Bitmap bitmap = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap == null) {
                    // A frame that cannot be decoded is skipped, so fewer than frameCount messages
                    // may be posted.
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, extractW, extractH, false);
                // Names combine the wall-clock time with the frame time.
                File file = new File(outDir, System.currentTimeMillis() + "_" + time + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                // A frame whose file is already written is not posted once stopExtract has been
                // called.
                if (!stopped) {
                    handler.obtainMessage(0, new VideoFrame(file.getAbsolutePath())).sendToTarget();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release is guarded separately so that a failure here is only printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopExtract() {
        // Only sets the flag; the frame in progress still finishes writing its file, but the loop
        // then ends.
        stopped = true;
    }
}
