package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the adapter_home_shopping layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class AdapterHomeShoppingBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeContent;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final TextView homeNum;

  @NonNull
  public final TextView homePrice;

  protected AdapterHomeShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeContent, ImageView homeIv, TextView homeNum, TextView homePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContent = homeContent;
    this.homeIv = homeIv;
    this.homeNum = homeNum;
    this.homePrice = homePrice;
  }

  @NonNull
  public static AdapterHomeShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterHomeShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterHomeShoppingBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_home_shopping, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterHomeShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterHomeShoppingBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_home_shopping, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adapter_home_shopping layout.
   */
  public static AdapterHomeShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterHomeShoppingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHomeShoppingBinding)bind(component, view, com.obranix.youchezu.R.layout.adapter_home_shopping);
  }
}
