/*
 * Data binding for the reverse-interval screen. It locates twelve views, root included, and wires
 * the cancel and confirm buttons to one ClickHandler presenter. setPresenter sets flag 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears those flags under the object lock. If
 * either flag is set, it installs one reusable IntervalClickListener on both buttons, or null when
 * there is no presenter.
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
 * ChooseReveresIntervalActivity
 * 选择倒放裁剪的
 */
public class ActivityChooseReveresIntervalBindingImpl extends ActivityChooseReveresIntervalBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are mapped by resource id to fixed slots 3 to 11.
        // Slots 0 to 2 are the root and the two tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleTv, 3);
        sViewsWithIds.put(R.id.layout_surface_view, 4);
        sViewsWithIds.put(R.id.glsurfaceview, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.ll_trim_container, 7);
        sViewsWithIds.put(R.id.video_shoot_tip, 8);
        sViewsWithIds.put(R.id.video_thumb_listview, 9);
        sViewsWithIds.put(R.id.positionIcon, 10);
        sViewsWithIds.put(R.id.id_seekBarLayout, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public ActivityChooseReveresIntervalBindingImpl.IntervalClickListener mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityChooseReveresIntervalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, one more than the highest index 11 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityChooseReveresIntervalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the GL view comes from slot 5 and the seek bar layout from slot 11.
        super(bindingComponent, root, 0
            , (com.marvhong.videoeffect.GlVideoView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Only the root and the two buttons carried binding tags, so only their tags are cleared.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: if setPresenter left 0x1, it becomes 0x2. Since 0x2 & 0x3 = 0x2 is
                // non-zero, the next pass still rebinds the listener.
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
        // Only chooseIntervalPresenter is accepted. Other ids leave the binding untouched and
        // return false.
        if (BR.chooseIntervalPresenter == variableId) {
            setPresenter((com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chooseIntervalPresenter);
        // Schedules a rebind instead of binding now, so several changes before the next frame are
        // bound in one executeBindings pass.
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
            // Clearing inside the lock lets a setPresenter call during this pass set 0x1 again and
            // schedule another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler Presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {



                // When Presenter is null, the listener stays null and both buttons lose their
                // click listeners. Otherwise the wrapper is created once and then reused.
                if (Presenter != null) {
                    // read Presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new ActivityChooseReveresIntervalBindingImpl.IntervalClickListener()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancelButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            // Both buttons share the listener. The handler receives the clicked view.
            this.confirmButton.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class IntervalClickListener implements android.view.View.OnClickListener{
        public com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler value;
        public ActivityChooseReveresIntervalBindingImpl.IntervalClickListener setValue(com.yy.yy_edit_video.activity.ChooseReveresIntervalActivity.ClickHandler value) {
            this.value = value;
            // Null in, null out, so a missing handler never becomes a listener that would throw on
            // click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check. executeBindings only passes a non-null handler to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
