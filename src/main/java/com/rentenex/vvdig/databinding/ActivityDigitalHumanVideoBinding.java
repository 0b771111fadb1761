/*
 * Declares the typed handles for the activity_digital_human_video layout and the static entry
 * points that create them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout's id, while bind wraps a root that is already inflated. Both use the default
 * DataBindingComponent unless one is passed. ActivityDigitalHumanVideoBindingImpl supplies the
 * handles through the protected constructor, so each is final and set once.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityDigitalHumanVideoBinding extends ViewDataBinding {

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final RecyclerView dataRecy;

  /**
   * This is the binding of the included empty-state layout, not a View; its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  /**
   * This is the binding of the included title bar layout; its root view is reached through its
   * getRoot.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * _localFieldCount sizes the observer table the subclass uses. The view arguments must arrive in
   * field order, because a swap between handles of the same type would still compile.
   */
  protected ActivityDigitalHumanVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmBt,
      RecyclerView dataRecy,
      EmptyViewBinding emptyLt,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBt = confirmBt;
    this.dataRecy = dataRecy;
    this.emptyLt = emptyLt;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityDigitalHumanVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers that have no custom DataBindingComponent can use the
    // short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalHumanVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityDigitalHumanVideoBinding>inflateInternal(inflater, R.layout.activity_digital_human_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitalHumanVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalHumanVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityDigitalHumanVideoBinding>inflateInternal(inflater, R.layout.activity_digital_human_video, null, false, component);
  }

  public static ActivityDigitalHumanVideoBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalHumanVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_digital_human_video, since the result is cast to this
    // type.
    return (ActivityDigitalHumanVideoBinding)bind(component, view, R.layout.activity_digital_human_video);
  }
}
