package com.yy.measuretool.entity;

/**
 * One MediaStore video row: display name, duration (ms), size (bytes) and file path.
 */
public class VideoItem {
    public String videoName;
    public long duration;
    public long videoSize;
    public String videoPath;

    public VideoItem(String videoName, long duration, long videoSize, String videoPath) {
        this.videoName = videoName;
        this.duration = duration;
        this.videoSize = videoSize;
        this.videoPath = videoPath;
    }

    public long getDuration() {
        return duration;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
