/*
 * Gives typed access to the text view, recycler view and swipe refresh layout of the
 * drawer_conversation_history layout. A caller either inflates the layout through one of the
 * inflate overloads or wraps an already inflated view through bind. Each path reaches
 * ViewDataBinding, which creates the concrete subclass and passes the collected views to the
 * protected constructor. The overloads without a component argument use DataBindingUtil's default
 * component, so they match their deprecated twins.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentenex.vvdig.R;

/**
 * The final fields are assigned once and keep pointing at the same views for the binding's
 * lifetime.
 */
public abstract class DrawerConversationHistoryBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final SwipeRefreshLayout swipLt;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the concrete subclass
   * passes zero.
   */
  protected DrawerConversationHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSearch, RecyclerView rvConversations,
      SwipeRefreshLayout swipLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.rvConversations = rvConversations;
    this.swipLt = swipLt;
  }

  @NonNull
  public static DrawerConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the
    // returned view to the hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerConversationHistoryBinding>inflateInternal(inflater, R.layout.drawer_conversation_history, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerConversationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerConversationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root, so the view has no parent and no container layout params.
    return ViewDataBinding.<DrawerConversationHistoryBinding>inflateInternal(inflater, R.layout.drawer_conversation_history, null, false, component);
  }

  public static DrawerConversationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerConversationHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from drawer_conversation_history; the cast
    // narrows the base result to this class.
    return (DrawerConversationHistoryBinding)bind(component, view, R.layout.drawer_conversation_history);
  }
}
