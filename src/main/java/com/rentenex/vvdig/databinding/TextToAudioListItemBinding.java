/*
 * Typed handle for the text_to_audio_list_item layout, with six public views. Three are images:
 * two action icons and a status icon. Three are texts: a status and a short and a full time. A
 * subclass locates the views and hands them to the constructor, which stores them. The static
 * inflate overloads create new instances through inflateInternal, and the bind overloads wrap an
 * existing view; both use the default component when none is passed.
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

public abstract class TextToAudioListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAction1;

  @NonNull
  public final ImageView ivAction2;

  @NonNull
  public final ImageView statueIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeFull;

  @NonNull
  public final TextView tvTimeShort;

  /**
   * Parameters are in alphabetical order by field name, so ivAction1 comes before statueIcon even
   * though TextToAudioListItemBindingImpl finds it in a later slot.
   */
  protected TextToAudioListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAction1, ImageView ivAction2, ImageView statueIcon, TextView tvStatus,
      TextView tvTimeFull, TextView tvTimeShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAction1 = ivAction1;
    this.ivAction2 = ivAction2;
    this.statueIcon = statueIcon;
    this.tvStatus = tvStatus;
    this.tvTimeFull = tvTimeFull;
    this.tvTimeShort = tvTimeShort;
  }

  @NonNull
  public static TextToAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextToAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextToAudioListItemBinding>inflateInternal(inflater, R.layout.text_to_audio_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextToAudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextToAudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false; the caller adds getRoot() to a
    // container.
    return ViewDataBinding.<TextToAudioListItemBinding>inflateInternal(inflater, R.layout.text_to_audio_list_item, null, false, component);
  }

  public static TextToAudioListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextToAudioListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from text_to_audio_list_item; the result is cast to this type.
    return (TextToAudioListItemBinding)bind(component, view, R.layout.text_to_audio_list_item);
  }
}
