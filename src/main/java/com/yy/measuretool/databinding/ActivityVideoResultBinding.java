/*
 * Declares the result layout's back, home and save views, the video player view and a bindable
 * ClickHandler. The subclass stores the handler through setHandler and attaches it as the click
 * listener of the three buttons; the player gets none.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the result screen's buttons and player; the ClickHandler serves the back, home and save
 * buttons.
 */
public abstract class ActivityVideoResultBinding extends ViewDataBinding {

    /**
     * Change it through setHandler; a direct write does not flag the binding dirty, so no listener
     * update is scheduled.
     */
    @Bindable
    public com.yy.measuretool.activity.VideoResultActivity.ClickHandler mHandler;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView homeButton;

    @NonNull
    public final android.widget.LinearLayout saveLayout;

    @NonNull
    public final cn.jzvd.JzvdStd videoPlayer;

    public ActivityVideoResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView homeButton
        , android.widget.LinearLayout saveLayout
        , cn.jzvd.JzvdStd videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.saveLayout = saveLayout;
        this.videoPlayer = videoPlayer;
    }

    /**
     * A null handler clears the buttons' listeners on the next pass.
     */
    public abstract void setHandler(@Nullable com.yy.measuretool.activity.VideoResultActivity.ClickHandler Handler);
}
