/*
 * Declares the works screen's tab group, refresh layout and list along with the WorksPresenter
 * variable; subclasses supply the views from the inflated layout and implement setHandler to store
 * the presenter.
 */
package com.yy.measuretool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the works tab: the drafts/works switch, the refresh layout and the list.
 */
public abstract class FragmentWorksBinding extends ViewDataBinding {

    /**
     * The presenter bound to this layout; null until setHandler is called.
     */
    @Bindable
    public com.yy.measuretool.fragment.WorksFragment.WorksPresenter mHandler;

    @NonNull
    public final android.widget.RadioGroup radioGroup;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout;

    public FragmentWorksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton draftButton
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView titleText
        , android.widget.RadioButton worksButton
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , cn.bingoogolapple.refreshlayout.BGARefreshLayout refreshLayout) {
        // The three stored views are fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHandler(@Nullable com.yy.measuretool.fragment.WorksFragment.WorksPresenter Handler);
}
