/*
 * Abstract binding for message_recom_item, which has no exposed views and no variables. Every
 * inflate overload goes through inflateInternal with R.layout.message_recom_item, and bind casts
 * the binding built for an already inflated view. The overloads lacking a component argument use
 * DataBindingUtil's default.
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

public abstract class MessageRecomItemBinding extends ViewDataBinding {
  /**
   * Passes the component, root and local field count straight to ViewDataBinding.
   */
  protected MessageRecomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageRecomItemBinding>inflateInternal(inflater, R.layout.message_recom_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageRecomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageRecomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached.
    return ViewDataBinding.<MessageRecomItemBinding>inflateInternal(inflater, R.layout.message_recom_item, null, false, component);
  }

  public static MessageRecomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageRecomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from message_recom_item.
    return (MessageRecomItemBinding)bind(component, view, R.layout.message_recom_item);
  }
}
