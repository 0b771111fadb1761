/*
 * Exposes the fourteen id-bearing views of activity_camera as public fields. They are a
 * PreviewView, a FloatingActionButton, three ImageViews, three TextViews, two LinearLayout groups,
 * a RelativeLayout, a RecyclerView, a plain View and a TitleBar. It also holds one bindable
 * CameraViewModel variable, set through the abstract setter that ActivityCameraBindingImpl
 * implements and read back with getCameraViewModel. The root view is not among the fields.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TitleBar;
import com.rentenex.vvdig.viewModel.CameraViewModel;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout abbreviateLt;

  @NonNull
  public final ImageView abbreviateView;

  @NonNull
  public final FloatingActionButton btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final TextView btnSettings;

  @NonNull
  public final LinearLayout controlBottom;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View flashView;

  @NonNull
  public final ImageView focusIndicator;

  /**
   * The CameraX PreviewView. It shows frames only once screen code connects a camera Preview use
   * case to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTool;

  @Bindable
  protected CameraViewModel mCameraViewModel;

  /**
   * Parameters follow alphabetical field order. The subclass fills them from slots 1 to 14 and
   * passes 0 observable fields.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout abbreviateLt, ImageView abbreviateView, FloatingActionButton btnCapture,
      ImageView btnFlash, TextView btnGallery, TextView btnSettings, LinearLayout controlBottom,
      View flashView, ImageView focusIndicator, PreviewView previewView, RecyclerView recycler,
      RelativeLayout rl1, TitleBar titleBar, TextView tvTool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abbreviateLt = abbreviateLt;
    this.abbreviateView = abbreviateView;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnSettings = btnSettings;
    this.controlBottom = controlBottom;
    this.flashView = flashView;
    this.focusIndicator = focusIndicator;
    this.previewView = previewView;
    this.recycler = recycler;
    this.rl1 = rl1;
    this.titleBar = titleBar;
    this.tvTool = tvTool;
  }

  /**
   * The subclass stores the reference without scheduling a rebind.
   */
  public abstract void setCameraViewModel(@Nullable CameraViewModel cameraViewModel);

  @Nullable
  public CameraViewModel getCameraViewModel() {
    return mCameraViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the root element's layout_ attributes are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  /**
   * For a hierarchy already inflated from activity_camera, wrapped with the default component.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
