/*
 * Typed handle for the text_audio_select_item layout, with two public views: the palyIv image and
 * the titleTv text. Subclasses pass both views, already located, to the constructor, which stores
 * them. The inflate overloads build a new instance from the layout id via inflateInternal, and the
 * bind overloads wrap an existing view. Each uses DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

public abstract class TextAudioSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView palyIv;

  @NonNull
  public final TextView titleTv;

  /**
   * The image comes first and the text second, alphabetical by field name.
   * TextAudioSelectItemBindingImpl pulls them from slots 2 and 1, so the order here and there must
   * match.
   */
  protected TextAudioSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView palyIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.palyIv = palyIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static TextAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TextAudioSelectItemBinding>inflateInternal(inflater, R.layout.text_audio_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static TextAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextAudioSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must attach getRoot() to a container.
    return ViewDataBinding.<TextAudioSelectItemBinding>inflateInternal(inflater, R.layout.text_audio_select_item, null, false, component);
  }

  public static TextAudioSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextAudioSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TextAudioSelectItemBinding)bind(component, view, R.layout.text_audio_select_item);
  }
}
