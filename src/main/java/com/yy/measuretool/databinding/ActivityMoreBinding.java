package com.yy.measuretool.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_more: the root view alone, no variables.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {

    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
