/*
 * Concrete binding for activity_imagine_result. The public constructor has mapBindings scan the
 * inflated tree into a ten-slot array: slot 0 is the root ConstraintLayout, slot 1 the included
 * title bar binding, and slots 2 to 9 the views named in sViewsWithIds. The private constructor
 * hands those slots to the parent in its parameter order, claims the root, registers the title bar
 * as a child and marks everything dirty. Invalidation, pending checks, the lifecycle owner and
 * binding passes are all forwarded to titleLt.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityImagineResultBindingImpl extends ActivityImagineResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count given to mapBindings. The include places the
        // app_title_bar layout, found under the root at index 0, in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {1},
            new int[] {R.layout.app_title_bar});
        // Each id gets a slot from 2 to 9, and the casts in the private constructor depend on
        // these numbers; for example, tv_save in slot 5 is cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.playerView, 3);
        sViewsWithIds.put(R.id.group_player, 4);
        sViewsWithIds.put(R.id.tv_save, 5);
        sViewsWithIds.put(R.id.tv_current, 6);
        sViewsWithIds.put(R.id.tv_save_all, 7);
        sViewsWithIds.put(R.id.tv_all, 8);
        sViewsWithIds.put(R.id.tv_move, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityImagineResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityImagineResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: slot 4 (group_player) comes first,
        // and slot 8 (tv_all) comes fifth. A local field count of 1 gives titleLt field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (com.youth.banner.Banner) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleLt as a child before invalidateAll runs, so the first pass also covers
        // the included layout.
        setContainedBinding(this.titleLt);
        // Stores this binding as the root's tag, so binding the same view again returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the refresh flag with no variable behind it. Assigning it drops any
                // earlier bits, including the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the title bar's views would not be refreshed along with this layout.
        titleLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the child is checked only when this binding
            // itself is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar's observers on the same lifecycle as this binding.
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; every other id is ignored and returns false.
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Field id 0 marks a whole-object change and sets flag 0 (0x1); other field ids leave the
        // flags untouched.
        if (fieldId == 0) {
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
            // Cleared first, so a change arriving mid-pass sets a flag again and schedules another
            // pass.
            mDirtyFlags = 0;
        }
        // The only work is flushing the title bar's pending bindings, since no expressions target
        // this layout's own views.
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
