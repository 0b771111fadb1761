/*
 * Gives typed access to the views of the activity_work_details layout. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal, and the bind methods wrap a view
 * tree already inflated from it. Both paths end in a subclass whose constructor hands the found
 * views to the protected constructor below, which stores each one once in a final field. Callers
 * can then read any view directly from its field, with no lookup by id.
 */
package com.rentenex.vvdig.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentenex.vvdig.R;
import com.rentenex.vvdig.ui.view.FollowView;

public abstract class ActivityWorkDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final RelativeLayout barLt;

  @NonNull
  public final ImageView bottomFollowIcon;

  @NonNull
  public final LinearLayout bottomLt;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView czzpTv;

  @NonNull
  public final ImageView detailImg;

  /**
   * The pairs titleLt/titleLt1, userHead/userHead1, userName/userName1 and followFv/followFv1 each
   * hold two distinct views from the layout, so updating one view of a pair leaves the other
   * unchanged.
   */
  @NonNull
  public final FollowView followFv;

  @NonNull
  public final FollowView followFv1;

  @NonNull
  public final ImageView followIv;

  @NonNull
  public final LinearLayout showLt;

  @NonNull
  public final NestedScrollView srrollView;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final LinearLayout titleLt;

  @NonNull
  public final LinearLayout titleLt1;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userHead1;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userName1;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and
   * ActivityWorkDetailsBindingImpl passes 0 here. Each view argument must be the view whose id
   * matches the parameter, because the fields are NonNull and final and can never be replaced
   * later.
   */
  protected ActivityWorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBt, RelativeLayout barLt, ImageView bottomFollowIcon, LinearLayout bottomLt,
      RecyclerView commentRv, TextView czzpTv, ImageView detailImg, FollowView followFv,
      FollowView followFv1, ImageView followIv, LinearLayout showLt, NestedScrollView srrollView,
      TextureView textureView, LinearLayout titleLt, LinearLayout titleLt1, ImageView userHead,
      ImageView userHead1, TextView userName, TextView userName1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBt = backBt;
    this.barLt = barLt;
    this.bottomFollowIcon = bottomFollowIcon;
    this.bottomLt = bottomLt;
    this.commentRv = commentRv;
    this.czzpTv = czzpTv;
    this.detailImg = detailImg;
    this.followFv = followFv;
    this.followFv1 = followFv1;
    this.followIv = followIv;
    this.showLt = showLt;
    this.srrollView = srrollView;
    this.textureView = textureView;
    this.titleLt = titleLt;
    this.titleLt1 = titleLt1;
    this.userHead = userHead;
    this.userHead1 = userHead1;
    this.userName = userName;
    this.userName1 = userName1;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated layout is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. component may be null and is passed unchanged to inflateInternal together
   * with the activity_work_details layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailsBinding>inflateInternal(inflater, R.layout.activity_work_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload below.
   */
  @NonNull
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkDetailsBinding>inflateInternal(inflater, R.layout.activity_work_details, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_work_details, using the default
   * component.
   */
  public static ActivityWorkDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from activity_work_details, since the layout id passed to
    // ViewDataBinding.bind decides which binding class is built.
    return (ActivityWorkDetailsBinding)bind(component, view, R.layout.activity_work_details);
  }
}
