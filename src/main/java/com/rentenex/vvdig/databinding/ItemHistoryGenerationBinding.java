/*
 * Typed handle for the item_history_generation layout, with no bindable variables. It exposes the
 * ivCheckMark image, the mainContent container, the tvTaskDescription, tvTimestamp and
 * tvVersionNumber text views, and a FrameLayout named versionContainer. Callers set the content of
 * these views directly. The static inflate overloads create the tree from
 * R.layout.item_history_generation, and bind wraps one already inflated. The overloads without a
 * component argument pass the default binding component to the deprecated ones, which reach
 * ViewDataBinding.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ItemHistoryGenerationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCheckMark;
    @NonNull
    public final LinearLayout mainContent;
    @NonNull
    public final TextView tvTaskDescription;
    @NonNull
    public final TextView tvTimestamp;
    @NonNull
    public final TextView tvVersionNumber;
    @NonNull
    public final FrameLayout versionContainer;

    protected ItemHistoryGenerationBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivCheckMark, LinearLayout mainContent,
        TextView tvTaskDescription, TextView tvTimestamp, TextView tvVersionNumber,
        FrameLayout versionContainer) {
        // _localFieldCount sizes the parent's store of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheckMark = ivCheckMark;
        this.mainContent = mainContent;
        this.tvTaskDescription = tvTaskDescription;
        this.tvTimestamp = tvTimestamp;
        this.tvVersionNumber = tvVersionNumber;
        this.versionContainer = versionContainer;
    }

    @NonNull
    public static ItemHistoryGenerationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHistoryGenerationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root is added to root. Either way, root supplies
        // the layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemHistoryGenerationBinding>inflateInternal(inflater, R.layout.item_history_generation, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryGenerationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHistoryGenerationBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the root is not attached and no parent layout parameters apply.
        return androidx.databinding.ViewDataBinding.<ItemHistoryGenerationBinding>inflateInternal(inflater, R.layout.item_history_generation, null, false, component);
    }

    public static ItemHistoryGenerationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryGenerationBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_history_generation tree for the cast to hold.
        return (ItemHistoryGenerationBinding)bind(component, view, R.layout.item_history_generation);
    }
}
