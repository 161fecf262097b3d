/*
 * Binds PhotoListActivity's views and clicks for ButterKnife. The constructor looks up each
 * required view in source, assigns four fields on the activity and routes clicks on five views to
 * onViewClicked. unbind reverses all of this and may run only once; a second call throws because
 * target is already cleared.
 */
package com.yy.measuretool.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  public PhotoListActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  public View viewPsEditTv;

  public View viewPlBack;

  public View viewPlAdd;

  public View viewPlAllCheckLl;

  public View viewPlDelete;

  @UiThread
  public PhotoListActivity_ViewBinding(final PhotoListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the quoted description used in its message.
    target.plRcv = Utils.findRequiredViewAsType(source, R.id.pl_rcv, "field 'plRcv'", RecyclerView.class);
    target.plAllCheck = Utils.findRequiredViewAsType(source, R.id.pl_all_check, "field 'plAllCheck'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ps_edit_tv, "field 'psEditTv' and method 'onViewClicked'");
    target.psEditTv = Utils.castView(view, R.id.ps_edit_tv, "field 'psEditTv'", TextView.class);
    viewPsEditTv = view;
    // ButterKnife's debouncing listener drops a repeated click until the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.plBottomRl = Utils.findRequiredViewAsType(source, R.id.pl_bottom_rl, "field 'plBottomRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pl_back, "method 'onViewClicked'");
    viewPlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_add, "method 'onViewClicked'");
    viewPlAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_all_check_ll, "method 'onViewClicked'");
    viewPlAllCheckLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_delete, "method 'onViewClicked'");
    viewPlDelete = view;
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
    PhotoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the null check above.
    this.target = null;

    target.plRcv = null;
    target.plAllCheck = null;
    target.psEditTv = null;
    target.plBottomRl = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    viewPsEditTv.setOnClickListener(null);
    viewPsEditTv = null;
    viewPlBack.setOnClickListener(null);
    viewPlBack = null;
    viewPlAdd.setOnClickListener(null);
    viewPlAdd = null;
    viewPlAllCheckLl.setOnClickListener(null);
    viewPlAllCheckLl = null;
    viewPlDelete.setOnClickListener(null);
    viewPlDelete = null;
  }
}
