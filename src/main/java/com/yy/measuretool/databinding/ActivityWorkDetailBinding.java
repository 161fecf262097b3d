/*
 * Declares the typed view references and handler variable of the work detail layout; the Impl
 * subclass supplies the views from the inflated tree and turns the handler into a click listener
 * on the back button.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the work detail screen's back button and player.
 */
public abstract class ActivityWorkDetailBinding extends ViewDataBinding {

    @Bindable
    public com.yy.measuretool.activity.WorkDetailActivity.BackClickListener mHandler;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final cn.jzvd.JzvdStd videoPlayer;

    public ActivityWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , cn.jzvd.JzvdStd videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Implementations store the listener and schedule a rebind; null is accepted.
     */
    public abstract void setHandler(@Nullable com.yy.measuretool.activity.WorkDetailActivity.BackClickListener Handler);
}
