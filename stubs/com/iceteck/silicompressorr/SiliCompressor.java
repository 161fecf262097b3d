/*
 * Stand-in for the SiliCompressor video compression library (com.iceteck.silicompressorr), which
 * no registry serves. It re-encodes through Debian's ffmpeg program (see FFmpegTask.run) instead of
 * the device's MediaCodec.
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import com.ffmpeg.core.task.FFmpegTask;

import java.io.File;
import java.io.IOException;

public class SiliCompressor {

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * Re-encodes videoFilePath at outWidth x outHeight and bitrate (bits/s) into a new file in
     * destinationDir. Blocks until done and returns the new file's path.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws IOException, InterruptedException {
        new File(destinationDir).mkdirs();
        String outPath = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        int code = FFmpegTask.run(new String[]{"-y", "-i", videoFilePath, "-vf", "scale=" + outWidth + ":" + outHeight,
                "-b:v", String.valueOf(bitrate), outPath}, line -> { });
        if (code != 0) {
            throw new IOException("compression failed: " + videoFilePath);
        }
        return outPath;
    }
}
