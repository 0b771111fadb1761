/*
 * Gives typed access to activity_generate_video, a screen with an image view, a pair of tab
 * TextViews over two LinearLayout panels, an EditText for input, voice and audio file rows with
 * remove buttons, an audio player area with a play/pause image, a ProgressBar, start and end time
 * labels, a VoiceWaveView, a generate button and an included title bar. Each field is final and is
 * set once from the view the subclass mapped for it. The layout declares no variables, so the
 * class is only a holder of view references. The inflate and bind overloads supply the default
 * component when none is given and always target R.layout.activity_generate_video.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.VoiceWaveView;

public abstract class ActivityGenerateVideoBinding extends ViewDataBinding {

  @NonNull
  public final TextView audioFileName;

  @NonNull
  public final RelativeLayout audioPlayerView;

  @NonNull
  public final TextView audioSynthesisTab;

  @NonNull
  public final LinearLayout audioSynthesisView;

  @NonNull
  public final TextView btnGenerateVideo;

  @NonNull
  public final ImageView digitalHumanImage;

  @NonNull
  public final TextView endTime;

  /**
   * inputText is the only editable view among these fields; the others are labels, images,
   * containers or the progress bar.
   */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView moreVoicesButton;

  @NonNull
  public final ImageView playPauseButton;

  /**
   * The progress bar's range and progress are not set here; they come from the layout or from
   * callers.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView removeAudioButton;

  @NonNull
  public final ImageView removeVoiceButton;

  @NonNull
  public final TextView selectAudioFileButton;

  @NonNull
  public final TextView selectVoices;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView textSynthesisTab;

  @NonNull
  public final LinearLayout textSynthesisView;

  /**
   * titleLt is a nested binding for an included layout, unlike the other fields, which are plain
   * views.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final TextView voiceFileName;

  @NonNull
  public final RelativeLayout voiceLt;

  /**
   * VoiceWaveView is the only view type here from the project's own ui.view package rather than
   * the Android framework.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * The parameters are in the same order as the field declarations; the subclass must pass them in
   * this order because several share a type, and a swap would compile but bind the wrong view.
   */
  protected ActivityGenerateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView audioFileName, RelativeLayout audioPlayerView, TextView audioSynthesisTab,
      LinearLayout audioSynthesisView, TextView btnGenerateVideo, ImageView digitalHumanImage,
      TextView endTime, EditText inputText, TextView moreVoicesButton, ImageView playPauseButton,
      ProgressBar progressBar, ImageView removeAudioButton, ImageView removeVoiceButton,
      TextView selectAudioFileButton, TextView selectVoices, TextView startTime,
      TextView textSynthesisTab, LinearLayout textSynthesisView, AppTitleBarBinding titleLt,
      TextView voiceFileName, RelativeLayout voiceLt, VoiceWaveView voiceWaveView) {
    // The local field count goes to ViewDataBinding, and each parameter below is stored unchanged
    // in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioFileName = audioFileName;
    this.audioPlayerView = audioPlayerView;
    this.audioSynthesisTab = audioSynthesisTab;
    this.audioSynthesisView = audioSynthesisView;
    this.btnGenerateVideo = btnGenerateVideo;
    this.digitalHumanImage = digitalHumanImage;
    this.endTime = endTime;
    this.inputText = inputText;
    this.moreVoicesButton = moreVoicesButton;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.removeAudioButton = removeAudioButton;
    this.removeVoiceButton = removeVoiceButton;
    this.selectAudioFileButton = selectAudioFileButton;
    this.selectVoices = selectVoices;
    this.startTime = startTime;
    this.textSynthesisTab = textSynthesisTab;
    this.textSynthesisView = textSynthesisView;
    this.titleLt = titleLt;
    this.voiceFileName = voiceFileName;
    this.voiceLt = voiceLt;
    this.voiceWaveView = voiceWaveView;
  }

  @NonNull
  public static ActivityGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityGenerateVideoBinding>inflateInternal(inflater, R.layout.activity_generate_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGenerateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGenerateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters on the root element are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<ActivityGenerateVideoBinding>inflateInternal(inflater, R.layout.activity_generate_video, null, false, component);
  }

  public static ActivityGenerateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view came from activity_generate_video.
    return (ActivityGenerateVideoBinding)bind(component, view, R.layout.activity_generate_video);
  }
}
