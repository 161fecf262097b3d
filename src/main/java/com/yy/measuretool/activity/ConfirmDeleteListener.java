/*
 * On confirmation, asks the activity to delete the album at the stored position, then closes both
 * the bottom menu and the confirmation dialog held by the shared ItemDeleteListener.
 */
package com.yy.measuretool.activity;

import android.view.View;

public class ConfirmDeleteListener implements View.OnClickListener {

    public final ItemDeleteListener itemListener;

    public ConfirmDeleteListener(ItemDeleteListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        itemListener.activity.deleteEntry(itemListener.adapter, itemListener.position);
        itemListener.menu.dismiss();
        itemListener.dialog.dismiss();
    }
}
