/*
 * Declares the typed view handles for the extract-audio screen and one bindable click-handler
 * variable. A concrete subclass passes the inflated views to the constructor and implements the
 * setter that puts the handler on the clickable views.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlVideoView;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;
import com.yy.yy_edit_video.view.RecoderProgressView;
import com.yy.yy_edit_video.view.VideoFrameView;

public abstract class ActivityExtractAudioBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView extractButton;
    @NonNull
    public final RecyclerView formatRecycler;
    @NonNull
    public final VideoFrameView frameView;
    @NonNull
    public final GlVideoView glVideoView;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final RecoderProgressView progressView;
    @NonNull
    public final RelativeLayout surfaceLayout;
    /**
     * Holds the handler last given to setClickHandler. Assigning the field directly schedules no
     * rebind, so the view listeners would not change.
     */
    @Bindable
    public ExtractAudioActivity.ClickHandler mClickHandler;
    /**
     * Arguments arrive in the positional order the subclass casts them in. Adding or moving a view
     * means changing both lists together, or a view of the same type lands in the wrong field.
     */
    public ActivityExtractAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, GlVideoView glVideoView, LinearLayout layoutContainer, RelativeLayout surfaceLayout, RecyclerView formatRecycler, LinearLayout loadingLayout, RecoderProgressView progressView, TextView tipText, VideoFrameView frameView, TextView extractButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.glVideoView = glVideoView;
        this.surfaceLayout = surfaceLayout;
        this.formatRecycler = formatRecycler;
        this.loadingLayout = loadingLayout;
        this.progressView = progressView;
        this.frameView = frameView;
        this.extractButton = extractButton;
    }

    /**
     * Implementations store the handler and request a rebind. The listener reaches the buttons
     * only when that bind pass runs.
     */
    public abstract void setClickHandler(@Nullable ExtractAudioActivity.ClickHandler clickHandler);
}
