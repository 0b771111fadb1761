/*
 * Binds the manuscript drafting describe activity layout, a RelativeLayout root with thirteen id'd
 * views, to a view object. The public constructor runs one tree walk that fills a fourteen-slot
 * array. The private constructor casts each entry to its widget type, including an EditText, a
 * RecyclerView and a VoiceWaveView, and passes them to the parent. A dirty-bit long controls
 * rebinds: invalidateAll sets a bit and requests a rebind, executeBindings clears all bits, and
 * hasPendingBindings tests for any bit. The variable viewModel is held but is never read when
 * bindings execute.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityMenuscriptDraftingDescribeBindingImpl extends ActivityMenuscriptDraftingDescribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 are assigned in order; slot 0 belongs to the root, so each view's slot is
        // its position in this list.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.right_tv, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.ll_keyboard, 6);
        sViewsWithIds.put(R.id.et_theme, 7);
        sViewsWithIds.put(R.id.iv_speech, 8);
        sViewsWithIds.put(R.id.tv_send, 9);
        sViewsWithIds.put(R.id.ll_speech, 10);
        sViewsWithIds.put(R.id.voiceWaveView, 11);
        sViewsWithIds.put(R.id.tv_theme, 12);
        sViewsWithIds.put(R.id.iv_speech1, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMenuscriptDraftingDescribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 14 because the highest slot used is 13 (iv_speech1), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMenuscriptDraftingDescribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's order, so slot indices jump around; for example iv_speech1
        // (slot 13) is the fourth view passed and voiceWaveView (slot 11) is the last. The 0 is
        // the number of watched observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.rentenex.vvdig.ui.view.VoiceWaveView) bindings[11]
            );
        // The root is not in sViewsWithIds, so it is always found in slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the inflation tag from the root, because the root is now held as a field.
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can later be retrieved from the view.
        setRootTag(root);
        // Must follow the field assignments, since it schedules a pass that runs against this
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit 0x2 and overwrites any other bits, leaving exactly
                // one bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings, or neither has
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A variable id of any other layout falls through to false, and the value is ignored.
        if (BR.viewModel == variableId) {
            // Throws ClassCastException if the value is not a ManuscriptDraftingDescribeViewModel;
            // null passes the cast and is stored.
            setViewModel((com.rentenex.vvdig.viewModel.ManuscriptDraftingDescribeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.rentenex.vvdig.viewModel.ManuscriptDraftingDescribeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no watched fields, so there is nothing to mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a binding pass is to reset the flags; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
