/*
 * Binds the PIP video layout. The constructor resolves the views into a 21-slot array and
 * schedules a first bind. executeBindings then wraps the current click handler in one reusable
 * listener and attaches it to eight views: back, done, preview and the five panels. The setters
 * and the bind pass share the bitmask mDirtyFlags under a lock on the binding. A handler set at
 * any time is applied on the next bind pass.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.activity.PIPVideoActivity;

public class ActivityPIPVideoBindingImpl extends ActivityPIPVideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only untagged views are listed. Slot 0 is the root and slots 1 to 8 are found by tag, so
        // these IDs fill slots 9 to 20.
        sViewsWithIds.put(R.id.video_big, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.mVideoTimeTv, 11);
        sViewsWithIds.put(R.id.mViewFrameView, 12);
        sViewsWithIds.put(R.id.view_slide1, 13);
        sViewsWithIds.put(R.id.view_slide2, 14);
        sViewsWithIds.put(R.id.view_slide3, 15);
        sViewsWithIds.put(R.id.view_slide4, 16);
        sViewsWithIds.put(R.id.view_slide5, 17);
        sViewsWithIds.put(R.id.mLoadingLy, 18);
        sViewsWithIds.put(R.id.mProBar, 19);
        sViewsWithIds.put(R.id.mTipTv, 20);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Created on the first bind that has a non-null handler and reused after that.
     */
    public PIPVideoClickListener mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityPIPVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, covering indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityPIPVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional, so swapping two arguments of the same type, such as two
        // FrameLayout panels, still compiles but binds the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (com.yy.yy_edit_video.view.RecoderProgressView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (com.yy.yy_edit_video.view.VideoFrameView) bindings[12]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            );
        // The eight tag-located views have their tags cleared once mapping is done. The root then
        // receives the binding tag through setRootTag.
        this.backButton.setTag(null);
        this.panelFive.setTag(null);
        this.panelFour.setTag(null);
        this.panelOne.setTag(null);
        this.panelThree.setTag(null);
        this.panelTwo.setTag(null);
        this.previewButton.setTag(null);
        this.mboundView0 =(android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.doneButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the handler changed.
                // executeBindings masks with 0x3, so either bit alone reattaches the listeners.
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
        // Only the handler's variable id is accepted, and other ids return false. A wrong value
        // type fails the cast with ClassCastException.
        if (BR.pipVideoHandler == variableId) {
            setClickHandler((com.yy.yy_edit_video.activity.PIPVideoActivity.PIPClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.yy.yy_edit_video.activity.PIPVideoActivity.PIPClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Setting bit 0x1 before the rebind request makes the next pass rebuild the listener
            // from the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pipVideoHandler);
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
            // Copying and clearing the flags under the lock keeps any handler set during this pass
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.yy_edit_video.activity.PIPVideoActivity.PIPClickListener clickHandler = mClickHandler;
        PIPVideoClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the listener null, which clears the click listeners on all
                // eight views below.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new PIPVideoClickListener()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setHandler(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All eight views share one listener, so the handler must distinguish them by the View
            // passed to onClick, for example by comparing it with panelThree.
            this.backButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.panelFive.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.panelFour.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.panelOne.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.panelThree.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.panelTwo.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.previewButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.doneButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class PIPVideoClickListener implements android.view.View.OnClickListener{
        public PIPVideoActivity.PIPClickListener value;
        public PIPVideoClickListener setHandler(PIPVideoActivity.PIPClickListener value) {
            this.value = value;
            // Null in gives null out, so a cleared handler removes the listener instead of
            // installing one that would throw.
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
