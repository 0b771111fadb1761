/*
 * Abstract binding for the tran_real_recy_item layout, exposing two TextViews, content1 and
 * content2, as final fields set only through the protected constructor. The static overloads that
 * lack a component take DataBindingUtil's default one and delegate to the deprecated overload that
 * accepts it.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class TranRealRecyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * Both views have the same type, so a caller that swaps them still compiles but binds the wrong
   * text views.
   */
  protected TranRealRecyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
  }

  @NonNull
  public static TranRealRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranRealRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<TranRealRecyItemBinding>inflateInternal(inflater, R.layout.tran_real_recy_item, root, attachToRoot, component);
  }

  @NonNull
  public static TranRealRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranRealRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranRealRecyItemBinding>inflateInternal(inflater, R.layout.tran_real_recy_item, null, false, component);
  }

  public static TranRealRecyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranRealRecyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tran_real_recy_item.
    return (TranRealRecyItemBinding)bind(component, view, R.layout.tran_real_recy_item);
  }
}
