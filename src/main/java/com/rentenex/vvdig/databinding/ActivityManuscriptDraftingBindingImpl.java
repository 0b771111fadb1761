/*
 * Concrete binding for the activity_manuscript_drafting layout. mapBindings walks the view tree
 * once into 33 slots: slot 0 is the root ConstraintLayout and slots 1 to 32 hold the views listed
 * in sViewsWithIds. The private constructor casts those slots, in the parent's parameter order,
 * into the view fields. The view model can be set directly or through setVariable, and both paths
 * end in the same setter. executeBindings only clears the dirty flag, so setting the view model
 * changes no view.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityManuscriptDraftingBindingImpl extends ActivityManuscriptDraftingBinding {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, with slots 1 to 32 used in order. Each index must match the
     * slot the private constructor casts for that view; for example, R.id.iv_back goes to 1 and
     * bindings[1] is passed as ivBack.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.tv_writingRecords, 3);
        sViewsWithIds.put(R.id.rg_title_type, 4);
        sViewsWithIds.put(R.id.rb_speech, 5);
        sViewsWithIds.put(R.id.rb_speak, 6);
        sViewsWithIds.put(R.id.rb_report, 7);
        sViewsWithIds.put(R.id.rb_lecture, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.rg_title_2, 10);
        sViewsWithIds.put(R.id.rb_writing, 11);
        sViewsWithIds.put(R.id.rb_imitation, 12);
        sViewsWithIds.put(R.id.rb_polish, 13);
        sViewsWithIds.put(R.id.rb_expansion, 14);
        sViewsWithIds.put(R.id.rb_abbreviation, 15);
        sViewsWithIds.put(R.id.rb_continued, 16);
        sViewsWithIds.put(R.id.ll1, 17);
        sViewsWithIds.put(R.id.tv_type, 18);
        sViewsWithIds.put(R.id.tv_words, 19);
        sViewsWithIds.put(R.id.view2, 20);
        sViewsWithIds.put(R.id.tv_theme, 21);
        sViewsWithIds.put(R.id.et_theme, 22);
        sViewsWithIds.put(R.id.iv_delete1, 23);
        sViewsWithIds.put(R.id.tv_scene, 24);
        sViewsWithIds.put(R.id.et_scene, 25);
        sViewsWithIds.put(R.id.iv_delete2, 26);
        sViewsWithIds.put(R.id.tv_content, 27);
        sViewsWithIds.put(R.id.et_content, 28);
        sViewsWithIds.put(R.id.iv_delete3, 29);
        sViewsWithIds.put(R.id.barrier, 30);
        sViewsWithIds.put(R.id.content_group, 31);
        sViewsWithIds.put(R.id.iv_go, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so a rebind counts as pending until executeBindings sets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * 33 slots means 32 mapped ids plus the root at slot 0.
     */
    public ActivityManuscriptDraftingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent's parameter order; for example, bindings[30] comes first because
     * barrier is the first view parameter. The 0 field count means no observable fields are
     * watched.
     */
    private ActivityManuscriptDraftingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the inflated layout left on the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a lookup of the binding from that view returns this
        // instance.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough for hasPendingBindings to report a pending rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind is still waiting; after executeBindings it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the BR id for the view model is accepted, and the cast throws ClassCastException if
        // the value is of another type. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable was not used.
        if (BR.manuscriptDraftingViewModel == variableId) {
            setManuscriptDraftingViewModel((com.rentenex.vvdig.viewModel.ManuscriptDraftingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManuscriptDraftingViewModel(@Nullable com.rentenex.vvdig.viewModel.ManuscriptDraftingViewModel ManuscriptDraftingViewModel) {
        // Only stores the reference; it neither sets a dirty flag nor requests a rebind, so no
        // view changes here.
        this.mManuscriptDraftingViewModel = ManuscriptDraftingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag; no expression reads the view model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
