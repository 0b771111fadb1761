/*
 * Gives typed access to the single text view of the doing_item layout. Callers either inflate the
 * layout through an inflate overload or wrap an already inflated view through bind.
 * ViewDataBinding builds the concrete subclass, which passes the found view to the protected
 * constructor. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

/**
 * pointsTv is final and set once, so it always refers to the view found at construction.
 */
public abstract class DoingItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView pointsTv;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the concrete subclass
   * passes zero.
   */
  protected DoingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pointsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointsTv = pointsTv;
  }

  @NonNull
  public static DoingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DoingItemBinding>inflateInternal(inflater, R.layout.doing_item, root, attachToRoot, component);
  }

  @NonNull
  public static DoingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DoingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view gets no layout params from a container.
    return ViewDataBinding.<DoingItemBinding>inflateInternal(inflater, R.layout.doing_item, null, false, component);
  }

  public static DoingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from doing_item, cast to this type.
    return (DoingItemBinding)bind(component, view, R.layout.doing_item);
  }
}
