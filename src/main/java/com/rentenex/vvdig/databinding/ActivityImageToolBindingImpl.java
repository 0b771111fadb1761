/*
 * Binds the image-tool layout to a CameraViewModel variable; its LinearLayout root contains a
 * title bar, two LinearLayouts and eight RelativeLayouts. mapBindings gathers the eleven mapped
 * views and the root into a twelve-slot array. The private constructor passes the eleven to the
 * superclass, keeps the root, tags it with this binding and marks the binding dirty. The dirty
 * bits are a long read and written under this object's lock, set by invalidateAll and cleared by
 * executeBindings; the view model setter only stores its argument.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityImageToolBindingImpl extends ActivityImageToolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order listed, so ll_image takes 9 and rl_material 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ll_document, 2);
        sViewsWithIds.put(R.id.rl_go_word, 3);
        sViewsWithIds.put(R.id.rl_go_pdf, 4);
        sViewsWithIds.put(R.id.rl_finishing, 5);
        sViewsWithIds.put(R.id.rl_meeting, 6);
        sViewsWithIds.put(R.id.rl_handwriting, 7);
        sViewsWithIds.put(R.id.rl_note, 8);
        sViewsWithIds.put(R.id.ll_image, 9);
        sViewsWithIds.put(R.id.rl_go_handwriting, 10);
        sViewsWithIds.put(R.id.rl_material, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImageToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImageToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order, which is not slot order: ll_document (2) and
        // ll_image (9) come first, then rl_finishing (5) and rl_go_handwriting (10), with
        // title_bar (1) last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.rentenex.vvdig.ui.view.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Catch-all bit 0x2; bit 0x1 for cameraViewModel is never set in this class.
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
        // Only BR.cameraViewModel is accepted; other ids return false with no change.
        if (BR.cameraViewModel == variableId) {
            setCameraViewModel((com.rentenex.vvdig.viewModel.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraViewModel(@Nullable com.rentenex.vvdig.viewModel.CameraViewModel CameraViewModel) {
        // No bit is marked and no rebind requested, so storing a new view model updates no view.
        this.mCameraViewModel = CameraViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (count 0), so this always returns false.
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
    /* flag mapping
        flag 0 (0x1L): cameraViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
