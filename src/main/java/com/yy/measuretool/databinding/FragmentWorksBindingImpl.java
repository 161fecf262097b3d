/*
 * Binds a fragment layout's views to typed fields through Android data binding. A static table
 * maps six view ids to slots in an array that mapBindings fills from the inflated root, and the
 * constructor hands those slots to the superclass. A dirty-flag word tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without pushing any
 * values to the views.
 */
package com.yy.measuretool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cgvfd.binatvideo.R;

public class FragmentWorksBindingImpl extends FragmentWorksBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array; slot 0 is the root layout, which is
        // why mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleTv, 1);
        sViewsWithIds.put(R.id.mRg, 2);
        sViewsWithIds.put(R.id.mDraftRb, 3);
        sViewsWithIds.put(R.id.mWorksRb, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.product_rv, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentWorksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor rather than slot order, so the
        // casts take slots 3, 2, 1, 4, 6 and 5 in turn, and each cast must match the view type at
        // that id.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root layout's tag and then tagging the root through setRootTag ties this
        // binding to the view; invalidateAll then schedules the first executeBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this layout as fully dirty; any nonzero value makes hasPendingBindings
                // report true until executeBindings sets it back to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the only id accepted; any other id returns false, so the caller knows
        // the variable was not applied here.
        if (15 == variableId) {
            setHandler((com.yy.measuretool.fragment.WorksFragment.WorksPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.yy.measuretool.fragment.WorksFragment.WorksPresenter Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
