/*
 * Holds typed references to the widgets of the activity_legal_chat layout, among them a
 * RecyclerView, an EditText, a drawer and a header bar. Static factories either inflate that
 * layout or attach to an existing view tree, and every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_legal_chat. The
 * final fields are set once by the protected constructor. The class declares no bindable
 * variables, so it offers widget access only and nothing is bound from data.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class ActivityLegalChatBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * A subclass must pass the views in this exact order; ivBack and ivMenu share a type, so
   * swapping them would compile but mix up the two icons.
   */
  protected ActivityLegalChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, DrawerLayout drawerLayout, EditText etInput, RelativeLayout headerBar,
      ImageView ivBack, ImageView ivMenu, RecyclerView rvMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.drawerLayout = drawerLayout;
    this.etInput = etInput;
    this.headerBar = headerBar;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.rvMessages = rvMessages;
  }

  @NonNull
  public static ActivityLegalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityLegalChatBinding>inflateInternal(inflater, R.layout.activity_legal_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLegalChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLegalChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLegalChatBinding>inflateInternal(inflater, R.layout.activity_legal_chat, null, false, component);
  }

  public static ActivityLegalChatBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_legal_chat layout; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLegalChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is of this class.
    return (ActivityLegalChatBinding)bind(component, view, R.layout.activity_legal_chat);
  }
}
