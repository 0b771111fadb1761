/*
 * Holds the views of the text-to-audio select screen: a search field and its label, a select
 * label, a more button, a confirm button, a RecyclerView, and bindings for the included title bar
 * and empty view. Static methods obtain an instance by inflating the select layout, optionally
 * under a parent, or by binding a view already built from it. Overloads without a component pass
 * the default one to the deprecated overloads.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTextToAudioSelectBinding extends ViewDataBinding {
    public final android.widget.TextView confirmBt;
    public final androidx.recyclerview.widget.RecyclerView dataRecy;
    public final com.rentenex.vvdig.databinding.EmptyViewBinding emptyLt;
    public final android.widget.ImageView moreBt;
    public final android.widget.EditText searchEv;
    public final android.widget.TextView searchTv;
    public final android.widget.TextView selectTv;
    public final com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt;

    /**
     * The eight views are assigned once and never change. _localFieldCount tells the base class
     * how many observed fields the subclass tracks.
     */
    protected ActivityTextToAudioSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView confirmBt
        , androidx.recyclerview.widget.RecyclerView dataRecy
        , com.rentenex.vvdig.databinding.EmptyViewBinding emptyLt
        , android.widget.ImageView moreBt
        , android.widget.EditText searchEv
        , android.widget.TextView searchTv
        , android.widget.TextView selectTv
        , com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmBt = confirmBt;
        this.dataRecy = dataRecy;
        this.emptyLt = emptyLt;
        this.moreBt = moreBt;
        this.searchEv = searchEv;
        this.searchTv = searchTv;
        this.selectTv = selectTv;
        this.titleLt = titleLt;
    }

    public static ActivityTextToAudioSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextToAudioSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the select layout under root, attaching it only when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.<ActivityTextToAudioSelectBinding>inflateInternal(inflater, com.rentenex.vvdig.R.layout.activity_text_to_audio_select, root, attachToRoot, component);
    }
    public static ActivityTextToAudioSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextToAudioSelectBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false gives a detached root view that the caller places
        // itself.
        return ViewDataBinding.<ActivityTextToAudioSelectBinding>inflateInternal(inflater, com.rentenex.vvdig.R.layout.activity_text_to_audio_select, null, false, component);
    }
    public static ActivityTextToAudioSelectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextToAudioSelectBinding bind(View view, Object component) {
        // view must be the root of a select layout, because the binding is resolved by that layout
        // id before the cast.
        return (ActivityTextToAudioSelectBinding)bind(component, view, com.rentenex.vvdig.R.layout.activity_text_to_audio_select);
    }
}
