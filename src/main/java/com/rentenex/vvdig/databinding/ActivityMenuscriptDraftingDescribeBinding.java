/*
 * Holds typed references to the thirteen widgets of the activity_menuscript_drafting_describe
 * layout, plus one bindable ManuscriptDraftingDescribeViewModel variable. Among the widgets are an
 * EditText, two LinearLayouts, a RecyclerView, a VoiceWaveView and several ImageViews and
 * TextViews. Static factories inflate that layout or bind an existing view, always using
 * R.layout.activity_menuscript_drafting_describe. The view model is stored through the abstract
 * setViewModel and returned unchanged by getViewModel. It is null until a value is set.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.VoiceWaveView;
import com.rentenex.vvdig.viewModel.ManuscriptDraftingDescribeViewModel;

public abstract class ActivityMenuscriptDraftingDescribeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText etTheme;

  @NonNull
  public final ImageView ivSpeech;

  @NonNull
  public final ImageView ivSpeech1;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llSpeech;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  @Bindable
  protected ManuscriptDraftingDescribeViewModel mViewModel;

  /**
   * A subclass must supply the thirteen views in this order. Several share a type: the ImageViews
   * backIv, ivSpeech and ivSpeech1, the LinearLayouts llKeyboard and llSpeech, and five TextViews.
   * A swapped argument would still compile but bind a field to the wrong widget, so the order must
   * follow the parameter list exactly.
   */
  protected ActivityMenuscriptDraftingDescribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, EditText etTheme, ImageView ivSpeech, ImageView ivSpeech1,
      LinearLayout llKeyboard, LinearLayout llSpeech, RecyclerView recycler, TextView rightTv,
      TextView titleTv, TextView tvSend, TextView tvTheme, TextView tvTip,
      VoiceWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.etTheme = etTheme;
    this.ivSpeech = ivSpeech;
    this.ivSpeech1 = ivSpeech1;
    this.llKeyboard = llKeyboard;
    this.llSpeech = llSpeech;
    this.recycler = recycler;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.tvSend = tvSend;
    this.tvTheme = tvTheme;
    this.tvTip = tvTip;
    this.voiceWaveView = voiceWaveView;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel reads only that field;
   * null is allowed.
   */
  public abstract void setViewModel(@Nullable ManuscriptDraftingDescribeViewModel viewModel);

  @Nullable
  public ManuscriptDraftingDescribeViewModel getViewModel() {
    // Returns the last view model stored, or null if none was set.
    return mViewModel;
  }

  @NonNull
  public static ActivityMenuscriptDraftingDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuscriptDraftingDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot matters only when a parent is given.
    return ViewDataBinding.<ActivityMenuscriptDraftingDescribeBinding>inflateInternal(inflater, R.layout.activity_menuscript_drafting_describe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenuscriptDraftingDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenuscriptDraftingDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is fixed, so every factory here yields a binding for this one layout.
    return ViewDataBinding.<ActivityMenuscriptDraftingDescribeBinding>inflateInternal(inflater, R.layout.activity_menuscript_drafting_describe, null, false, component);
  }

  public static ActivityMenuscriptDraftingDescribeBinding bind(@NonNull View view) {
    // Expects the root of an already inflated activity_menuscript_drafting_describe layout and
    // does not inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenuscriptDraftingDescribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id extends this class.
    return (ActivityMenuscriptDraftingDescribeBinding)bind(component, view, R.layout.activity_menuscript_drafting_describe);
  }
}
