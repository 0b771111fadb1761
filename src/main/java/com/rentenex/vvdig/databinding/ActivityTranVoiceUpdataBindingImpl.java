/*
 * Fills the fields of ActivityTranVoiceUpdataBinding from one pass over the inflated tree and
 * keeps the included title bar binding in step with this one. A static table assigns slots for the
 * include and the views with ids, and the private constructor casts those slots into the super
 * constructor. mDirtyFlags drives rebinding: invalidateAll sets it and also invalidates the title
 * bar, onFieldChange sets bit 0 when the title bar changes as a whole, and executeBindings clears
 * the flags and runs the title bar's bindings. The layout has no variables of its own.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.BR;
import com.rentenex.vvdig.R;

public class ActivityTranVoiceUpdataBindingImpl extends ActivityTranVoiceUpdataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root LinearLayout, 1 the title bar include, and 2 to 10 the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {1},
            new int[] {com.rentenex.vvdig.R.layout.app_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_bt, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.del_bt, 5);
        sViewsWithIds.put(R.id.lang_select_bt, 6);
        sViewsWithIds.put(R.id.commonTabLayout1, 7);
        sViewsWithIds.put(R.id.audio_type_lt, 8);
        sViewsWithIds.put(R.id.commonTabLayout2, 9);
        sViewsWithIds.put(R.id.confirm_bt, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranVoiceUpdataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 entries indexed by the slot numbers set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTranVoiceUpdataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, which onFieldChange maps to titleLt. Arguments follow the
        // super constructor's order, e.g. audioTypeLt comes from slot 8 and titleLt from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (com.flyco.tablayout.CommonTabLayout) bindings[7]
            , (com.flyco.tablayout.CommonTabLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar binding, so its rebind requests go
        // through this one.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which stands for no field; the title bar is invalidated by its
                // own call below.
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
        // Pending if this binding's flags are non-zero or the title bar still has work.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included title bar so its observations follow this
        // binding's lifecycle.
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0; other property ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so changes during execution set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
