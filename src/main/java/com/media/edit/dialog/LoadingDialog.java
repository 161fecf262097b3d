package com.media.edit.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time, shown while a long task runs.
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Context context, String message, boolean cancelable) {
        dismiss();
        dialog = ProgressDialog.show(context, null, message, true, cancelable);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
