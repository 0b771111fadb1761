/*
 * Binds fragment_local_file concretely, and that layout embeds layout_search. mapBindings fills a
 * nine-slot array in which slot 1 holds the nested LayoutSearchBinding, and the constructor
 * registers it as a contained binding. Invalidation, the pending check, the lifecycle owner and
 * the binding pass are each forwarded to that nested binding, so the two stay in step. The nested
 * binding is also watched as local field 0: a change reported with fieldId 0 sets bit 0x1 of the
 * dirty mask. executeBindings clears the mask, then runs the nested binding's pending work.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class FragmentLocalFileBindingImpl extends FragmentLocalFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the count given to mapBindings. setIncludes says the view in slot 0, the
        // root, contains one include tagged layout_search, to be bound into slot 1 from
        // R.layout.layout_search.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search"},
            new int[] {1},
            new int[] {com.rentenex.vvdig.R.layout.layout_search});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 2 because slots 0 and 1 already hold the root and the include.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.tv_select, 3);
        sViewsWithIds.put(R.id.rg_tab, 4);
        sViewsWithIds.put(R.id.rb_1, 5);
        sViewsWithIds.put(R.id.rb_2, 6);
        sViewsWithIds.put(R.id.rb_3, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLocalFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLocalFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is reserved for the included binding so its change notices
        // reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.rentenex.vvdig.databinding.LayoutSearchBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Links the nested binding to this one, so rebind requests from the search layout go
        // through this binding.
        setContainedBinding(this.included);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is set on full invalidation. The nested binding is invalidated too, so
                // both refresh on the next pass.
                mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding counts as pending here, even when this mask is
        // 0.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.videoToTextViewModel == variableId) {
            setVideoToTextViewModel((com.rentenex.vvdig.viewModel.VideoToTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoToTextViewModel(@Nullable com.rentenex.vvdig.viewModel.VideoToTextViewModel VideoToTextViewModel) {
        this.mVideoToTextViewModel = VideoToTextViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding observes with the same lifecycle owner as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is watched; any other localFieldId falls through to false.
                return onChangeIncluded((com.rentenex.vvdig.databinding.LayoutSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.rentenex.vvdig.databinding.LayoutSearchBinding Included, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which tells the superclass the change
            // needs a rebind. Other field ids from the nested binding are ignored.
            case 0: {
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
            mDirtyFlags = 0;
        }
        // Runs after the mask is cleared, so the nested views are refreshed in the same pass.
        executeBindingsOn(included);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
