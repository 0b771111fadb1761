/*
 * Gives typed access to the activity_imagine_result layout: a ConstraintLayout Group, a Banner, an
 * ExoPlayer PlayerView, the included title bar binding, three TextViews and two LinearLayouts. No
 * model variable is declared, so the class only holds views. Instances come from the static
 * inflate and bind methods, which all resolve to R.layout.activity_imagine_result through
 * ViewDataBinding.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rentenex.vvdig.R;
import com.youth.banner.Banner;

public abstract class ActivityImagineResultBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references at once.
   */
  @NonNull
  public final Group groupPlayer;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final PlayerView playerView;

  /**
   * The included title bar is exposed as its own binding, so its views are reached through
   * titleLt.
   */
  @NonNull
  public final AppTitleBarBinding titleLt;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvMove;

  /**
   * Despite the tv prefix, tvSave and tvSaveAll are LinearLayouts, so casting them to TextView
   * fails.
   */
  @NonNull
  public final LinearLayout tvSave;

  @NonNull
  public final LinearLayout tvSaveAll;

  /**
   * Views are stored exactly as given, so the subclass must pass them in this parameter order.
   */
  protected ActivityImagineResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupPlayer, Banner homeBanner, PlayerView playerView, AppTitleBarBinding titleLt,
      TextView tvAll, TextView tvCurrent, TextView tvMove, LinearLayout tvSave,
      LinearLayout tvSaveAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupPlayer = groupPlayer;
    this.homeBanner = homeBanner;
    this.playerView = playerView;
    this.titleLt = titleLt;
    this.tvAll = tvAll;
    this.tvCurrent = tvCurrent;
    this.tvMove = tvMove;
    this.tvSave = tvSave;
    this.tvSaveAll = tvSaveAll;
  }

  @NonNull
  public static ActivityImagineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<ActivityImagineResultBinding>inflateInternal(inflater, R.layout.activity_imagine_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagineResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagineResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityImagineResultBinding>inflateInternal(inflater, R.layout.activity_imagine_result, null, false, component);
  }

  public static ActivityImagineResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagineResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_imagine_result.
    return (ActivityImagineResultBinding)bind(component, view, R.layout.activity_imagine_result);
  }
}
