/*
 * Exposes the eleven named views of one ys_main_list_item row. They include a type title, edit and
 * regenerate icons, content text, a status text inside a container, an image area holding a
 * nine-grid view, a constraint block with a content image, and a time label. Callers create an
 * instance by inflating the layout or wrap one already inflated with bind. Overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated ones.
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

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.rentenex.vvdig.R;

public abstract class YsMainListItemBinding extends ViewDataBinding {
  @NonNull
  public final AssNineGridView angv;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout img;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRegenerate;

  @NonNull
  public final RelativeLayout rlBuilding;

  @NonNull
  public final TextView statueTv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView typeTitleTv;

  /**
   * The parameter order fixes how callers must pass views. Several parameters share a type (four
   * TextView, three ImageView), so a swapped argument compiles and binds the wrong view to a
   * field.
   */
  protected YsMainListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AssNineGridView angv, ConstraintLayout constraint, ImageView contentImg, TextView contentTv,
      LinearLayout img, ImageView ivEdit, ImageView ivRegenerate, RelativeLayout rlBuilding,
      TextView statueTv, TextView tvTime, TextView typeTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.angv = angv;
    this.constraint = constraint;
    this.contentImg = contentImg;
    this.contentTv = contentTv;
    this.img = img;
    this.ivEdit = ivEdit;
    this.ivRegenerate = ivRegenerate;
    this.rlBuilding = rlBuilding;
    this.statueTv = statueTv;
    this.tvTime = tvTime;
    this.typeTitleTv = typeTitleTv;
  }

  @NonNull
  public static YsMainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YsMainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<YsMainListItemBinding>inflateInternal(inflater, R.layout.ys_main_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static YsMainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YsMainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout parameters unresolved against any container.
    return ViewDataBinding.<YsMainListItemBinding>inflateInternal(inflater, R.layout.ys_main_list_item, null, false, component);
  }

  public static YsMainListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YsMainListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from ys_main_list_item, because that layout id drives the
    // lookup.
    return (YsMainListItemBinding)bind(component, view, R.layout.ys_main_list_item);
  }
}
