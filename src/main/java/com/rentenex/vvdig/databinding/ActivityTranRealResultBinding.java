/*
 * Declares the view handles of the activity_tran_real_result layout: labels for name, time,
 * duration and source/target, playback controls and time readouts, a ProgressBar, a results
 * RecyclerView, and titleLt. titleLt is the nested binding of an included title bar. No view-model
 * variable exists. Static inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, bind overloads wrap an existing tree of it, and those without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class ActivityTranRealResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView advanceTv;

  @NonNull
  public final TextView curPalyTime;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView palyTimeCount;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sourceTargetTv;

  @NonNull
  public final TextView stepBackTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Holds the included title bar as a binding, so its views are reached through titleLt's own
   * fields.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final RecyclerView tranRealResultRecy;

  /**
   * Takes twelve handles in field order. Eight of them are TextViews, so a subclass that swaps two
   * of those still compiles and runs but stores the wrong views.
   */
  protected ActivityTranRealResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advanceTv, TextView curPalyTime, TextView durationTv, TextView nameTv,
      TextView palyTimeCount, ImageView playIv, ProgressBar progressBar, TextView sourceTargetTv,
      TextView stepBackTv, TextView timeTv, AppTitleBarBinding titleLt,
      RecyclerView tranRealResultRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceTv = advanceTv;
    this.curPalyTime = curPalyTime;
    this.durationTv = durationTv;
    this.nameTv = nameTv;
    this.palyTimeCount = palyTimeCount;
    this.playIv = playIv;
    this.progressBar = progressBar;
    this.sourceTargetTv = sourceTargetTv;
    this.stepBackTv = stepBackTv;
    this.timeTv = timeTv;
    this.titleLt = titleLt;
    this.tranRealResultRecy = tranRealResultRecy;
  }

  @NonNull
  public static ActivityTranRealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component and reaches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranRealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranRealResultBinding>inflateInternal(inflater, R.layout.activity_tran_real_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranRealResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranRealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller attaches the root.
    return ViewDataBinding.<ActivityTranRealResultBinding>inflateInternal(inflater, R.layout.activity_tran_real_result, null, false, component);
  }

  public static ActivityTranRealResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranRealResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the activity_tran_real_result layout id.
    return (ActivityTranRealResultBinding)bind(component, view, R.layout.activity_tran_real_result);
  }
}
