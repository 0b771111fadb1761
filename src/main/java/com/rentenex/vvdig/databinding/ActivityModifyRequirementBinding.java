/*
 * Gives typed access to the five views of the activity_modify_requirement layout: two text inputs,
 * a close image, a style radio group and a submit text view. The static factories either inflate
 * that layout or wrap a view that is already inflated. A concrete subclass finds the views and
 * passes them to the protected constructor, which stores each one once in a final field. Each
 * overload without a component argument forwards to its component-taking twin, passing
 * DataBindingUtil's default component.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentenex.vvdig.R;

public abstract class ActivityModifyRequirementBinding extends ViewDataBinding {

  /**
   * The views are public and final, so callers use them directly, and the references never change
   * after construction.
   */
  @NonNull
  public final EditText etRequirement;

  @NonNull
  public final EditText etWordCount;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Subclasses call this positionally, so the order of the view arguments decides which field gets
   * which view. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityModifyRequirementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRequirement,
      EditText etWordCount,
      ImageView ivClose,
      RadioGroup rgStyle,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRequirement = etRequirement;
    this.etWordCount = etWordCount;
    this.ivClose = ivClose;
    this.rgStyle = rgStyle;
    this.tvSubmit = tvSubmit;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated tree is not
   * added to it, as with LayoutInflater.
   */
  @NonNull
  public static ActivityModifyRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyRequirementBinding>inflateInternal(inflater, R.layout.activity_modify_requirement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyRequirementBinding>inflateInternal(inflater, R.layout.activity_modify_requirement, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from activity_modify_requirement instead of inflating a
   * new one. The cast in the component overload relies on that layout.
   */
  public static ActivityModifyRequirementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyRequirementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyRequirementBinding)bind(component, view, R.layout.activity_modify_requirement);
  }
}
