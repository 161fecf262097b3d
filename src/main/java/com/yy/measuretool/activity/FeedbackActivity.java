/*
 * Collects feedback text and a contact number through data binding and checks them when the user
 * submits. onCreate inflates the layout with DataBindingUtil and then wires the submit button and
 * the title bar's back action. A submission that passes both checks shows a toast and closes the
 * screen; the entered values are read only for these checks.
 */
package com.yy.measuretool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.measuretool.databinding.ActivityFeedbackBinding;

@Route(path = "/app/feedback_activity")
public class FeedbackActivity extends BaseActivity {

    public ActivityFeedbackBinding binding;

    private void onSubmitClicked(View view) {
        String content = binding.feedbackContent.getText().toString();
        String contact = binding.feedbackPhone.getText().toString();
        
        if (TextUtils.isEmpty(content)) {
            showToast("请输入意见反馈");
            return;
        }
        
        // The content is checked first, then the contact, by length alone: 10 characters are
        // rejected and any 11 characters are accepted, digits or not.
        if (TextUtils.isEmpty(contact) || contact.length() < 11) {
            showToast("请输入正确手机号");
            return;
        }
        
        showToast("反馈成功");
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        
        binding.feedbackSubmit.setOnClickListener(this::onSubmitClicked);
        binding.titleBar.setBackClickListener(this::onBackClicked);
    }
}
