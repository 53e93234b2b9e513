package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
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

  /**
   * Views are found by id before this runs and never replaced. Parameters follow field-name order,
   * which a subclass must keep when passing them.
   */
  protected AdapterHomeShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeContent, ImageView homeIv, TextView homeNum, TextView homePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContent = homeContent;
    this.homeIv = homeIv;
    this.homeNum = homeNum;
    this.homePrice = homePrice;
  }
}
