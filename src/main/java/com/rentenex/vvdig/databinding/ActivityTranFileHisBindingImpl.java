/*
 * Concrete binding for activity_tran_file_his: the constructor maps the inflated tree into a
 * five-slot array, casts the slots into the parent's fields and marks the whole layout dirty. With
 * no expressions of its own, a rebind only clears the dirty bits and runs the pending bindings of
 * the two nested bindings. All methods share mDirtyFlags and touch it only under the instance
 * lock: bit 0x1 tracks the title binding, 0x2 the empty binding and 0x4 a full invalidation.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityTranFileHisBindingImpl extends ActivityTranFileHisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout holding the includes at slots 1 (app_title_bar) and 2
        // (empty_view); swip_lt takes 3 and his_recy 4, hence five slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar", "empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.app_title_bar,
                R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swip_lt, 3);
        sViewsWithIds.put(R.id.his_recy, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTranFileHisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTranFileHisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids that onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        // Makes the nested binding forward its rebind requests to this one.
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the marker tag mapBindings matched on; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // The field initializer has already set every bit; this replaces them with 0x4 and
        // schedules the first rebind, so it must come after titleLt and emptyLt are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        if (emptyLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held; the value is discarded and true is returned for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
        emptyLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLt((com.rentenex.vvdig.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Only fieldId 0 counts: flags 0 become 0x1 and the true result makes the caller request a
        // rebind; any other id changes nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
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
            // Clearing before the nested bindings run means a change flagged meanwhile sets a bit
            // for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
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
