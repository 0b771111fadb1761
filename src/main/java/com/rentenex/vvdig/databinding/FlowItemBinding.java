/*
 * Base type for bindings of the flow_item layout, exposing its flowTv text view and removeIv image
 * view. The inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.flow_item,
 * and the bind overloads wrap an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class FlowItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView flowTv;

  @NonNull
  public final ImageView removeIv;

  /**
   * Only subclasses create instances; the two views arrive already looked up and stay fixed for
   * the binding's life.
   */
  protected FlowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flowTv, ImageView removeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowTv = flowTv;
    this.removeIv = removeIv;
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true and root is non-null, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowItemBinding>inflateInternal(inflater, R.layout.flow_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form below, which inflates with no parent and attachToRoot
    // false, so the caller adds the returned view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlowItemBinding>inflateInternal(inflater, R.layout.flow_item, null, false, component);
  }

  public static FlowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from flow_item.
    return (FlowItemBinding)bind(component, view, R.layout.flow_item);
  }
}
