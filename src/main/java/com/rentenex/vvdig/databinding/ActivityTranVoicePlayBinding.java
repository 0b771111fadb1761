/*
 * Gives activity code typed, final references to the eleven named views of
 * activity_tran_voice_play, among them the progress bar, play and back buttons, time labels and a
 * custom VoiceWaveView. A subclass finds these views in the inflated tree and hands them to the
 * protected constructor, which assigns each field once. The static inflate and bind overloads
 * either use DataBindingUtil's default component or take one explicitly, and all of them end in
 * inflateInternal or bind with R.layout.activity_tran_voice_play. This binding holds no included
 * layout bindings, only plain views.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.VoiceWaveView;

public abstract class ActivityTranVoicePlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioType;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView playBt;

  /**
   * The field name drops the underscore of the view id progressBar_1.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView timeTv;

  /**
   * Custom view type; the layout must declare this class at that id, or the cast in
   * ActivityTranVoicePlayBindingImpl fails.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Views arrive in alphabetical order of field name, not layout order. Several parameters share a
   * type (four TextViews, three ImageViews), so a subclass that swaps two of them still compiles
   * but binds the wrong views.
   */
  protected ActivityTranVoicePlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioType, ImageView backIv, TextView endTime, TextView nameTv,
      ImageView playBt, ProgressBar progressBar1, ImageView rightIv, RelativeLayout rlTitleBar,
      TextView startTime, TextView timeTv, VoiceWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioType = audioType;
    this.backIv = backIv;
    this.endTime = endTime;
    this.nameTv = nameTv;
    this.playBt = playBt;
    this.progressBar1 = progressBar1;
    this.rightIv = rightIv;
    this.rlTitleBar = rlTitleBar;
    this.startTime = startTime;
    this.timeTv = timeTv;
    this.voiceWaveView = voiceWaveView;
  }

  @NonNull
  public static ActivityTranVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which ends in the four-argument
    // inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranVoicePlayBinding>inflateInternal(inflater, R.layout.activity_tran_voice_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached tree.
    return ViewDataBinding.<ActivityTranVoicePlayBinding>inflateInternal(inflater, R.layout.activity_tran_voice_play, null, false, component);
  }

  public static ActivityTranVoicePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranVoicePlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_tran_voice_play.
    return (ActivityTranVoicePlayBinding)bind(component, view, R.layout.activity_tran_voice_play);
  }
}
