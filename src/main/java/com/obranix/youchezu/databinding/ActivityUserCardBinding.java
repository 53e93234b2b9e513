package com.obranix.youchezu.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

  /**
   * Changed only through setProgress, which the subclass implements; it defaults to false.
   */
  @Bindable
  protected boolean mProgress;

  /**
   * The views come in field-name order; the subclass must pass its casts in this same order.
   */
  protected ActivityUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addOil, CheckBox oilCheckManger, RecyclerView oilRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOil = addOil;
    this.oilCheckManger = oilCheckManger;
    this.oilRecycler = oilRecycler;
    this.toolbar = toolbar;
  }

  /**
   * Uses the shared BR.progress id, the same variable id as in the question layout.
   */
  public abstract void setProgress(boolean progress);
}
