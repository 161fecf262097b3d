/*
 * Stand-in for the FFmpeg task library's progress listener (com.ffmpeg.core.task), which no
 * registry serves. Also replaces com.media.ffmpeg.task.FFmpegProgressListener (same class).
 */
package com.ffmpeg.core.task;

/**
 * Callbacks of one FFmpegTask, all on the main thread: onStart, onProgress (ms of output written),
 * then onSuccess or onFailure, then onComplete.
 */
public interface FFmpegProgressListener {

    default void onStart() {
    }

    void onProgress(Integer progress);

    void onSuccess(String message);

    default void onFailure(String message) {
    }

    default void onCancel() {
    }

    default void onComplete(String message) {
    }
}
