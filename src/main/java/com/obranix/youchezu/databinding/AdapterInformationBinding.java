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
 * View holder for the adapter_information layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class AdapterInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoContent;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoTitle;

  protected AdapterInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoContent, ImageView infoImage, TextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContent = infoContent;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
  }

  @NonNull
  public static AdapterInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AdapterInformationBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_information, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static AdapterInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterInformationBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.adapter_information, null, false, component);
  }

  /**
   * The view must be the root of an already inflated adapter_information layout.
   */
  public static AdapterInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static AdapterInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterInformationBinding)bind(component, view, com.obranix.youchezu.R.layout.adapter_information);
  }
}
