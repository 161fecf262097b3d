/*
 * Declares the settings layout's title bar and two text rows as typed fields. The subclass
 * supplies them from its mapped view array, and there are no bindable variables.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the settings screen: its title bar and the switch-account and logout rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView logoutView;

    @NonNull
    public final android.widget.TextView switchAccountView;

    @NonNull
    public final com.yy.base.view.CommonTitleBar titleBar;

    /**
     * Parameters run logout, switch account, title bar: the reverse of their slot numbers 3, 2 and
     * 1 in the subclass.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView logoutView
        , android.widget.TextView switchAccountView
        , com.yy.base.view.CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoutView = logoutView;
        this.switchAccountView = switchAccountView;
        this.titleBar = titleBar;
    }
}
