/*
 * Shows one of two stored protocol texts in a WebView. A type of 0 selects the user protocol and
 * its title, and any other value selects the privacy one. type is set by ARouter injection from
 * the "type" extra, so inject must run before setupContent reads it.
 */
package com.yy.measuretool.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.SpUtils;
import com.app.core.util.WebViewUtils;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.base.entity.ProtocolVo;
import com.yy.measuretool.databinding.ActivityTermsBinding;

@Route(path = "/app/terms_activity")
public class TermsActivity extends BaseActivity {
    @Autowired(name = "type")
    public int type = 0;

    public ActivityTermsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window setup is applied before super.onCreate on this screen.
        configureWindow(false);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms);

        ARouter.getInstance()
                .inject(this);

        setupContent();
    }

    public final void setupContent() {
        binding.backView.setOnClickListener(this::onBackClick);
        binding.titleTv.setText(type == 0 ? "用户协议" : "隐私政策");
        // The text shown is whatever SpUtils has stored for the chosen protocol.
        ProtocolVo protocolVo = SpUtils.getProtocol();
        WebViewUtils.initSettings(binding.webView.getSettings());
        String content = type == 0 ?
                protocolVo.getUserProtocol()
                : protocolVo.getSecrecyProtocol();
        // A null encoding makes loadData treat content as plain rather than base64 data, and the
        // MIME string declares UTF-8.
        binding.webView.loadData(content, "text/html; charset=UTF-8", null);
    }

    private void onBackClick(View view) {
        finish();
    }
}
