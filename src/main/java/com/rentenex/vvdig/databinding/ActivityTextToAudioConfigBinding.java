/*
 * Declares the view handles of the activity_text_to_audio_config layout: content and confirm
 * controls, emotion and speed rows with their labels, two SeekBars, and titleLt, the nested
 * binding of an included title bar. There is no view-model variable. The static inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an
 * existing tree of it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityTextToAudioConfigBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final EditText contentTv;

  @NonNull
  public final RelativeLayout emotionLt;

  @NonNull
  public final TextView emotionTv;

  @NonNull
  public final LinearLayout emotionWeightLt;

  @NonNull
  public final SeekBar progressBar1;

  @NonNull
  public final SeekBar progressBar2;

  @NonNull
  public final LinearLayout speedLt;

  @NonNull
  public final TextView speedTv;

  /**
   * This is a binding object rather than a view; the title bar's own views are its fields.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final TextView weightTv;

  /**
   * The eleven view arguments follow the field order. Java checks only their types, so two
   * arguments of the same type passed in swapped order would be stored under each other's fields.
   */
  protected ActivityTextToAudioConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmBt, EditText contentTv, RelativeLayout emotionLt, TextView emotionTv,
      LinearLayout emotionWeightLt, SeekBar progressBar1, SeekBar progressBar2,
      LinearLayout speedLt, TextView speedTv, AppTitleBarBinding titleLt, TextView weightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.contentTv = contentTv;
    this.emotionLt = emotionLt;
    this.emotionTv = emotionTv;
    this.emotionWeightLt = emotionWeightLt;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.speedLt = speedLt;
    this.speedTv = speedTv;
    this.titleLt = titleLt;
    this.weightTv = weightTv;
  }

  @NonNull
  public static ActivityTextToAudioConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextToAudioConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given parent and attach choice through; the three-argument overload takes this
    // path.
    return ViewDataBinding.<ActivityTextToAudioConfigBinding>inflateInternal(inflater, R.layout.activity_text_to_audio_config, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTextToAudioConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTextToAudioConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, leaving placement to the caller.
    return ViewDataBinding.<ActivityTextToAudioConfigBinding>inflateInternal(inflater, R.layout.activity_text_to_audio_config, null, false, component);
  }

  public static ActivityTextToAudioConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTextToAudioConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextToAudioConfigBinding)bind(component, view, R.layout.activity_text_to_audio_config);
  }
}
