/*
 * Gives typed access to the image view, recycler view and two text views of the dialog_score
 * layout. Callers obtain an instance by inflating the layout through an inflate overload or by
 * wrapping an already inflated view through bind. Both go through ViewDataBinding, which creates
 * the concrete subclass and passes the found views to the protected constructor. The overloads
 * without a component use DataBindingUtil's default component and so return the same as their
 * deprecated variants.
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

/**
 * The view fields are final, so each keeps the view it was given at construction.
 */
public abstract class DialogScoreBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvScore;

  /**
   * _localFieldCount is the count of observed fields for the base class; the concrete subclass
   * passes zero.
   */
  protected DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recycler, TextView tvConfirm, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.tvConfirm = tvConfirm;
    this.tvScore = tvScore;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params, and the caller attaches the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated view without a parent or container layout params.
    return ViewDataBinding.<DialogScoreBinding>inflateInternal(inflater, R.layout.dialog_score, null, false, component);
  }

  public static DialogScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from dialog_score; the cast narrows the base result.
    return (DialogScoreBinding)bind(component, view, R.layout.dialog_score);
  }
}
