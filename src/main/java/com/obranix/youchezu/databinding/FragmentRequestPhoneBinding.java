/*
 * Holds typed references to the six views of the fragment_request_phone layout and offers inflate
 * and bind factories. These pass the layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given; a subclass supplies the views
 * through the protected constructor.
 */
package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class FragmentRequestPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button requestBtn;

  @NonNull
  public final TextView requestNext;

  @NonNull
  public final EditText requestPhone;

  /**
   * Views must be passed in this parameter order. The subclass casts each one from its slot array,
   * so a mismatched order would fail with a ClassCastException.
   */
  protected FragmentRequestPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhone, View line, ProgressBar progress, Button requestBtn, TextView requestNext,
      EditText requestPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhone = ivPhone;
    this.line = line;
    this.progress = progress;
    this.requestBtn = requestBtn;
    this.requestNext = requestNext;
    this.requestPhone = requestPhone;
  }

  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // R.layout.fragment_request_phone. The root and attachToRoot arguments behave as they do for
    // LayoutInflater.inflate.
    return (FragmentRequestPhoneBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.fragment_request_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRequestPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRequestPhoneBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.fragment_request_phone, null, false, component);
  }

  /**
   * Binds a view that is already the inflated root of fragment_request_phone.
   */
  public static FragmentRequestPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRequestPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_request_phone, or the returned binding will not be of this
    // type.
    return (FragmentRequestPhoneBinding)bind(component, view, com.obranix.youchezu.R.layout.fragment_request_phone);
  }
}
