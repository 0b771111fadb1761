/*
 * Concrete binding for activity_tran_photo_result. A one-time scan of the view tree fills an
 * eight-slot array, whose entries become the parent's fields or private references. The included
 * title bar is registered as a child so that invalidation, lifecycle and execution pass down to
 * it. With no variables declared, pending work is tracked only by a dirty-flag word guarded by
 * synchronizing on this.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityTranPhotoResultBindingImpl extends ActivityTranPhotoResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root LinearLayout, 1 the RelativeLayout wrapping the include, 2 the
        // title bar binding, and 3 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"app_title_bar"},
            new int[] {2},
            new int[] {R.layout.app_title_bar});
        // In this layout content_2 is slot 4 and paly_1 is slot 5, the reverse of the photo list
        // layout's numbering.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_1, 3);
        sViewsWithIds.put(R.id.content_2, 4);
        sViewsWithIds.put(R.id.paly_1, 5);
        sViewsWithIds.put(R.id.paly_2, 6);
        sViewsWithIds.put(R.id.copy_1, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the include's container from slot 1; it has no public field, only this private
     * reference.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityTranPhotoResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTranPhotoResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is content1, content2, copy1, paly1, paly2, title, which pulls slots 3,
        // 4, 7, 5, 6, 2. The 1 is the single observed child, the title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both untagged views were located by the scan's tags, which are cleared once mapped.
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // The full invalidation at the end schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout refresh. Assigning it drops any earlier bits, and
                // the child is invalidated separately.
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
        // Pending work in the title bar counts as pending for this binding too.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id while storing nothing, because none is declared.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observed slot 0 is the title bar. Any other slot is ignored and returns false.
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Example: the title binding reports field 0, so mDirtyFlags becomes 0x1 and
        // hasPendingBindings turns true.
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
            // Clearing before the child runs keeps any bit set during the pass.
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
