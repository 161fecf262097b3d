/*
 * Wires the four main-screen tabs to a MainClickHandler. The handler arrives through
 * setClickHandler or setVariable, which set the handler bit and request a rebind. executeBindings
 * then reads and clears the dirty flags under the lock, wraps the handler in one cached
 * TabClickListener and installs it on every tab. The container is found by id and the tabs by
 * their binding tags.
 */
package com.yy.measuretool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cgvfd.binatvideo.R;
import com.yy.yy_edit_video.BR;

/**
 * Routes clicks from the four tabs to a single MainClickHandler.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container lacks a binding tag, so it alone is looked up by id and placed in
        // slot 5.
        sViewsWithIds.put(R.id.mMainContainer, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Cached between binding passes, so a handler change reuses the same listener object instead
     * of allocating a new one.
     */
    public ActivityMainBindingImpl.TabClickListener mClickHandlerHandleClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 to 4 the tagged tabs, 5 the container found by its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tab slots follow the layout's tag numbers, not the parent's parameter order. Slot 4
        // becomes mineTab, while slots 1, 2 and 3 become operateTab, playTab and worksTab.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tabs were found by tag rather than id, so their tags are cleared once the tabs are
        // held in fields.
        this.mineTab.setTag(null);
        this.operateTab.setTag(null);
        this.playTab.setTag(null);
        this.worksTab.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and falls inside the 0x3 mask in
                // executeBindings. So the first pass runs the listener step even with no handler
                // set, installing null.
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
        // Only the mainClickHandler id is accepted. Any other id returns false, so the caller can
        // tell the variable does not belong to this layout.
        if (BR.mainClickHandler == variableId) {
            setClickHandler((com.yy.measuretool.activity.MainActivity.MainClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.yy.measuretool.activity.MainActivity.MainClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit: with 0x2 pending, the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainClickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A handler set during this pass
        // therefore sets a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.measuretool.activity.MainActivity.MainClickHandler clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerHandleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no handler the local listener stays null, so the tabs below lose their
                // click listeners.
                if (clickHandler != null) {
                    // read clickHandler::handleClick
                    clickHandlerHandleClickAndroidViewViewOnClickListener = (((mClickHandlerHandleClickAndroidViewViewOnClickListener == null) ? (mClickHandlerHandleClickAndroidViewViewOnClickListener = new ActivityMainBindingImpl.TabClickListener()) : mClickHandlerHandleClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // All four tabs share one listener, and the clicked view is passed on to handleClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mineTab.setOnClickListener(clickHandlerHandleClickAndroidViewViewOnClickListener);
            this.operateTab.setOnClickListener(clickHandlerHandleClickAndroidViewViewOnClickListener);
            this.playTab.setOnClickListener(clickHandlerHandleClickAndroidViewViewOnClickListener);
            this.worksTab.setOnClickListener(clickHandlerHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class TabClickListener implements android.view.View.OnClickListener{
        public com.yy.measuretool.activity.MainActivity.MainClickHandler value;
        public ActivityMainBindingImpl.TabClickListener setValue(com.yy.measuretool.activity.MainActivity.MainClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all, rather
            // than one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
