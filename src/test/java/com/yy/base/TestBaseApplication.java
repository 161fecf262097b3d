package com.yy.base;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

/** Robolectric reuses the sandbox (and ARouter's statics) across tests: re-init ARouter for every new Application. */
public class TestBaseApplication extends BaseApplication {
    @Override public void onCreate() {
        ARouter.openDebug(); // debug mode: destroy() also clears the route Warehouse
        try { ARouter.getInstance().destroy(); } catch (InitException notInitYet) { }
        super.onCreate();
    }
}
