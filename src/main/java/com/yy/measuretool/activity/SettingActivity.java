package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.util.AppData;
import com.app.core.util.UserSession;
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
     * Sets the logged-out flag and clears the session before routing to the login screen. This
     * screen itself is not finished here.
     */
    public final void logoutAndOpenLogin() {
        // 置为未登录状态
        AppData.setLoggedIn(false);
        UserSession.getInstance()
                .clear();

        c.a.a.a.d.a_2.c()
                .a("/app/mtlogin_activity")
                .navigation();
    }

    /**
     * Switching account takes the same path as logging out.
     */
    private void onSwitchAccountClick(View view) {
        logoutAndOpenLogin();
    }

    private void onCloseClick(View view) {
        finish();
    }
}
