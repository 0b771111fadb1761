/*
 * Fills the fields of ActivityTranVoiceMainBinding from one pass over the inflated tree and keeps
 * the two included bindings, title bar and empty view, in step with this one. A static table gives
 * each include and each view with an id a slot in the array that mapBindings fills, and the
 * private constructor casts those slots into the super constructor. Rebinding runs on mDirtyFlags:
 * invalidateAll sets it and requests a rebind, onFieldChange sets a child's bit, and
 * executeBindings clears it and then runs each child. The layout declares no variables, so the
 * children are the only bound content.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.BR;
import com.rentenex.vvdig.R;

public class ActivityTranVoiceMainBindingImpl extends ActivityTranVoiceMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 and 2 are the includes, 3 to 5 are the views
        // with ids; both includes are registered under slot 0, so they sit directly in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar", "empty_view"},
            new int[] {1, 2},
            new int[] {com.rentenex.vvdig.R.layout.app_title_bar,
                com.rentenex.vvdig.R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.updata_tv, 3);
        sViewsWithIds.put(R.id.more_bt, 4);
        sViewsWithIds.put(R.id.his_recy, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranVoiceMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 6 entries indexed by the slot
        // numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTranVoiceMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches onFieldChange: local field 0 is titleLt and 1 is emptyLt. Arguments follow
        // the super constructor's order, not slot order, e.g. emptyLt comes from slot 2 and
        // hisRecy from slot 5.
        super(bindingComponent, root, 2
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the container of the included binding, so the child's rebind requests
        // go through this one.
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for lookup during mapBindings.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLt);
        // Stores this binding on the root view, so a later bind or DataBindingUtil lookup on that
        // view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which stands for no field; the children are invalidated by
                // their own calls below rather than through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        titleLt.invalidateAll();
        emptyLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding's flags are non-zero or either child has work,
            // checking in that order and stopping at the first true.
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
        // There are no layout variables, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings, so their observations follow the same
        // lifecycle as this one.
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
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0; any other property id returns false
            // and marks nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change arriving
            // during execution sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        // The title bar runs before the empty view; neither depends on this binding's flag bits.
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
