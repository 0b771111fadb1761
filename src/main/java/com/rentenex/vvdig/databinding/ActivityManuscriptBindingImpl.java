/*
 * Concrete binding for the activity_manuscript layout. The public constructor walks the inflated
 * view tree once with mapBindings, which fills an array of 41 slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 40 hold the views whose ids appear in sViewsWithIds. The private
 * constructor casts each slot to its widget type and passes it to the parent. The layout has no
 * binding expressions, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityManuscriptBindingImpl extends ActivityManuscriptBinding {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slots run from 1 to 40 with no
     * gaps, since slot 0 is kept for the root. Each index must match the bindings[n] used for that
     * view in the private constructor, for example R.id.bottom_barrier goes to 14 and bindings[14]
     * is passed as bottomBarrier.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_saved_status, 3);
        sViewsWithIds.put(R.id.edit_header_icons, 4);
        sViewsWithIds.put(R.id.iv_undo, 5);
        sViewsWithIds.put(R.id.iv_redo, 6);
        sViewsWithIds.put(R.id.review_header_icons, 7);
        sViewsWithIds.put(R.id.iv_review_view, 8);
        sViewsWithIds.put(R.id.iv_review_copy, 9);
        sViewsWithIds.put(R.id.iv_review_history, 10);
        sViewsWithIds.put(R.id.iv_review_share, 11);
        sViewsWithIds.put(R.id.btn_done, 12);
        sViewsWithIds.put(R.id.rich_editor, 13);
        sViewsWithIds.put(R.id.bottom_barrier, 14);
        sViewsWithIds.put(R.id.bottom_toolbar, 15);
        sViewsWithIds.put(R.id.ll_ai_rewrite, 16);
        sViewsWithIds.put(R.id.tv_bold, 17);
        sViewsWithIds.put(R.id.tv_underline, 18);
        sViewsWithIds.put(R.id.tv_italic, 19);
        sViewsWithIds.put(R.id.tv_strikethrough, 20);
        sViewsWithIds.put(R.id.bottom_input_bar_review, 21);
        sViewsWithIds.put(R.id.et_suggestion, 22);
        sViewsWithIds.put(R.id.iv_send_suggestion, 23);
        sViewsWithIds.put(R.id.btn_edit_floating, 24);
        sViewsWithIds.put(R.id.bottom_controls_container_review, 25);
        sViewsWithIds.put(R.id.btn_modify_requirement, 26);
        sViewsWithIds.put(R.id.btn_rewrite, 27);
        sViewsWithIds.put(R.id.btn_expand_review, 28);
        sViewsWithIds.put(R.id.btn_abbreviate_review, 29);
        sViewsWithIds.put(R.id.btn_polish_review, 30);
        sViewsWithIds.put(R.id.btn_modify_font, 31);
        sViewsWithIds.put(R.id.btn_adjust_tone, 32);
        sViewsWithIds.put(R.id.ll_ai_input, 33);
        sViewsWithIds.put(R.id.btn_ai_expand_review, 34);
        sViewsWithIds.put(R.id.btn_ai_abbreviate_review, 35);
        sViewsWithIds.put(R.id.btn_ai_polish_review, 36);
        sViewsWithIds.put(R.id.iv_collapse, 37);
        sViewsWithIds.put(R.id.bottom_input_ai_review, 38);
        sViewsWithIds.put(R.id.et_ai_suggestion, 39);
        sViewsWithIds.put(R.id.iv_send_ai_suggestion, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. invalidateAll then sets it to 0x1, and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * 41 is the array size, 40 mapped ids plus the root. Adding an id to sViewsWithIds without
     * raising this count would leave no slot for its index.
     */
    public ActivityManuscriptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not the slot order; for example
     * bindings[29] comes sixth because btnAbbreviateReview is the sixth view parameter. The 0
     * passed as the field count means no observable fields are tracked.
     */
    private ActivityManuscriptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (com.rentenex.vvdig.ui.view.RichTextEditor) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the inflated layout left on the root view.
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so a later lookup of the binding from
        // that view finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are read and written under the instance lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still waiting; once executeBindings has run,
            // the flag is 0 and this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and ignores the value, since the layout declares no
        // variables to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: there are no expressions to evaluate or views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
