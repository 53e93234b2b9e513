package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserCouponBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_user_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUserCouponBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_user_coupon, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_user_coupon layout.
   */
  public static ActivityUserCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUserCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCouponBinding)bind(component, view, com.obranix.youchezu.R.layout.activity_user_coupon);
  }
}
