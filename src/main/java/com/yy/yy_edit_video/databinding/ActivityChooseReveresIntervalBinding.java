/*
 * Abstract binding base for the reverse-interval selection screen. It exposes the presenter
 * property and typed references to eight views. The implementation subclass maps the layout and
 * supplies setPresenter.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * ChooseReveresIntervalActivity
 * 选择倒放裁剪的
 */
public abstract class ActivityChooseReveresIntervalBinding extends ViewDataBinding {
    
    /**
     * Handler whose onClick serves the cancel and confirm buttons. Set it through setPresenter so
     * that a rebind is requested.
     */
    @Bindable
    public com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler mPresenter;
    
    @NonNull
    public final com.marvhong.videoeffect.GlVideoView glSurfaceView;
    
    @NonNull
    public final android.widget.LinearLayout seekBarLayout;
    
    @NonNull
    public final android.widget.RelativeLayout surfaceLayout;
    
    @NonNull
    public final android.widget.ImageView cancelButton;
    
    @NonNull
    public final android.widget.TextView confirmButton;
    
    @NonNull
    public final android.widget.ImageView positionIcon;
    
    @NonNull
    public final android.widget.TextView shootTipText;
    
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thumbListView;
    
    /**
     * layout, llTrimContainer and mTitleTv are accepted but not stored, so they cannot be reached
     * as fields of this binding.
     */
    public ActivityChooseReveresIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.marvhong.videoeffect.GlVideoView glSurfaceView, android.widget.LinearLayout seekBarLayout
        , android.widget.LinearLayout layout, android.widget.RelativeLayout surfaceLayout
        , android.widget.LinearLayout llTrimContainer, android.widget.ImageView cancelButton
        , android.widget.TextView confirmButton, android.widget.TextView mTitleTv
        , android.widget.ImageView positionIcon, android.widget.TextView shootTipText
        , androidx.recyclerview.widget.RecyclerView thumbListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glSurfaceView = glSurfaceView;
        this.seekBarLayout = seekBarLayout;
        this.surfaceLayout = surfaceLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.positionIcon = positionIcon;
        this.shootTipText = shootTipText;
        this.thumbListView = thumbListView;
    }
    /**
     * The subclass stores the handler, marks it dirty and schedules a rebind. A null handler
     * removes the button listeners.
     */
    public abstract void setPresenter(@Nullable com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler Presenter);
}
