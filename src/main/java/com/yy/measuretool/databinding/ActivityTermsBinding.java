/*
 * Declares the agreement layout's back image, title text and web view as typed fields, filled by
 * the subclass from its mapped views. Nothing is bound through variables.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the agreement screen: back button, title and the web view showing the text.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backView;

    @NonNull
    public final android.widget.TextView titleTv;

    /**
     * The binding only exposes this reference; nothing in it loads content.
     */
    @NonNull
    public final android.webkit.WebView webView;

    public ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backView
        , android.widget.TextView titleTv
        , android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.titleTv = titleTv;
        this.webView = webView;
    }
}
