/*
 * Gives typed access to the views of the activity_register layout and carries a LoginViewModel as
 * a bindable variable. The views are the phone and code inputs, two password inputs, a code
 * button, a login button, an agree image, a back image and a privacy text. A concrete subclass
 * passes the found views to the protected constructor and implements the abstract setter for the
 * model, while the getter reads the stored field. The static factories inflate the layout or bind
 * an existing view, with DataBindingUtil's default component used when none is given.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.LoginViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView agreeBt;

  @NonNull
  public final TextView codeBt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText passwordEtTwo;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView privacyTv;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The arguments are stored in the order given, so a subclass must pass the views in exactly this
   * sequence.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeBt, TextView codeBt, EditText codeEt, ImageView ivBack, TextView loginBt,
      EditText passwordEt, EditText passwordEtTwo, EditText phoneEt, TextView privacyTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBt = agreeBt;
    this.codeBt = codeBt;
    this.codeEt = codeEt;
    this.ivBack = ivBack;
    this.loginBt = loginBt;
    this.passwordEt = passwordEt;
    this.passwordEtTwo = passwordEtTwo;
    this.phoneEt = phoneEt;
    this.privacyTv = privacyTv;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_register, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_register, using the default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
