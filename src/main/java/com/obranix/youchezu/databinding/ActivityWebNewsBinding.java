package com.obranix.youchezu.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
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

  /**
   * The subclass reads this at bind time. Change it through setProgress so that a rebind is
   * requested.
   */
  @Bindable
  protected int mProgress;

  protected ActivityWebNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.webView = webView;
  }

  /**
   * At exactly 100 the bar is hidden; any other value shows it.
   */
  public abstract void setProgress(int progress);
}
