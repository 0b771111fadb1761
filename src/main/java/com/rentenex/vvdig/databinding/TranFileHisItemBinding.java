/*
 * Abstract binding for the tran_file_his_item layout, which exposes no view fields. Its static
 * factories either inflate the layout or wrap an existing view. Each overload without a component
 * argument passes DataBindingUtil's default component to the deprecated overload that takes one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class TranFileHisItemBinding extends ViewDataBinding {
  protected TranFileHisItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TranFileHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<TranFileHisItemBinding>inflateInternal(inflater, R.layout.tran_file_his_item, root, attachToRoot, component);
  }

  @NonNull
  public static TranFileHisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileHisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<TranFileHisItemBinding>inflateInternal(inflater, R.layout.tran_file_his_item, null, false, component);
  }

  public static TranFileHisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranFileHisItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id resolves to this binding type.
    return (TranFileHisItemBinding)bind(component, view, R.layout.tran_file_his_item);
  }
}
