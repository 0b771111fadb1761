/*
 * Abstract binding for message_fragment that exposes two RecyclerViews, dataRecy and doingsRecy,
 * assigned once by the subclass constructor. Every inflate overload ends in inflateInternal with
 * R.layout.message_fragment, and each bind overload wraps a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRecy;

  @NonNull
  public final RecyclerView doingsRecy;

  /**
   * The first RecyclerView argument becomes dataRecy and the second doingsRecy, so callers must
   * pass them in that order.
   */
  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataRecy, RecyclerView doingsRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRecy = dataRecy;
    this.doingsRecy = doingsRecy;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root just lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, null, false, component);
  }

  public static MessageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built for a view inflated from message_fragment.
    return (MessageFragmentBinding)bind(component, view, R.layout.message_fragment);
  }
}
