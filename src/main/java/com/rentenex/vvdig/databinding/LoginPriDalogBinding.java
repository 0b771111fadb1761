/*
 * Base binding for the login_pri_dalog layout, exposing three text views: agreeBt, cancelBt and
 * privacyTv. Its static inflate overloads and bind create the layout or wrap a view already made
 * from it. Those without a component hand DataBindingUtil's default to deprecated twins, which
 * call inflateInternal or the base bind.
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

import com.rentenex.vvdig.R;

public abstract class LoginPriDalogBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreeBt;

  @NonNull
  public final TextView cancelBt;

  @NonNull
  public final TextView privacyTv;

  /**
   * The subclass passes the three views in this parameter order, which differs from their slot
   * order in its view map.
   */
  protected LoginPriDalogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeBt, TextView cancelBt, TextView privacyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBt = agreeBt;
    this.cancelBt = cancelBt;
    this.privacyTv = privacyTv;
  }

  @NonNull
  public static LoginPriDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only uses root to shape layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPriDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPriDalogBinding>inflateInternal(inflater, R.layout.login_pri_dalog, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPriDalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPriDalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters on the root element are dropped until the view is added.
    return ViewDataBinding.<LoginPriDalogBinding>inflateInternal(inflater, R.layout.login_pri_dalog, null, false, component);
  }

  public static LoginPriDalogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPriDalogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginPriDalogBinding)bind(component, view, R.layout.login_pri_dalog);
  }
}
