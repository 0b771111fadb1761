/*
 * Binds the text-to-audio config screen. The constructor resolves twelve view slots, passes ten
 * views and the included title-bar binding to the superclass, and links that child so its changes
 * reach this object. A long of dirty bits tracks pending work: invalidateAll resets it,
 * onFieldChange adds to it, and executeBindings clears it. Each of these calls, apart from
 * onFieldChange, is also forwarded to the title bar. No variables are bound, so a rebind only
 * refreshes the child.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import com.rentenex.vvdig.R;

public class ActivityTextToAudioConfigBindingImpl extends ActivityTextToAudioConfigBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has twelve slots. Slot 1 receives the title-bar binding included under the
        // root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {1},
            new int[] {com.rentenex.vvdig.R.layout.app_title_bar});
        // Views are placed by id into slots 2 to 11, and the constructor casts each slot to its
        // view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 2);
        sViewsWithIds.put(R.id.emotion_lt, 3);
        sViewsWithIds.put(R.id.emotion_tv, 4);
        sViewsWithIds.put(R.id.speed_lt, 5);
        sViewsWithIds.put(R.id.speed_tv, 6);
        sViewsWithIds.put(R.id.progressBar_1, 7);
        sViewsWithIds.put(R.id.emotion_weight_lt, 8);
        sViewsWithIds.put(R.id.weight_tv, 9);
        sViewsWithIds.put(R.id.progressBar_2, 10);
        sViewsWithIds.put(R.id.confirm_bt, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityTextToAudioConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills all twelve slots before the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTextToAudioConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the title bar, as matched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title bar as local field 0 is what routes its changes to onFieldChange.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // This must come last. It replaces the all-ones start value with 0x2 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this object's own flags at 0, pending work in the title bar still reports
        // true.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        // Only field id 0 sets bit 0x1. For example, flags of 0x2 become 0x3. Any other id returns
        // false and adds nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a bit set during the child's rebind
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Both arguments are ignored and true is returned for any id. No bit is set, so no rebind
        // follows.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
