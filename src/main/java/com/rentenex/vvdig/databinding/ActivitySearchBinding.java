/*
 * Gives typed access to the eight views of the activity_search layout. They are a TagFlowLayout
 * from the com.zhy flow-layout library, a RecyclerView, remove-related buttons and containers, and
 * an update image with its container. The layout has no bindable variables, so the class only
 * holds view references and offers static factories. Factory overloads without a component forward
 * to the ones that take one, passing DataBindingUtil's default component. The concrete subclass
 * supplies the views to the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final TagFlowLayout flowLt;

  @NonNull
  public final RecyclerView hotRecy;

  @NonNull
  public final TextView removeAllBt;

  @NonNull
  public final TextView removeAllClose;

  @NonNull
  public final ImageView removeBt;

  @NonNull
  public final LinearLayout removeLt;

  @NonNull
  public final ImageView updataIv;

  @NonNull
  public final LinearLayout updataLt;

  /**
   * Fields are filled in the order of these parameters, so the subclass's argument order decides
   * which view each field holds.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowLt, RecyclerView hotRecy, TextView removeAllBt, TextView removeAllClose,
      ImageView removeBt, LinearLayout removeLt, ImageView updataIv, LinearLayout updataLt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLt = flowLt;
    this.hotRecy = hotRecy;
    this.removeAllBt = removeAllBt;
    this.removeAllClose = removeAllClose;
    this.removeBt = removeBt;
    this.removeLt = removeLt;
    this.updataIv = updataIv;
    this.updataLt = updataLt;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_search. With attachToRoot true the new tree is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Wraps an already inflated activity_search tree. The component overload casts the library's
   * result to this type.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
