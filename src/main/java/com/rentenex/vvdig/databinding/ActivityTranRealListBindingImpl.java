/*
 * Concrete binding for activity_tran_real_list. A five-slot scan of the view tree supplies the
 * list, the swipLt container and two included bindings, both of which are registered as children.
 * Each of invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forwards to
 * both children, title first and then empty view. One dirty-flag word, guarded by synchronizing on
 * this, has a bit per child plus a bit for a full refresh.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentenex.vvdig.R;

public class ActivityTranRealListBindingImpl extends ActivityTranRealListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the title bar binding, 2 the empty view binding, 3 swipLt
        // and 4 dataRecy.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Both includes sit directly in the root (slot 0), unlike the photo layouts where the
        // include is nested in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar", "empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.app_title_bar,
                R.layout.empty_view});
        // Only the two views without binding expressions are looked up by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swip_lt, 3);
        sViewsWithIds.put(R.id.data_recy, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranRealListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTranRealListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed children and matches the two cases in onFieldChange. Slot
        // 4 feeds the first argument and slot 1 the last, so the casts follow the maps, not slot
        // order.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLt);
        // Marks the root with this binding so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Bits 0x1 and 0x2 belong to the title and empty
                // bindings.
                mDirtyFlags = 0x4L;
        }
        titleLt.invalidateAll();
        emptyLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, and either one being pending is
        // enough.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        if (emptyLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
        // Both included bindings share the owner, so any lifecycle-aware observers in them follow
        // the same lifecycle as this binding.
        emptyLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observed slot 0 is the title bar and slot 1 the empty view, in the order the constructor
        // registered them.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLt((com.rentenex.vvdig.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
        // Example: the empty view reports field 0, so the value ORs to 0x2. A prior 0x1 would make
        // it 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all three bits before running the children, so a change reported during their
            // pass keeps its new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
        executeBindingsOn(emptyLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): emptyLt
        flag 2 (0x4L): null
    flag mapping end*/
}
