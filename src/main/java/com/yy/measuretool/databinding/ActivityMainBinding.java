/*
 * Declares the main screen's container and tab views plus the bindable click handler. The subclass
 * stores the handler through setClickHandler and turns it into one click listener shared by all
 * four tabs.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the main screen's tab container and its four tabs; the MainClickHandler serves the tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Set it through setClickHandler, which also flags the binding dirty; writing the field
     * directly does not by itself refresh the tab listeners.
     */
    @Bindable
    public com.yy.measuretool.activity.MainActivity.MainClickHandler mClickHandler;

    @NonNull
    public final android.widget.FrameLayout mainContainer;

    @NonNull
    public final android.widget.TextView mineTab;

    @NonNull
    public final android.widget.TextView operateTab;

    @NonNull
    public final android.widget.TextView playTab;

    @NonNull
    public final android.widget.TextView worksTab;

    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mainContainer, android.widget.TextView mineTab
        , android.widget.TextView operateTab, android.widget.TextView playTab
        , android.widget.TextView worksTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.mineTab = mineTab;
        this.operateTab = operateTab;
        this.playTab = playTab;
        this.worksTab = worksTab;
    }

    /**
     * A null handler removes the tabs' click listeners on the next binding pass.
     */
    public abstract void setClickHandler(@Nullable com.yy.measuretool.activity.MainActivity.MainClickHandler ClickHandler);
}
