package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

/**
 * View holder for the activity_user_coupon layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class ActivityUserCouponBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup couponGroup;

  @NonNull
  public final RecyclerView couponRecycler;

  /**
   * This is a view, not a binding variable, although other layouts here use the same name for a
   * variable.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityUserCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup couponGroup, RecyclerView couponRecycler, ProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponGroup = couponGroup;
    this.couponRecycler = couponRecycler;
    this.progress = progress;
    this.toolbar = toolbar;
  }
}
