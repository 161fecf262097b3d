/*
 * Shows a dialog anchored to the bottom of the screen at full width, with views injected by
 * ButterKnife, and reports taps on the create button to an optional listener. The constructor
 * inflates the layout and binds the fields before setting it as content, then sizes and places the
 * window. A tap on close always dismisses the dialog. A tap on create notifies the listener and
 * then dismisses, but does nothing when no listener is set.
 */
package com.yy.measuretool.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cgvfd.binatvideo.R;

public class BottomDialog extends Dialog {
    @BindView(R.id.tv_create)
    public TextView tvCreate;
    @BindView(R.id.bottom_title_tv)
    public TextView titleTv;
    @BindView(R.id.context_tv)
    public TextView contentTv;
    @BindView(R.id.et_photo_name)
    public EditText etPhotoName;
    public OnActionListener actionListener;
    public BottomDialog(@NonNull Context context) {
        this(context, -1);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.BottomDialogTheme);
        View view = View.inflate(context, R.layout.dialog_bottom, null);
        // Binding runs on the inflated view, so the @BindView fields are filled by the time the
        // constructor returns.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.filterBottomDialogStyle);
        // The width matches the parent and the height wraps the content, so the dialog spans the
        // bottom edge at its natural height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.bottom_close_iv, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_create:
                // With no listener set, the method returns here and the dialog stays open.
                if (this.actionListener == null) return;
                actionListener.onAction(view.getId());
                break;
            case R.id.bottom_close_iv:
                dismiss();
                break;
        }
        // This runs after either case, so a close tap, and a create tap with a listener set, both
        // end with the dialog dismissed.
        dismiss();
    }

    public interface OnActionListener{
        void onAction(@IdRes int actionId);
    }
}
