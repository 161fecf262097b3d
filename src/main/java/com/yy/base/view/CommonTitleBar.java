/*
 * Custom title bar that inflates a fixed layout into itself, caches a back icon, a title text, an
 * end text and a content container, then applies XML attributes for the background, the two texts
 * and which side views show. Every constructor ends in the three-argument one, which calls init,
 * so the view fields are set before any public method can be used. The show, hide and setter
 * methods only change visibility or text on those cached views.
 */
package com.yy.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yy.base.R;

public class CommonTitleBar extends FrameLayout {

    public ConstraintLayout contentLayout;
    public ImageView backImage;
    public TextView titleView;
    public TextView endView;

    public CommonTitleBar(@NonNull Context context) {
        this(context, null);
    }


    public void hideBack() {
        backImage.setVisibility(GONE);
    }

    public void hideEnd() {
        endView.setVisibility(GONE);
    }

    /**
     * Inflating with this as root attaches the layout's children directly, so the findViewById
     * calls below resolve against those new children.
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_common_title_bar, this);

        contentLayout = findViewById(R.id.mContentLy);
        backImage = findViewById(R.id.mBackIv);
        titleView = findViewById(R.id.mTitleTv);
        endView = findViewById(R.id.mEndTv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);

        // Without a backgroundColor attribute the bar is black; a set attribute takes over.
        int backgroundColor = ta.getColor(R.styleable.CommonTitleBar_backgroundColor, Color.parseColor("#000000"));
        contentLayout.setBackgroundColor(backgroundColor);

        String titleText = ta.getString(R.styleable.CommonTitleBar_titleText);
        String endText = ta.getString(R.styleable.CommonTitleBar_endText);

        // By default the back icon shows and the end text is hidden. Each branch below sets
        // visibility explicitly, so whatever the layout XML declares is overridden either way.
        boolean hideBack = ta.getBoolean(R.styleable.CommonTitleBar_hideBack, false);
        boolean showEnd = ta.getBoolean(R.styleable.CommonTitleBar_showEnd, false);

        // A missing or empty attribute leaves the text the layout already holds.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(endText)) {
            endView.setText(endText);
        }

        if (hideBack) {
            hideBack();
        } else {
            showBack();
        }

        if (showEnd) {
            showEnd();
        } else {
            hideEnd();
        }

        // Recycled only after every attribute has been read; the TypedArray must not be read after
        // this.
        ta.recycle();
    }

    public void showBack() {
        backImage.setVisibility(VISIBLE);
    }

    public void showEnd() {
        endView.setVisibility(VISIBLE);
    }

    /**
     * 返回键点击事件监听
     */
    public void setBackClickListener(@NonNull OnClickListener listener) {
        backImage.setOnClickListener(listener);
    }

    /**
     * Null or empty titles are ignored, so this method cannot clear the title.
     */
    public void setTitle(String title) {

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public CommonTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
