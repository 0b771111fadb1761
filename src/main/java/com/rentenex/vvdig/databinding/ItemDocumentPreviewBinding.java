/*
 * Typed handle for the item_document_preview layout, exposed as public final fields. The views
 * are: the iv image view; the tvName, tvCreateTime and tvAi text views; and the ll, llCopy,
 * llExpand, llReset, tvEdit and tvView LinearLayouts. One bindable variable, a DocumentItem,
 * drives the tvName text. Its setter is abstract so the subclass can mark it dirty and schedule a
 * rebind. Instances come from the inflate overloads, which build a fresh tree from
 * R.layout.item_document_preview, or from bind on an existing one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.DocumentItem;

public abstract class ItemDocumentPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iv;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout llCopy;
    @NonNull
    public final LinearLayout llExpand;
    @NonNull
    public final LinearLayout llReset;
    @NonNull
    public final TextView tvAi;
    @NonNull
    public final TextView tvCreateTime;
    /**
     * tvEdit here and tvView below are LinearLayouts, not TextViews, despite their prefix, so use
     * them as containers.
     */
    @NonNull
    public final LinearLayout tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final LinearLayout tvView;
    @Bindable
    protected DocumentItem mDocument;

    protected ItemDocumentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iv, LinearLayout ll, LinearLayout llCopy, LinearLayout llExpand,
        LinearLayout llReset, TextView tvAi, TextView tvCreateTime, LinearLayout tvEdit,
        TextView tvName, LinearLayout tvView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.ll = ll;
        this.llCopy = llCopy;
        this.llExpand = llExpand;
        this.llReset = llReset;
        this.tvAi = tvAi;
        this.tvCreateTime = tvCreateTime;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvView = tvView;
    }

    /**
     * Implementations raise the document flag and request a rebind; without that, tvName keeps the
     * old name.
     */
    public abstract void setDocument(@Nullable DocumentItem document);

    @Nullable
    public DocumentItem getDocument() {
        return mDocument;
    }

    @NonNull
    public static ItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new root is added to root, and the binding for the inflated
        // layout is still returned.
        return androidx.databinding.ViewDataBinding.<ItemDocumentPreviewBinding>inflateInternal(inflater, R.layout.item_document_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root is detached and takes its layout parameters from
        // the layout alone.
        return androidx.databinding.ViewDataBinding.<ItemDocumentPreviewBinding>inflateInternal(inflater, R.layout.item_document_preview, null, false, component);
    }

    public static ItemDocumentPreviewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_document_preview tree for the cast to hold.
        return (ItemDocumentPreviewBinding)bind(component, view, R.layout.item_document_preview);
    }
}
