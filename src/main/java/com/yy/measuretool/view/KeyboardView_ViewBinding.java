/*
 * Wires a KeyboardView to its inflated keypad. The constructor looks up five indicator views into
 * the target's fields and attaches a debouncing click listener to each of the twelve keys, and
 * every listener forwards to target.onViewClicked. unbind reverses this by detaching the listeners
 * and nulling both the target's fields and its own references, and it may run only once per
 * binding. The key views are held here so that unbind can still reach them after the target is
 * released.
 */
package com.yy.measuretool.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

public class KeyboardView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public KeyboardView target;

  /**
   * Kept only so unbind can remove its listener; the same holds for the other key fields below.
   */
  public View oneView;
  public View twoView;
  public View threeView;
  public View fourView;
  public View fiveView;
  public View sixView;
  public View sevenView;
  public View eightView;
  public View nineView;
  public View deleteView;
  public View zeroView;
  public View okView;

  @UiThread
  public KeyboardView_ViewBinding(KeyboardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.pwIvOne = Utils.findRequiredViewAsType(source, R.id.pw_iv_one, "field 'pwIvOne'", ImageView.class);
    target.pwIvTwo = Utils.findRequiredViewAsType(source, R.id.pw_iv_two, "field 'pwIvTwo'", ImageView.class);
    target.pwIvThree = Utils.findRequiredViewAsType(source, R.id.pw_iv_three, "field 'pwIvThree'", ImageView.class);
    target.pwIvFour = Utils.findRequiredViewAsType(source, R.id.pw_iv_four, "field 'pwIvFour'", ImageView.class);
    target.pwLlList = Utils.findRequiredViewAsType(source, R.id.pw_ll_list, "field 'pwLlList'", LinearLayout.class);

    // Each key follows the same pattern: a required lookup, then a listener whose doClick calls
    // the shared handler, which tells the keys apart by view id.
    oneView = Utils.findRequiredView(source, R.id.input_iv_one, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier one is
    // still pending, then calls doClick.
    oneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    twoView = Utils.findRequiredView(source, R.id.input_iv_two, "method 'onViewClicked'");
    twoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    threeView = Utils.findRequiredView(source, R.id.input_iv_three, "method 'onViewClicked'");
    threeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    fourView = Utils.findRequiredView(source, R.id.input_iv_four, "method 'onViewClicked'");
    fourView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    fiveView = Utils.findRequiredView(source, R.id.input_iv_five, "method 'onViewClicked'");
    fiveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    sixView = Utils.findRequiredView(source, R.id.input_iv_six, "method 'onViewClicked'");
    sixView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    sevenView = Utils.findRequiredView(source, R.id.input_iv_seven, "method 'onViewClicked'");
    sevenView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    eightView = Utils.findRequiredView(source, R.id.input_iv_eight, "method 'onViewClicked'");
    eightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    nineView = Utils.findRequiredView(source, R.id.input_iv_nine, "method 'onViewClicked'");
    nineView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    // Delete and ok share the handler used by the digits; onViewClicked checks their ids before it
    // handles any digit.
    deleteView = Utils.findRequiredView(source, R.id.input_iv_delete, "method 'onViewClicked'");
    deleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    zeroView = Utils.findRequiredView(source, R.id.input_iv_zero, "method 'onViewClicked'");
    zeroView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

    okView = Utils.findRequiredView(source, R.id.input_iv_ok, "method 'onViewClicked'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyboardView target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields releases the indicator views it was given.
    target.pwIvOne = null;
    target.pwIvTwo = null;
    target.pwIvThree = null;
    target.pwIvFour = null;
    target.pwLlList = null;

    // Each listener is removed before its reference is dropped, so the key views no longer call
    // back into the released target.
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
    sixView.setOnClickListener(null);
    sixView = null;
    sevenView.setOnClickListener(null);
    sevenView = null;
    eightView.setOnClickListener(null);
    eightView = null;
    nineView.setOnClickListener(null);
    nineView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    zeroView.setOnClickListener(null);
    zeroView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
