/*
 * Binds the four PLIAHolder views by id from a row and nulls them on unbind. A missing id, or a
 * view of another type, makes construction fail. Unbind clears the target reference before the
 * fields, so a second unbind throws instead of touching the holder.
 */
package com.yy.measuretool.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cgvfd.binatvideo.R;

public class PhotoListItemAdapter$PLIAHolder_ViewBinding implements Unbinder {
  private PhotoListItemAdapter.PLIAHolder target;

  @UiThread
  public PhotoListItemAdapter$PLIAHolder_ViewBinding(PhotoListItemAdapter.PLIAHolder target,
      View source) {
    this.target = target;

    // In PhotoListItemAdapter, pvRvImg shows the photo, plRvVideo is the marker shown when the
    // entity's isSelected is true, and plRvCheck holds the selection icon.
    target.pvRvImg = Utils.findRequiredViewAsType(source, R.id.pv_rv_img, "field 'pvRvImg'", ImageView.class);
    target.plRvVideo = Utils.findRequiredViewAsType(source, R.id.pl_rv_video, "field 'plRvVideo'", ImageView.class);
    target.plRvCheck = Utils.findRequiredViewAsType(source, R.id.pl_rv_check, "field 'plRvCheck'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListItemAdapter.PLIAHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvRvImg = null;
    target.plRvVideo = null;
    target.plRvCheck = null;
    target.cardView = null;
  }
}
