/*
 * Declares the login layout's sign-in view and a bindable LoginClickHandler. The subclass turns
 * the handler into the view's click listener.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the login screen's sign-in button; the LoginClickHandler serves it.
 */
public abstract class ActivityMtloginBinding extends ViewDataBinding {

    /**
     * Change it through setClickHandler, so the binding is flagged dirty and the listener is
     * rebuilt.
     */
    @Bindable
    public com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler mClickHandler;

    @NonNull
    public final android.widget.TextView loginTv;

    public ActivityMtloginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView loginTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginTv = loginTv;
    }

    /**
     * A null handler leaves the sign-in view without a click listener after the next pass.
     */
    public abstract void setClickHandler(@Nullable com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler ClickHandler);
}
