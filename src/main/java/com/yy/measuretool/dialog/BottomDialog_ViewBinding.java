/*
 * Performs the view injection for BottomDialog. It finds each required view in the source layout,
 * casts it into the dialog's fields, and routes clicks on the create and close views to
 * onViewClicked through debouncing listeners. It keeps the two clickable views so that unbind can
 * detach their listeners and null every injected field. unbind may run only once.
 */
package com.yy.measuretool.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

public class BottomDialog_ViewBinding implements Unbinder {
    public BottomDialog target;

    public View closeView;
    public View createView;

    @UiThread
    public BottomDialog_ViewBinding(BottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // description string names the field in that error.
        target.etPhotoName = Utils.findRequiredViewAsType(source, R.id.et_photo_name, "field 'etPhotoName'", EditText.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.bottom_title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
        target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
        createView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does
        // not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.context_tv, "field 'contentTv'", TextView.class);
        // The close view is looked up only for its click handler and has no field on the dialog.
        view = Utils.findRequiredView(source, R.id.bottom_close_iv, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomDialog target = this.target;
        // A second unbind finds the target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhotoName = null;
        target.titleTv = null;
        target.tvCreate = null;
        target.contentTv = null;

        // Removing the listeners stops these views from holding a reference back to the dialog.
        createView.setOnClickListener(null);
        createView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
