/*
 * Gives typed access to the four text views of the dialog_imagine_result layout. A caller either
 * inflates the layout through an inflate overload or wraps a view that is already inflated through
 * bind. Both paths go through ViewDataBinding, which builds the concrete subclass and passes the
 * found views to the protected constructor. The overloads without a component argument supply
 * DataBindingUtil's default component, so each one gives the same result as its deprecated twin.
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

import com.rentenex.vvdig.R;

/**
 * The view fields are final and set once in the constructor, so they refer to the same views for
 * the binding's whole life.
 */
public abstract class DialogImagineResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvReport;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes zero.
   */
  protected DialogImagineResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAll, TextView tvCancel, TextView tvCurrent, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvCurrent = tvCurrent;
    this.tvReport = tvReport;
  }

  @NonNull
  public static DialogImagineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImagineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogImagineResultBinding>inflateInternal(inflater, R.layout.dialog_imagine_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImagineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImagineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent and gets no layout params from a
    // container.
    return ViewDataBinding.<DialogImagineResultBinding>inflateInternal(inflater, R.layout.dialog_imagine_result, null, false, component);
  }

  public static DialogImagineResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImagineResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from dialog_imagine_result; the cast
    // narrows the base result to this type.
    return (DialogImagineResultBinding)bind(component, view, R.layout.dialog_imagine_result);
  }
}
