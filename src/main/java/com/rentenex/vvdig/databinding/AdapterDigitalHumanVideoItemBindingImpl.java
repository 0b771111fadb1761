/*
 * Binds a list item to a HumanItem. The constructor captures the avatar, checkmark and border
 * views by id, plus the root and a TextView located by binding tag, and schedules a first pass.
 * setItem stores the item, sets bit 0x1, notifies property observers and requests a rebind.
 * executeBindings then reads the title from the item and writes it into the TextView. The dirty
 * flags in mDirtyFlags are read and written only while holding this object's lock.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class AdapterDigitalHumanVideoItemBindingImpl extends AdapterDigitalHumanVideoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 holds the title TextView, which has no id entry here.
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.selected_border, 3);
        sViewsWithIds.put(R.id.iv_checkmark, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdapterDigitalHumanVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 holds the root, the title TextView and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterDigitalHumanVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so changes inside a HumanItem are not tracked. Only
        // a new setItem call refreshes the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tag after capture leaves the TextView reachable only through mboundView1.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all bit and is included in the 0x3 mask in executeBindings,
                // so the first pass always writes the title.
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
        // A value that is not a HumanItem throws ClassCastException; other ids return false.
        if (BR.item == variableId) {
            setItem((com.rentenex.vvdig.model.HumanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.rentenex.vvdig.model.HumanItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR merges with any pending invalidate bit rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a setItem arriving mid-pass sets
            // its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.rentenex.vvdig.model.HumanItem item = mItem;

        // Runs for bit 0x1 (item set) or bit 0x2 (invalidate). With flags 0x1, 0x1 & 0x3 is
        // non-zero, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null, and the TextView is given null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
