/*
 * Wraps the adapter_image_crop layout, exposing its CropImageView as a final field. The static
 * inflate and bind overloads obtain the binding either by inflating that layout or by attaching to
 * a view already inflated from it. Each overload reaches the ViewDataBinding helpers with the
 * adapter_image_crop id; those without a component pass DataBindingUtil's default one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import me.pqpo.smartcropperlib.view.CropImageView;

public abstract class AdapterImageCropBinding extends ViewDataBinding {

  @NonNull
  public final CropImageView ivCrop;

  /**
   * The crop view arrives already located by the subclass, and _localFieldCount is forwarded as
   * the observed-field count.
   */
  protected AdapterImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView ivCrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
  }

  @NonNull
  public static AdapterImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only measured against its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImageCropBinding>inflateInternal(inflater, R.layout.adapter_image_crop, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<AdapterImageCropBinding>inflateInternal(inflater, R.layout.adapter_image_crop, null, false, component);
  }

  public static AdapterImageCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from adapter_image_crop for the lookup and cast to match this class.
    return (AdapterImageCropBinding)bind(component, view, R.layout.adapter_image_crop);
  }
}
