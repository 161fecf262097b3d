/*
 * Declares typed references to the feedback form's views. A concrete subclass fills them from its
 * mapped view array and passes them up through the constructor. There are no bindable variables,
 * so these fields are the whole surface.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the feedback form: its title bar, the two inputs and the submit button.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText feedbackContent;

    @NonNull
    public final android.widget.EditText feedbackPhone;

    @NonNull
    public final android.widget.TextView feedbackSubmit;

    @NonNull
    public final com.yy.base.view.CommonTitleBar titleBar;

    /**
     * Field order here differs from slot order in the subclass, so callers must pass the views by
     * parameter position, not by slot number.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText feedbackContent
        , android.widget.EditText feedbackPhone
        , android.widget.TextView feedbackSubmit
        , com.yy.base.view.CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackContent = feedbackContent;
        this.feedbackPhone = feedbackPhone;
        this.feedbackSubmit = feedbackSubmit;
        this.titleBar = titleBar;
    }
}
