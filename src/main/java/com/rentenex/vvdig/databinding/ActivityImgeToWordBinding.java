/*
 * Gives typed access to the activity_imge_to_word layout: an ImageView, two LinearLayouts, two
 * RecyclerViews, two RelativeLayouts and a SwipeRefreshLayout, plus a bindable
 * ImageToWordViewModel. Callers get an instance from the static inflate or bind methods, which
 * route to ViewDataBinding with R.layout.activity_imge_to_word. They then read the fixed view
 * fields and pass the model through the setter.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.viewModel.ImageToWordViewModel;

public abstract class ActivityImgeToWordBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlbumImport;

  @NonNull
  public final LinearLayout llWxImport;

  @NonNull
  public final RecyclerView rcMove;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Null until the subclass setter stores a model, so getImageToWordViewModel may return null.
   */
  @Bindable
  protected ImageToWordViewModel mImageToWordViewModel;

  /**
   * Each view is stored as given, so the subclass must pass them in this exact order; rcMove and
   * recycler share a type and would be swapped silently.
   */
  protected ActivityImgeToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, LinearLayout llAlbumImport, LinearLayout llWxImport, RecyclerView rcMove,
      RecyclerView recycler, RelativeLayout rlPdf, RelativeLayout rlWord,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAlbumImport = llAlbumImport;
    this.llWxImport = llWxImport;
    this.rcMove = rcMove;
    this.recycler = recycler;
    this.rlPdf = rlPdf;
    this.rlWord = rlWord;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Implemented by the subclass; null is an allowed argument.
   */
  public abstract void setImageToWordViewModel(@Nullable ImageToWordViewModel imageToWordViewModel);

  @Nullable
  public ImageToWordViewModel getImageToWordViewModel() {
    return mImageToWordViewModel;
  }

  @NonNull
  public static ActivityImgeToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImgeToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityImgeToWordBinding>inflateInternal(inflater, R.layout.activity_imge_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImgeToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form that uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImgeToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityImgeToWordBinding>inflateInternal(inflater, R.layout.activity_imge_to_word, null, false, component);
  }

  public static ActivityImgeToWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImgeToWordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_imge_to_word.
    return (ActivityImgeToWordBinding)bind(component, view, R.layout.activity_imge_to_word);
  }
}
