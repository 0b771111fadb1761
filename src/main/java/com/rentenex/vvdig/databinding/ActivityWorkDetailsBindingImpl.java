/*
 * Concrete binding for activity_work_details that finds its views once and holds no bound data.
 * The public constructor calls mapBindings to walk the root view and fill a 20-slot array. The
 * private constructor then casts each slot to the view type its superclass expects. The rest of
 * the class keeps the dirty flags that ViewDataBinding checks before rebinding. With no variables
 * and no observed fields, a rebind only clears those flags.
 */
package com.rentenex.vvdig.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityWorkDetailsBindingImpl extends ActivityWorkDetailsBinding  {

    /**
     * Null, so mapBindings has no included layouts to map into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the numbers start at 1. For example, R.id.back_bt maps to 13, and the constructor
        // passes bindings[13] as backBt.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srroll_view, 1);
        sViewsWithIds.put(R.id.show_lt, 2);
        sViewsWithIds.put(R.id.detail_img, 3);
        sViewsWithIds.put(R.id.texture_view, 4);
        sViewsWithIds.put(R.id.follow_iv, 5);
        sViewsWithIds.put(R.id.title_lt1, 6);
        sViewsWithIds.put(R.id.user_head1, 7);
        sViewsWithIds.put(R.id.user_name1, 8);
        sViewsWithIds.put(R.id.follow_fv1, 9);
        sViewsWithIds.put(R.id.czzp_tv, 10);
        sViewsWithIds.put(R.id.comment_rv, 11);
        sViewsWithIds.put(R.id.bar_lt, 12);
        sViewsWithIds.put(R.id.back_bt, 13);
        sViewsWithIds.put(R.id.title_lt, 14);
        sViewsWithIds.put(R.id.user_head, 15);
        sViewsWithIds.put(R.id.user_name, 16);
        sViewsWithIds.put(R.id.follow_fv, 17);
        sViewsWithIds.put(R.id.bottom_lt, 18);
        sViewsWithIds.put(R.id.bottom_follow_icon, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 20 is the 19 ids listed above plus the root in slot 0.
     */
    public ActivityWorkDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWorkDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable objects are registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.rentenex.vvdig.ui.view.FollowView) bindings[17]
            , (com.rentenex.vvdig.ui.view.FollowView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.view.TextureView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the layout's root RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag. setRootTag then records this binding on root, which lets
        // DataBindingUtil find the binding again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so the threads never see a half-done update. 0x1 is the only bit this class uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still owed. The field starts at all ones, so this
            // returns true from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No value is pushed into any view, so each pass after
        // invalidateAll leaves the views as they were.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
