/*
 * Exposes the item_definition layout's ll container and its tvBitrate and tvTitle text views. It
 * also holds two bindable variables, a DefinitionItem and a View. The setters are abstract so the
 * concrete subclass decides how a change reaches the views. The getters return the last value set,
 * which is null until a setter runs. Instances come from the static inflate overloads, which build
 * a fresh tree, or from bind on an existing one. Both paths route through the default binding
 * component to ViewDataBinding with R.layout.item_definition.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.DefinitionItem;

public abstract class ItemDefinitionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final TextView tvBitrate;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected DefinitionItem mItem;
    @Bindable
    protected View mView;

    protected ItemDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout ll, TextView tvBitrate, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.tvBitrate = tvBitrate;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations raise a dirty flag and request a rebind so the text views reflect the new
     * item.
     */
    public abstract void setItem(@Nullable DefinitionItem item);

    @Nullable
    public DefinitionItem getItem() {
        return mItem;
    }

    /**
     * Implementations decide whether a new view triggers a rebind; the subclass here only stores
     * it.
     */
    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return mView;
    }

    @NonNull
    public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view later.
        return androidx.databinding.ViewDataBinding.<ItemDefinitionBinding>inflateInternal(inflater, R.layout.item_definition, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDefinitionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root is detached and takes its size from the layout
        // alone.
        return androidx.databinding.ViewDataBinding.<ItemDefinitionBinding>inflateInternal(inflater, R.layout.item_definition, null, false, component);
    }

    public static ItemDefinitionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
        // view must have been inflated from item_definition for the cast to hold.
        return (ItemDefinitionBinding)bind(component, view, R.layout.item_definition);
    }
}
