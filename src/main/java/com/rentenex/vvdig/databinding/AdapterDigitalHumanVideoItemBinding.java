/*
 * Abstract binding for the adapter_digital_human_video_item layout. It exposes two ImageViews and
 * a plain View named selectedBorder, plus a bindable HumanItem. The views are assigned once
 * through the protected constructor. The item is written through the abstract setItem and read
 * back through getItem. All inflate and bind overloads route to ViewDataBinding with this layout
 * id, falling back to DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.model.HumanItem;

public abstract class AdapterDigitalHumanVideoItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckmark;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View selectedBorder;

  /**
   * This is the bindable HumanItem for this row. It is protected so that the subclass setter can
   * assign it.
   */
  @Bindable
  protected HumanItem mItem;

  /**
   * Both ImageView arguments share a type and are assigned by position, so ivAvatar must come
   * before ivCheckmark.
   */
  protected AdapterDigitalHumanVideoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAvatar, ImageView ivCheckmark, View selectedBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCheckmark = ivCheckmark;
    this.selectedBorder = selectedBorder;
  }

  /**
   * Abstract: the subclass stores the item and schedules the rebind that applies it.
   */
  public abstract void setItem(@Nullable HumanItem item);

  @Nullable
  public HumanItem getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterDigitalHumanVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDigitalHumanVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Used when a parent is given; attachToRoot controls whether the inflated root is added to it.
    return ViewDataBinding.<AdapterDigitalHumanVideoItemBinding>inflateInternal(inflater, R.layout.adapter_digital_human_video_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDigitalHumanVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDigitalHumanVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is left detached and gets no parent layout params.
    return ViewDataBinding.<AdapterDigitalHumanVideoItemBinding>inflateInternal(inflater, R.layout.adapter_digital_human_video_item, null, false, component);
  }

  public static AdapterDigitalHumanVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDigitalHumanVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to an adapter_digital_human_video_item hierarchy.
    return (AdapterDigitalHumanVideoItemBinding)bind(component, view, R.layout.adapter_digital_human_video_item);
  }
}
