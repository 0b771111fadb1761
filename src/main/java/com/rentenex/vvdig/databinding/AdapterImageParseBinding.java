/*
 * Declares the binding for the adapter_image_parse layout, exposing its ConstraintLayout root, two
 * ImageViews and a RichEditor as final fields. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component fill in
 * DataBindingUtil's default component. bind wraps a view that is already inflated instead of
 * creating one. A concrete subclass maps the views and passes them through the protected
 * constructor, which stores them once.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

import jp.wasabeef.richeditor.RichEditor;

public abstract class AdapterImageParseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivR3;

  /**
   * A RichEditor view from the richeditor library, held like the other views.
   */
  @NonNull
  public final RichEditor webFile;

  protected AdapterImageParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView ivIcon, ImageView ivR3, RichEditor webFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.ivIcon = ivIcon;
    this.ivR3 = ivR3;
    this.webFile = webFile;
  }

  @NonNull
  public static AdapterImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which can be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<AdapterImageParseBinding>inflateInternal(inflater, R.layout.adapter_image_parse, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<AdapterImageParseBinding>inflateInternal(inflater, R.layout.adapter_image_parse, null, false, component);
  }

  @NonNull
  public static AdapterImageParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImageParseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_image_parse inflation for the cast to this type to
    // hold.
    return (AdapterImageParseBinding)bind(component, view, R.layout.adapter_image_parse);
  }
}
