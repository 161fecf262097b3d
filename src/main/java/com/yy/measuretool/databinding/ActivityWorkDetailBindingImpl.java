/*
 * Binds a BackClickListener to the work detail layout's back button. setHandler stores the
 * listener and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and
 * clears those bits under a lock. It then wraps the handler in the reused BackListener stub and
 * installs it on the button, so clicks reach onBackClick with the clicked view.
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
 * Routes the back button's click to the BackClickListener.
 */
public class ActivityWorkDetailBindingImpl extends ActivityWorkDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the video player is looked up by its id, into slot 2 of the bindings array; the
        // root layout and back button fill slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created lazily on the first bind with a non-null handler and then reused; each later rebind
     * only swaps its target.
     */
    public ActivityWorkDetailBindingImpl.BackListener mHandlerListener;

    public ActivityWorkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array of three slots, which the other
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityWorkDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (cn.jzvd.JzvdStd) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets or clears the back button's
        // listener even if setHandler is never called.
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
        // Only the detailHandler variable is known here; any other id returns false so the caller
        // can tell it was not applied.
        if (BR.detailHandler == variableId) {
            setHandler((com.yy.measuretool.activity.WorkDetailActivity.BackClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.yy.measuretool.activity.WorkDetailActivity.BackClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailHandler);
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
            // Taking and zeroing the flags under the lock means a setHandler call that lands
            // during binding sets a fresh bit for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.yy.measuretool.activity.WorkDetailActivity.BackClickListener handler = mHandler;
        android.view.View.OnClickListener handlerOnBackClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // read handler::onBackClick
                    handlerOnBackClickAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new ActivityWorkDetailBindingImpl.BackListener()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the listener stays null, so the button's click listener is
            // removed, e.g. on the first bind before setHandler.
            this.backButton.setOnClickListener(handlerOnBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class BackListener implements android.view.View.OnClickListener{
        public com.yy.measuretool.activity.WorkDetailActivity.BackClickListener value;
        public ActivityWorkDetailBindingImpl.BackListener setValue(com.yy.measuretool.activity.WorkDetailActivity.BackClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
