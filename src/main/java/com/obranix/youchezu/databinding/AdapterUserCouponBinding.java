package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for the adapter_user_coupon layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class AdapterUserCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardBg;

  @NonNull
  public final TextView couponContent;

  @NonNull
  public final TextView couponContent2;

  @NonNull
  public final TextView couponDay;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final ImageView isaqj;

  protected AdapterUserCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardBg, TextView couponContent, TextView couponContent2, TextView couponDay, TextView couponPrice, ImageView isaqj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.couponContent = couponContent;
    this.couponContent2 = couponContent2;
    this.couponDay = couponDay;
    this.couponPrice = couponPrice;
    this.isaqj = isaqj;
  }

  @NonNull
  public static AdapterUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterUserCouponBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_user_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterUserCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterUserCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterUserCouponBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_user_coupon, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adapter_user_coupon layout.
   */
  public static AdapterUserCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterUserCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterUserCouponBinding)bind(component, view, com.obranix.youchezu.R.layout.adapter_user_coupon);
  }
}
