/*
 * Settings screen built with data binding. Logout and switch-account both clear the stored login
 * flag and the current user, then route to the login activity, and the title bar's back button
 * closes the screen.
 */
package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.SpUtils;
import com.yy.base.utils.UserManager;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.measuretool.databinding.ActivitySettingBinding;

@Route(path = "/app/setting_activity")
public class SettingActivity extends BaseActivity {

    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);

        binding.logoutView.setOnClickListener(this::onLogoutClick);
        binding.switchAccountView.setOnClickListener(this::onSwitchAccountClick);
        binding.titleBar.setBackClickListener(this::onCloseClick);
    }

    private void onLogoutClick(View view) {
        logoutAndOpenLogin();
    }

    /**
     * The logged-in flag is reset and the user cleared before navigating, so the login screen
     * starts with no session. This activity is not finished here.
     */
    public final void logoutAndOpenLogin() {
        // 置为未登录状态
        SpUtils.setLoggedIn(false);
        UserManager.getInstance()
                .clear();

        ARouter.getInstance()
                .build("/app/mtlogin_activity")
                .navigation();
    }

    private void onSwitchAccountClick(View view) {
        logoutAndOpenLogin();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
