/*
 * Declares the binding for adapter_img_to_word_item, a list row built on a SwipeRevealLayout with
 * a delete area, a content area, an image and two text views. The static inflate overloads all
 * reach ViewDataBinding.inflateInternal with that layout id. The overloads without a component use
 * DataBindingUtil's default component. bind attaches to a row view that is already inflated. A
 * subclass maps the views and passes them to the protected constructor, where each one is stored
 * once in a final field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rentenex.vvdig.R;

public abstract class AdapterImgToWordItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLt;

  /**
   * The delete area of the row, kept separate from contentLt.
   */
  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView imgIv;

  /**
   * A SwipeRevealLayout from the swipereveallayout library.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected AdapterImgToWordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLt, LinearLayout deleteLayout,
      ImageView imgIv, SwipeRevealLayout swipeLayout, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLt = contentLt;
    this.deleteLayout = deleteLayout;
    this.imgIv = imgIv;
    this.swipeLayout = swipeLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterImgToWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component on DataBindingUtil, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImgToWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes layout parameters and the row is not attached.
    // A RecyclerView adapter normally passes false here.
    return ViewDataBinding.<AdapterImgToWordItemBinding>inflateInternal(inflater, R.layout.adapter_img_to_word_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterImgToWordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterImgToWordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row gets no layout parameters from a container.
    return ViewDataBinding.<AdapterImgToWordItemBinding>inflateInternal(inflater, R.layout.adapter_img_to_word_item, null, false, component);
  }

  @NonNull
  public static AdapterImgToWordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterImgToWordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_img_to_word_item inflation for the cast to hold.
    return (AdapterImgToWordItemBinding)bind(component, view, R.layout.adapter_img_to_word_item);
  }
}
