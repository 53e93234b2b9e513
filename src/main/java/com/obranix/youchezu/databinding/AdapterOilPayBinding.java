package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View holder for the adapter_oil_pay layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class AdapterOilPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout payBg;

  @NonNull
  public final TextView payOut;

  @NonNull
  public final TextView payTag;

  @NonNull
  public final TextView payZhekou;

  @NonNull
  public final TextView riginalDiscount;

  /**
   * Five views are found by id before this runs and never replaced. payBg is a LinearLayout and
   * the rest are TextViews, in field-name order.
   */
  protected AdapterOilPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout payBg, TextView payOut, TextView payTag, TextView payZhekou, TextView riginalDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBg = payBg;
    this.payOut = payOut;
    this.payTag = payTag;
    this.payZhekou = payZhekou;
    this.riginalDiscount = riginalDiscount;
  }
}
