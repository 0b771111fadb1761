/*
 * Binds a fragment layout whose root is a ConstraintLayout, exposing a Group, an icon, three
 * TextViews and a RichEditor by id through FragmentTemplateBinding. A VideoToTextViewModel may be
 * set, but no expression reads it, so executeBindings only clears the dirty flags. The flags in
 * mDirtyFlags are set by invalidateAll, checked by hasPendingBindings and cleared by
 * executeBindings, each under this object's lock.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class FragmentTemplateBindingImpl extends FragmentTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The superclass receives these slots in a different order from their ids here.
        // group_top_views (slot 5) comes first, and web (slot 4) comes last as the RichEditor.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_regenerate, 2);
        sViewsWithIds.put(R.id.tv_export, 3);
        sViewsWithIds.put(R.id.web, 4);
        sViewsWithIds.put(R.id.group_top_views, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (jp.wasabeef.richeditor.RichEditor) bindings[4]
            );
        // The root must be a ConstraintLayout; any other type would throw ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x2 set and has nothing to bind.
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
        // Only BR.videoToTextViewModel is handled. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (BR.videoToTextViewModel == variableId) {
            setVideoToTextViewModel((com.rentenex.vvdig.viewModel.VideoToTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoToTextViewModel(@Nullable com.rentenex.vvdig.viewModel.VideoToTextViewModel VideoToTextViewModel) {
        // Stores the model without marking a flag or requesting a rebind.
        this.mVideoToTextViewModel = VideoToTextViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoToTextViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
