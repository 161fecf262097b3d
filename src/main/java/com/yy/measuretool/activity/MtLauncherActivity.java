package com.yy.measuretool.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.base.utils.SpUtils;

/**
 * 启动页：已登录进入主页，否则进入登录页
 */
public class MtLauncherActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_mtlauncher);

        ARouter.getInstance().build(SpUtils.isLoggedIn() ? "/app/main_activity" : "/app/mtlogin_activity").navigation();
        finish();
    }
}
