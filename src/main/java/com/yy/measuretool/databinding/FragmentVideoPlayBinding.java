/*
 * Declares the play and private sub-tab titles, their two underline views and the
 * PlayClickListener variable; the Impl subclass fills them from the inflated layout and forwards
 * clicks on the two titles to the handler, while the underlines get no listener.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the play tab's two sub-tab titles and their underlines; the PlayClickListener serves the
 * titles.
 */
public abstract class FragmentVideoPlayBinding extends ViewDataBinding {

    /**
     * Read by the Impl at each binding pass; null leaves both titles without a click listener.
     */
    @Bindable
    public com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener mHandler;

    @NonNull
    public final android.view.View privateDivider;

    @NonNull
    public final android.view.View playDivider;

    @NonNull
    public final android.widget.TextView playText;

    @NonNull
    public final android.widget.TextView privateText;

    /**
     * The views are assigned once here and stay fixed.
     */
    public FragmentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View privateDivider
        , android.view.View playDivider
        , android.widget.TextView playText
        , android.widget.TextView privateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privateDivider = privateDivider;
        this.playDivider = playDivider;
        this.playText = playText;
        this.privateText = privateText;
    }

    public abstract void setHandler(@Nullable com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener Handler);
}
