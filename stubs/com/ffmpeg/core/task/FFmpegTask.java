/*
 * Stand-in for the FFmpeg task library (com.ffmpeg.core.task.FFmpegTask), which no registry
 * serves. Also replaces com.media.ffmpeg.task.FFmpegTask (same class). It runs Debian's ffmpeg
 * program with the command's arguments instead of a bundled native FFmpeg.
 */
package com.ffmpeg.core.task;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs one ffmpeg command off the main thread and reports to the listener on the main thread:
 * success with ffmpeg's log, failure with its last line (the error).
 */
public class FFmpegTask {
    private static final Pattern TIME = Pattern.compile("(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    private FFmpegProgressListener listener;

    public void setListener(FFmpegProgressListener listener) {
        this.listener = listener;
    }

    /**
     * The arguments as for the ffmpeg program, without the program name.
     */
    public void execute(String... args) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            StringBuilder log = new StringBuilder();
            String[] last = {""};
            int code;
            try {
                code = run(args, line -> {
                    log.append(line).append('\n');
                    last[0] = line;
                    long ms = timeMs(line, "time=");
                    if (ms >= 0) {
                        main.post(() -> listener.onProgress((int) ms));
                    }
                });
            } catch (Exception e) {
                last[0] = e.toString();
                code = -1;
            }
            boolean ok = code == 0;
            main.post(() -> {
                if (ok) {
                    listener.onSuccess(log.toString());
                } else {
                    listener.onFailure(last[0]);
                }
                listener.onComplete(log.toString());
            });
        }).start();
    }

    /**
     * Runs ffmpeg and blocks until it ends, handing each line of its log to onLine. Returns the
     * exit code.
     */
    public static int run(String[] args, Consumer<String> onLine) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        for (String arg : args) {
            command.add(arg);
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                onLine.accept(line);
            }
        }
        return process.waitFor();
    }

    /**
     * The hh:mm:ss.xx time that follows key in an ffmpeg log line, in ms; -1 if there is none.
     */
    public static long timeMs(String line, String key) {
        int at = line.indexOf(key);
        if (at < 0) {
            return -1;
        }
        Matcher m = TIME.matcher(line.substring(at + key.length()));
        if (!m.lookingAt()) {
            return -1;
        }
        return (long) ((Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
    }
}
