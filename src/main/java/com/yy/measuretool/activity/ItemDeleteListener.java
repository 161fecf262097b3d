/*
 * Opens a confirmation dialog for deleting one album from the bottom item menu. The activity,
 * adapter, position and menu are captured at construction. onClick builds the dialog and stores it
 * in the dialog field, which the cancel and confirm listeners read to dismiss it, so those
 * listeners depend on onClick having run first.
 */
package com.yy.measuretool.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.cgvfd.binatvideo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 类描述： 私密空间 删除相册监听
 */
public class ItemDeleteListener implements View.OnClickListener {

    public final PrivateSpaceActivity activity;
    public final BaseQuickAdapter adapter;
    public final int position;
    public final Dialog menu;

    /**
     * Null until onClick runs; each click replaces it with a newly built dialog.
     */
    public AlertDialog dialog;

    public ItemDeleteListener(PrivateSpaceActivity activity, BaseQuickAdapter adapter, int position, Dialog menu) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        View deleteView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_album, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(deleteView);

        deleteView.findViewById(R.id.dia_delete_cancel)
                .setOnClickListener(new CancelDeleteListener(this));

        deleteView.findViewById(R.id.dia_deleteaffirm)
                .setOnClickListener(new ConfirmDeleteListener(this));

        dialog = builder.create();
        dialog.show();
    }


}
