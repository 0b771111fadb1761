/*
 * Binds the verbatim activity layout, a RelativeLayout root with twelve id'd views, to a view
 * object. The public constructor walks the tree once into a thirteen-slot array. The private
 * constructor casts the entries, including a TabLayout, a SeekBar and a ViewPager2, and passes
 * them to the parent binding. A dirty-bit long governs rebinding: invalidateAll sets one bit and
 * requests a pass, executeBindings clears all bits, and hasPendingBindings tests whether any are
 * set. videoToTextViewModel is the only accepted variable, and it is stored without being read by
 * executeBindings.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityVerbatimBindingImpl extends ActivityVerbatimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow this list; slot 0 is kept for the root, so tv_finish is slot 12.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.iv_edite, 3);
        sViewsWithIds.put(R.id.right_tv, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tab, 6);
        sViewsWithIds.put(R.id.view_page, 7);
        sViewsWithIds.put(R.id.iv_pay, 8);
        sViewsWithIds.put(R.id.tv_time_video, 9);
        sViewsWithIds.put(R.id.timeline, 10);
        sViewsWithIds.put(R.id.tv_speed, 11);
        sViewsWithIds.put(R.id.tv_finish, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityVerbatimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: the highest slot 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVerbatimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: timeline (slot 10) is passed as the
        // SeekBar sixth, and view_page (slot 7) is the last argument. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the inflation tag from the root, since the root is held directly.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root for later lookup.
        setRootTag(root);
        // Runs after the fields are set, narrowing the flags to 0x2 and queueing the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this call exactly one bit, 0x2, is set.
                mDirtyFlags = 0x2L;
        }
        // Queues a pass, so repeated invalidations merge into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning invalidateAll or construction has
            // happened since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than videoToTextViewModel returns false and stores nothing.
        if (BR.videoToTextViewModel == variableId) {
            setVideoToTextViewModel((com.rentenex.vvdig.viewModel.VideoToTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoToTextViewModel(@Nullable com.rentenex.vvdig.viewModel.VideoToTextViewModel VideoToTextViewModel) {
        // Stores the reference without setting a flag or requesting a pass.
        this.mVideoToTextViewModel = VideoToTextViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags only; no values are written to the views.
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
