/*
 * Holds typed references to the widgets of activity_legal_search: a search EditText, a back icon,
 * a search TextView and two RecyclerViews. Static factories inflate that layout or bind an already
 * inflated view, always through R.layout.activity_legal_search. Unlike the other screens here, the
 * root view is not exposed as a field. The class has no bindable variables.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class ActivityLegalSearchBinding extends ViewDataBinding {

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final TextView tvSearch;

  /**
   * Views must arrive in this order; rvHistory and rvResults share a type, so swapping them would
   * compile but point each list at the other's view.
   */
  protected ActivityLegalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      ImageView ivBack,
      RecyclerView rvHistory,
      RecyclerView rvResults,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
    this.rvResults = rvResults;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityLegalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot has effect only when a root is given.
    return ViewDataBinding.<ActivityLegalSearchBinding>inflateInternal(inflater, R.layout.activity_legal_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLegalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLegalSearchBinding>inflateInternal(inflater, R.layout.activity_legal_search, null, false, component);
  }

  public static ActivityLegalSearchBinding bind(@NonNull View view) {
    // Expects the root of an inflated activity_legal_search layout and does not inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLegalSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id extends this class.
    return (ActivityLegalSearchBinding)bind(component, view, R.layout.activity_legal_search);
  }
}
