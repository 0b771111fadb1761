/*
 * Base binding for the item_video1 layout, exposing three views: a select check box, a media
 * thumbnail image and a duration text. Static inflate overloads and bind either create the layout
 * or wrap a view already made from it. The overloads without a component use DataBindingUtil's
 * default and defer to their deprecated twins, which call inflateInternal or the base bind.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ItemVideo1Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivMediaThumbnail;

  @NonNull
  public final TextView tvDuration;

  /**
   * The subclass supplies the three views in this parameter order, which differs from their slot
   * order in its view map.
   */
  protected ItemVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ImageView ivMediaThumbnail, TextView tvDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public static ItemVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false still uses root to build layout
    // parameters.
    return ViewDataBinding.<ItemVideo1Binding>inflateInternal(inflater, R.layout.item_video1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideo1Binding>inflateInternal(inflater, R.layout.item_video1, null, false, component);
  }

  public static ItemVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_video1.
    return (ItemVideo1Binding)bind(component, view, R.layout.item_video1);
  }
}
