/*
 * Holds typed references to the widgets of activity_login, including a TabLayout and several
 * EditTexts and TextViews, plus one bindable LoginViewModel variable. Static factories inflate
 * that layout or bind an existing view, always using R.layout.activity_login. The variable is
 * written through the abstract setLoginViewModel and read back by getLoginViewModel. Until a value
 * is set, the getter returns null.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final ImageView agreeBt;

  @NonNull
  public final TextView codeBt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final RelativeLayout rlSms;

  @NonNull
  public final TabLayout tabLogin;

  @NonNull
  public final TextView tvRegis;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * A subclass must pass the ten views in this order; phoneEt, passwordEt and codeEt share a type,
   * so a swapped argument would compile but read the wrong input.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeBt, TextView codeBt, EditText codeEt, TextView loginBt, EditText passwordEt,
      EditText phoneEt, TextView privacyTv, RelativeLayout rlSms, TabLayout tabLogin,
      TextView tvRegis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBt = agreeBt;
    this.codeBt = codeBt;
    this.codeEt = codeEt;
    this.loginBt = loginBt;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.privacyTv = privacyTv;
    this.rlSms = rlSms;
    this.tabLogin = tabLogin;
    this.tvRegis = tvRegis;
  }

  /**
   * An implementation must write the value into mLoginViewModel, because getLoginViewModel reads
   * only that field; null is accepted.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    // Returns whatever was last stored, or null if no view model was set.
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory can only produce a login binding.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_login layout; no inflation occurs.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
