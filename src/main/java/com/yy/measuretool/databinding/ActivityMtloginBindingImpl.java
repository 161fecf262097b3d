/*
 * Connects the sign-in view to a LoginClickHandler. setClickHandler or setVariable stores the
 * handler, sets bit 0x1 and asks for a rebind. executeBindings then takes and clears the flags
 * under the lock, wraps the handler in a cached LoginClickListener and sets it on the view. The
 * sign-in view is found by its binding tag, so no id table is needed.
 */
package com.yy.measuretool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;

/**
 * Routes the sign-in button's click to the LoginClickHandler.
 */
public class ActivityMtloginBindingImpl extends ActivityMtloginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Kept across passes and re-pointed with setValue, so changing the handler does not create a
     * new listener.
     */
    public ActivityMtloginBindingImpl.LoginClickListener mClickHandlerHandleClickAndroidViewViewOnClickListener;

    public ActivityMtloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the tagged sign-in button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityMtloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The sign-in view was found by tag, so that tag is cleared once the view is stored in
        // loginTv.
        this.loginTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Masked with 0x3 it is non-zero, so the first pass
                // always reaches the listener step.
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
        // Returns false for any id other than loginClickHandler, leaving the variable unset.
        if (BR.loginClickHandler == variableId) {
            setClickHandler((com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Setting a handler from clean flags gives 0x1, and with a full rebind still pending
            // the flags become 0x3. Either value passes the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginClickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed together, so changes made while the listener is being
        // applied set new bits and are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerHandleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the handler is null, the listener stays null and the sign-in view's
                // listener is removed.
                if (clickHandler != null) {
                    // read clickHandler::handleClick
                    clickHandlerHandleClickAndroidViewViewOnClickListener = (((mClickHandlerHandleClickAndroidViewViewOnClickListener == null) ? (mClickHandlerHandleClickAndroidViewViewOnClickListener = new ActivityMtloginBindingImpl.LoginClickListener()) : mClickHandlerHandleClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.loginTv.setOnClickListener(clickHandlerHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler value;
        public ActivityMtloginBindingImpl.LoginClickListener setValue(com.yy.measuretool.activity.MtLoginActivity.LoginClickHandler value) {
            this.value = value;
            // A null result lets executeBindings clear the view's listener instead of installing
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler. The listener is only installed after
            // setValue took a non-null handler.
            this.value.handleClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
