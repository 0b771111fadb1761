/*
 * Declares typed view handles for activity_doing_detail together with a bindable
 * DoingDetailViewModel variable for the layout. The protected constructor sets the handles once.
 * The model lives in a protected field that the subclass's setter fills and the getter reads back.
 * The inflate and bind overloads create the binding from this layout id through ViewDataBinding,
 * using the default component unless one is passed.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.DoingDetailViewModel;

public abstract class ActivityDoingDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView dataRecy;

  @NonNull
  public final TextView deliverBt1;

  @NonNull
  public final TextView doingTitle1;

  /**
   * statusBar is typed only as View, so callers get View methods such as size and visibility and
   * nothing more specific.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titleLt1;

  @NonNull
  public final ImageView topImg;

  @Bindable
  protected DoingDetailViewModel mDoingDetailViewModel;

  /**
   * The view arguments follow field order, and the concrete subclass must pass them in that order.
   */
  protected ActivityDoingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView dataRecy, TextView deliverBt1, TextView doingTitle1,
      View statusBar, RelativeLayout titleLt1, ImageView topImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dataRecy = dataRecy;
    this.deliverBt1 = deliverBt1;
    this.doingTitle1 = doingTitle1;
    this.statusBar = statusBar;
    this.titleLt1 = titleLt1;
    this.topImg = topImg;
  }

  /**
   * This is abstract, so the concrete binding decides how a new model is stored and applied. Null
   * is permitted by the annotation.
   */
  public abstract void setDoingDetailViewModel(@Nullable DoingDetailViewModel doingDetailViewModel);

  @Nullable
  public DoingDetailViewModel getDoingDetailViewModel() {
    return mDoingDetailViewModel;
  }

  @NonNull
  public static ActivityDoingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters.
    return ViewDataBinding.<ActivityDoingDetailBinding>inflateInternal(inflater, R.layout.activity_doing_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDoingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout parameters.
    return ViewDataBinding.<ActivityDoingDetailBinding>inflateInternal(inflater, R.layout.activity_doing_detail, null, false, component);
  }

  public static ActivityDoingDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_doing_detail for the cast to hold.
    return (ActivityDoingDetailBinding)bind(component, view, R.layout.activity_doing_detail);
  }
}
