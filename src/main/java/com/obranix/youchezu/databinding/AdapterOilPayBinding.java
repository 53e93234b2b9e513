package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  protected AdapterOilPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout payBg, TextView payOut, TextView payTag, TextView payZhekou, TextView riginalDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payBg = payBg;
    this.payOut = payOut;
    this.payTag = payTag;
    this.payZhekou = payZhekou;
    this.riginalDiscount = riginalDiscount;
  }

  @NonNull
  public static AdapterOilPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterOilPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterOilPayBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_oil_pay, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterOilPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterOilPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterOilPayBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_oil_pay, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adapter_oil_pay layout.
   */
  public static AdapterOilPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterOilPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterOilPayBinding)bind(component, view, com.obranix.youchezu.R.layout.adapter_oil_pay);
  }
}
