/*
 * Wraps the tran_select_item layout, whose single named view is the TextView nameTv. Static
 * inflate overloads build the view tree from R.layout.tran_select_item, and bind attaches to a
 * tree that already exists. The component-free overloads delegate with
 * DataBindingUtil.getDefaultComponent(). ViewDataBinding then creates the concrete subclass that
 * fills nameTv.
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

public abstract class TranSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  /**
   * Called by the concrete subclass once it has found nameTv in the inflated tree.
   */
  protected TranSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
  }

  @NonNull
  public static TranSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranSelectItemBinding>inflateInternal(inflater, R.layout.tran_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static TranSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view is returned unattached.
    return ViewDataBinding.<TranSelectItemBinding>inflateInternal(inflater, R.layout.tran_select_item, null, false, component);
  }

  public static TranSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranSelectItemBinding)bind(component, view, R.layout.tran_select_item);
  }
}
