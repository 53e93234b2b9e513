package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

/**
 * View holder for the activity_about layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 0. The views
   * arrive already cast from the mapped bindings array.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.toolbar = toolbar;
  }
}
