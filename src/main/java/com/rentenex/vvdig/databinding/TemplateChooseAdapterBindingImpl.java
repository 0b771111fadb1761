/*
 * Binds a template choice cell: a FrameLayout root whose background switches between a selected
 * and an unselected drawable, driven by one boolean. The ImageView is handed to the parent
 * binding. setIsSelected sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings resolves
 * one drawable whenever mask 0x3 matches and applies it as the root background.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class TemplateChooseAdapterBindingImpl extends TemplateChooseAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_icon has no binding expression, so mapBindings finds it by id and stores it at index
        // 1 of the bindings array, after the root at 0.
        sViewsWithIds.put(R.id.iv_icon, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TemplateChooseAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the tagged root and the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TemplateChooseAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon is passed to the parent constructor rather than kept in a field of this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.isSelected == variableId) {
            // The Object is unboxed to boolean, so it must be a non-null Boolean. Any other id
            // returns false.
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(boolean IsSelected) {
        // The field starts as false, so until this is called the first pass draws the unselected
        // background.
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setIsSelected made during the pass
            // is handled in the next pass.
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        android.graphics.drawable.Drawable isSelectedMboundView0AndroidDrawableBgItemSelectedMboundView0AndroidDrawableFollowView = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setIsSelected(true) leaves flags at 0x1; 0x1 & 0x3 is nonzero, so
            // bg_item_selected is loaded with the root's context. Passing false loads follow_view
            // instead.
            if(isSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }


                // read isSelected ? @drawable/bg_item_selected : @drawable/follow_view
                isSelectedMboundView0AndroidDrawableBgItemSelectedMboundView0AndroidDrawableFollowView = ((isSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.follow_view)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, isSelectedMboundView0AndroidDrawableBgItemSelectedMboundView0AndroidDrawableFollowView);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
        flag 2 (0x4L): isSelected ? @drawable/bg_item_selected : @drawable/follow_view (false)
        flag 3 (0x8L): isSelected ? @drawable/bg_item_selected : @drawable/follow_view (true)
    flag mapping end*/
}
