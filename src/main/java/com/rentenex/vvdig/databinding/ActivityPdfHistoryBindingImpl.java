/*
 * Finds the views of the pdf-history layout, wires in the included empty_view binding, and keeps
 * that child in step with this binding. mapBindings fills six slots: the root, the include in slot
 * 1, and four views found by id. The child is registered both as local field 0 and as a contained
 * binding. Because of that, invalidating, checking for pending work, executing bindings and
 * setting the lifecycle owner are all passed down to it. mDirtyFlags uses bit 0x1 for a change
 * reported by the child and bit 0x2 for a full refresh.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityPdfHistoryBindingImpl extends ActivityPdfHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (index 0), is tagged empty_view, goes to slot 1 and is
        // inflated from R.layout.empty_view. As a result, bindings[1] holds an EmptyViewBinding
        // rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"empty_view"},
            new int[] {1},
            new int[] {R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.swip_lt, 4);
        sViewsWithIds.put(R.id.history_recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPdfHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPdfHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which reserves field 0 for emptyLt. The
        // view slots are again passed in parameter order; for example, bindings[3] becomes
        // closeButton.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Registers emptyLt as a child binding so that its rebinds are coordinated with this one.
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. That is harmless, because
                // executeBindings does the same work whichever bits are set. The child is
                // invalidated too, so both layouts rebind.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (emptyLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout uses the same lifecycle owner as this binding.
        emptyLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, emptyLt, is observed. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLt((com.rentenex.vvdig.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Other field ids
        // are ignored.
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
            mDirtyFlags = 0;
        }
        // This layout binds nothing of its own. The flags are cleared first, and then
        // executeBindingsOn lets the child apply its pending bindings.
        executeBindingsOn(emptyLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyLt
        flag 1 (0x2L): null
    flag mapping end*/
}
