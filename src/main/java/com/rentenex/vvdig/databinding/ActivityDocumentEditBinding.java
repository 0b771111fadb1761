/*
 * Holds typed handles for eleven id-marked views of activity_document_edit: text views, image
 * views, a LinearLayout, a ViewPager2 and a FloatingActionButton. No include or variable is
 * declared, so the class only provides view lookup plus factories. The static inflate and bind
 * overloads pass this layout id to ViewDataBinding, using the default component unless one is
 * given. The subclass fills every final field once through the protected constructor.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rentenex.vvdig.R;

public abstract class ActivityDocumentEditBinding extends ViewDataBinding {

  @NonNull
  public final TextView copyBt;

  @NonNull
  public final FloatingActionButton fabDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  /**
   * topBar is a plain container, and the views inside it also have their own handles.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvPageIndicator;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvWord;

  /**
   * This code attaches no adapter, so the pager shows no pages until its user sets one.
   */
  @NonNull
  public final ViewPager2 viewPagerContent;

  /**
   * The arguments follow field order. Six are TextView or ImageView of the same type, so a wrong
   * order in the subclass would compile but put views into the wrong handles.
   */
  protected ActivityDocumentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyBt, FloatingActionButton fabDone, ImageView ivBack, ImageView ivNext,
      ImageView ivPrev, LinearLayout topBar, TextView tvAdjust, TextView tvPageIndicator,
      TextView tvPdf, TextView tvWord, ViewPager2 viewPagerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyBt = copyBt;
    this.fabDone = fabDone;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.topBar = topBar;
    this.tvAdjust = tvAdjust;
    this.tvPageIndicator = tvPageIndicator;
    this.tvPdf = tvPdf;
    this.tvWord = tvWord;
    this.viewPagerContent = viewPagerContent;
  }

  @NonNull
  public static ActivityDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the result is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityDocumentEditBinding>inflateInternal(inflater, R.layout.activity_document_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither attached nor given parent layout parameters.
    return ViewDataBinding.<ActivityDocumentEditBinding>inflateInternal(inflater, R.layout.activity_document_edit, null, false, component);
  }

  public static ActivityDocumentEditBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_document_edit for the cast to this type to hold.
    return (ActivityDocumentEditBinding)bind(component, view, R.layout.activity_document_edit);
  }
}
