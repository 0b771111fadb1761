/*
 * Typed handle for the my_recy_header layout, holding a single public headIcon ImageView and a set
 * of static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.my_recy_header. Each bind overload hands an existing view to ViewDataBinding.bind and
 * casts the result. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class MyRecyHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headIcon;

  protected MyRecyHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // headIcon is assigned once here and is final, so callers can read it directly once the
    // binding is constructed.
    this.headIcon = headIcon;
  }

  @NonNull
  public static MyRecyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRecyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRecyHeaderBinding>inflateInternal(inflater, R.layout.my_recy_header, root, attachToRoot, component);
  }

  @NonNull
  public static MyRecyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRecyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a container.
    return ViewDataBinding.<MyRecyHeaderBinding>inflateInternal(inflater, R.layout.my_recy_header, null, false, component);
  }

  public static MyRecyHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRecyHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyRecyHeaderBinding)bind(component, view, R.layout.my_recy_header);
  }
}
