package com.kit.base.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "VideoTools";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
