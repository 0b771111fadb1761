/*
 * Gives typed access to the LinearLayout with id empty_view in the empty_view layout. Callers
 * either inflate the layout through an inflate overload or wrap an already inflated view through
 * bind. Both paths reach ViewDataBinding, which builds the concrete subclass and passes the found
 * view to the protected constructor. The overloads without a component use DataBindingUtil's
 * default component, so each matches its deprecated counterpart that takes one explicitly.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

/**
 * emptyView is final and set once, so it stays bound to the view found at construction.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout emptyView;

  /**
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the caller adds the returned
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a parentless view with no container layout params.
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from empty_view, cast to this type.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
