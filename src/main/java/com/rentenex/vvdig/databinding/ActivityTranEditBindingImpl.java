/*
 * Binds the translation edit screen. The constructor maps four slots: a root LinearLayout, a
 * RelativeLayout inside it, the title bar included there, and an EditText found by id. The title
 * bar becomes observed field 0. Bit 0x1 marks its changes and 0x2 a full refresh, set by
 * invalidateAll and cleared by executeBindings before the child is refreshed.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import com.rentenex.vvdig.R;

public class ActivityTranEditBindingImpl extends ActivityTranEditBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 1, the RelativeLayout, rather than the root. Its binding
        // lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"app_title_bar"},
            new int[] {2},
            new int[] {com.rentenex.vvdig.R.layout.app_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The text field is placed by id into slot 3, the last of four.
        sViewsWithIds.put(R.id.content_1, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ActivityTranEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTranEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field, 0, is the title bar.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both containers lose their mapping tags. Only setRootTag puts a tag back, on root.
        this.mboundView1.setTag(null);
        // Once linked, a title-bar change calls onFieldChange with localFieldId 0.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces whatever bits were set, including the all-ones start value.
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
        // Pending work in the child alone keeps this true.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 adds 0x1. For example, 0x2 becomes 0x3. Other ids return false.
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
            // Resetting before the child runs lets bits raised during its rebind persist.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without storing a value or setting a flag.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
