/*
 * Exposes the activity_tran_text_result layout, whose one captured view is titleLt, a
 * TranslationBarView. It offers static inflate and bind entry points for that layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and all inflation ends
 * in ViewDataBinding.inflateInternal.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.TranslationBarView;

public abstract class ActivityTranTextResultBinding extends ViewDataBinding {

  /**
   * Unlike an included layout's binding, this is a view itself and is used directly.
   */
  @NonNull
  public final TranslationBarView titleLt;

  /**
   * Stores the single view the subclass hands over; no variable is declared.
   */
  protected ActivityTranTextResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TranslationBarView titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranTextResultBinding>inflateInternal(inflater, R.layout.activity_tran_text_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranTextResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranTextResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; the caller adds the root to a container.
    return ViewDataBinding.<ActivityTranTextResultBinding>inflateInternal(inflater, R.layout.activity_tran_text_result, null, false, component);
  }

  public static ActivityTranTextResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranTextResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the activity_tran_text_result layout id.
    return (ActivityTranTextResultBinding)bind(component, view, R.layout.activity_tran_text_result);
  }
}
