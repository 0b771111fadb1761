/*
 * Exposes the two RecyclerViews of activity_doings and the static factories that inflate or bind
 * that layout. Each factory ends in ViewDataBinding with this layout id and uses the default
 * component unless one is passed. The subclass supplies both lists once through the protected
 * constructor.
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

public abstract class ActivityDoingsBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView expireRecy;

  @NonNull
  public final RecyclerView workRecy;

  /**
   * Both lists share one type, so which handle holds which list depends entirely on the subclass
   * passing them in the declared order.
   */
  protected ActivityDoingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expireRecy, RecyclerView workRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expireRecy = expireRecy;
    this.workRecy = workRecy;
  }

  @NonNull
  public static ActivityDoingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityDoingsBinding>inflateInternal(inflater, R.layout.activity_doings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ActivityDoingsBinding>inflateInternal(inflater, R.layout.activity_doings, null, false, component);
  }

  public static ActivityDoingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_doings, or the cast to this type will not hold.
    return (ActivityDoingsBinding)bind(component, view, R.layout.activity_doings);
  }
}
