/*
 * An abstract binding for the crop-image screen layout. It exposes the two image buttons, the
 * title bar, the page text and the pager as final fields, and it holds a CameraViewModel variable.
 * Every inflate and bind overload ends in ViewDataBinding with the activity_crop_image layout id,
 * using the default component unless one is passed. The implementing subclass supplies
 * setCameraViewModel.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.CameraViewModel;

public abstract class ActivityCropImageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * This field is set only through the subclass's setCameraViewModel, so getCameraViewModel
   * returns null until then.
   */
  @Bindable
  protected CameraViewModel mCameraViewModel;

  /**
   * The views are stored in the order ivEnd, ivStart, titleBar, tvPage, viewPage, so the subclass
   * must pass them in that same order.
   */
  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEnd, ImageView ivStart, TitleBar titleBar, TextView tvPage, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.titleBar = titleBar;
    this.tvPage = tvPage;
    this.viewPage = viewPage;
  }

  public abstract void setCameraViewModel(@Nullable CameraViewModel cameraViewModel);

  @Nullable
  public CameraViewModel getCameraViewModel() {
    return mCameraViewModel;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so that every non-deprecated path reaches the same inflate call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root must be added by the caller.
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the lookup build this binding class for a view that was already
    // inflated.
    return (ActivityCropImageBinding)bind(component, view, R.layout.activity_crop_image);
  }
}
