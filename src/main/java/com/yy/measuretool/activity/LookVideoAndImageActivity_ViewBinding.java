/*
 * Binds LookVideoAndImageActivity's lookImg and lookVideo fields and sends look_back clicks to
 * onViewClicked through a debouncing listener. A missing id or a view of the wrong type makes the
 * lookup throw. unbind nulls target before anything else, so calling it twice throws
 * IllegalStateException; it then clears both fields and the back listener.
 */
package com.yy.measuretool.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.cgvfd.binatvideo.R;

public class LookVideoAndImageActivity_ViewBinding implements Unbinder {
  public LookVideoAndImageActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  public View backView;

  @UiThread
  public LookVideoAndImageActivity_ViewBinding(final LookVideoAndImageActivity target,
      View source) {
    this.target = target;

    View view;
    target.lookImg = Utils.findRequiredViewAsType(source, R.id.look_img, "field 'lookImg'", ImageView.class);
    target.lookVideo = Utils.findRequiredViewAsType(source, R.id.look_video, "field 'lookVideo'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.look_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookVideoAndImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookImg = null;
    target.lookVideo = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
