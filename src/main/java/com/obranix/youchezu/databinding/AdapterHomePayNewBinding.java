package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for the adapter_home_pay_new layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class AdapterHomePayNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeMonth;

  @NonNull
  public final TextView homeMonthPrice;

  @NonNull
  public final TextView homeSavePrice;

  @NonNull
  public final TextView title;

  protected AdapterHomePayNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeMonth, TextView homeMonthPrice, TextView homeSavePrice, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeMonth = homeMonth;
    this.homeMonthPrice = homeMonthPrice;
    this.homeSavePrice = homeSavePrice;
    this.title = title;
  }
}
