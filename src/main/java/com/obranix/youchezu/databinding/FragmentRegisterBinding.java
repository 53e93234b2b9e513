/*
 * Holds direct references to the views of the fragment_register layout and provides the static
 * entry points that either inflate that layout or attach to an already inflated view. Every entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_register
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass finds the views and passes them to the protected constructor, which stores
 * each one once in a final field.
 */
package com.obranix.youchezu.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Abstract so that the layout's concrete binding class does the view lookup, while callers use
 * only these typed fields and the static factories.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bg;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextInputLayout inputCode;

  @NonNull
  public final TextInputLayout inputPass;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final TextInputLayout inputRequest;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView loginFinish;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final AppCompatEditText registerCode;

  @NonNull
  public final AppCompatEditText registerPass;

  @NonNull
  public final AppCompatEditText registerPhone;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final AppCompatEditText requestPhone;

  @NonNull
  public final TextView timeCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  /**
   * The view parameters follow the same order as the field declarations, and a subclass must pass
   * them in exactly this order because several share a type (four View lines, four
   * TextInputLayouts, four AppCompatEditTexts), so a swap would still compile. _localFieldCount
   * goes to ViewDataBinding and tells it how many observable fields to track.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, View bg, CardView card, TextInputLayout inputCode, TextInputLayout inputPass,
      TextInputLayout inputPhone, TextInputLayout inputRequest, View line, View line1, View line2,
      View line3, TextView loginFinish, ProgressBar progress, Button registerBtn,
      AppCompatEditText registerCode, AppCompatEditText registerPass,
      AppCompatEditText registerPhone, TextView registerText, AppCompatEditText requestPhone,
      TextView timeCode, TextView title, TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bg = bg;
    this.card = card;
    this.inputCode = inputCode;
    this.inputPass = inputPass;
    this.inputPhone = inputPhone;
    this.inputRequest = inputRequest;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loginFinish = loginFinish;
    this.progress = progress;
    this.registerBtn = registerBtn;
    this.registerCode = registerCode;
    this.registerPass = registerPass;
    this.registerPhone = registerPhone;
    this.registerText = registerText;
    this.requestPhone = requestPhone;
    this.timeCode = timeCode;
    this.title = title;
    this.title2 = title2;
  }

  /**
   * Convenience overload that forwards to the four-argument inflate with the default binding
   * component.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding registered for
    // R.layout.fragment_register. As with LayoutInflater, attachToRoot true with a non-null root
    // adds the inflated view to root, and false only uses root for layout parameters.
    return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.fragment_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the layout's root gets no parent layout parameters at inflation
    // time.
    return (FragmentRegisterBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.fragment_register, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_register, for example one returned by a
   * fragment's inflater, using the default component.
   */
  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view by the fragment_register layout id. The
    // view must be that layout's root, or the cast to this type cannot succeed.
    return (FragmentRegisterBinding)bind(component, view, com.obranix.youchezu.R.layout.fragment_register);
  }
}
