/*
 * Binds the PickVideoShift layout. The constructor maps the views into a twelve-slot array and
 * schedules a first bind. executeBindings then attaches one reusable listener, wrapping the
 * current handler, to the back, play and next buttons. The setters and the bind pass share the
 * bitmask mDirtyFlags under a lock on the binding. A handler change is applied on the next bind
 * pass.
 */
package com.yy.yy_edit_video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.BR;
import com.yy.yy_edit_video.R;
import com.yy.yy_edit_video.activity.PickVideoShiftActivity;

public class ActivityPickVideoShiftBindingImpl extends ActivityPickVideoShiftBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs start at 4 because slot 0 is the root and slots 1 to 3 are the back, next and play
        // buttons, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitleTv, 4);
        sViewsWithIds.put(R.id.mVideoView, 5);
        sViewsWithIds.put(R.id.mVideoTimeTv, 6);
        sViewsWithIds.put(R.id.mVideoStartTime, 7);
        sViewsWithIds.put(R.id.mVidenEndTimeTv, 8);
        sViewsWithIds.put(R.id.video_thumb_listview, 9);
        sViewsWithIds.put(R.id.mSeekLY, 10);
        sViewsWithIds.put(R.id.mCurDivView, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind that has a non-null handler and reused after that.
     */
    public PickVideoShiftClickListener mClickHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityPickVideoShiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, and the divider takes the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityPickVideoShiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter list, which
        // places nextButton before the seek layout and playButton after it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.VideoView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // The three tagged buttons have their tags cleared after mapping, and the root receives
        // the binding tag through setRootTag.
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the handler changed. The 0x3
                // mask in executeBindings reacts to either bit.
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
        // Any id other than the handler's returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.pickVideoShiftHandler == variableId) {
            setClickHandler((com.yy.yy_edit_video.activity.PickVideoShiftActivity.ShiftClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.yy.yy_edit_video.activity.PickVideoShiftActivity.ShiftClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pickVideoShiftHandler);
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
            // Snapshot and clear happen in one locked step, so a handler set mid-pass marks bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.yy.yy_edit_video.activity.PickVideoShiftActivity.ShiftClickListener clickHandler = mClickHandler;
        PickVideoShiftClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, which clears the three buttons'
                // click listeners.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new PickVideoShiftClickListener()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setHandler(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three buttons share one listener, so the handler tells them apart by the clicked
            // View.
            this.backButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.playButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.nextButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class PickVideoShiftClickListener implements android.view.View.OnClickListener{
        public PickVideoShiftActivity.ShiftClickListener value;
        public PickVideoShiftClickListener setHandler(PickVideoShiftActivity.ShiftClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the result remove the listener directly.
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
