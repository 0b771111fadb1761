/*
 * Exposes the views of the activity_pdf_history layout: a header with a close button, a
 * swipe-to-refresh container around a RecyclerView, and the binding of an included empty-state
 * layout. The static factories inflate the layout or bind an existing view. Overloads without a
 * component delegate to overloads that take one, using DataBindingUtil's default component. A
 * concrete subclass finds the views and passes them to the protected constructor.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentenex.vvdig.R;

public abstract class ActivityPdfHistoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeButton;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. It owns the included
   * empty_view layout, along with that layout's own views and pending-binding state.
   */
  @NonNull
  public final EmptyViewBinding emptyLt;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  /**
   * The arguments are taken positionally, so a subclass that passed them in a different order
   * would store the wrong view in each field.
   */
  protected ActivityPdfHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, EmptyViewBinding emptyLt, RelativeLayout headerLayout,
      RecyclerView historyRecyclerView, SwipeRefreshLayout swipLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emptyLt = emptyLt;
    this.headerLayout = headerLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.swipLt = swipLt;
  }

  @NonNull
  public static ActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_pdf_history and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<ActivityPdfHistoryBinding>inflateInternal(inflater, R.layout.activity_pdf_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfHistoryBinding>inflateInternal(inflater, R.layout.activity_pdf_history, null, false, component);
  }

  /**
   * Expects a view inflated from activity_pdf_history. The cast in the component overload relies
   * on that.
   */
  public static ActivityPdfHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPdfHistoryBinding)bind(component, view, R.layout.activity_pdf_history);
  }
}
