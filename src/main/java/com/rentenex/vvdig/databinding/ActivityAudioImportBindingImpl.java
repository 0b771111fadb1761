/*
 * Builds the concrete binding for activity_audio_import. mapBindings fills five slots: the root at
 * 0 and the four ids of sViewsWithIds at 1 to 4. No public field covers the root, so it is kept
 * privately as mboundView0. setVariable routes the view model id to its setter, which only stores
 * the reference, and executeBindings applies nothing to the views.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityAudioImportBindingImpl extends ActivityAudioImportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.constraint, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.view_page, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAudioImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAudioImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.rentenex.vvdig.ui.view.TitleBar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Slot 0 is the root, typed ConstraintLayout here. The constraint field is a different
        // ConstraintLayout, taken from slot 2.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // Any other id returns false, so a caller can tell that this layout does not declare that
        // variable. A value of the wrong class fails the cast with ClassCastException.
        if (BR.videoToTextViewModel == variableId) {
            setVideoToTextViewModel((com.rentenex.vvdig.viewModel.VideoToTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoToTextViewModel(@Nullable com.rentenex.vvdig.viewModel.VideoToTextViewModel VideoToTextViewModel) {
        // Leaves mDirtyFlags unchanged and requests no rebind, so storing a new view model
        // schedules no pass.
        this.mVideoToTextViewModel = VideoToTextViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
