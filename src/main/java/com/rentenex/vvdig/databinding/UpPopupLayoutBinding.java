/*
 * Wraps the up_popup_layout view tree and exposes its one named view, a RecyclerView, to callers.
 * Use an inflate overload to create the views, or bind to wrap a view already inflated from this
 * layout. The overloads without a component pass DataBindingUtil's default component, and they
 * reach ViewDataBinding only through the deprecated overloads.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class UpPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The recycler is assigned once here, and callers reach it through the final field.
   */
  protected UpPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static UpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is returned
    // detached.
    return ViewDataBinding.<UpPopupLayoutBinding>inflateInternal(inflater, R.layout.up_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout parameters unresolved against any container.
    return ViewDataBinding.<UpPopupLayoutBinding>inflateInternal(inflater, R.layout.up_popup_layout, null, false, component);
  }

  public static UpPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of up_popup_layout, because the lookup uses that layout id.
    return (UpPopupLayoutBinding)bind(component, view, R.layout.up_popup_layout);
  }
}
