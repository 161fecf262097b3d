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

    @Bindable
    public com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener mHandler;

    @NonNull
    public final android.view.View dividerPlayView;

    @NonNull
    public final android.view.View dividerPrimaryView;

    @NonNull
    public final android.widget.TextView firstTextView;

    @NonNull
    public final android.widget.TextView secondTextView;

    public FragmentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerPlayView
        , android.view.View dividerPrimaryView
        , android.widget.TextView firstTextView
        , android.widget.TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerPlayView = dividerPlayView;
        this.dividerPrimaryView = dividerPrimaryView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setHandler(@Nullable com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener Handler);
}
