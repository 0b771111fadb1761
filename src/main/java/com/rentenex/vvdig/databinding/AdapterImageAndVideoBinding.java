/*
 * Wraps the adapter_image_and_video layout, exposing its image view and time text as final fields.
 * The static inflate and bind overloads all end in the ViewDataBinding helpers with that layout
 * id. Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class AdapterImageAndVideoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView contentImgIv;

  @NonNull
  public final TextView tvTime;

  /**
   * The concrete subclass locates the views and passes them in. _localFieldCount goes to the base
   * class as the number of observed fields.
   */
  protected AdapterImageAndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImgIv, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImgIv = contentImgIv;
    this.tvTime = tvTime;
  }

  @NonNull
  public static AdapterImageAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImageAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterImageAndVideoBinding>inflateInternal(inflater, R.layout.adapter_image_and_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImageAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImageAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the result takes no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<AdapterImageAndVideoBinding>inflateInternal(inflater, R.layout.adapter_image_and_video, null, false, component);
  }

  public static AdapterImageAndVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImageAndVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class registered for this layout id. The cast expects the view to
    // come from adapter_image_and_video.
    return (AdapterImageAndVideoBinding)bind(component, view, R.layout.adapter_image_and_video);
  }
}
