/*
 * Binds the member-open activity layout, which is a LinearLayout root with nine id'd children, to
 * a view object. The public constructor collects the root and the nine views into a ten-slot array
 * in one tree walk. The private constructor casts each view to its widget type and passes them to
 * the parent binding. A dirty-bit long tracks whether a rebind is due: invalidateAll sets it and
 * schedules work, executeBindings clears it, and hasPendingBindings reads it. memberOpenViewModel
 * is the only variable accepted, and it is stored but never read when bindings execute.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityMemberOpenBindingImpl extends ActivityMemberOpenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers run 1 to 9 with no gaps; slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_member_time, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.tv_bestow, 6);
        sViewsWithIds.put(R.id.cb_wx, 7);
        sViewsWithIds.put(R.id.cb_ali, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMemberOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 10 slots, one more than the highest slot 9 used by tv_confirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemberOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are matched to the parent's parameter order, not slot order; for example cb_ali
        // (slot 8) is passed before cb_wx (slot 7). The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.rentenex.vvdig.ui.view.TitleBar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root during inflation, since the root is held directly as
        // mboundView0.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set here; the view-model bit 0x1 is never set anywhere in
                // this class.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it at once, so several invalidations
        // before the next run lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they
            // write, so the answer reflects their latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; any id other than memberOpenViewModel returns false.
        if (BR.memberOpenViewModel == variableId) {
            setMemberOpenViewModel((com.rentenex.vvdig.viewModel.MemberOpenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMemberOpenViewModel(@Nullable com.rentenex.vvdig.viewModel.MemberOpenViewModel MemberOpenViewModel) {
        // Keeps the reference only: no dirty bit is set and no rebind is requested.
        this.mMemberOpenViewModel = MemberOpenViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberOpenViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
