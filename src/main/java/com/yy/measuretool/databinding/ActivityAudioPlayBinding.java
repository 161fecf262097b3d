package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the audio player screen's buttons and player; the AudioClickListener serves the back, home
 * and save buttons.
 */
public abstract class ActivityAudioPlayBinding extends ViewDataBinding {

    @Bindable
    public com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener mAudioHandler;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView homeButton;

    @NonNull
    public final android.widget.LinearLayout saveLayout;

    @NonNull
    public final com.yy.measuretool.view.JzvdStdMp3 videoPlayer;

    public ActivityAudioPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.ImageView homeButton
        , android.widget.LinearLayout saveLayout
        , com.yy.measuretool.view.JzvdStdMp3 videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.saveLayout = saveLayout;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setAudioHandler(@Nullable com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener AudioHandler);
}
