package com.yy.yy_edit_video.bean;

/**
 * One extracted thumbnail: the JPEG file that ExtractFrameWorkThread wrote.
 */
public class VideoFrame {
    public String path;

    public VideoFrame(String path) {
        this.path = path;
    }
}
