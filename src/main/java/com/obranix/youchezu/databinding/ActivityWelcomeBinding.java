package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for the activity_welcome layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgWelcome;

  @NonNull
  public final TextView timeWe;

  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgWelcome, TextView timeWe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgWelcome = imgWelcome;
    this.timeWe = timeWe;
  }
}
