/*
 * Builds the concrete binding for activity_audio_clone. The public constructor calls mapBindings,
 * which walks the root's hierarchy once and fills a 39-slot array: slot 0 holds the root and slots
 * 1 to 38 hold the views whose ids appear in sViewsWithIds. The private constructor casts those
 * slots to their view types, hands them to the parent constructor in field order, then tags the
 * root and requests a first pass. The layout has no variables or expressions, so the dirty flag
 * only records that a pass was requested, and executeBindings just clears it.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityAudioCloneBindingImpl extends ActivityAudioCloneBinding {

    /**
     * The layout has no included layouts, so mapBindings looks for no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. Slots must be unique and stay below the 39 given to
     * mapBindings. For example, confirm_btn takes slot 38, the highest, so slots 1 to 38 plus the
     * root's slot 0 make 39 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_bar, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.ll_up, 4);
        sViewsWithIds.put(R.id.upload_btn, 5);
        sViewsWithIds.put(R.id.upload_hint_1, 6);
        sViewsWithIds.put(R.id.upload_hint_2, 7);
        sViewsWithIds.put(R.id.voice_name_item, 8);
        sViewsWithIds.put(R.id.voice_name_icon, 9);
        sViewsWithIds.put(R.id.voice_name_label, 10);
        sViewsWithIds.put(R.id.voice_name_value, 11);
        sViewsWithIds.put(R.id.voice_name_arrow, 12);
        sViewsWithIds.put(R.id.nationality_item, 13);
        sViewsWithIds.put(R.id.nationality_icon, 14);
        sViewsWithIds.put(R.id.nationality_label, 15);
        sViewsWithIds.put(R.id.nationality_value, 16);
        sViewsWithIds.put(R.id.nationality_arrow, 17);
        sViewsWithIds.put(R.id.gender_item, 18);
        sViewsWithIds.put(R.id.gender_icon, 19);
        sViewsWithIds.put(R.id.gender_label, 20);
        sViewsWithIds.put(R.id.gender_value, 21);
        sViewsWithIds.put(R.id.gender_arrow, 22);
        sViewsWithIds.put(R.id.age_item, 23);
        sViewsWithIds.put(R.id.age_icon, 24);
        sViewsWithIds.put(R.id.age_label, 25);
        sViewsWithIds.put(R.id.age_value, 26);
        sViewsWithIds.put(R.id.age_arrow, 27);
        sViewsWithIds.put(R.id.profession_item, 28);
        sViewsWithIds.put(R.id.profession_icon, 29);
        sViewsWithIds.put(R.id.profession_label, 30);
        sViewsWithIds.put(R.id.profession_value, 31);
        sViewsWithIds.put(R.id.profession_arrow, 32);
        sViewsWithIds.put(R.id.language_item, 33);
        sViewsWithIds.put(R.id.language_icon, 34);
        sViewsWithIds.put(R.id.language_label, 35);
        sViewsWithIds.put(R.id.language_value, 36);
        sViewsWithIds.put(R.id.language_arrow, 37);
        sViewsWithIds.put(R.id.confirm_btn, 38);
    }

    public ActivityAudioCloneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before delegating, because the private constructor reads the filled
        // array to build every field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityAudioCloneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts follow the parent's parameter
        // order, not the slot order: ageArrow comes first and is read from slot 27, and slot 0,
        // the root, lands in constraint.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the marker tag that mapBindings used on the root, so that setRootTag can then
        // store this binding on it for later lookup by DataBindingUtil.getBinding.
        this.constraint.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so hasPendingBindings reports
        // true until that first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // invalidateAll, hasPendingBindings and executeBindings all read and write mDirtyFlags
        // under this object's lock, and they may run on different threads.
        synchronized(this) {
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

    /**
     * The local field count is 0, so no observable is ever registered and no change can mark the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views. Resetting the flag to 0 ends the pending state
        // that invalidateAll started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
