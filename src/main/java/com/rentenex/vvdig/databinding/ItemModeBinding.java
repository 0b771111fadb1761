/*
 * Gives typed access to the item_mode layout and exposes its mode label TextView as a final field
 * set once in the constructor. A subclass maps the label from the inflated tree and passes it in.
 * The inflate overloads create a new view tree, and bind wraps an existing one. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the version that
 * passes R.layout.item_mode to the base class.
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

public abstract class ItemModeBinding extends ViewDataBinding {
  /**
   * Non-null and assigned once from the constructor argument.
   */
  @NonNull
  public final TextView modeText;

  protected ItemModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeText = modeText;
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated, yet it is the path the three-argument overload always takes.
    return ViewDataBinding.<ItemModeBinding>inflateInternal(inflater, R.layout.item_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned root detached.
    return ViewDataBinding.<ItemModeBinding>inflateInternal(inflater, R.layout.item_mode, null, false, component);
  }

  public static ItemModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result. The view must come from item_mode.
    return (ItemModeBinding)bind(component, view, R.layout.item_mode);
  }
}
