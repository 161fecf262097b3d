package com.yy.yy_edit_video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The dubbing screen's player; it reports preparation and completion through VideoView's
 * listeners.
 */
public class ListenerVideoView extends VideoView {

    public ListenerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
