package com.yy.yy_edit_video.utils;

import android.media.MediaMetadataRetriever;

/**
 * Reads a video's length and size through MediaMetadataRetriever. Call release when done.
 */
public class ExtractVideoInfoUtil {

    public final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public ExtractVideoInfoUtil(String path) {
        retriever.setDataSource(path);
    }

    /**
     * Length in milliseconds, as the retriever reports it.
     */
    public String getVideoLength() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public int getVideoHeight() {
        return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    public void release() {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
