/*
 * Gives typed access to the sixteen views of activity_tran_real_main and offers the static methods
 * that create it. The views include two RecyclerViews, a VoiceWaveView from the app's own view
 * package and an included title bar binding. The inflate overloads build a fresh tree, and bind
 * wraps an existing root. Both go through the data binding library, which picks the concrete
 * subclass and fills the fields through the protected constructor.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.VoiceWaveView;

public abstract class ActivityTranRealMainBinding extends ViewDataBinding {
  /**
   * Unlike the real list layout, where emptyLt is an included binding, here emptyLt is a plain
   * ImageView.
   */
  @NonNull
  public final ImageView emptyLt;

  @NonNull
  public final TextView exchange1;

  @NonNull
  public final TextView exchange2;

  @NonNull
  public final ImageView exchangeLt;

  @NonNull
  public final RecyclerView hisRecy;

  @NonNull
  public final LinearLayout langBt;

  @NonNull
  public final ImageView pauseBt;

  @NonNull
  public final ImageView stopBt;

  @NonNull
  public final ImageView suspenBt;

  /**
   * The only nested binding among these fields; the rest are views.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final RecyclerView tranRecy;

  @NonNull
  public final ImageView tranShowBt;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView voiceBt;

  @NonNull
  public final RelativeLayout voiceLt;

  /**
   * Custom view type from the app's own ui.view package.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Parameters follow the field order. With eight ImageViews, two RecyclerViews and three
   * TextViews among them, a swapped pair still compiles yet assigns the wrong views.
   */
  protected ActivityTranRealMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyLt, TextView exchange1, TextView exchange2, ImageView exchangeLt,
      RecyclerView hisRecy, LinearLayout langBt, ImageView pauseBt, ImageView stopBt,
      ImageView suspenBt, AppTitleBarBinding titleLt, RecyclerView tranRecy, ImageView tranShowBt,
      TextView tvTime, ImageView voiceBt, RelativeLayout voiceLt, VoiceWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLt = emptyLt;
    this.exchange1 = exchange1;
    this.exchange2 = exchange2;
    this.exchangeLt = exchangeLt;
    this.hisRecy = hisRecy;
    this.langBt = langBt;
    this.pauseBt = pauseBt;
    this.stopBt = stopBt;
    this.suspenBt = suspenBt;
    this.titleLt = titleLt;
    this.tranRecy = tranRecy;
    this.tranShowBt = tranShowBt;
    this.tvTime = tvTime;
    this.voiceBt = voiceBt;
    this.voiceLt = voiceLt;
    this.voiceWaveView = voiceWaveView;
  }

  @NonNull
  public static ActivityTranRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through untyped, and the layout id fixes which binding is produced.
    return ViewDataBinding.<ActivityTranRealMainBinding>inflateInternal(inflater, R.layout.activity_tran_real_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranRealMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTranRealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree comes back detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTranRealMainBinding>inflateInternal(inflater, R.layout.activity_tran_real_main, null, false, component);
  }

  public static ActivityTranRealMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranRealMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_tran_real_main layout for the layout id to
    // select this binding.
    return (ActivityTranRealMainBinding)bind(component, view, R.layout.activity_tran_real_main);
  }
}
