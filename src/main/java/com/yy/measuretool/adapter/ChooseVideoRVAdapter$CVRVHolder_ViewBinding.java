/*
 * Fills each CVRVHolder field with the view found under its id in the row, and clears all five on
 * unbind. Each lookup is required, so a row layout missing any id, or holding a view of another
 * type, fails at construction instead of leaving a null field. Unbind nulls the target first, so a
 * second call throws.
 */
package com.yy.measuretool.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

/**
 * Fills the holder's fields by view id when ButterKnife.bind runs in CVRVHolder.
 */
public class ChooseVideoRVAdapter$CVRVHolder_ViewBinding implements Unbinder {
  private ChooseVideoRVAdapter.CVRVHolder target;

  @UiThread
  public ChooseVideoRVAdapter$CVRVHolder_ViewBinding(ChooseVideoRVAdapter.CVRVHolder target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the error message raised when a view is missing or of
    // the wrong type.
    target.cvRvImg = Utils.findRequiredViewAsType(source, R.id.cv_rv_img, "field 'cvRvImg'", ImageView.class);
    target.cvItemSecond = Utils.findRequiredViewAsType(source, R.id.cv_item_second, "field 'cvItemSecond'", TextView.class);
    target.cvItemPoints = Utils.findRequiredViewAsType(source, R.id.cv_item_points, "field 'cvItemPoints'", TextView.class);
    target.cvCheck = Utils.findRequiredViewAsType(source, R.id.cv_rv_check, "field 'cvCheck'", FrameLayout.class);
    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'cvItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseVideoRVAdapter.CVRVHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvRvImg = null;
    target.cvItemSecond = null;
    target.cvItemPoints = null;
    target.cvCheck = null;
    target.cvItem = null;
  }
}
