/*
 * Base binding for the item_viewpager layout, exposing its RecyclerView recyRv and the
 * SmartRefreshLayout refreshLayout. Static inflate overloads and bind create the layout or wrap a
 * view already made from it. Overloads without a component hand DataBindingUtil's default to
 * deprecated twins, which call inflateInternal or the base bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ItemViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyRv;

  /**
   * The subclass fills this from the root slot of its view map, so it is the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyRv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyRv = recyRv;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false still lets root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewpagerBinding>inflateInternal(inflater, R.layout.item_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the root element are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<ItemViewpagerBinding>inflateInternal(inflater, R.layout.item_viewpager, null, false, component);
  }

  public static ItemViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewpagerBinding)bind(component, view, R.layout.item_viewpager);
  }
}
