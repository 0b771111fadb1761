/*
 * Declares the typed view handles for the home_fragment layout and the static factories that
 * produce them. Every inflate overload ends in inflateInternal with R.layout.home_fragment, and
 * both bind overloads hand an existing view to the library's bind for the same layout. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent(). The five final
 * fields are set once by the protected constructor, which subclasses call with the views they have
 * located.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class HomeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final GridView gdIcon;

  @NonNull
  public final RecyclerView rcLingxi;

  @NonNull
  public final RecyclerView rcYs;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final ImageView tvAllIv;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gdIcon, RecyclerView rcLingxi, RecyclerView rcYs, TextView tvAll,
      ImageView tvAllIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gdIcon = gdIcon;
    this.rcLingxi = rcLingxi;
    this.rcYs = rcYs;
    this.tvAll = tvAll;
    this.tvAllIv = tvAllIv;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view with no parent layout parameters.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class registered for home_fragment; the cast
    // expects that class to extend this one.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
