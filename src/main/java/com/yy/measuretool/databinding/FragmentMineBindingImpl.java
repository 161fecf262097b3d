/*
 * Binds a MineClickListener to the feedback, agreement, privacy and logout rows of the mine
 * layout. setHandler and invalidateAll mark dirty bits under a lock, and executeBindings consumes
 * them, wraps the handler in one reused MineListener and sets it on all four rows, so every click
 * reaches handleClick with the row that was tapped.
 */
package com.yy.measuretool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;

/**
 * Routes the clicks on the feedback, agreement, privacy and logout rows to the MineClickListener.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all five bound views come from the slots mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * One stub serves all four rows; it is built on the first bind with a handler and only
     * retargeted afterwards.
     */
    public FragmentMineBindingImpl.MineListener mHandlerListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: feedback is slot 1, agreement 2, privacy 3 and
        // logout 4, so each cast must match its slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.feedBackText.setTag(null);
        this.logoutText.setTag(null);
        this.privateText.setTag(null);
        this.userAgreeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 set forces a first pass that sets or clears the four listeners
        // before any handler exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than mineHandler returns false without touching state.
        if (BR.mineHandler == variableId) {
            setHandler((com.yy.measuretool.fragment.MineFragment.MineClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.yy.measuretool.fragment.MineFragment.MineClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so both reasons for rebinding are served by the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mineHandler);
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
            // Snapshotting and zeroing under the lock keeps a concurrent setHandler bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        com.yy.measuretool.fragment.MineFragment.MineClickListener handler = mHandler;
        android.view.View.OnClickListener handlerHandleClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the handler bit and the invalidate bit, so either one rebuilds the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // read handler::handleClick
                    handlerHandleClickAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new FragmentMineBindingImpl.MineListener()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler all four rows get a null listener, removing any earlier one.
            this.feedBackText.setOnClickListener(handlerHandleClickAndroidViewViewOnClickListener);
            this.logoutText.setOnClickListener(handlerHandleClickAndroidViewViewOnClickListener);
            this.privateText.setOnClickListener(handlerHandleClickAndroidViewViewOnClickListener);
            this.userAgreeText.setOnClickListener(handlerHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class MineListener implements android.view.View.OnClickListener{
        public com.yy.measuretool.fragment.MineFragment.MineClickListener value;
        public FragmentMineBindingImpl.MineListener setValue(com.yy.measuretool.fragment.MineFragment.MineClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the handler can tell the rows apart by it.
            this.value.handleClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
