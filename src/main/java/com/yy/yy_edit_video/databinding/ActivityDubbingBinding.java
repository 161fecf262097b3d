/*
 * Abstract binding base for the dubbing screen. It holds the DubbingClickHandler presenter and
 * typed references to the back, record and confirm buttons, the loading layout, two progress
 * views, the frame strip and the video view. Layout mapping and setPresenter are left to the
 * subclass.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDubbingBinding extends ViewDataBinding {
    
    /**
     * Set through setPresenter, whose implementation flags it dirty and schedules a rebind of the
     * click listeners.
     */
    @Bindable
    public com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler mPresenter;
    
    @NonNull
    public final android.widget.ImageView backButton;
    
    @NonNull
    public final android.widget.LinearLayout loadingLayout;
    
    @NonNull
    public final com.yy.yy_edit_video.view.RecoderProgressView progressBar;
    
    @NonNull
    public final com.yy.yy_edit_video.view.RecoderProgressView recordView;
    
    @NonNull
    public final android.widget.ImageView recordButton;
    
    @NonNull
    public final com.yy.yy_edit_video.view.VideoFrameView frameView;
    
    @NonNull
    public final android.widget.TextView confirmButton;
    
    @NonNull
    public final com.yy.yy_edit_video.view.ListenerVideoView videoView;
    
    /**
     * recordTimeText and mTipTv are accepted but not stored, so code using this binding cannot
     * reach them through it.
     */
    public ActivityDubbingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton, android.widget.LinearLayout loadingLayout
        , com.yy.yy_edit_video.view.RecoderProgressView progressBar, android.widget.TextView recordTimeText
        , com.yy.yy_edit_video.view.RecoderProgressView recordView, android.widget.ImageView recordButton
        , android.widget.TextView mTipTv, com.yy.yy_edit_video.view.VideoFrameView frameView
        , android.widget.TextView confirmButton, com.yy.yy_edit_video.view.ListenerVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.recordView = recordView;
        this.recordButton = recordButton;
        this.frameView = frameView;
        this.confirmButton = confirmButton;
        this.videoView = videoView;
    }
    /**
     * The subclass sends clicks on back, record and confirm to the handler passed here. A null
     * handler removes those listeners.
     */
    public abstract void setPresenter(@Nullable com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler Presenter);
}
