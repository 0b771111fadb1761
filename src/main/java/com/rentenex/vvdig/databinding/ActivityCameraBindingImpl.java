/*
 * Builds the concrete binding for activity_camera. mapBindings walks the hierarchy once into a
 * 15-slot array, with the root in slot 0 and the fourteen ids of sViewsWithIds in slots 1 to 14.
 * The private constructor casts these to the parent's field types and keeps the root as
 * mboundView0. setVariable routes BR.cameraViewModel to its setter, and executeBindings only
 * clears the dirty flag, so the view model never reaches a view through this class.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The keys are the ids written in the XML, in mixed styles such as title_bar and btnFlash, and
     * they must match it exactly. flashView takes the highest slot, 14, so with the root the array
     * needs 15 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl1, 2);
        sViewsWithIds.put(R.id.btnFlash, 3);
        sViewsWithIds.put(R.id.btnSettings, 4);
        sViewsWithIds.put(R.id.previewView, 5);
        sViewsWithIds.put(R.id.controlBottom, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.tv_tool, 8);
        sViewsWithIds.put(R.id.btnCapture, 9);
        sViewsWithIds.put(R.id.btnGallery, 10);
        sViewsWithIds.put(R.id.abbreviate_lt, 11);
        sViewsWithIds.put(R.id.abbreviate_view, 12);
        sViewsWithIds.put(R.id.focusIndicator, 13);
        sViewsWithIds.put(R.id.flashView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters, so abbreviateLt comes first from slot
        // 11 and titleBar comes from slot 1. A view of the wrong type at a slot fails with
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.camera.view.PreviewView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.rentenex.vvdig.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first pending pass. Until executeBindings runs, hasPendingBindings returns
        // true.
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
        // Any other id returns false. A value that is not a CameraViewModel fails the cast.
        if (BR.cameraViewModel == variableId) {
            setCameraViewModel((com.rentenex.vvdig.viewModel.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraViewModel(@Nullable com.rentenex.vvdig.viewModel.CameraViewModel CameraViewModel) {
        // Stores the reference only and leaves mDirtyFlags unchanged.
        this.mCameraViewModel = CameraViewModel;
    }

    /**
     * No observables are registered, so this is never asked to mark anything dirty.
     */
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
