/*
 * Holds the translation edit screen's EditText and its included title-bar binding. Static methods
 * obtain an instance by inflating that layout or by binding an existing view. Overloads without a
 * component pass the default one to the deprecated overloads.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTranEditBinding extends ViewDataBinding {
    public final android.widget.EditText content1;
    public final com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt;

    /**
     * Stores the text field and the title bar once. The local field count goes to the base class.
     */
    protected ActivityTranEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText content1
        , com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content1 = content1;
        this.titleLt = titleLt;
    }

    public static ActivityTranEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the edit layout under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ActivityTranEditBinding>inflateInternal(inflater, com.rentenex.vvdig.R.layout.activity_tran_edit, root, attachToRoot, component);
    }
    public static ActivityTranEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranEditBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the returned root view is detached.
        return ViewDataBinding.<ActivityTranEditBinding>inflateInternal(inflater, com.rentenex.vvdig.R.layout.activity_tran_edit, null, false, component);
    }
    public static ActivityTranEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTranEditBinding bind(View view, Object component) {
        // The view must come from the edit layout, because the binding is looked up by that layout
        // id.
        return (ActivityTranEditBinding)bind(component, view, com.rentenex.vvdig.R.layout.activity_tran_edit);
    }
}
