/*
 * Typed handle for the item_document_page layout. It exposes the etPageContent edit field, the
 * infoBar container, and the tvCharCount and tvEditHint text views. There are no bindable
 * variables, so callers fill and read these views themselves. The static inflate overloads create
 * a new view tree and bind attaches to an existing one. The overloads without a component argument
 * pass the default binding component to the deprecated ones, which call ViewDataBinding with
 * R.layout.item_document_page.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ItemDocumentPageBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPageContent;
    @NonNull
    public final LinearLayout infoBar;
    @NonNull
    public final TextView tvCharCount;
    @NonNull
    public final TextView tvEditHint;

    protected ItemDocumentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPageContent, LinearLayout infoBar, TextView tvCharCount, TextView tvEditHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPageContent = etPageContent;
        this.infoBar = infoBar;
        this.tvCharCount = tvCharCount;
        this.tvEditHint = tvEditHint;
    }

    @NonNull
    public static ItemDocumentPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDocumentPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view later.
        return androidx.databinding.ViewDataBinding.<ItemDocumentPageBinding>inflateInternal(inflater, R.layout.item_document_page, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDocumentPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDocumentPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root is detached and no container layout parameters
        // apply.
        return androidx.databinding.ViewDataBinding.<ItemDocumentPageBinding>inflateInternal(inflater, R.layout.item_document_page, null, false, component);
    }

    public static ItemDocumentPageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDocumentPageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_document_page tree for the cast to hold.
        return (ItemDocumentPageBinding)bind(component, view, R.layout.item_document_page);
    }
}
