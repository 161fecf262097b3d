package com.app.core.util;

import android.webkit.WebSettings;

public class WebViewUtils {

    /**
     * Settings for the app's own HTML pages, which are UTF-8 text.
     */
    public static void initSettings(WebSettings settings) {
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
