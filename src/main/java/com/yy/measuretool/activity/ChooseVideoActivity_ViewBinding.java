/*
 * Wires ChooseVideoActivity's three view fields and its two click targets to a content view;
 * unbind undoes this. The constructor looks up each id in source through Utils, which throws when
 * a view is missing or has the wrong type. cv_black and cv_next are both routed to onViewClicked
 * through debouncing listeners. unbind works once: it clears target first, so a second call
 * throws, and then it nulls the fields and detaches both listeners.
 */
package com.yy.measuretool.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cgvfd.binatvideo.R;

public class ChooseVideoActivity_ViewBinding implements Unbinder {
  public ChooseVideoActivity target;

  /**
   * The two click views are kept only so unbind can remove their listeners.
   */
  public View cvBlackView;

  public View cvNextView;

  @UiThread
  public ChooseVideoActivity_ViewBinding(final ChooseVideoActivity target, View source) {
    this.target = target;

    View view;
    target.cvRv = Utils.findRequiredViewAsType(source, R.id.cv_rv, "field 'cvRv'", RecyclerView.class);
    target.notVideo = Utils.findRequiredViewAsType(source, R.id.not_video, "field 'notVideo'", TextView.class);
    target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cv_video, "field 'cvVideo'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.cv_black, "method 'onViewClicked'");
    cvBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_next, "method 'onViewClicked'");
    cvNextView = view;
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
    ChooseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRv = null;
    target.notVideo = null;
    target.cvVideo = null;

    cvBlackView.setOnClickListener(null);
    cvBlackView = null;
    cvNextView.setOnClickListener(null);
    cvNextView = null;
  }
}
