/*
 * Holds typed handles to a LinearLayout, a RecyclerView and two TextViews of the imagine_fragment
 * layout, with static factories for it. Every inflate overload reaches inflateInternal for
 * R.layout.imagine_fragment, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent(). The protected
 * constructor assigns the four final fields once, from views found by a subclass.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;

public abstract class ImagineFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSee;

  protected ImagineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, RecyclerView recyclerView, TextView tvContent, TextView tvSee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvSee = tvSee;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false it stays detached and
   * root only lends layout parameters.
   */
  @NonNull
  public static ImagineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagineFragmentBinding>inflateInternal(inflater, R.layout.imagine_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ImagineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ImagineFragmentBinding>inflateInternal(inflater, R.layout.imagine_fragment, null, false, component);
  }

  public static ImagineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding class registered for the layout id; the cast expects it to
    // extend this one.
    return (ImagineFragmentBinding)bind(component, view, R.layout.imagine_fragment);
  }
}
