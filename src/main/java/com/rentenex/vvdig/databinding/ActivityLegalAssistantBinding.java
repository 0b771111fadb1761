/*
 * Holds typed references to the widgets of the activity_legal_assistant layout, with static
 * factories that inflate that layout or attach to an already inflated view. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_legal_assistant,
 * so the caller supplies only the inflater, parent or view. The fields are final and set once by
 * the constructor, which a subclass calls after finding the views. No bindable variables are
 * declared, so the class only spares callers repeated view lookups.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.rentenex.vvdig.R;

public abstract class ActivityLegalAssistantBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etPlaceholder;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  /**
   * Subclasses must pass the views in exactly this order. tvQ1, tvQ2 and tvQ3 share a type, so
   * swapping two of them would still compile but point the fields at the wrong widgets.
   * _localFieldCount goes to the base class and sizes its table of observed fields.
   */
  protected ActivityLegalAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, DrawerLayout drawerLayout, EditText etPlaceholder,
      RelativeLayout headerBar, ImageView ivBack, ImageView ivMenu, TextView tvQ1, TextView tvQ2,
      TextView tvQ3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.drawerLayout = drawerLayout;
    this.etPlaceholder = etPlaceholder;
    this.headerBar = headerBar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
  }

  @NonNull
  public static ActivityLegalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityLegalAssistantBinding>inflateInternal(inflater, R.layout.activity_legal_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLegalAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated tree gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLegalAssistantBinding>inflateInternal(inflater, R.layout.activity_legal_assistant, null, false, component);
  }

  public static ActivityLegalAssistantBinding bind(@NonNull View view) {
    // Does not inflate; the view must already be the root of an inflated activity_legal_assistant
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLegalAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the base bind finds for this layout id being a subtype
    // of this class.
    return (ActivityLegalAssistantBinding)bind(component, view, R.layout.activity_legal_assistant);
  }
}
