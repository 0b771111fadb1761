/*
 * Concrete binding for activity_imagine. The public constructor walks the inflated tree once with
 * mapBindings, filling a five-slot array: slot 0 is the root LinearLayout, slot 1 the included
 * title bar binding, and slots 2 to 4 the views listed in sViewsWithIds. The private constructor
 * passes those slots to the parent, registers the title bar as a child binding and marks
 * everything dirty. Later refresh, pending-check, lifecycle and binding calls are forwarded to
 * titleLt, so the included layout follows the same rebind cycle as this one.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityImagineBindingImpl extends ActivityImagineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count given to mapBindings. The include entry links the
        // app_title_bar layout, found under the root at index 0, to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {1},
            new int[] {R.layout.app_title_bar});
        // Maps view ids to slots 2 to 4, which must not overlap slot 0 (root) or slot 1 (include).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swip_lt, 2);
        sViewsWithIds.put(R.id.data_recy, 3);
        sViewsWithIds.put(R.id.input_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImagineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityImagineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for titleLt, the only observed object,
        // which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        // Registers titleLt as a child binding of this one, so its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.titleLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later bind or getBinding on that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full refresh with no variable behind it. Assigning it,
                // rather than OR-ing, replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well; otherwise its own views would keep stale
        // values.
        titleLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // pass.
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
        // The layout declares no variables, so nothing is stored and any id leads to a return of
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the title bar's observers follow the same lifecycle as this
        // binding.
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed; any other id falls through and
                // returns false.
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Field id 0 signals a change to the whole object and sets flag 0 (0x1); other field ids
        // leave the flags alone.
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
            // Flags are cleared before binding, so a change that arrives during the pass marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // Nothing in this layout is bound directly; the pass only lets titleLt run its own pending
        // bindings.
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
