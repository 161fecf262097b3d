/*
 * Binds the extract-audio layout. The constructor resolves the views into an eleven-slot array and
 * schedules a first bind. Later, executeBindings wraps the current click handler in one reusable
 * listener and attaches it to the back and extract buttons. The setters and the bind pass share
 * the bitmask mDirtyFlags, and every read or write of it is synchronized on the binding. Calling
 * setClickHandler, or setVariable with the handler id, takes effect on the next bind pass.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.activity.ExtractAudioActivity;

public class ActivityExtractAudioBindingImpl extends ActivityExtractAudioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each untagged view id to its slot in the bindings array. Slot 0 is the root, and
        // slots 1 and 2 are the back and extract buttons, which mapBindings finds by tag, so the
        // IDs start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 3);
        sViewsWithIds.put(R.id.glsurfaceview, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.mViewFrameView, 6);
        sViewsWithIds.put(R.id.mFormatRv, 7);
        sViewsWithIds.put(R.id.mLoadingLy, 8);
        sViewsWithIds.put(R.id.mProBar, 9);
        sViewsWithIds.put(R.id.mTipTv, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Created on the first bind that has a non-null handler and reused after that, so later
     * handler changes only swap the wrapped handler.
     */
    public ExtractAudioClickListener mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityExtractAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityExtractAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.marvhong.videoeffect.GlVideoView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.yy.yy_edit_video.view.RecoderProgressView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.yy.yy_edit_video.view.VideoFrameView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The views found by tag have their tags cleared once mapping is done, and setRootTag then
        // marks the root with this binding.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.extractButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the handler changed.
                // executeBindings tests them with mask 0x3, so the 0x2 set after construction is
                // enough to attach the listeners.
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
        // Only the handler's variable id is accepted, and any other id returns false without
        // changing state. A value of the wrong type fails the cast with ClassCastException.
        if (BR.extractAudioHandler == variableId) {
            setClickHandler((com.yy.yy_edit_video.activity.ExtractAudioActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.yy.yy_edit_video.activity.ExtractAudioActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.extractAudioHandler);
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
            // Copying and clearing the flags in one locked step means a handler set during this
            // pass marks fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.yy_edit_video.activity.ExtractAudioActivity.ClickHandler clickHandler = mClickHandler;
        ExtractAudioClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, so the calls below clear the
                // buttons' click listeners.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new ExtractAudioClickListener()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setHandler(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so the handler must tell them apart by the View it
            // receives.
            this.backButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.extractButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class ExtractAudioClickListener implements android.view.View.OnClickListener{
        public ExtractAudioActivity.ClickHandler value;
        public ExtractAudioClickListener setHandler(ExtractAudioActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // to remove listening.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
