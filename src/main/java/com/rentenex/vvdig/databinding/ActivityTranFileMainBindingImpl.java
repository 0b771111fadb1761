/*
 * Concrete binding for activity_tran_file_main: the constructor maps the inflated tree into seven
 * slots, casts them into the parent's fields, links the two nested bindings and marks the layout
 * dirty. The layout binds no expressions, so executeBindings clears the dirty bits and then runs
 * any pending work of the nested title and empty bindings. mDirtyFlags, guarded by the instance
 * lock in each method, keeps 0x1 for the title binding, 0x2 for the empty binding and 0x4 for a
 * full invalidation.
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

public class ActivityTranFileMainBindingImpl extends ActivityTranFileMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root LinearLayout at slot 0 contains the includes at 1 and 2; lang_bt, updata_tv,
        // more_bt and his_recy take 3 to 6, so seven slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar", "empty_view"},
            new int[] {1, 2},
            new int[] {R.layout.app_title_bar,
                R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lang_bt, 3);
        sViewsWithIds.put(R.id.updata_tv, 4);
        sViewsWithIds.put(R.id.more_bt, 5);
        sViewsWithIds.put(R.id.his_recy, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTranFileMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTranFileMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Linking makes a rebind request from the nested binding run through this binding.
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // Must follow the field assignments, since invalidateAll calls into titleLt and emptyLt;
        // it also turns the all-ones initial flags into 0x4.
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
        // Own flags at 0 are not enough: a title binding with work left still makes this return
        // true.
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
        // Holds no variables, so the value is dropped and true comes back for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the nested bindings observe with this binding's lifecycle.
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
                    // Flags 0x1 become 0x3 here; any fieldId other than 0 leaves them untouched
                    // and returns false.
                    mDirtyFlags |= 0x2L;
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
