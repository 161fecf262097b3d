package com.yy.yy_edit_video.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.yy.base.BaseApplication;

/**
 * Screen metrics without a Context, so static fields can use them at class-load time.
 */
public class UIUtils {

    public static int dp2Px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** An app string; unlike the metrics above it needs the application, so not at class-load time. */
    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}
