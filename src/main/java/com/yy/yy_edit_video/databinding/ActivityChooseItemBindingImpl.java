/*
 * Data binding for the choose-item layout. It maps the root LinearLayout and three buttons, and
 * sends clicks on back, cut and dubbing to one ChooseItemClickHandler presenter. Setting the
 * presenter marks flag 0x1 dirty and requests a rebind, while invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the object lock. It then attaches one shared
 * listener wrapper to all three buttons, or null when no presenter is set. The wrapper is created
 * once and reused, and only its target handler changes.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;

public class ActivityChooseItemBindingImpl extends ActivityChooseItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the layout has no includes, and no views are looked up by id, so mapping
        // relies on binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public ActivityChooseItemBindingImpl.ItemClickListener mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityChooseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at index 0 and the three button views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityChooseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The binding tags are cleared once their views have been mapped into fields.
        this.backButton.setTag(null);
        this.cutButton.setTag(null);
        this.dubbingButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit before this body ran. invalidateAll narrows
        // that to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is replaced. Because 0x2 & 0x3 is non-zero,
                // the next pass still rebinds the listeners from the current presenter.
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
        // Only itemPresenter is accepted. Any other id stores nothing and returns false.
        if (BR.itemPresenter == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id.
            setPresenter((com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps the 0x2 bit if a full invalidate is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemPresenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a flag set during this pass triggers a
            // later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, so the buttons lose their click
                // listeners. Otherwise the single wrapper is reused, and setValue swaps its
                // handler and returns it.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new ActivityChooseItemBindingImpl.ItemClickListener()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three buttons share one listener. The clicked view is passed through to the
            // handler.
            this.backButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.cutButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.dubbingButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        public com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler value;
        /**
         * Returns null for a null handler, so the caller removes the listener instead of
         * installing one that would fail on click.
         */
        public ActivityChooseItemBindingImpl.ItemClickListener setValue(com.yy.yy_edit_video.activity.ChooseItemActivity.ChooseItemClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check here. executeBindings only calls setValue with a non-null presenter,
            // so value is set whenever this listener is installed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
