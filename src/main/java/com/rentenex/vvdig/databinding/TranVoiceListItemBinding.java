/*
 * Wraps the tran_voice_list_item layout, whose four views are headIv and setBt (ImageViews) and
 * nameTv and timeTv (TextViews). Static inflate methods create the tree from
 * R.layout.tran_voice_list_item, and bind methods attach to a tree that already exists. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). From there
 * ViewDataBinding builds the concrete subclass that finds the four views and passes them here.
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

public abstract class TranVoiceListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView setBt;

  @NonNull
  public final TextView timeTv;

  /**
   * Views arrive in field-name order (headIv, nameTv, setBt, timeTv), not in the order they appear
   * in the layout.
   */
  protected TranVoiceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headIv, TextView nameTv, ImageView setBt, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.nameTv = nameTv;
    this.setBt = setBt;
    this.timeTv = timeTv;
  }

  @NonNull
  public static TranVoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranVoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root also becomes the parent of the new tree or only supplies
    // its layout parameters.
    return ViewDataBinding.<TranVoiceListItemBinding>inflateInternal(inflater, R.layout.tran_voice_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TranVoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranVoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranVoiceListItemBinding>inflateInternal(inflater, R.layout.tran_voice_list_item, null, false, component);
  }

  public static TranVoiceListItemBinding bind(@NonNull View view) {
    // Uses the default component; the view must come from tran_voice_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranVoiceListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranVoiceListItemBinding)bind(component, view, R.layout.tran_voice_list_item);
  }
}
