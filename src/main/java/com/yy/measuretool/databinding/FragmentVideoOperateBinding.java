/*
 * Declares the extract-audio, dubbing and speed tiles of the tools screen and the
 * OperateClickListener variable; the Impl subclass fills the tiles from the inflated layout and
 * makes every tile forward its clicks to that handler.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the tools tab's three tiles; the OperateClickListener serves them.
 */
public abstract class FragmentVideoOperateBinding extends ViewDataBinding {

    /**
     * Null until setHandler is called, and while null the tiles carry no click listener.
     */
    @Bindable
    public com.yy.measuretool.fragment.VideoOperatFragment.OperateClickListener mHandler;

    @NonNull
    public final android.widget.LinearLayout dubbingLayout;

    @NonNull
    public final android.widget.LinearLayout shiftLayout;

    @NonNull
    public final android.widget.LinearLayout voicePickLayout;

    public FragmentVideoOperateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout dubbingLayout
        , android.widget.LinearLayout shiftLayout
        , android.widget.LinearLayout voicePickLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dubbingLayout = dubbingLayout;
        this.shiftLayout = shiftLayout;
        this.voicePickLayout = voicePickLayout;
    }

    /**
     * Implementations mark the handler dirty and schedule a rebind.
     */
    public abstract void setHandler(@Nullable com.yy.measuretool.fragment.VideoOperatFragment.OperateClickListener Handler);
}
