/*
 * Connects the views of a layout to the fields of ActivityTranslationMainBinding and keeps its one
 * included title bar binding in step. The constructor has the data binding library walk the view
 * tree once, filling a nine-slot array from the include table and the id table, then hands the
 * typed slots to the superclass. Rebinding is driven by mDirtyFlags: invalidateAll and title bar
 * changes set bits, and executeBindings later clears them and runs the title bar's own pending
 * bindings. Every method that deals with the title bar forwards to it, so the outer and inner
 * bindings share one lifecycle owner and one rebind cycle.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.BR;
import com.rentenex.vvdig.R;

public class ActivityTranslationMainBindingImpl extends ActivityTranslationMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: slot 0 is the root, slot 1 the included title bar, and slots 2 to 8 the
        // views with ids. This count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits directly under the root (slot 0), and its binding is stored in slot 1,
        // which the constructor casts to AppTitleBarBinding.
        sIncludes.setIncludes(0,
                new String[] {"app_title_bar"},
                new int[] {1},
                new int[] {R.layout.app_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; for example the guideline view lands in
        // bindings[2] and is passed as the superclass's Guideline argument.
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.text_lt, 3);
        sViewsWithIds.put(R.id.photo_bt, 4);
        sViewsWithIds.put(R.id.lat_1, 5);
        sViewsWithIds.put(R.id.lat_2, 6);
        sViewsWithIds.put(R.id.lat_3, 7);
        sViewsWithIds.put(R.id.lat_4, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTranslationMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTranslationMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case 0 in
        // onFieldChange for the title bar.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while the tree was mapped; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        // Ties the title bar binding to this one so its changes reach onFieldChange.
        setContainedBinding(this.titleLt);
        setRootTag(root);
        // Marks the layout dirty so a first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout bit; assignment overwrites any earlier bits
                // rather than adding to them.
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, since its views are set by its own binding.
        titleLt.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued inside the title bar counts as pending here even when this binding's own
        // flags are clear.
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same owner.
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
        // Only a whole-object change (BR._all) of the title bar sets flag 0; any other field id is
        // ignored and reported as false.
        if (fieldId == BR._all) {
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
            // Flags are cleared under the lock before the work starts, so a change arriving during
            // the run sets bits for the next pass.
            mDirtyFlags = 0;
        }
        // None of this layout's own views is set here; the only work is running the title bar's
        // pending bindings.
        executeBindingsOn(titleLt);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): null
    flag mapping end*/
}
