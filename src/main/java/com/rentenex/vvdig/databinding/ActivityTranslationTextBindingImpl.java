/*
 * Fills ActivityTranslationTextBinding from the text translation layout, which has no included
 * layouts and no observed objects. The constructor maps nineteen views into an array, casts each
 * one to its field type, and stores the binding on the root. Because nothing is observed, the
 * dirty-flag cycle only moves from the whole-layout bit set by invalidateAll to zero in
 * executeBindings, which sets no view values. onFieldChange has no case to handle and always
 * answers false.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public class ActivityTranslationTextBindingImpl extends ActivityTranslationTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes in this layout, so mapBindings receives null here.
        sIncludes = null;
        // Eighteen ids in slots 1 to 18, plus the root at slot 0, give the 19 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // title_lt in slot 1 is cast to TranslationBarView, not to a nested binding.
        sViewsWithIds.put(R.id.title_lt, 1);
        sViewsWithIds.put(R.id.tran_et, 2);
        sViewsWithIds.put(R.id.result_lt, 3);
        sViewsWithIds.put(R.id.tran_result, 4);
        sViewsWithIds.put(R.id.tts_bt, 5);
        sViewsWithIds.put(R.id.copy_bt, 6);
        sViewsWithIds.put(R.id.his_lt, 7);
        sViewsWithIds.put(R.id.del_all, 8);
        sViewsWithIds.put(R.id.his_recy, 9);
        sViewsWithIds.put(R.id.voice_bt, 10);
        sViewsWithIds.put(R.id.search_bt, 11);
        sViewsWithIds.put(R.id.voice_lt, 12);
        sViewsWithIds.put(R.id.voice_mask, 13);
        sViewsWithIds.put(R.id.voice_content, 14);
        sViewsWithIds.put(R.id.voice_text, 15);
        sViewsWithIds.put(R.id.voiceWaveView, 16);
        sViewsWithIds.put(R.id.voice_italk_bt, 17);
        sViewsWithIds.put(R.id.voice_complete_bt, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTranslationTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must cover the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTranslationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.rentenex.vvdig.ui.view.TranslationBarView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.rentenex.vvdig.ui.view.VoiceWaveView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's mapping tag before the binding itself is stored there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the whole-layout bit here; there is no nested binding to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while a rebind is queued and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change; the constructor registered no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
