/*
 * Fills the list-item binding. mapBindings gathers twelve views into an array indexed by the slot
 * numbers in sViewsWithIds. Slot 0 is the LinearLayout root, kept privately, and the other eleven
 * are handed to the parent in its parameter order, which differs from slot order. No variables or
 * observable fields exist, so invalidation, the pending check and execution only touch one dirty
 * flag.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class YsMainListItemBindingImpl extends YsMainListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_title_tv, 1);
        sViewsWithIds.put(R.id.iv_edit, 2);
        sViewsWithIds.put(R.id.iv_regenerate, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.rl_building, 5);
        sViewsWithIds.put(R.id.statue_tv, 6);
        sViewsWithIds.put(R.id.img, 7);
        sViewsWithIds.put(R.id.angv, 8);
        sViewsWithIds.put(R.id.constraint, 9);
        sViewsWithIds.put(R.id.content_img, 10);
        // The highest slot is 11, so mapBindings is asked for 12 entries, with slot 0 left for the
        // root.
        sViewsWithIds.put(R.id.tv_time, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public YsMainListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private YsMainListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot of its field's id, not its parameter position. For example,
        // angv, the first parameter, reads slot 8, and typeTitleTv, the last, reads slot 1.
        super(bindingComponent, root, 0
            , (com.assionhonty.lib.assninegridview.AssNineGridView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // The root element must be a LinearLayout, or this cast fails during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapping used to find the root, and setRootTag then stores
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 makes hasPendingBindings true until the rebind clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local observable fields, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
