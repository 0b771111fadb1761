/*
 * Concrete binding for adapter_membership. It maps the root and four views with ids, then drives
 * the root's background from isSelected. setIsSelected and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings then takes and clears the flags under the lock, and if either
 * bit 0 or bit 1 is set it picks one of two drawables and applies it. This makes the background
 * state depend only on the last value of mIsSelected.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class AdapterMembershipBindingImpl extends AdapterMembershipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the views with ids and slot 0 holds the root, so mapBindings gets a
        // size of 5.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_convert, 4);
    }

    public AdapterMembershipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMembershipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        // constraint is the root; clearing its tag removes the lookup marker before setRootTag
        // links this binding.
        this.constraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 1, the flag for rebinding everything, rather than bit 0. Either bit
                // passes the 0x3 mask in executeBindings, so the background is still reapplied.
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
        // Only BR.isSelected is accepted; any other id returns false. The value is unboxed, so
        // passing null for this id throws NullPointerException.
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        // The value is stored before the flag is set. A rebind that runs after the flag is set
        // therefore always reads the new value.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a set that races with this call
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field outside the lock, so a rebind uses whatever value is current when it
        // runs.
        boolean isSelected = mIsSelected;
        android.graphics.drawable.Drawable constraintAndroidDrawableBgAdapterMembershipYesConstraintAndroidDrawableBgAdapterMembershipNo = null;

        // Bits 0x8 and 0x4 record which branch was taken, but only in the local copy; mDirtyFlags
        // is not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if(isSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // Example: setIsSelected(true) leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so the yes
        // drawable is loaded from the root's context. With false, the no drawable is loaded
        // instead.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isSelected) {
                constraintAndroidDrawableBgAdapterMembershipYesConstraintAndroidDrawableBgAdapterMembershipNo = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.constraint.getContext(), R.drawable.bg_adapter_membership_yes);
            } else {
                constraintAndroidDrawableBgAdapterMembershipYesConstraintAndroidDrawableBgAdapterMembershipNo = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.constraint.getContext(), R.drawable.bg_adapter_membership_no);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applies the chosen drawable only when bit 0 or bit 1 was dirty, so a pass with
            // neither bit set leaves the background alone.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.constraint, constraintAndroidDrawableBgAdapterMembershipYesConstraintAndroidDrawableBgAdapterMembershipNo);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
        flag 2 (0x4L): isSelected ? bg_adapter_membership_yes : bg_adapter_membership_no (false)
        flag 3 (0x8L): isSelected ? bg_adapter_membership_yes : bg_adapter_membership_no (true)
    flag mapping end*/
}
