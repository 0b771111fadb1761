/*
 * Gives typed access to the nine views of the activity_recording layout and carries a
 * VideoToTextViewModel as a bindable variable. The views include a VoiceWaveView, TextViews for
 * the time, loading and refine labels, and back and pay images. The model is set through an
 * abstract setter that a concrete subclass implements, and it is read back through a plain getter
 * on the protected field. The static factories inflate the layout or bind an existing view.
 * Overloads without a component forward to the component-taking ones with DataBindingUtil's
 * default component.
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

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.VoiceWaveView;
import com.rentenex.vvdig.viewModel.VideoToTextViewModel;

public abstract class ActivityRecordingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final TextView tvBackgroundRecording;

  @NonNull
  public final TextView tvFinishRecording;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRefine;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeRecording;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @Bindable
  protected VideoToTextViewModel mVideoToTextViewModel;

  /**
   * The views arrive positionally and are stored in this order. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected ActivityRecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, ImageView ivPay, TextView tvBackgroundRecording, TextView tvFinishRecording,
      TextView tvLoading, TextView tvRefine, TextView tvTime, TextView tvTimeRecording,
      VoiceWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivPay = ivPay;
    this.tvBackgroundRecording = tvBackgroundRecording;
    this.tvFinishRecording = tvFinishRecording;
    this.tvLoading = tvLoading;
    this.tvRefine = tvRefine;
    this.tvTime = tvTime;
    this.tvTimeRecording = tvTimeRecording;
    this.voiceWaveView = voiceWaveView;
  }

  /**
   * Abstract, so the concrete binding supplies the storing logic. Callers should go through this
   * setter because the field is protected. Null is accepted.
   */
  public abstract void setVideoToTextViewModel(@Nullable VideoToTextViewModel videoToTextViewModel);

  @Nullable
  public VideoToTextViewModel getVideoToTextViewModel() {
    return mVideoToTextViewModel;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_recording with the given parent and component, and returns the
    // result cast to this type.
    return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordingBinding>inflateInternal(inflater, R.layout.activity_recording, null, false, component);
  }

  /**
   * Wraps an already inflated activity_recording view tree without inflating it again.
   */
  public static ActivityRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordingBinding)bind(component, view, R.layout.activity_recording);
  }
}
