package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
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

  /**
   * Six views are found by id before this runs and never replaced. Parameters follow field-name
   * order, from cardBg to isaqj, and a subclass passing them must keep that order.
   */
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
}
