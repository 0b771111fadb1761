/*
 * Gives activity code typed, final references to the activity_translation_main layout: a
 * ConstraintLayout Guideline, five LinearLayout containers, a photo ImageView and the binding of
 * an included title bar. A subclass finds these in the inflated tree and passes them to the
 * protected constructor, which assigns each field once. The static inflate and bind overloads
 * either use DataBindingUtil's default component or take one explicitly, and all of them end in
 * inflateInternal or bind with R.layout.activity_translation_main.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityTranslationMainBinding extends ViewDataBinding {
  /**
   * A Guideline only positions constraints for other views and draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout lat1;

  @NonNull
  public final LinearLayout lat2;

  @NonNull
  public final LinearLayout lat3;

  @NonNull
  public final LinearLayout lat4;

  @NonNull
  public final ImageView photoBt;

  @NonNull
  public final LinearLayout textLt;

  /**
   * Binding of the included title bar layout rather than a View; its children are reached through
   * it.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  /**
   * Parameters come in alphabetical order of field name. Five are LinearLayouts, so a subclass
   * that swaps, say, lat2 and lat3 still compiles but binds the wrong containers.
   */
  protected ActivityTranslationMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, LinearLayout lat1, LinearLayout lat2,
      LinearLayout lat3, LinearLayout lat4, ImageView photoBt, LinearLayout textLt,
      AppTitleBarBinding titleLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.lat1 = lat1;
    this.lat2 = lat2;
    this.lat3 = lat3;
    this.lat4 = lat4;
    this.photoBt = photoBt;
    this.textLt = textLt;
    this.titleLt = titleLt;
  }

  @NonNull
  public static ActivityTranslationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, ending in the four-argument
    // inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTranslationMainBinding>inflateInternal(inflater, R.layout.activity_translation_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTranslationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTranslationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller receives a detached tree.
    return ViewDataBinding.<ActivityTranslationMainBinding>inflateInternal(inflater, R.layout.activity_translation_main, null, false, component);
  }

  public static ActivityTranslationMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTranslationMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_translation_main.
    return (ActivityTranslationMainBinding)bind(component, view, R.layout.activity_translation_main);
  }
}
