package com.yy.base;

import androidx.appcompat.app.AppCompatActivity;

import com.kit.base.utils.StatusBarUtils;
import com.yy.common.utils.ToastUtils;

/**
 * Base of the app's screens: window set-up and short messages.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Sets up the status bar; lightStatusBar asks for dark icons on a light bar.
     */
    public void configureWindow(boolean lightStatusBar) {
        StatusBarUtils.setLightMode(this, lightStatusBar);
    }

    public void showToast(String message) {
        ToastUtils.show(this, message);
    }
}
