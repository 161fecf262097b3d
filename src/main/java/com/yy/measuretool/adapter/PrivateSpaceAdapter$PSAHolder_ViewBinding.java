/*
 * Binds the three PSAHolder views (image, menu button and name) by id and clears them on unbind.
 * Construction fails if any id is absent or holds another view type. Unbinding twice throws,
 * because the target is nulled first.
 */
package com.yy.measuretool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

public class PrivateSpaceAdapter$PSAHolder_ViewBinding implements Unbinder {
  private PrivateSpaceAdapter.PSAHolder target;

  @UiThread
  public PrivateSpaceAdapter$PSAHolder_ViewBinding(PrivateSpaceAdapter.PSAHolder target,
      View source) {
    this.target = target;

    // psItemMenu is the view that PrivateSpaceAdapter registers for child clicks.
    target.psItemImg = Utils.findRequiredViewAsType(source, R.id.ps_item_img, "field 'psItemImg'", ImageView.class);
    target.psItemMenu = Utils.findRequiredViewAsType(source, R.id.ps_item_menu, "field 'psItemMenu'", ImageView.class);
    target.psItemName = Utils.findRequiredViewAsType(source, R.id.ps_item_name, "field 'psItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateSpaceAdapter.PSAHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psItemImg = null;
    target.psItemMenu = null;
    target.psItemName = null;
  }
}
