/*
 * Declares the four text rows of the mine screen and the MineClickListener variable; the Impl
 * subclass takes the rows from the inflated layout and gives every row one shared click listener
 * that forwards to the handler.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the mine tab's rows; the MineClickListener serves all four.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * Set through setHandler; the Impl reads it during each binding pass and leaves the rows
     * without listeners while it is null.
     */
    @Bindable
    public com.yy.measuretool.fragment.MineFragment.MineClickListener mHandler;

    @NonNull
    public final android.widget.TextView feedBackText;

    @NonNull
    public final android.widget.TextView logoutText;

    @NonNull
    public final android.widget.TextView privateText;

    @NonNull
    public final android.widget.TextView userAgreeText;

    /**
     * Each view is stored once here and never replaced.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView feedBackText
        , android.widget.TextView logoutText
        , android.widget.TextView privateText
        , android.widget.TextView userAgreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedBackText = feedBackText;
        this.logoutText = logoutText;
        this.privateText = privateText;
        this.userAgreeText = userAgreeText;
    }

    public abstract void setHandler(@Nullable com.yy.measuretool.fragment.MineFragment.MineClickListener Handler);
}
