/*
 * Stand-in for the video re-timing (speed change) builder library, which no registry serves; it
 * replaces the obfuscated c.e.a.e_2 (b(ctx) -> with, p -> input, q -> output, t -> speed,
 * s -> listener, r -> run). It runs Debian's ffmpeg program (see FFmpegTask.run).
 */
package com.video.retime;

import android.content.Context;

import com.ffmpeg.core.task.FFmpegTask;

import java.io.IOException;
import java.util.Locale;

public class VideoRetimer {

    public interface ProgressListener {
        /**
         * 0..1; exactly 1 once the output is complete.
         */
        void onProgress(float progress);
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String input;
        private String output;
        private float speed = 1f;
        private ProgressListener listener;

        public Builder input(String input) {
            this.input = input;
            return this;
        }

        public Builder output(String output) {
            this.output = output;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder listener(ProgressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Writes input played at speed into output; blocks until done.
         */
        public void run() throws IOException, InterruptedException {
            String s = String.format(Locale.US, "%.3f", speed);
            long[] outMs = {-1};
            int code = FFmpegTask.run(new String[]{"-y", "-i", input, "-filter:v", "setpts=PTS/" + s,
                    "-filter:a", "atempo=" + s, output}, line -> {
                long duration = FFmpegTask.timeMs(line, "Duration: ");
                if (duration > 0) {
                    outMs[0] = (long) (duration / speed);
                }
                long time = FFmpegTask.timeMs(line, "time=");
                if (time >= 0 && outMs[0] > 0 && listener != null) {
                    listener.onProgress(Math.min(0.99f, time / (float) outMs[0]));
                }
            });
            if (code != 0) {
                throw new IOException("re-timing failed: " + input);
            }
            if (listener != null) {
                listener.onProgress(1f);
            }
        }
    }
}
