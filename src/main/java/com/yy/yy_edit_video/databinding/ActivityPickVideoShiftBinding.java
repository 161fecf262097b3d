/*
 * Declares the typed handles for the PickVideoShift screen and one bindable click handler. The
 * handles cover a video view, time labels, a thumbnail list, a seek layout with a divider, and the
 * back, next and play buttons. The subclass installs the handler on those three buttons.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.yy_edit_video.activity.PickVideoShiftActivity;

public abstract class ActivityPickVideoShiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View curDivider;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final RelativeLayout seekLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final RecyclerView thumbList;
    /**
     * Assigning this field directly schedules no rebind. Use setClickHandler so that the buttons
     * pick up the change.
     */
    @Bindable
    public PickVideoShiftActivity.ShiftClickListener mClickHandler;
    /**
     * Parameter order differs from field order: nextButton is third and playButton fifth. It must
     * stay in step with the subclass, which passes slot 2 as nextButton and slot 3 as playButton.
     */
    public ActivityPickVideoShiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, View curDivider, ImageView nextButton, RelativeLayout seekLayout, ImageView playButton, TextView titleText, TextView startTimeText, TextView endTimeText, TextView timeText, VideoView videoView, RecyclerView thumbList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.curDivider = curDivider;
        this.playButton = playButton;
        this.seekLayout = seekLayout;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.timeText = timeText;
        this.videoView = videoView;
        this.thumbList =thumbList;
    }

    public abstract void setClickHandler(@Nullable PickVideoShiftActivity.ShiftClickListener clickHandler);
}
