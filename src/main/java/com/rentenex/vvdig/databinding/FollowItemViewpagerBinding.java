/*
 * Base type for bindings of follow_item_viewpager, exposing the RecyclerView recyRv from that
 * layout. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.follow_item_viewpager. Both bind overloads cast the result of ViewDataBinding.bind on
 * an existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class FollowItemViewpagerBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor and never replaced afterwards.
   */
  @NonNull
  public final RecyclerView recyRv;

  /**
   * Subclasses pass in the RecyclerView they found while mapping the layout.
   */
  protected FollowItemViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyRv = recyRv;
  }

  @NonNull
  public static FollowItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowItemViewpagerBinding>inflateInternal(inflater, R.layout.follow_item_viewpager, root, attachToRoot, component);
  }

  @NonNull
  public static FollowItemViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowItemViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not attached to anything.
    return ViewDataBinding.<FollowItemViewpagerBinding>inflateInternal(inflater, R.layout.follow_item_viewpager, null, false, component);
  }

  public static FollowItemViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowItemViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type, whatever concrete subclass bind returns.
    return (FollowItemViewpagerBinding)bind(component, view, R.layout.follow_item_viewpager);
  }
}
