/*
 * Wires PrivateSpaceActivity's views for ButterKnife. The constructor looks up the grid by id and
 * attaches debouncing click listeners to the back and add views, both of which call onViewClicked;
 * unbind undoes this. unbind can run once, and a second call throws because the target has been
 * cleared.
 */
package com.yy.measuretool.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

public class PrivateSpaceActivity_ViewBinding implements Unbinder {
  public PrivateSpaceActivity target;

  public View backView;

  public View addView;

  @UiThread
  public PrivateSpaceActivity_ViewBinding(final PrivateSpaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field or method in the error.
    target.psRlv = Utils.findRequiredViewAsType(source, R.id.ps_rlv, "field 'psRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ps_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ps_add_iv, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateSpaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any repeated unbind fail at the null check
    // above.
    this.target = null;

    target.psRlv = null;

    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
