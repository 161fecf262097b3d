/*
 * Binds a PlayClickListener to the two sub-tab titles of the play layout. setHandler marks bit 0x1
 * and invalidateAll bit 0x2, and executeBindings takes and clears them under a lock. When either
 * is set it wraps the handler in one reused PlayListener and puts it on both titles; the underline
 * views are only exposed, never bound.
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
 * Routes the clicks on the two sub-tab titles to the PlayClickListener.
 */
public class FragmentVideoPlayBindingImpl extends FragmentVideoPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The underlines are found by id into slots 3 and 4; the root and titles fill slots 0 to
        // 2.
        sViewsWithIds.put(R.id.mPlayLineView, 3);
        sViewsWithIds.put(R.id.mPrivateLineView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * One stub for both titles, created on the first bind with a non-null handler and retargeted
     * on later ones.
     */
    public FragmentVideoPlayBindingImpl.PlayListener mHandlerListener;

    public FragmentVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 feeds privateDivider and slot 3 playDivider, matching the id table above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views taking part in binding are cleared here; the underlines, found by id, are
        // left as they are.
        this.playText.setTag(null);
        this.privateText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass, which leaves both titles without listeners if no handler has been
        // set yet.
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
        // Returns false for any id but videoPlayHandler, so the caller knows the variable was not
        // applied.
        if (BR.videoPlayHandler == variableId) {
            setHandler((com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable handler property that it changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.videoPlayHandler);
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
            // Taking the flags and zeroing them together means a handler set mid-pass marks a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener handler = mHandler;
        android.view.View.OnClickListener handlerHandleClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 tests both bits; e.g. flags 0x1 after setHandler or 0x2 after invalidateAll
        // both pass.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // read handler::handleClick
                    handlerHandleClickAndroidViewViewOnClickListener = (((mHandlerListener == null) ? (mHandlerListener = new FragmentVideoPlayBindingImpl.PlayListener()) : mHandlerListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.playText.setOnClickListener(handlerHandleClickAndroidViewViewOnClickListener);
            this.privateText.setOnClickListener(handlerHandleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PlayListener implements android.view.View.OnClickListener{
        public com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener value;
        public FragmentVideoPlayBindingImpl.PlayListener setValue(com.yy.measuretool.fragment.VideoPlayFragment.PlayClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped title so the handler can tell the play tab from the private tab.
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
