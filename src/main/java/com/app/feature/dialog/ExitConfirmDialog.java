package com.app.feature.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.cgvfd.binatvideo.R;

/**
 * Asks before leaving a result that is not saved; confirming runs onConfirm, cancelling keeps the
 * screen.
 */
public class ExitConfirmDialog {

    private final AlertDialog.Builder builder;

    public ExitConfirmDialog(Context context, Runnable onConfirm) {
        builder = new AlertDialog.Builder(context)
                .setMessage(R.string.exit_confirm_message)
                .setPositiveButton(R.string.exit_confirm_ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(R.string.exit_confirm_cancel, null);
    }

    public void show() {
        builder.show();
    }
}
