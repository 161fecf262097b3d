/*
 * Four-digit PIN pad: it inflates the keypad layout into itself, binds its views and click handler
 * through ButterKnife, and installs a digit listener that appends to digits. onViewClicked routes
 * each key press: digit keys go through digitListener into appendDigit, delete pops the last
 * digit, and ok passes the four digits as a string to completeListener and then resets. digits and
 * the children of pwLlList stay in step, with the child at index i showing the filled background
 * exactly while a digit at index i exists.
 */
package com.yy.measuretool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cgvfd.binatvideo.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout {

    @BindView(R.id.pw_iv_one)
    public ImageView pwIvOne;
    @BindView(R.id.pw_iv_two)
    public ImageView pwIvTwo;
    @BindView(R.id.pw_iv_three)
    public ImageView pwIvThree;
    @BindView(R.id.pw_iv_four)
    public ImageView pwIvFour;
    /**
     * Its children are the indicator slots; the child at index digits.size() is the next one to
     * fill.
     */
    @BindView(R.id.pw_ll_list)
    public LinearLayout pwLlList;

    /**
     * 用于下面接收到数字事件之后的回调，已达到改变上面指示灯状态的目的
     */
    public DigitListener digitListener;
    /**
     * 这个list接收了用户输入、删除的行为，默认长度为4，与密码长度相同
     */
    public List<Integer> digits = new ArrayList<>(4);

    /**
     * 标志密码输入完成
     */
    public PasswordCompleteListener completeListener;

    /**
     * Holds the inflate result; since the layout is attached to this view, that result is this
     * KeyboardView itself.
     */
    public View rootView;

    public interface DigitListener {
        void onDigit(int digit);
    }

    // 密码输入完毕后，取得密码的回调
    public interface PasswordCompleteListener {
        void onComplete(String password);
    }

    /**
     * 添加一个数字
     */
    private void appendDigit(int digit) {
        // Marks the slot before adding the digit, so the index used is the count before this
        // digit; for example, the third digit fills child 2.
        pwLlList.getChildAt(digits.size()).setBackgroundResource(R.mipmap.input_pw_s);
        digits.add(digit);
    }

    /**
     * 初始化数字接收回调
     */
    public final void initDigitListener() {
        // Digit keys reach appendDigit only through this listener, and onViewClicked ignores every
        // key while the listener is null.
        digitListener = digit -> appendDigit(digit);
    }

    @OnClick({R.id.input_iv_one, R.id.input_iv_two, R.id.input_iv_three, R.id.input_iv_four,
            R.id.input_iv_five, R.id.input_iv_six, R.id.input_iv_seven, R.id.input_iv_eight,
            R.id.input_iv_zero, R.id.input_iv_delete, R.id.input_iv_ok, R.id.input_iv_nine})
    public void onViewClicked(View view) {
        if (digitListener == null) {
            return;
        }
        if (view.getId() == R.id.input_iv_delete) {
            // 删除一个数字
            if (digits.size() == 0) {
                return;
            }
            // Resets the last filled slot before removing its digit, so slot state and list length
            // stay in step; with three digits, child 2 is cleared.
            pwLlList.getChildAt(digits.size() - 1).setBackgroundResource(R.mipmap.input_pw_n);
            digits.remove(digits.size() - 1);
        } else if (view.getId() == R.id.input_iv_ok) {
            // Ok does nothing until exactly four digits are held.
            if (digits.size() != 4) return;

            // Digits are joined in entry order, so entering 0, 4, 7, 1 yields "0471" with the
            // leading zero kept.
            StringBuffer sb = new StringBuffer().append(digits.get(0)).append(digits.get(1))
                    .append(digits.get(2)).append(digits.get(3));

            if (completeListener != null) {
                completeListener.onComplete(sb.toString());
            }
            // 清空面板上的数据
            for (int i = 0; i < pwLlList.getChildCount(); i++) {
                pwLlList.getChildAt(i).setBackgroundResource(R.mipmap.input_pw_n);
            }
            digits.clear();
        } else {
            // A fifth digit is ignored, so appendDigit never indexes past the fourth slot.
            if (digits.size() == 4) {
                return;
            }
            switch (view.getId()) {
                case R.id.input_iv_zero:
                    digitListener.onDigit(0);
                    break;
                case R.id.input_iv_one:
                    digitListener.onDigit(1);
                    break;
                case R.id.input_iv_two:
                    digitListener.onDigit(2);
                    break;
                case R.id.input_iv_three:
                    digitListener.onDigit(3);
                    break;
                case R.id.input_iv_four:
                    digitListener.onDigit(4);
                    break;
                case R.id.input_iv_five:
                    digitListener.onDigit(5);
                    break;
                case R.id.input_iv_six:
                    digitListener.onDigit(6);
                    break;
                case R.id.input_iv_seven:
                    digitListener.onDigit(7);
                    break;
                case R.id.input_iv_eight:
                    digitListener.onDigit(8);
                    break;
                case R.id.input_iv_nine:
                    digitListener.onDigit(9);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置回调
     */
    public void setKeyboardOkListener(PasswordCompleteListener callback) {
        this.completeListener = callback;
    }

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attaches the keypad layout to this view; ButterKnife.bind must come next so the bound
        // fields exist before any click arrives.
        rootView = LayoutInflater.from(context).inflate(R.layout.include_number_keyboard, this, true);
        ButterKnife.bind(this, rootView);
        initDigitListener();
    }
}
