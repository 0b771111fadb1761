/*
 * Gives typed access to the views of the activity_image_parse layout and holds a slot for an
 * ImageParseViewModel. Callers get an instance from one of the static inflate or bind methods, all
 * of which end in ViewDataBinding with R.layout.activity_image_parse. They then read the public
 * view fields and pass the model to setImageParseViewModel. The view fields are filled once in the
 * constructor and never reassigned, while the model field changes only through the subclass
 * setter.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.ImageParseViewModel;

public abstract class ActivityImageParseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Holds the last model handed to the setter. It stays null until a subclass stores one, so
   * getImageParseViewModel may return null.
   */
  @Bindable
  protected ImageParseViewModel mImageParseViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks. The
   * views are passed in by the subclass after it has resolved them from the layout, and the
   * parameter order must match the order it passes them.
   */
  protected ActivityImageParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivEnd, ImageView ivStart, RadioButton rb1, RadioButton rb2,
      RadioButton rb3, RadioGroup rgTab, RelativeLayout rl, TextView tvCopy, TextView tvDescribe,
      TextView tvNum, TextView tvPage, TextView tvSave, TextView tvSelect, ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgTab = rgTab;
    this.rl = rl;
    this.tvCopy = tvCopy;
    this.tvDescribe = tvDescribe;
    this.tvNum = tvNum;
    this.tvPage = tvPage;
    this.tvSave = tvSave;
    this.tvSelect = tvSelect;
    this.viewPage = viewPage;
  }

  /**
   * Left to the subclass, which decides how the model reaches mImageParseViewModel; null is an
   * allowed argument.
   */
  public abstract void setImageParseViewModel(@Nullable ImageParseViewModel imageParseViewModel);

  @Nullable
  public ImageParseViewModel getImageParseViewModel() {
    return mImageParseViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, so a component set for the whole app is applied
   * without the caller passing it.
   */
  @NonNull
  public static ActivityImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // not added to it.
    return ViewDataBinding.<ActivityImageParseBinding>inflateInternal(inflater, R.layout.activity_image_parse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityImageParseBinding>inflateInternal(inflater, R.layout.activity_image_parse, null, false, component);
  }

  public static ActivityImageParseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageParseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_image_parse; the cast relies on the layout id
    // matching this binding type.
    return (ActivityImageParseBinding)bind(component, view, R.layout.activity_image_parse);
  }
}
