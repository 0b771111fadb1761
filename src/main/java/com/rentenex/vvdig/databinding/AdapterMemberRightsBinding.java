/*
 * Declares the binding for adapter_member_rights, exposing an icon ImageView and a name TextView.
 * The inflate overloads route to ViewDataBinding.inflateInternal with that layout id, and default
 * the component to the one registered on DataBindingUtil. bind wraps an existing view instead. The
 * root view is not exposed as a field; a subclass handles it.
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

public abstract class AdapterMemberRightsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the two views handed in by a subclass. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected AdapterMemberRightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<AdapterMemberRightsBinding>inflateInternal(inflater, R.layout.adapter_member_rights, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMemberRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMemberRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply.
    return ViewDataBinding.<AdapterMemberRightsBinding>inflateInternal(inflater, R.layout.adapter_member_rights, null, false, component);
  }

  @NonNull
  public static AdapterMemberRightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMemberRightsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an adapter_member_rights root for the cast to this type to hold.
    return (AdapterMemberRightsBinding)bind(component, view, R.layout.adapter_member_rights);
  }
}
