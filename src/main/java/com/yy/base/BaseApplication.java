package com.yy.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The application: holds the one instance that helpers use as their Context, and starts the router.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
    }
}
