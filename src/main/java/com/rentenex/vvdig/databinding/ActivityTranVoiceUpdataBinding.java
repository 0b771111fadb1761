/*
 * Gives activity code typed, final references to the activity_tran_voice_updata layout: nine plain
 * views, among them two CommonTabLayout tab strips from the flyco library, and the binding of an
 * included title bar. A subclass finds these in the inflated tree and passes them to the protected
 * constructor, which assigns each field once. The static inflate and bind overloads either use
 * DataBindingUtil's default component or take one explicitly, and all of them end in
 * inflateInternal or bind with R.layout.activity_tran_voice_updata.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.rentenex.vvdig.R;

public abstract class ActivityTranVoiceUpdataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioTypeLt;

  /**
   * Both tab strips share one type; which one is which comes only from the view ids
   * commonTabLayout1 and commonTabLayout2.
   */
  @NonNull
  public final CommonTabLayout commonTabLayout1;

  @NonNull
  public final CommonTabLayout commonTabLayout2;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final ImageView delBt;

  @NonNull
  public final TextView langSelectBt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView playBt;

  @NonNull
  public final TextView timeTv;

  /**
   * Binding of the included title bar layout, not a View; its children are reached through it.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * Parameters come in alphabetical order of field name with titleLt last. Several share a type,
   * so a subclass that swaps two compiles but binds the wrong views.
   */
  protected ActivityTranVoiceUpdataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioTypeLt, CommonTabLayout commonTabLayout1,
      CommonTabLayout commonTabLayout2, TextView confirmBt, ImageView delBt, TextView langSelectBt,
      TextView nameTv, ImageView playBt, TextView timeTv, AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTypeLt = audioTypeLt;
    this.commonTabLayout1 = commonTabLayout1;
    this.commonTabLayout2 = commonTabLayout2;
    this.confirmBt = confirmBt;
    this.delBt = delBt;
    this.langSelectBt = langSelectBt;
    this.nameTv = nameTv;
    this.playBt = playBt;
    this.timeTv = timeTv;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranVoiceUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, ending in the four-argument
    // inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoiceUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranVoiceUpdataBinding>inflateInternal(inflater, R.layout.activity_tran_voice_updata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranVoiceUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranVoiceUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the inflated tree comes back detached.
    return ViewDataBinding.<ActivityTranVoiceUpdataBinding>inflateInternal(inflater, R.layout.activity_tran_voice_updata, null, false, component);
  }

  public static ActivityTranVoiceUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranVoiceUpdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_tran_voice_updata.
    return (ActivityTranVoiceUpdataBinding)bind(component, view, R.layout.activity_tran_voice_updata);
  }
}
