/*
 * Declares the binding for all_tools_fragment, a screen with two LinearLayout sections, each
 * paired with a RecyclerView. The static inflate overloads reach ViewDataBinding.inflateInternal
 * with that layout id, defaulting the component to the one registered on DataBindingUtil. bind
 * wraps a view that is already inflated. A subclass maps the four views and passes them to the
 * protected constructor, which stores each one in a final field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class AllToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLingxi;

  @NonNull
  public final LinearLayout llYuansheng;

  /**
   * The list paired with llLingxi, kept as a separate field from rcYuansheng.
   */
  @NonNull
  public final RecyclerView rcLingxi;

  @NonNull
  public final RecyclerView rcYuansheng;

  protected AllToolsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLingxi, LinearLayout llYuansheng, RecyclerView rcLingxi,
      RecyclerView rcYuansheng) {
    // _localFieldCount tells the base class how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.llLingxi = llLingxi;
    this.llYuansheng = llYuansheng;
    this.rcLingxi = rcLingxi;
    this.rcYuansheng = rcYuansheng;
  }

  @NonNull
  public static AllToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a fragment, passing the container with attachToRoot false gives correct layout parameters
    // without adding the view. Adding the view is left to the fragment manager.
    return ViewDataBinding.<AllToolsFragmentBinding>inflateInternal(inflater, R.layout.all_tools_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AllToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters apply.
    return ViewDataBinding.<AllToolsFragmentBinding>inflateInternal(inflater, R.layout.all_tools_fragment, null, false, component);
  }

  @NonNull
  public static AllToolsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllToolsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an all_tools_fragment root for the cast to this type to hold.
    return (AllToolsFragmentBinding)bind(component, view, R.layout.all_tools_fragment);
  }
}
