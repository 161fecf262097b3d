package com.yy.yy_edit_video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the choose screen's back icon and its dubbing and trim entries; the ChooseItemClickHandler
 * serves all three.
 */
public abstract class ActivityChooseItemBinding extends ViewDataBinding {

    @Bindable
    public com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler mPresenter;

    @NonNull
    public final android.widget.ImageView confirmButton;

    @NonNull
    public final android.widget.LinearLayout rebootButton;

    @NonNull
    public final android.widget.LinearLayout selectBreakButton;

    public ActivityChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView confirmButton
        , android.widget.LinearLayout rebootButton
        , android.widget.LinearLayout selectBreakButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.rebootButton = rebootButton;
        this.selectBreakButton = selectBreakButton;
    }

    public abstract void setPresenter(@Nullable com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler Presenter);
}
