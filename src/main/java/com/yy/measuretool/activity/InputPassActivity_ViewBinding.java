/*
 * Binds InputPassActivity's title and keyboard views and routes imageView2 clicks to onViewClicked
 * through a debouncing listener. Each lookup throws if source lacks the id or holds a view of
 * another type. unbind clears target first, so a second call throws IllegalStateException; it then
 * nulls both fields and detaches the listener.
 */
package com.yy.measuretool.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;
import com.yy.measuretool.view.KeyboardView;

public class InputPassActivity_ViewBinding implements Unbinder {
  public InputPassActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  public View backView;

  @UiThread
  public InputPassActivity_ViewBinding(final InputPassActivity target, View source) {
    this.target = target;

    View view;
    target.passTitle = Utils.findRequiredViewAsType(source, R.id.pass_title, "field 'passTitle'", TextView.class);
    target.inputKeyboard = Utils.findRequiredViewAsType(source, R.id.input_keyboard, "field 'inputKeyboard'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.imageView2, "method 'onViewClicked'");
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
    InputPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passTitle = null;
    target.inputKeyboard = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
