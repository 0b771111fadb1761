/*
 * Binds the text-to-audio select screen. The constructor fills ten slots, passes eight views and
 * bindings to the superclass, and links the title bar and empty view as observed fields 0 and 1.
 * Dirty bits 0x1 and 0x2 mark each child's changes, and 0x4 marks a full refresh. invalidateAll
 * sets the refresh bit and asks for a rebind, and executeBindings clears every bit and then
 * refreshes both children in order.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import com.rentenex.vvdig.R;

public class ActivityTextToAudioSelectBindingImpl extends ActivityTextToAudioSelectBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 and 1 are the linear layouts. Slot 2 holds the title bar included under
        // slot 0, and slot 3 holds the empty view included under slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {2},
            new int[] {com.rentenex.vvdig.R.layout.app_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {3},
            new int[] {com.rentenex.vvdig.R.layout.empty_view});
        // The remaining six views are found by id into slots 4 to 9. For example, the confirm
        // button lands in slot 9, which the constructor casts to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_bt, 4);
        sViewsWithIds.put(R.id.select_tv, 5);
        sViewsWithIds.put(R.id.search_tv, 6);
        sViewsWithIds.put(R.id.search_ev, 7);
        sViewsWithIds.put(R.id.data_recy, 8);
        sViewsWithIds.put(R.id.confirm_bt, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityTextToAudioSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings must fill all ten slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTextToAudioSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed children that are handled by onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tags from both containers. The root then receives this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.emptyLt);
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // This runs after the children are registered, so their invalidation and the first rebind
        // can reach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the refresh bit, discarding any child bits and the all-ones start
                // value.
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
        // The empty view is consulted only when the title bar has nothing pending.
        if (emptyLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
                // Any localFieldId other than 0 or 1 falls through and returns false.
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
        // Only field id 0 adds 0x2. For example, 0x4 becomes 0x6. Other ids leave the flags
        // unchanged.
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
            // Clearing first means any change raised while the children rebind sets a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
        executeBindingsOn(emptyLt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both arguments are ignored and true is returned for every id, with no flag change.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): emptyLt
        flag 2 (0x4L): null
    flag mapping end*/
}
