/*
 * Keeps the tvName text in step with a DocumentItem. setDocument stores the document, raises flag
 * 0x1 and requests a rebind. executeBindings then reads the file name, parses it with
 * Html.fromHtml and sets the styled result on tvName. All other views are only located by id and
 * handed to the parent. Flag 0x2 marks a full invalidate, so the first pass runs with whatever
 * document is set, possibly none.
 */
package com.rentenex.vvdig.databinding;

import com.rentenex.vvdig.BR;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.DocumentItem;

public class ItemDocumentPreviewBindingImpl extends ItemDocumentPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fix slots 2 to 10. Slot 0 is the root, and slot 1, tvName, has no id entry
        // here, which makes eleven slots in total.
        sViewsWithIds.put(R.id.tv_ai, 2);
        sViewsWithIds.put(R.id.ll, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_create_time, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.tv_view, 7);
        sViewsWithIds.put(R.id.ll_expand, 8);
        sViewsWithIds.put(R.id.ll_copy, 9);
        sViewsWithIds.put(R.id.ll_reset, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDocumentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemDocumentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvName's tag is cleared along with the root's once it has been mapped.
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first binding pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.document is accepted; any other id returns false.
        if (BR.document == variableId) {
            setDocument((DocumentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable DocumentItem Document) {
        this.mDocument = Document;
        synchronized(this) {
            // OR keeps a pending 0x2, so right after construction the flags read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.document);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setDocument during the pass raises
            // new flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String documentFileName = null;
        android.text.Spanned androidx_databinding_adaptersTextViewBindingAdaptersTextValue = null;
        DocumentItem document = mDocument;

        // 0x3 covers a document change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null document leaves documentFileName null, and that null is still passed to
                // Html.fromHtml.
                if (document != null) {
                    // read document.fileName
                    documentFileName = document.getFileName();
                }


                // read Html.fromHtml(document.fileName)
                androidx_databinding_adaptersTextViewBindingAdaptersTextValue = Html.fromHtml(documentFileName);
        }
        // Example: a fileName of "<b>Scan</b>" shows as a bold "Scan", because the parsed Spanned
        // is set, not the raw string.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, androidx_databinding_adaptersTextViewBindingAdaptersTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document
        flag 1 (0x2L): null
    flag mapping end*/
}
