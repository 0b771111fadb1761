/*
 * Abstract binding type for the activity_tran_voice_list layout. It exposes a CommonTabLayout, a
 * RecyclerView, a SwipeRefreshLayout and two included sub-bindings (title bar and empty view) as
 * final fields. Callers get an instance from inflate or bind. Each overload funnels into
 * ViewDataBinding's inflateInternal or bind with this layout id, taking DataBindingUtil's default
 * component when none is supplied. A concrete subclass passes the view references to the protected
 * constructor.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.rentenex.vvdig.R;

public abstract class ActivityTranVoiceListBinding extends ViewDataBinding {

  @NonNull
  public final CommonTabLayout commonTabLayout1;

  @NonNull
  public final RecyclerView dataRecy;

  /**
   * This is a nested binding for an included layout rather than a plain view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  /**
   * The title bar is also an included layout's binding, and it is invalidated and flushed together
   * with the parent by the concrete class.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  protected ActivityTranVoiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout commonTabLayout1, RecyclerView dataRecy, EmptyViewBinding emptyLt,
      SwipeRefreshLayout swipLt, AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTabLayout1 = commonTabLayout1;
    this.dataRecy = dataRecy;
    this.emptyLt = emptyLt;
    this.swipLt = swipLt;
    this.titleLt = titleLt;
  }

  /**
   * attachToRoot decides whether the inflated hierarchy is added to root. When it is false, root
   * only supplies layout params.
   */
  @NonNull
  public static ActivityTranVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflating overloads end here or in the two-argument variant below, so the layout id
    // appears in just these two calls.
    return ViewDataBinding.<ActivityTranVoiceListBinding>inflateInternal(inflater, R.layout.activity_tran_voice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root that has no parent layout params.
    return ViewDataBinding.<ActivityTranVoiceListBinding>inflateInternal(inflater, R.layout.activity_tran_voice_list, null, false, component);
  }

  public static ActivityTranVoiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranVoiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_tran_voice_list.
    return (ActivityTranVoiceListBinding)bind(component, view, R.layout.activity_tran_voice_list);
  }
}
