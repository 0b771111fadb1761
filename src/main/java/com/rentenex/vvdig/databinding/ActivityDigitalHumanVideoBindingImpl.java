/*
 * Concrete binding for activity_digital_human_video that wires two included layouts, a title bar
 * and an empty view, into the parent's fields. Construction maps five slots, casts them into those
 * fields, registers both included bindings as children and requests a first rebind. A long of
 * dirty flags records what changed: bit 0 is the title bar, bit 1 the empty view and bit 2 a full
 * rebind. Invalidation, pending checks, lifecycle changes and execution passes are each forwarded
 * to both children, so they refresh together with this binding.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityDigitalHumanVideoBindingImpl extends ActivityDigitalHumanVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 and 2 are the includes, and 3 and 4 are the views
        // marked by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside slot 0 and fill slots 1 and 2, inflated from app_title_bar and
        // empty_view in that order.
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar", "empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.app_title_bar,
                R.layout.empty_view});
        // Views that carry only an id are found by that id and placed in slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_recy, 3);
        sViewsWithIds.put(R.id.confirm_bt, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDigitalHumanVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalHumanVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer entries for the two included bindings,
        // indexed 0 and 1 as in onFieldChange. Slots are read back into the parent's order, so
        // confirmBt comes from slot 4 and titleLt from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[2]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        // Registers each child as contained in this binding, so a rebind request from a child is
        // handed up to this binding.
        setContainedBinding(this.titleLt);
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The children are invalidated as well, because this
                // binding's own flags do not cover their views.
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
        // Pending work in either child counts as pending here, checked only after this binding's
        // own flags are clear.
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
        // No layout variables exist, so any id is accepted and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
        emptyLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar and 1 is the empty view; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLt((com.rentenex.vvdig.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // fieldId 0 is the catch-all id for a change to the whole object. Only that id sets 0x1
        // and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
        // Same rule as for the title bar, but it sets bit 0x2.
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
            // The flags are cleared under the lock before any work is done, so a change that
            // arrives during the pass sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // Each child then runs its own pending bindings, title bar first.
        executeBindingsOn(titleLt);
        executeBindingsOn(emptyLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleLt
        flag 1 (0x2L): EmptyLt
        flag 2 (0x4L): null
    flag mapping end*/
}
