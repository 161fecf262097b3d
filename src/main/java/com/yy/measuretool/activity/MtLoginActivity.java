package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.base.utils.SpUtils;
import com.yy.measuretool.databinding.ActivityMtloginBinding;

/**
 * 登录页。登录服务只是本地替身：不连服务器，点击登录即记为已登录并进入主页
 */
@Route(path = "/app/mtlogin_activity")
public class MtLoginActivity extends BaseActivity {

    public ActivityMtloginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mtlogin);
        binding.setClickHandler(new LoginClickHandler());
    }

    public class LoginClickHandler {
        public void handleClick(View view) {
            if (view.getId() == R.id.mLoginTv) {
                SpUtils.setLoggedIn(true);
                ARouter.getInstance().build("/app/main_activity").navigation();
                finish();
            }
        }
    }
}
