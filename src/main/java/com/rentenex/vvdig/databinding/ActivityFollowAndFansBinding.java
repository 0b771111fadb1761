/*
 * Gives typed access to the activity_follow_and_fans layout through Android data binding. The
 * static inflate overloads build a new view tree from that layout, and the bind overloads attach
 * to a tree that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking variants, which call
 * into ViewDataBinding with R.layout.activity_follow_and_fans. The class holds no view fields of
 * its own; ActivityFollowAndFansBindingImpl supplies the binding logic.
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

public abstract class ActivityFollowAndFansBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding; the subclass passes 0.
   */
  protected ActivityFollowAndFansBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_follow_and_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<ActivityFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_follow_and_fans, null, false, component);
  }

  public static ActivityFollowAndFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowAndFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_follow_and_fans, since the
    // lookup is keyed on that layout id.
    return (ActivityFollowAndFansBinding)bind(component, view, R.layout.activity_follow_and_fans);
  }
}
