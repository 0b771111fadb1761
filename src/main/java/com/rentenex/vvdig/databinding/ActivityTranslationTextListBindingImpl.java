/*
 * Maps the translation text list layout into ActivityTranslationTextListBinding and keeps its two
 * included bindings, the title bar and the empty view, in step with it. Construction walks the
 * tree into a five-slot array and ties both nested bindings to this one. mDirtyFlags holds one bit
 * per nested binding plus a whole-layout bit. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each reach both nested bindings, title bar first. A rebind clears the flags
 * and then runs each nested binding's pending bindings.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.BR;
import com.rentenex.vvdig.R;

public class ActivityTranslationTextListBindingImpl extends ActivityTranslationTextListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, title bar 1, empty view 2, swipe layout 3, list 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off the root, and their names, slots and layout ids are matched by
        // position in the three arrays. For example, app_title_bar goes to slot 1 with
        // R.layout.app_title_bar.
        sIncludes.setIncludes(0,
                new String[] {"app_title_bar", "empty_view"},
                new int[] {1, 2},
                new int[] {R.layout.app_title_bar,
                    R.layout.empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swip_lt, 3);
        sViewsWithIds.put(R.id.data_recy, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTranslationTextListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTranslationTextListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 for the title bar and id 1 for the empty view, as onFieldChange
        // expects.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        // Makes this binding the container of the empty view binding; the title bar gets the same
        // treatment after the root is set up.
        setContainedBinding(this.emptyLt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // Sets flag 2 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit, one position above the two per-include
                // bits.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated as well, because their views are set by those
        // bindings.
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
        // Queued work in either nested binding makes this binding pending.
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
        // Nothing is stored, and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes follow the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
        emptyLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
            // Local field 1 is the empty view; any other id yields false.
            case 1 :
                return onChangeEmptyLt((com.rentenex.vvdig.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Only BR._all from the title bar sets flag 0 (0x1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
        // Only BR._all from the empty view sets flag 1 (0x2).
        if (fieldId == BR._all) {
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
            // Flags are set to zero first, under the lock, so changes made during the run count
            // toward the next pass.
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run before the empty view's.
        executeBindingsOn(titleLt);
        executeBindingsOn(emptyLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): emptyLt
    flag mapping end*/
}
