package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @NonNull
  public static AdapterHomePayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterHomePayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterHomePayNewBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_home_pay_new, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomePayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterHomePayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterHomePayNewBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_home_pay_new, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adapter_home_pay_new layout.
   */
  public static AdapterHomePayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterHomePayNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHomePayNewBinding)bind(component, view, com.obranix.youchezu.R.layout.adapter_home_pay_new);
  }
}
