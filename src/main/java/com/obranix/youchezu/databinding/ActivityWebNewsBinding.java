package com.obranix.youchezu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * View holder for the activity_web_news layout; every field is a view found by id at bind time,
 * and the layout declares one variable, progress.
 */
public abstract class ActivityWebNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView webView;

  @Bindable
  protected int mProgress;

  protected ActivityWebNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.webView = webView;
  }

  public abstract void setProgress(int progress);

  public int getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityWebNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityWebNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWebNewsBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_web_news, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityWebNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWebNewsBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_web_news, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_web_news layout.
   */
  public static ActivityWebNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityWebNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebNewsBinding)bind(component, view, com.obranix.youchezu.R.layout.activity_web_news);
  }
}
