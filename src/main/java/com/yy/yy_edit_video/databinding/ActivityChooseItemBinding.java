/*
 * Abstract binding for the choose-item layout. It holds the back icon and the cut and dubbing
 * entries as final view fields, set once by the constructor. It also holds a bindable mPresenter,
 * which an implementing subclass fills in through setPresenter.
 */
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

    /**
     * Stays null until setPresenter is called.
     */
    @Bindable
    public com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler mPresenter;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.LinearLayout cutButton;

    @NonNull
    public final android.widget.LinearLayout dubbingButton;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed local fields; the views
     * follow in the order of the fields.
     */
    public ActivityChooseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.LinearLayout cutButton
        , android.widget.LinearLayout dubbingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cutButton = cutButton;
        this.dubbingButton = dubbingButton;
    }

    public abstract void setPresenter(@Nullable com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler Presenter);
}
