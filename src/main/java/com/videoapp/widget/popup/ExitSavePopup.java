package com.videoapp.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cgvfd.binatvideo.R;

/**
 * Shown under an editor's back button: quit without keeping anything, or save a draft.
 */
public class ExitSavePopup extends PopupWindow {

    public interface Callback {
        void onExit();

        void onSave();
    }

    public ExitSavePopup(Activity activity, Callback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_exit_save, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        content.findViewById(R.id.popup_exit).setOnClickListener(v -> {
            dismiss();
            callback.onExit();
        });
        content.findViewById(R.id.popup_save).setOnClickListener(v -> {
            dismiss();
            callback.onSave();
        });
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
