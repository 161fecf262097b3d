package com.common.video.event;

/**
 * Posted on the EventBus when a video is saved; the video list reloads on it.
 */
public class RefreshEvent {

    private final boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
