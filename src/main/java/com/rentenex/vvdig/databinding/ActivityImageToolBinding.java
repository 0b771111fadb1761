/*
 * Gives typed access to the activity_image_tool layout: two LinearLayout sections, eight
 * RelativeLayout entries, a TitleBar and a bindable CameraViewModel. The static inflate and bind
 * methods all end in ViewDataBinding with R.layout.activity_image_tool. The constructor copies the
 * resolved views into final fields that stay fixed for the binding's lifetime. The model is read
 * through getCameraViewModel and written only through the subclass setter.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.CameraViewModel;

public abstract class ActivityImageToolBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final RelativeLayout rlFinishing;

  @NonNull
  public final RelativeLayout rlGoHandwriting;

  @NonNull
  public final RelativeLayout rlGoPdf;

  @NonNull
  public final RelativeLayout rlGoWord;

  @NonNull
  public final RelativeLayout rlHandwriting;

  @NonNull
  public final RelativeLayout rlMaterial;

  @NonNull
  public final RelativeLayout rlMeeting;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until a model is stored through setCameraViewModel; the getter returns this field as it
   * is.
   */
  @Bindable
  protected CameraViewModel mCameraViewModel;

  /**
   * Each view is stored exactly as given, so the subclass must pass its resolved views in this
   * parameter order or the fields point at the wrong views.
   */
  protected ActivityImageToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDocument, LinearLayout llImage, RelativeLayout rlFinishing,
      RelativeLayout rlGoHandwriting, RelativeLayout rlGoPdf, RelativeLayout rlGoWord,
      RelativeLayout rlHandwriting, RelativeLayout rlMaterial, RelativeLayout rlMeeting,
      RelativeLayout rlNote, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDocument = llDocument;
    this.llImage = llImage;
    this.rlFinishing = rlFinishing;
    this.rlGoHandwriting = rlGoHandwriting;
    this.rlGoPdf = rlGoPdf;
    this.rlGoWord = rlGoWord;
    this.rlHandwriting = rlHandwriting;
    this.rlMaterial = rlMaterial;
    this.rlMeeting = rlMeeting;
    this.rlNote = rlNote;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the subclass; the annotation allows null to be passed.
   */
  public abstract void setCameraViewModel(@Nullable CameraViewModel cameraViewModel);

  @Nullable
  public CameraViewModel getCameraViewModel() {
    return mCameraViewModel;
  }

  @NonNull
  public static ActivityImageToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityImageToolBinding>inflateInternal(inflater, R.layout.activity_image_tool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityImageToolBinding>inflateInternal(inflater, R.layout.activity_image_tool, null, false, component);
  }

  public static ActivityImageToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_image_tool.
    return (ActivityImageToolBinding)bind(component, view, R.layout.activity_image_tool);
  }
}
