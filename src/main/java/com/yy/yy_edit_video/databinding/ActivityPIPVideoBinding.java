/*
 * Declares the typed view handles for the PIP video screen and one bindable click-handler
 * variable. The handles cover five clickable panels, five slide views, the loading and progress
 * views, a frame view and the big VideoView. A concrete subclass passes every view to the
 * constructor in slot order and implements the setter that installs the handler on the clickable
 * views.
 */
package com.yy.yy_edit_video.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.activity.PIPVideoActivity;
import com.yy.yy_edit_video.view.RecoderProgressView;
import com.yy.yy_edit_video.view.VideoFrameView;

public abstract class ActivityPIPVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final VideoView bigVideoView;
    @NonNull
    public final FrameLayout panelFive;
    @NonNull
    public final FrameLayout panelFour;
    @NonNull
    public final FrameLayout panelOne;
    @NonNull
    public final FrameLayout panelThree;
    @NonNull
    public final FrameLayout panelTwo;
    @NonNull
    public final ImageView previewButton;
    @NonNull
    public final RecoderProgressView progressView;
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final VideoFrameView frameView;
    @NonNull
    public final View slideView1;
    @NonNull
    public final View slideView2;
    @NonNull
    public final View slideView3;
    @NonNull
    public final View slideView4;
    @NonNull
    public final View slideView5;
    /**
     * The last handler given to setClickHandler. Assigning the field directly schedules no rebind,
     * so the views keep their old listener.
     */
    @Bindable
    public PIPVideoActivity.PIPClickListener mClickHandler;
    /**
     * Order must match the positional casts in ActivityPIPVideoBindingImpl. loadingTipText and
     * doneButton are different views: the first comes from slot 20 and the second from slot 2, and
     * only the second receives clicks.
     */
    public ActivityPIPVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, FrameLayout panelOne, FrameLayout panelTwo, FrameLayout panelThree, FrameLayout panelFour, FrameLayout panelFive, LinearLayout loadingLayout, RecoderProgressView progressView, ImageView previewButton, TextView loadingTipText, TextView videoTimeText, VideoFrameView frameView, ProgressBar progressBar , TextView doneButton, VideoView bigVideoView, View slideView1, View slideView2, View slideView3, View slideView4, View slideView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        // panelOne to panelFive arrive as five consecutive FrameLayout arguments, matching slots 4
        // to 8 in the subclass.
        this.panelOne = panelOne;
        this.panelTwo =panelTwo;
        this.panelThree =panelThree;
        this.panelFour = panelFour;
        this.panelFive = panelFive;
        this.loadingLayout = loadingLayout;
        this.progressView = progressView;
        this.previewButton = previewButton;
        this.frameView = frameView;
        this.progressBar =progressBar;
        this.doneButton =doneButton;
        this.bigVideoView =bigVideoView;
        // The slide views are typed as plain View, so only View methods are available on them
        // without a cast.
        this.slideView1 =slideView1;
        this.slideView2 =slideView2;
        this.slideView3 = slideView3;
        this.slideView4 = slideView4;
        this.slideView5 = slideView5;
    }

    /**
     * Implementations store the handler and request a rebind. The listener reaches the views only
     * when that bind runs.
     */
    public abstract void setClickHandler(@Nullable PIPVideoActivity.PIPClickListener clickHandler);
}
