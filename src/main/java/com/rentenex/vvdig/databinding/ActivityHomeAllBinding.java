/*
 * Declares the binding for activity_home_all, which carries one data variable, a HomeAllViewModel.
 * The variable is held in a protected @Bindable field; the setter is abstract, so a subclass
 * decides how storing it triggers a rebind, while the getter only reads the field. There are no
 * view fields. The inflate and bind overloads supply the default component when none is given and
 * always target R.layout.activity_home_all.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.HomeAllViewModel;

public abstract class ActivityHomeAllBinding extends ViewDataBinding {

  @Bindable
  protected HomeAllViewModel mHomeAllViewModel;

  protected ActivityHomeAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * getHomeAllViewModel reads mHomeAllViewModel directly, so an implementation must assign that
   * field or the getter keeps returning the old value.
   */
  public abstract void setHomeAllViewModel(@Nullable HomeAllViewModel homeAllViewModel);

  @Nullable
  public HomeAllViewModel getHomeAllViewModel() {
    // Returns null when no view model has been set yet.
    return mHomeAllViewModel;
  }

  @NonNull
  public static ActivityHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must attach getRoot() itself; root may be null.
    return ViewDataBinding.<ActivityHomeAllBinding>inflateInternal(inflater, R.layout.activity_home_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are ignored until the view is
    // added to a container.
    return ViewDataBinding.<ActivityHomeAllBinding>inflateInternal(inflater, R.layout.activity_home_all, null, false, component);
  }

  public static ActivityHomeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_home_all.
    return (ActivityHomeAllBinding)bind(component, view, R.layout.activity_home_all);
  }
}
