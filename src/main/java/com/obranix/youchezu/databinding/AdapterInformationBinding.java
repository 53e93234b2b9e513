package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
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

  /**
   * The three views are found by id before this runs and never replaced. Parameters follow
   * field-name order, and a subclass must match it.
   */
  protected AdapterInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoContent, ImageView infoImage, TextView infoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoContent = infoContent;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
  }
}
