/*
 * Wires the activity_tran_real_main layout: mapBindings walks the inflated tree into a
 * seventeen-slot array, and the private constructor casts the slots into the fields the superclass
 * declares. Slot 0 is the RelativeLayout root, slot 1 the included app_title_bar binding, and
 * slots 2 to 16 the views found by id. No expressions are bound here, so refresh work is forwarded
 * to the title bar binding. Changes in the title bar mark this binding dirty through
 * onFieldChange.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityTranRealMainBindingImpl extends ActivityTranRealMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots cover the root, one include and fifteen id-mapped views. Adding a view
        // to the map means changing this count, the 17 passed to mapBindings and the constructor's
        // casts with it.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {1},
            new int[] {R.layout.app_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value the slot it lands in, e.g. lang_bt is slot 2 and
        // tran_show_bt slot 16.
        sViewsWithIds.put(R.id.lang_bt, 2);
        sViewsWithIds.put(R.id.exchange_1, 3);
        sViewsWithIds.put(R.id.exchange_lt, 4);
        sViewsWithIds.put(R.id.exchange_2, 5);
        sViewsWithIds.put(R.id.tran_recy, 6);
        sViewsWithIds.put(R.id.his_recy, 7);
        sViewsWithIds.put(R.id.empty_lt, 8);
        sViewsWithIds.put(R.id.voice_lt, 9);
        sViewsWithIds.put(R.id.voiceWaveView, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.pause_bt, 12);
        sViewsWithIds.put(R.id.stop_bt, 13);
        sViewsWithIds.put(R.id.suspen_bt, 14);
        sViewsWithIds.put(R.id.voice_bt, 15);
        sViewsWithIds.put(R.id.tran_show_bt, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTranRealMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTranRealMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is slot 8 (empty_lt), then slots 3, 5 and 4, and the title bar binding is the tenth,
        // from slot 1. A cast throws ClassCastException at construction if the layout has a view
        // of another type under a mapped id.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.rentenex.vvdig.ui.view.VoiceWaveView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes titleLt a child so its changes come back as local field 0 and its rebinds run from
        // executeBindings.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit rather than adding to them.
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
        // Pending child work counts as pending here, since executeBindings is what runs it.
        if (titleLt.hasPendingBindings()) {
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
        // Passes the owner down so the included title bar observes the same lifecycle.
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
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TitleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
