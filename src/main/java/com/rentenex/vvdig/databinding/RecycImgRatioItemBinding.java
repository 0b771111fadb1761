/*
 * Typed handle for the recyc_img_ratio_item layout, holding an icon image, a title text and a
 * LinearLayout named lt. Subclasses locate the three views and pass them to the constructor, which
 * stores them in public final fields. The static inflate overloads create new instances from the
 * layout id through inflateInternal. The bind overloads wrap a view that already exists. Both use
 * the default component unless one is supplied.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class RecycImgRatioItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout lt;

  @NonNull
  public final TextView titleTv;

  /**
   * The three views arrive in alphabetical order by field name. In RecycImgRatioItemBindingImpl,
   * lt is the layout root itself rather than a child view.
   */
  protected RecycImgRatioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, LinearLayout lt, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.lt = lt;
    this.titleTv = titleTv;
  }

  @NonNull
  public static RecycImgRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycImgRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecycImgRatioItemBinding>inflateInternal(inflater, R.layout.recyc_img_ratio_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecycImgRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecycImgRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a container.
    return ViewDataBinding.<RecycImgRatioItemBinding>inflateInternal(inflater, R.layout.recyc_img_ratio_item, null, false, component);
  }

  public static RecycImgRatioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycImgRatioItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecycImgRatioItemBinding)bind(component, view, R.layout.recyc_img_ratio_item);
  }
}
