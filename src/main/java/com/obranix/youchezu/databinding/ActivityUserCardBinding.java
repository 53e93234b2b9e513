package com.obranix.youchezu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * View holder for the activity_user_card layout; every field is a view found by id at bind time,
 * and the layout declares one variable, progress.
 */
public abstract class ActivityUserCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addOil;

  @NonNull
  public final CheckBox oilCheckManger;

  @NonNull
  public final RecyclerView oilRecycler;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected boolean mProgress;

  protected ActivityUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addOil, CheckBox oilCheckManger, RecyclerView oilRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOil = addOil;
    this.oilCheckManger = oilCheckManger;
    this.oilRecycler = oilRecycler;
    this.toolbar = toolbar;
  }

  public abstract void setProgress(boolean progress);

  public boolean getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserCardBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_user_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUserCardBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_user_card, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_user_card layout.
   */
  public static ActivityUserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityUserCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserCardBinding)bind(component, view, com.obranix.youchezu.R.layout.activity_user_card);
  }
}
