/*
 * Sets or checks the private-space password entered on KeyboardView. initPasswordState reads the
 * encoded password stored under preferenceKey through SpUtils, and an empty value means no
 * password is set. When one is stored, onComplete decodes it and compares it with the entry,
 * opening /df/PRIVATE_SPACE on a match. When none is stored, onComplete takes two entries and
 * saves the encoded value if they agree. It then shows a BottomDialog whose button opens the
 * private space.
 */
package com.yy.measuretool.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.base.utils.SpUtils;
import com.yy.security.codec.PasswordCodec;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cgvfd.binatvideo.R;
import com.yy.base.BaseActivity;
import com.yy.measuretool.dialog.BottomDialog;
import com.yy.measuretool.view.KeyboardView;

/**
 * 输入密码的界面
 */
@Route(path = "/df/INPUT_PW")
public class InputPassActivity extends BaseActivity implements KeyboardView.PasswordCompleteListener {


    @BindView(R.id.pass_title)
    public TextView passTitle;

    @BindView(R.id.input_keyboard)
    public KeyboardView inputKeyboard;


    /**
     * The read in initPasswordState and the write in onComplete share this key, so changing it
     * hides passwords saved under the old one.
     */
    public String preferenceKey = "hello";

    public String storedPassword;

    /**
     * These fields hold the encoded first and second entries while a password is being set. After
     * a mismatch neither is cleared: entering 1234 and then 5678 fails, but entering 1234 again
     * then succeeds, because later entries are still compared with the first one.
     */
    public String firstInput = "";
    public String secondInput = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow(false);
        setContentView(R.layout.activity_input_pass);
        ButterKnife.bind(this);

        initPasswordState();


    }

    public void initPasswordState() {
        inputKeyboard.setKeyboardOkListener(this);

        // An empty default means no password is set, and onComplete branches on the same empty
        // check.
        storedPassword = SpUtils.getString(preferenceKey, "");

        if ("".equals(storedPassword)) {
            passTitle.setText(R.string.qingshezhimima);

        } else {
            passTitle.setText(R.string.qingshurumima);

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onComplete(String password) {

        // A stored password is decoded and compared in plain form with the entry.
        if (!"".equals(storedPassword)) {

            String savedPassword = PasswordCodec.decode(storedPassword);
            if (password.equals(savedPassword)) {

                ARouter.getInstance().build("/df/PRIVATE_SPACE").navigation();
                finish();

            } else {
                showToast(getString(R.string.mimacuowuqingchongxinshuru));
            }

        } else {
            String firstPw = PasswordCodec.encode(password);
            // A failed encoding returns before firstInput changes, so the user can retry the same
            // step.
            if (firstPw == null || "".equals(firstPw)) {
                showToast(getString(R.string.mimashezhishibaiqingchongshi));
                return;
            }
            if ("".equals(firstInput)) {

                firstInput = firstPw;
                passTitle.setText(R.string.zaicishurumima);
            } else {
                // The second entry is encoded again and compared by its encoded form, so the match
                // holds only if PasswordCodec.encode gives equal output for equal input.
                secondInput = PasswordCodec.encode(password);
            }


            // On the first entry secondInput is still empty, so this comparison is skipped until a
            // second entry exists.
            if (!"".equals(firstInput) && !"".equals(secondInput)) {

                if (firstInput.equals(secondInput)) {

                    SpUtils.putString(preferenceKey, secondInput);

                    showToast(getString(R.string.shezhimimachenggong));
                    BottomDialog bottomDialog = new BottomDialog(this);
                    bottomDialog.titleTv.setText(R.string.zhongyaotishi);
                    bottomDialog.etPhotoName.setVisibility(View.GONE);
                    bottomDialog.contentTv.setVisibility(View.VISIBLE);
                    bottomDialog.contentTv.setText(getString(R.string.qinglaojinidemima) + password + getString(R.string.nuowangjimima));

                    bottomDialog.tvCreate.setText(R.string.woyiliaojie);

                    // Navigation and finish wait for the dialog action; the listener ignores its
                    // position argument.
                    bottomDialog.setActionListener(position -> {
                        ARouter.getInstance().build("/df/PRIVATE_SPACE").navigation();
                        finish();
                    });

                    bottomDialog.show();

                } else {
                    showToast(getString(R.string.liangcimimabixuyizhi));
                }

            }
        }


    }


    /**
     * The back image closes the screen without saving anything.
     */
    @OnClick(R.id.imageView2)
    public void onViewClicked() {
        finish();
    }
}
