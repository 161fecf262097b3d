/*
 * Closes the delete-confirmation dialog held by the owning ItemDeleteListener, leaving the bottom
 * menu open and the album untouched.
 */
package com.yy.measuretool.activity;

import android.view.View;

public class CancelDeleteListener implements View.OnClickListener {

    public final ItemDeleteListener itemListener;

    public CancelDeleteListener(ItemDeleteListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onClick(View v) {
        itemListener.dialog.dismiss();
    }
}
