/*
 * Holds the views of the text-to-audio list screen: a RecyclerView, a SwipeRefreshLayout, and
 * bindings for the included title bar and empty view. Static methods obtain an instance either by
 * inflating the list layout or by binding a view already built from it. The non-deprecated
 * overloads supply the default component and delegate to the deprecated ones, which do the work.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTextToAudioListBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView dataRecy;
    public final com.rentenex.vvdig.databinding.EmptyViewBinding emptyLt;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipLt;
    public final com.rentenex.vvdig.databinding.AppTitleBarBinding titleLt;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view fields are
     * final, so they are fixed once the constructor runs.
     */
    protected ActivityTextToAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount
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

    public static ActivityTextToAudioListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextToAudioListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the list layout under root, attaching it only when attachToRoot is true, and
        // returns the binding created for it.
        return ViewDataBinding.<ActivityTextToAudioListBinding>inflateInternal(inflater, com.rentenex.vvdig.R.layout.activity_text_to_audio_list, root, attachToRoot, component);
    }
    public static ActivityTextToAudioListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextToAudioListBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the returned root view is left for the caller to place.
        return ViewDataBinding.<ActivityTextToAudioListBinding>inflateInternal(inflater, com.rentenex.vvdig.R.layout.activity_text_to_audio_list, null, false, component);
    }
    public static ActivityTextToAudioListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTextToAudioListBinding bind(View view, Object component) {
        // view must come from the list layout, because the binding is resolved against that layout
        // id.
        return (ActivityTextToAudioListBinding)bind(component, view, com.rentenex.vvdig.R.layout.activity_text_to_audio_list);
    }
}
