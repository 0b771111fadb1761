/*
 * Binds the ImgeToWord layout to an ImageToWordViewModel variable. Its eight mapped views, among
 * them two RecyclerViews, a SwipeRefreshLayout, two LinearLayouts and two RelativeLayouts, go from
 * a nine-slot mapBindings array to the superclass. The root LinearLayout stays in this class. A
 * long of dirty bits guarded by this object's lock marks a pending rebind: invalidateAll sets it,
 * executeBindings clears it, and the view model setter leaves it alone.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityImgeToWordBindingImpl extends ActivityImgeToWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // recycler is mapped after swipe_layout, so it takes slot 8 and the SwipeRefreshLayout
        // takes slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rl_word, 2);
        sViewsWithIds.put(R.id.rl_pdf, 3);
        sViewsWithIds.put(R.id.ll_album_import, 4);
        sViewsWithIds.put(R.id.ll_wx_import, 5);
        sViewsWithIds.put(R.id.rc_move, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImgeToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids above at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityImgeToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: iv_back (1), the two LinearLayouts (4, 5),
        // then rc_move (6) and recycler (8). rl_pdf (3) comes before rl_word (2), and swipe_layout
        // (7) is last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Reads under the same lock as the writers; right after construction the bits are 0x2,
            // so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.imageToWordViewModel == variableId) {
            setImageToWordViewModel((com.rentenex.vvdig.viewModel.ImageToWordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageToWordViewModel(@Nullable com.rentenex.vvdig.viewModel.ImageToWordViewModel ImageToWordViewModel) {
        // Kept only as a reference; the dirty bits stay as they are.
        this.mImageToWordViewModel = ImageToWordViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        flag 0 (0x1L): imageToWordViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
