/*
 * Binds the text-to-audio list screen. The constructor maps six slots: two containers, a swipe
 * layout, a RecyclerView, and the title-bar and empty-view bindings. Both included bindings are
 * linked as observed fields 0 and 1. A long of dirty bits holds one bit per child plus a
 * full-refresh bit. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * apply to both children, title bar first.
 */
package com.rentenex.vvdig.databinding;

import android.view.View;

import com.rentenex.vvdig.R;

public class ActivityTextToAudioListBindingImpl extends ActivityTextToAudioListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 and 1 are the two linear layouts. The title bar, included under slot 0,
        // lands in slot 2, and the empty view, included under slot 1, lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"app_title_bar"},
            new int[] {2},
            new int[] {com.rentenex.vvdig.R.layout.app_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {3},
            new int[] {com.rentenex.vvdig.R.layout.empty_view});
        // The swipe layout and the RecyclerView are found by id into slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swip_lt, 4);
        sViewsWithIds.put(R.id.data_recy, 5);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityTextToAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTextToAudioListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields: 0 is the title bar and 1 is the empty view, matching the
        // switch in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.rentenex.vvdig.databinding.EmptyViewBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.rentenex.vvdig.databinding.AppTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each container carried for mapping. setRootTag then stores this binding
        // on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers both includes so that their changes come back through onFieldChange with their
        // field index.
        setContainedBinding(this.emptyLt);
        setContainedBinding(this.titleLt);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, above the two child bits. It replaces the all-ones
                // start value.
                mDirtyFlags = 0x4L;
        }
        titleLt.invalidateAll();
        emptyLt.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLt.hasPendingBindings()) {
            return true;
        }
        // If either child has pending work, this returns true even when this object's own flags
        // are 0.
        if (emptyLt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLt.setLifecycleOwner(lifecycleOwner);
        emptyLt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLt((com.rentenex.vvdig.databinding.AppTitleBarBinding) object, fieldId);
            case 1 :
                // An empty-view change sets bit 0x2 and a title change sets 0x1. For example, both
                // after invalidateAll give 0x7.
                return onChangeEmptyLt((com.rentenex.vvdig.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLt(com.rentenex.vvdig.databinding.AppTitleBarBinding TitleLt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLt(com.rentenex.vvdig.databinding.EmptyViewBinding EmptyLt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run keeps any bit they raise during their rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLt);
        executeBindingsOn(emptyLt);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id, stores nothing and sets no bit, so no rebind results.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLt
        flag 1 (0x2L): emptyLt
        flag 2 (0x4L): null
    flag mapping end*/
}
