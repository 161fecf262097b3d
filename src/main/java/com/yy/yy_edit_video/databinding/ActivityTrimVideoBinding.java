/*
 * Declares the typed view handles for the trim screen and one bindable click-handler variable. The
 * handles cover a GlVideoView, a horizontal scroll area with a timeline layout and thumbnail list,
 * left and right handle layouts with matching mask views, start and end time labels, and play and
 * preview buttons. A concrete subclass passes the inflated views to the constructor and implements
 * setClickHandler to attach the handler.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.yy.yy_edit_video.activity.TrimVideoActivity;

public abstract class ActivityTrimVideoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout controlLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final LinearLayout cropLayout;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView startText;
    @NonNull
    public final ImageView previewButton;
    @NonNull
    public final TextView endText;
    @NonNull
    public final View leftMask;
    @NonNull
    public final View rightMask;
    @NonNull
    public final LinearLayout leftHandleLayout;
    @NonNull
    public final LinearLayout rightHandleLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final LinearLayout timelineLayout;
    @NonNull
    public final RecyclerView thumbList;
    @NonNull
    public final GlVideoView videoView;
    /**
     * Assigning this field directly schedules no rebind. Use setClickHandler so that the views are
     * updated.
     */
    @Bindable
    public TrimVideoActivity.TrimVideoHandler mClickHandler;
    /**
     * Parameters run from the video view down to the two masks, which is not the field declaration
     * order. The right handle layout comes before the left one. A subclass must pass its casts in
     * exactly this sequence.
     */
    public ActivityTrimVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, GlVideoView videoView, HorizontalScrollView scrollView, LinearLayout timelineLayout, LinearLayout containerLayout, RelativeLayout controlLayout, LinearLayout cropLayout, LinearLayout rightHandleLayout, LinearLayout innerLayout, LinearLayout leftHandleLayout, LinearLayout bottomLayout, ImageView playButton, TextView startText, TextView curText, ImageView previewButton, TextView endText, RecyclerView thumbList, View leftMask, View rightMask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.scrollView = scrollView;
        this.timelineLayout = timelineLayout;
        this.controlLayout = controlLayout;
        this.cropLayout = cropLayout;
        this.leftHandleLayout = leftHandleLayout;
        this.rightHandleLayout = rightHandleLayout;
        this.bottomLayout = bottomLayout;
        this.playButton = playButton;
        this.startText = startText;
        this.previewButton = previewButton;
        this.endText = endText;
        this.thumbList =thumbList;
        this.leftMask = leftMask;
        this.rightMask = rightMask;
    }

    /**
     * Implementations are expected to store the handler and request a rebind, so the listener
     * applies on the next bind pass.
     */
    public abstract void setClickHandler(@Nullable TrimVideoActivity.TrimVideoHandler clickHandler);
}
