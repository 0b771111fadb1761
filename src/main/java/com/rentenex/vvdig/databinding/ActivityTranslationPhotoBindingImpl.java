/*
 * Maps the translation photo layout's views into ActivityTranslationPhotoBinding and forwards
 * lifecycle and rebind work to its included title bar. Construction walks the view tree into a
 * ten-slot array, casts each slot to the superclass's field types, and registers the title bar for
 * change callbacks. mDirtyFlags records what needs rebinding: invalidateAll sets the whole-layout
 * bit, a title bar change sets the other bit, and executeBindings clears both before running the
 * title bar's pending bindings. The camera preview and scan line views are only handed out and are
 * never given bound values here.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.BR;
import com.rentenex.vvdig.R;

public class ActivityTranslationPhotoBindingImpl extends ActivityTranslationPhotoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the included title bar at 1, and the eight id-mapped views at
        // 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // This layout has only one include; it sits under the root and is bound into slot 1.
        sIncludes.setIncludes(0,
                new String[] {"app_title_bar"},
                new int[] {1},
                new int[] {R.layout.app_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow these entries, so previewView arrives as bindings[2] and
        // shutterButton as bindings[9]. Changing a slot here means changing the matching cast
        // below.
        sViewsWithIds.put(R.id.previewView, 2);
        sViewsWithIds.put(R.id.scan_view, 3);
        sViewsWithIds.put(R.id.exchange_lt, 4);
        sViewsWithIds.put(R.id.exchange_1, 5);
        sViewsWithIds.put(R.id.exchange_2, 6);
        sViewsWithIds.put(R.id.photo_select_lt, 7);
        sViewsWithIds.put(R.id.photo_select_view, 8);
        sViewsWithIds.put(R.id.shutterButton, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranslationPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 must equal the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTranslationPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; exchange1
        // comes first, taken from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.camera.view.PreviewView) bindings[2]
            , (com.rentenex.vvdig.ui.view.ScanLineView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is reset before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        // Local field 0 becomes the title bar, the same id that onFieldChange switches on.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // Leaves the binding with flag 1 set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the whole-layout bit alone.
                mDirtyFlags = 0x2L;
        }
        titleLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Covers the case where only the title bar has work queued.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value; true is returned whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 falls through to false.
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Partial field changes of the title bar do not dirty this binding; only BR._all does, by
        // setting flag 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens first, under the lock, so changes marked during the run go to the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
