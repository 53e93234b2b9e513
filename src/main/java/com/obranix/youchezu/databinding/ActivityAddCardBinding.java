package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for the activity_add_card layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final EditText addCardName;

  @NonNull
  public final EditText addCardNum;

  @NonNull
  public final EditText addCardNum2;

  @NonNull
  public final CheckBox addCardOil;

  @NonNull
  public final EditText addCardPhone;

  @NonNull
  public final CheckBox addCardRead;

  @NonNull
  public final CheckBox addCardShi;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCardBtn, EditText addCardName, EditText addCardNum, EditText addCardNum2, CheckBox addCardOil, EditText addCardPhone, CheckBox addCardRead, CheckBox addCardShi, ProgressBar progress, TextView registerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBtn = addCardBtn;
    this.addCardName = addCardName;
    this.addCardNum = addCardNum;
    this.addCardNum2 = addCardNum2;
    this.addCardOil = addCardOil;
    this.addCardPhone = addCardPhone;
    this.addCardRead = addCardRead;
    this.addCardShi = addCardShi;
    this.progress = progress;
    this.registerText = registerText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddCardBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddCardBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_add_card, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_add_card layout.
   */
  public static ActivityAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddCardBinding)bind(component, view, com.obranix.youchezu.R.layout.activity_add_card);
  }
}
