/*
 * Fills an item_definition row from a DefinitionItem. The item's name goes into tvTitle and its
 * bitrate into tvBitrate. Both texts use one color when the item is selected and white otherwise,
 * and a third text view is shown only for member items. setItem stores the item, raises flag 0x1
 * and requests a rebind. executeBindings later copies and clears the flags under the lock, then
 * reads the item and writes to the views only if flag 0x1 or the full-invalidate flag 0x4 is set.
 * The view variable is stored but never read while binding.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.DefinitionItem;

public class ItemDefinitionBindingImpl extends ItemDefinitionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only ll is found by id, at slot 4. mapBindings fills slots 0 to 3 (root, tvTitle, the
        // member label and tvBitrate) without id entries, and the constructor then clears their
        // tags.
        sViewsWithIds.put(R.id.ll, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDefinitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDefinitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBitrate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x4, so the first executeBindings fills the views even when no
        // item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // BR ids route to the typed setters. Any other id returns false, so the caller knows it
        // was not accepted.
        if (BR.item == variableId) {
            setItem((DefinitionItem) variable);
        }
        else if (BR.view == variableId) {
            setView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable DefinitionItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any flag already pending. For example, a pending 0x4 from invalidateAll
            // becomes 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // notifyPropertyChanged informs observers of this binding, and requestRebind then
        // schedules executeBindings.
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable View View) {
        // Only stores the value. No dirty flag is raised, no rebind is requested, and
        // executeBindings never reads mView.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so a setItem that arrives mid-pass raises
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean member = false;
        java.lang.String descriptionItemBitrate = null;
        int tvTitleColor = 0;
        java.lang.String descriptionItemName = null;
        int viewMemberViewVISIBLEViewGONE = 0;
        int tvBitrateColor = 0;
        boolean descriptionItemIsSelect = false;
        DefinitionItem item = mItem;

        // 0x5 covers an item change (0x1) and a full invalidate (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the locals keep their defaults: both texts null, member false
                // and select false. The member label is therefore hidden and both texts are white.
                if (item != null) {
                    // read item.member
                    member = item.isMember();
                    // read item.bitrate
                    descriptionItemBitrate = item.getBitrate();
                    // read item.name
                    descriptionItemName = item.getName();
                    // read item.select
                    descriptionItemIsSelect = item.isSelect();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(member) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(descriptionItemIsSelect) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read member ? View.VISIBLE : View.GONE
                viewMemberViewVISIBLEViewGONE = ((member) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.select ? @color/c_656bfa : @color/white
                tvTitleColor = ((descriptionItemIsSelect) ? (getColorFromResource(tvTitle, R.color.c_656bfa)) : (getColorFromResource(tvTitle, R.color.white)));
                // read item.select ? @color/c_656bfa : @color/white
                tvBitrateColor = ((descriptionItemIsSelect) ? (getColorFromResource(tvBitrate, R.color.c_656bfa)) : (getColorFromResource(tvBitrate, R.color.white)));
        }
        // Example: an item with member true and select false makes the label VISIBLE and colors
        // tvTitle and tvBitrate white. Each color resolves through its own text view's context.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(viewMemberViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBitrate, descriptionItemBitrate);
            this.tvBitrate.setTextColor(tvBitrateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, descriptionItemName);
            this.tvTitle.setTextColor(tvTitleColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
