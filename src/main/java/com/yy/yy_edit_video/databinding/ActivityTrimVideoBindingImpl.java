/*
 * Binding implementation for the trim layout. mapBindings collects the 19 views into an array;
 * indexes 3 to 18 come from sViewsWithIds, and 0 to 2 are the root, the play button and the
 * preview button. The constructor passes them on and marks everything dirty. setClickHandler sets
 * a dirty flag and requests a rebind. executeBindings then sets one shared TrimClickListener,
 * wrapping the handler, on both buttons.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;
import com.yy.yy_edit_video.R;

/**
 * Routes the play and preview clicks to the TrimVideoHandler.
 */
public class ActivityTrimVideoBindingImpl extends ActivityTrimVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 3);
        sViewsWithIds.put(R.id.glsurfaceview, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.tv_cur_time, 7);
        sViewsWithIds.put(R.id.tv_end_time, 8);
        sViewsWithIds.put(R.id.ll_trim_container, 9);
        sViewsWithIds.put(R.id.hsv_timeline, 10);
        sViewsWithIds.put(R.id.ll_timeline, 11);
        sViewsWithIds.put(R.id.video_thumb_listview, 12);
        sViewsWithIds.put(R.id.view_left_mask, 13);
        sViewsWithIds.put(R.id.ll_left_handle, 14);
        sViewsWithIds.put(R.id.ll_inner, 15);
        sViewsWithIds.put(R.id.ll_right_handle, 16);
        sViewsWithIds.put(R.id.view_right_mask, 17);
        sViewsWithIds.put(R.id.ll_crop, 18);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Created once and reused; each rebind only swaps the handler it forwards to.
     */
    public ActivityTrimVideoBindingImpl.TrimClickListener mClickHandlerListener;

    public ActivityTrimVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityTrimVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.marvhong.videoeffect.GlVideoView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[17]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.playButton.setTag(null);
        this.previewButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 has no variable of its own; setting it makes the next executeBindings
                // pass the 0x3 mask and re-apply the listeners.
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
        // Only BR.trimHandler (11) is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.trimHandler == variableId) {
            setClickHandler((com.yy.yy_edit_video.activity.TrimVideoActivity.TrimVideoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.yy.yy_edit_video.activity.TrimVideoActivity.TrimVideoHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x1 marks the click handler as changed for the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trimHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (local field count 0), so nothing triggers a rebind from
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change made during binding sets
            // them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.yy_edit_video.activity.TrimVideoActivity.TrimVideoHandler clickHandler = mClickHandler;
        android.view.View.OnClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, so both buttons lose their click
                // listeners.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerListener == null) ? (mClickHandlerListener = new ActivityTrimVideoBindingImpl.TrimClickListener()) : mClickHandlerListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.playButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.previewButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class TrimClickListener implements android.view.View.OnClickListener{
        public com.yy.yy_edit_video.activity.TrimVideoActivity.TrimVideoHandler value;
        public ActivityTrimVideoBindingImpl.TrimClickListener setValue(com.yy.yy_edit_video.activity.TrimVideoActivity.TrimVideoHandler value) {
            this.value = value;
            // Returns null for a null handler, so the caller can clear the listeners with the same
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
