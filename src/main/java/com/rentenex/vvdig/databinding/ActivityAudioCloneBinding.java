/*
 * Exposes each id-bearing view of the activity_audio_clone layout as a public final field, so
 * screen code can reach views directly instead of searching the hierarchy. The static inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal, and bind wraps a
 * hierarchy that is already inflated. The concrete object is built by
 * ActivityAudioCloneBindingImpl, whose constructor passes the views it finds into the protected
 * constructor here. The screen has six settings rows (voice name, nationality, gender, age,
 * profession, language), each with an item container, icon, label, value text and arrow. It also
 * has a title bar, an upload button with two hints, and a confirm button. No bindable variables
 * are declared, so the class carries views only.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityAudioCloneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ageArrow;

  @NonNull
  public final ImageView ageIcon;

  @NonNull
  public final ConstraintLayout ageItem;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView ageValue;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Holds the layout's root view. The subclass casts binding slot 0, the root, to LinearLayout and
   * passes it here, so this is the whole screen's top container rather than a child view.
   */
  @NonNull
  public final LinearLayout constraint;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ConstraintLayout genderItem;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView genderValue;

  @NonNull
  public final ImageView languageArrow;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final ConstraintLayout languageItem;

  @NonNull
  public final TextView languageLabel;

  @NonNull
  public final TextView languageValue;

  @NonNull
  public final LinearLayout llUp;

  @NonNull
  public final ImageView nationalityArrow;

  @NonNull
  public final ImageView nationalityIcon;

  @NonNull
  public final ConstraintLayout nationalityItem;

  @NonNull
  public final TextView nationalityLabel;

  @NonNull
  public final TextView nationalityValue;

  @NonNull
  public final ImageView professionArrow;

  @NonNull
  public final ImageView professionIcon;

  @NonNull
  public final ConstraintLayout professionItem;

  @NonNull
  public final TextView professionLabel;

  @NonNull
  public final TextView professionValue;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView uploadBtn;

  @NonNull
  public final TextView uploadHint1;

  @NonNull
  public final TextView uploadHint2;

  @NonNull
  public final ImageView voiceNameArrow;

  @NonNull
  public final ImageView voiceNameIcon;

  @NonNull
  public final ConstraintLayout voiceNameItem;

  @NonNull
  public final TextView voiceNameLabel;

  @NonNull
  public final TextView voiceNameValue;

  /**
   * Parameters follow the field names in alphabetical order, not the on-screen order. The subclass
   * passes them by position, so swapping two neighbours of the same type, such as ageLabel and
   * ageValue (both TextView), would still compile but would point the fields at the wrong views.
   */
  protected ActivityAudioCloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ageArrow, ImageView ageIcon, ConstraintLayout ageItem, TextView ageLabel,
      TextView ageValue, ImageView backIv, TextView confirmBtn, LinearLayout constraint,
      ImageView genderArrow, ImageView genderIcon, ConstraintLayout genderItem, TextView genderLabel,
      TextView genderValue, ImageView languageArrow, ImageView languageIcon,
      ConstraintLayout languageItem, TextView languageLabel, TextView languageValue,
      LinearLayout llUp, ImageView nationalityArrow, ImageView nationalityIcon,
      ConstraintLayout nationalityItem, TextView nationalityLabel, TextView nationalityValue,
      ImageView professionArrow, ImageView professionIcon, ConstraintLayout professionItem,
      TextView professionLabel, TextView professionValue, RelativeLayout rlTitleBar,
      TextView titleTv, TextView uploadBtn, TextView uploadHint1, TextView uploadHint2,
      ImageView voiceNameArrow, ImageView voiceNameIcon, ConstraintLayout voiceNameItem,
      TextView voiceNameLabel, TextView voiceNameValue) {
    // Must come first. The base class records the root view and sizes its tracking of observable
    // fields from _localFieldCount, which the subclass sets to 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageArrow = ageArrow;
    this.ageIcon = ageIcon;
    this.ageItem = ageItem;
    this.ageLabel = ageLabel;
    this.ageValue = ageValue;
    this.backIv = backIv;
    this.confirmBtn = confirmBtn;
    this.constraint = constraint;
    this.genderArrow = genderArrow;
    this.genderIcon = genderIcon;
    this.genderItem = genderItem;
    this.genderLabel = genderLabel;
    this.genderValue = genderValue;
    this.languageArrow = languageArrow;
    this.languageIcon = languageIcon;
    this.languageItem = languageItem;
    this.languageLabel = languageLabel;
    this.languageValue = languageValue;
    this.llUp = llUp;
    this.nationalityArrow = nationalityArrow;
    this.nationalityIcon = nationalityIcon;
    this.nationalityItem = nationalityItem;
    this.nationalityLabel = nationalityLabel;
    this.nationalityValue = nationalityValue;
    this.professionArrow = professionArrow;
    this.professionIcon = professionIcon;
    this.professionItem = professionItem;
    this.professionLabel = professionLabel;
    this.professionValue = professionValue;
    this.rlTitleBar = rlTitleBar;
    this.titleTv = titleTv;
    this.uploadBtn = uploadBtn;
    this.uploadHint1 = uploadHint1;
    this.uploadHint2 = uploadHint2;
    this.voiceNameArrow = voiceNameArrow;
    this.voiceNameIcon = voiceNameIcon;
    this.voiceNameItem = voiceNameItem;
    this.voiceNameLabel = voiceNameLabel;
    this.voiceNameValue = voiceNameValue;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil. When attachToRoot is true
   * the inflated layout is added to root; otherwise root only supplies layout parameters and may
   * be null.
   */
  @NonNull
  public static ActivityAudioCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_audio_clone with an explicit component. The inflate overloads that
   * are not deprecated lead to this one or to its two-argument sibling.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioCloneBinding>inflateInternal(inflater, R.layout.activity_audio_clone, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout_ attributes have no container to resolve against, so
   * the caller must supply parameters when adding the view.
   */
  @NonNull
  public static ActivityAudioCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioCloneBinding>inflateInternal(inflater, R.layout.activity_audio_clone, null, false, component);
  }

  /**
   * Wraps an existing hierarchy instead of inflating a new one. The view should be the root
   * inflated from activity_audio_clone, because the lookup is keyed to that layout id.
   */
  public static ActivityAudioCloneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioCloneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudioCloneBinding)bind(component, view, R.layout.activity_audio_clone);
  }
}
