/*
 * Data binding for the dubbing screen. It maps eleven views under a FrameLayout root and sends
 * clicks on the back, record and confirm buttons to one DubbingClickHandler. setPresenter sets
 * dirty flag 0x1 and invalidateAll sets 0x2. executeBindings swaps the flags to zero under the
 * object lock. When either bit is present, it installs a single reused DubbingClickListener on all
 * three buttons, or null when there is no presenter.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;
import com.yy.yy_edit_video.R;

public class ActivityDubbingBindingImpl extends ActivityDubbingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the three buttons found by binding tag. Slots 4 to 10 are
        // found by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 4);
        sViewsWithIds.put(R.id.mViewFrameView, 5);
        sViewsWithIds.put(R.id.mRecordTimeTv, 6);
        sViewsWithIds.put(R.id.mRecordView, 7);
        sViewsWithIds.put(R.id.mLoadingLy, 8);
        sViewsWithIds.put(R.id.mProBar, 9);
        sViewsWithIds.put(R.id.mTipTv, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public ActivityDubbingBindingImpl.DubbingClickListener mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityDubbingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10, the highest being slot 10 for mTipTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityDubbingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. For example, recordButton is
        // slot 3 and confirmButton is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.yy.yy_edit_video.view.RecoderProgressView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (com.yy.yy_edit_video.view.RecoderProgressView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.yy.yy_edit_video.view.VideoFrameView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.yy.yy_edit_video.view.ListenerVideoView) bindings[4]
            );
        // Tags are cleared only on views that carried binding tags: the root and the three
        // buttons.
        this.backButton.setTag(null);
        this.recordButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit before this body ran. invalidateAll narrows
        // that to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: flags of 0x1 from an earlier setPresenter become 0x2. Since 0x2 & 0x3
                // is still non-zero, the listener is rebuilt from the current presenter.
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
        // Any other variable id is ignored and reported with false.
        if (BR.dubbingPresenter == variableId) {
            setPresenter((com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps the 0x2 bit if a full invalidate is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dubbingPresenter);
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
            // Snapshot then clear under the lock, so changes made during the pass are picked up by
            // the next one.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler Presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {



                // The wrapper is created on the first non-null presenter and reused afterwards.
                // setValue just swaps its handler.
                if (Presenter != null) {
                    // read Presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new ActivityDubbingBindingImpl.DubbingClickListener()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
        }
        // Same mask as above. A null listener here detaches all three buttons' click listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.recordButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.confirmButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class DubbingClickListener implements android.view.View.OnClickListener{
        public com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler value;
        public ActivityDubbingBindingImpl.DubbingClickListener setValue(com.yy.yy_edit_video.activity.DubbingActivity.DubbingClickHandler value) {
            this.value = value;
            // Returning null for a null handler avoids installing a listener whose onClick would
            // dereference null.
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
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
