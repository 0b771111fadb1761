/*
 * Holds typed, final references to the views of the activity_tran_voice_main layout, so activity
 * code reaches them without searching the view tree. A subclass finds the views and passes them to
 * the protected constructor, which stores each one once. The inflate overloads without a component
 * forward to the ones taking DataBindingUtil's default component, and those call
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads follow the same pattern
 * for a view that is already inflated.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class ActivityTranVoiceMainBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a View; the empty view's own children are reached
   * through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final RecyclerView hisRecy;

  @NonNull
  public final TextView moreBt;

  /**
   * Binding of the included title bar layout, not a View, so its children and lifecycle are
   * handled through it.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final TextView updataTv;

  /**
   * _localFieldCount is how many observed fields the subclass tracks;
   * ActivityTranVoiceMainBindingImpl passes 2, one for each included binding.
   */
  protected ActivityTranVoiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyViewBinding emptyLt, RecyclerView hisRecy, TextView moreBt, AppTitleBarBinding titleLt,
      TextView updataTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLt = emptyLt;
    this.hisRecy = hisRecy;
    this.moreBt = moreBt;
    this.titleLt = titleLt;
    this.updataTv = updataTv;
  }

  @NonNull
  public static ActivityTranVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot false the returned tree is
    // not added to root.
    return ViewDataBinding.<ActivityTranVoiceMainBinding>inflateInternal(inflater, R.layout.activity_tran_voice_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the tree stays detached and its root
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityTranVoiceMainBinding>inflateInternal(inflater, R.layout.activity_tran_voice_main, null, false, component);
  }

  public static ActivityTranVoiceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranVoiceMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id; the cast assumes the view is the root of an inflated
    // activity_tran_voice_main.
    return (ActivityTranVoiceMainBinding)bind(component, view, R.layout.activity_tran_voice_main);
  }
}
