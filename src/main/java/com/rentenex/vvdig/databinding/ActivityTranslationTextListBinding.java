/*
 * Declares the typed fields of the translation text list layout and the static ways to obtain an
 * instance. Two fields are nested bindings for included layouts, the empty view and the title bar,
 * and the other two are plain views. The no-component overloads fetch DataBindingUtil's default
 * component and delegate to deprecated overloads that use R.layout.activity_translation_text_list.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityTranslationTextListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataRecy;
    /**
     * Binding of the included empty_view layout; its views are reached through it.
     */
    @NonNull
    public final com.rentenex.vvdig.databinding.EmptyViewBinding emptyLt;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipLt;
    @NonNull
    public final com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt;
    /**
     * ActivityTranslationTextListBindingImpl passes 2 local fields, one for each nested binding.
     */
    protected ActivityTranslationTextListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView dataRecy
        , com.rentenex.vvdig.databinding.EmptyViewBinding emptyLt
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipLt
        , com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataRecy = dataRecy;
        this.emptyLt = emptyLt;
        this.swipLt = swipLt;
        this.titleLt = titleLt;
    }
    @NonNull
    public static ActivityTranslationTextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then delegates.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTranslationTextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters; with true, the inflated
        // view is also added to it.
        return androidx.databinding.ViewDataBinding.<ActivityTranslationTextListBinding>inflateInternal(inflater, R.layout.activity_translation_text_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTranslationTextListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTranslationTextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflate, so the view is unattached and has no parent layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityTranslationTextListBinding>inflateInternal(inflater, R.layout.activity_translation_text_list, null, false, component);
    }
    public static ActivityTranslationTextListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranslationTextListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree; the cast assumes the tree was inflated from this layout.
        return (ActivityTranslationTextListBinding)bind(component, view, R.layout.activity_translation_text_list);
    }
}
