/*
 * Typed handle for the popup_transfer_the_manuscript layout, exposing thirteen views as public
 * final fields: two images, five RecyclerViews and six TextViews. A subclass constructor receives
 * each view already located, and this constructor stores them. The static inflate and bind
 * overloads create a new binding or attach one to an existing view. All of them reach
 * inflateInternal or ViewDataBinding.bind with the same layout id, falling back to the default
 * component when none is given.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class PopupTransferTheManuscriptBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final RecyclerView rvNewsNum;

  @NonNull
  public final RecyclerView rvNewsType;

  @NonNull
  public final RecyclerView rvNote;

  @NonNull
  public final RecyclerView rvScene;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsNum;

  @NonNull
  public final TextView tvNewsType;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvScene;

  /**
   * Parameters come in alphabetical order by field name, so a subclass must pass each view in
   * exactly this position. Swapping two views of the same type would still compile but would wire
   * the wrong view to a field.
   */
  protected PopupTransferTheManuscriptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivIcon, RecyclerView rvLanguage,
      RecyclerView rvNewsNum, RecyclerView rvNewsType, RecyclerView rvNote, RecyclerView rvScene,
      TextView tvGo, TextView tvName, TextView tvNewsNum, TextView tvNewsType, TextView tvNote,
      TextView tvScene) {
    // _localFieldCount is the number of observable slots the base class tracks;
    // PopupTransferTheManuscriptBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.rvLanguage = rvLanguage;
    this.rvNewsNum = rvNewsNum;
    this.rvNewsType = rvNewsType;
    this.rvNote = rvNote;
    this.rvScene = rvScene;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvNewsNum = tvNewsNum;
    this.tvNewsType = tvNewsType;
    this.tvNote = tvNote;
    this.tvScene = tvScene;
  }

  @NonNull
  public static PopupTransferTheManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent(), which is
    // null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTransferTheManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTransferTheManuscriptBinding>inflateInternal(inflater, R.layout.popup_transfer_the_manuscript, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTransferTheManuscriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTransferTheManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, with root null and attachToRoot false, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<PopupTransferTheManuscriptBinding>inflateInternal(inflater, R.layout.popup_transfer_the_manuscript, null, false, component);
  }

  public static PopupTransferTheManuscriptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTransferTheManuscriptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result to this type. bind is for a view already inflated from this
    // same layout.
    return (PopupTransferTheManuscriptBinding)bind(component, view, R.layout.popup_transfer_the_manuscript);
  }
}
