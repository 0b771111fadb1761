/*
 * Declares the binding for activity_image_identify, whose only data variable is an
 * ImageIdentifyViewModel. The variable lives in a protected @Bindable field that subclasses write
 * through the abstract setter; getImageIdentifyViewModel just returns that field. No view
 * references are declared. The inflate overloads create a new tree and the bind overloads wrap an
 * existing one, and those without a component pass DataBindingUtil.getDefaultComponent() before
 * forwarding with R.layout.activity_image_identify.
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
import com.rentenex.vvdig.viewModel.ImageIdentifyViewModel;

public abstract class ActivityImageIdentifyBinding extends ViewDataBinding {

  @Bindable
  protected ImageIdentifyViewModel mImageIdentifyViewModel;

  protected ActivityImageIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The getter depends on the implementation writing mImageIdentifyViewModel; if the field is not
   * assigned, getImageIdentifyViewModel keeps returning the previous value.
   */
  public abstract void setImageIdentifyViewModel(@Nullable ImageIdentifyViewModel imageIdentifyViewModel);

  @Nullable
  public ImageIdentifyViewModel getImageIdentifyViewModel() {
    // null until setImageIdentifyViewModel has stored a value.
    return mImageIdentifyViewModel;
  }

  @NonNull
  public static ActivityImageIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityImageIdentifyBinding>inflateInternal(inflater, R.layout.activity_image_identify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached.
    return ViewDataBinding.<ActivityImageIdentifyBinding>inflateInternal(inflater, R.layout.activity_image_identify, null, false, component);
  }

  public static ActivityImageIdentifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view was inflated from activity_image_identify.
    return (ActivityImageIdentifyBinding)bind(component, view, R.layout.activity_image_identify);
  }
}
