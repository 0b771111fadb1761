/*
 * Abstract binding for the tran_file_his_item_swipe layout. It holds a SwipeRevealLayout, two
 * LinearLayouts and three TextViews as final public fields. The protected constructor is the only
 * place they are set, so a subclass must resolve every view before calling it. The static inflate
 * and bind overloads that lack a component argument supply DataBindingUtil's default component and
 * delegate to the overload that takes one.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rentenex.vvdig.R;

public abstract class TranFileHisItemSwipeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLt;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView statueTv;

  /**
   * In the concrete subclass this is the root view of the layout, taken from slot 0 of the
   * bindings array.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView translatedTv;

  /**
   * The arguments after _localFieldCount are positional. A caller that swaps two views of the same
   * type, such as titleTv and translatedTv, still compiles but binds the wrong views.
   */
  protected TranFileHisItemSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLt, LinearLayout deleteLayout, TextView statueTv,
      SwipeRevealLayout swipeLayout, TextView titleTv, TextView translatedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLt = contentLt;
    this.deleteLayout = deleteLayout;
    this.statueTv = statueTv;
    this.swipeLayout = swipeLayout;
    this.titleTv = titleTv;
    this.translatedTv = translatedTv;
  }

  @NonNull
  public static TranFileHisItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileHisItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; attachToRoot decides whether the view is added
    // to root.
    return ViewDataBinding.<TranFileHisItemSwipeBinding>inflateInternal(inflater, R.layout.tran_file_his_item_swipe, root, attachToRoot, component);
  }

  @NonNull
  public static TranFileHisItemSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TranFileHisItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranFileHisItemSwipeBinding>inflateInternal(inflater, R.layout.tran_file_his_item_swipe, null, false, component);
  }

  public static TranFileHisItemSwipeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranFileHisItemSwipeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tran_file_his_item_swipe.
    return (TranFileHisItemSwipeBinding)bind(component, view, R.layout.tran_file_his_item_swipe);
  }
}
