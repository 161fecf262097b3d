package com.yy.yy_edit_video.utils;

import android.content.Context;

import com.ffmpeg.core.task.FFmpegProgressListener;
import com.ffmpeg.core.task.FFmpegTask;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Working folders of the editors, cutting, and small helpers.
 */
public class VideoUtil {

    /**
     * A new folder for one screen's thumbnails; the screen deletes it when it closes.
     */
    public static String getSaveEditThumbnailDir(Context context) {
        File dir = new File(getTrimmedVideoDir(context, "thumbnails"), String.valueOf(System.currentTimeMillis()));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getTrimmedVideoDir(Context context, String dirName) {
        File dir = new File(context.getExternalFilesDir(null), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getTrimmedVideoPath(Context context, String dirName, String fileNamePrefix) {
        return getTrimmedVideoDir(context, dirName) + File.separator + fileNamePrefix + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Cuts startSecond..endSecond of srcPath into outPath. Runs on subscription and emits outPath on
     * the main thread once the file is written.
     */
    public static Observable<String> cutVideo(String srcPath, String outPath, double startSecond, double endSecond) {
        return Observable.create(emitter -> {
            FFmpegTask task = new FFmpegTask();
            task.setListener(new FFmpegProgressListener() {
                @Override
                public void onProgress(Integer progress) {
                }

                @Override
                public void onSuccess(String message) {
                    emitter.onNext(outPath);
                    emitter.onComplete();
                }

                @Override
                public void onFailure(String message) {
                    emitter.onError(new IOException(message));
                }
            });
            task.execute(new String[]{"-y", "-ss", String.format(Locale.US, "%.3f", startSecond), "-i", srcPath,
                    "-t", String.format(Locale.US, "%.3f", endSecond - startSecond), outPath});
        });
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * 65 gives "01:05"; an hour or more gives "01:00:05".
     */
    public static String convertSecondsToTime(long seconds) {
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
