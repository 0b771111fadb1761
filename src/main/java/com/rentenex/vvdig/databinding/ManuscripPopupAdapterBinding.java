/*
 * Base binding for the manuscrip_popup_adapter layout, exposing its CheckBox cb and static ways to
 * inflate the layout or wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default to deprecated twins, which do the work through inflateInternal or the
 * base bind.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ManuscripPopupAdapterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and marked non-null.
   */
  @NonNull
  public final CheckBox cb;

  protected ManuscripPopupAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
  }

  @NonNull
  public static ManuscripPopupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManuscripPopupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManuscripPopupAdapterBinding>inflateInternal(inflater, R.layout.manuscrip_popup_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ManuscripPopupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManuscripPopupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the root element are not applied until the view is
    // added.
    return ViewDataBinding.<ManuscripPopupAdapterBinding>inflateInternal(inflater, R.layout.manuscrip_popup_adapter, null, false, component);
  }

  public static ManuscripPopupAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManuscripPopupAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from manuscrip_popup_adapter.
    return (ManuscripPopupAdapterBinding)bind(component, view, R.layout.manuscrip_popup_adapter);
  }
}
