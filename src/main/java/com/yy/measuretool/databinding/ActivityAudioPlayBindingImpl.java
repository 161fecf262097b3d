package com.yy.measuretool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cgvfd.binatvideo.R;
import com.yy.yy_edit_video.BR;

/**
 * Routes the back, home and save clicks to the AudioClickListener.
 */
public class ActivityAudioPlayBindingImpl extends ActivityAudioPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public ActivityAudioPlayBindingImpl.AudioClickListenerImpl mAudioHandlerListener;

    public ActivityAudioPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityAudioPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.yy.measuretool.view.JzvdStdMp3) bindings[4]
            );
        this.backButton.setTag(null);
        this.homeButton.setTag(null);
        this.saveLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        if (BR.audioHandler == variableId) {
            setAudioHandler((com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioHandler(@Nullable com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener AudioHandler) {
        this.mAudioHandler = AudioHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.audioHandler);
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
            mDirtyFlags = 0;
        }
        com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener audioHandler = mAudioHandler;
        android.view.View.OnClickListener audioHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (audioHandler != null) {
                    // read audioHandler::onClick
                    audioHandlerOnClickAndroidViewViewOnClickListener = (((mAudioHandlerListener == null) ? (mAudioHandlerListener = new ActivityAudioPlayBindingImpl.AudioClickListenerImpl()) : mAudioHandlerListener).setValue(audioHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(audioHandlerOnClickAndroidViewViewOnClickListener);
            this.homeButton.setOnClickListener(audioHandlerOnClickAndroidViewViewOnClickListener);
            this.saveLayout.setOnClickListener(audioHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class AudioClickListenerImpl implements android.view.View.OnClickListener{
        public com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener value;
        public ActivityAudioPlayBindingImpl.AudioClickListenerImpl setValue(com.yy.measuretool.activity.AudioPlayActivity.AudioClickListener value) {
            this.value = value;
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
        flag 0 (0x1L): audioHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
