/*
 * Binds the inspiration layout to an InspirationViewModel variable. A title bar, an ImageView,
 * three TextViews, a RadioGroup with three RadioButtons, a SwipeRefreshLayout and a RecyclerView
 * are collected with the root into a twelve-slot array. The private constructor passes the eleven
 * non-root views to the superclass and keeps the root LinearLayout. Rebind state is a long guarded
 * by this object's lock that invalidateAll sets and executeBindings clears; the view model setter
 * does not touch it.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityInspirationBindingImpl extends ActivityInspirationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots go 1 to 11 in this order; slot 0 is the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_open_member, 4);
        sViewsWithIds.put(R.id.tv_recharge, 5);
        sViewsWithIds.put(R.id.group, 6);
        sViewsWithIds.put(R.id.rb_1, 7);
        sViewsWithIds.put(R.id.rb_2, 8);
        sViewsWithIds.put(R.id.rb_3, 9);
        sViewsWithIds.put(R.id.swipeRefresh, 10);
        sViewsWithIds.put(R.id.recycler, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInspirationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInspirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: group (6) first, then iv_icon (2) and the
        // RadioButtons (7, 8, 9). recycler (11) comes before swipeRefresh (10), followed by
        // title_bar (1) and the TextViews (3, 4, 5).
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.rentenex.vvdig.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located the root during mapping; the root is now held in
        // mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; bit 0x1, listed for inspirationViewModel, is never
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing.
        if (BR.inspirationViewModel == variableId) {
            setInspirationViewModel((com.rentenex.vvdig.viewModel.InspirationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInspirationViewModel(@Nullable com.rentenex.vvdig.viewModel.InspirationViewModel InspirationViewModel) {
        this.mInspirationViewModel = InspirationViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the rebind only resets the bits.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inspirationViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
