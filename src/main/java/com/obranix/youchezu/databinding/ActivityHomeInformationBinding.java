/*
 * Holds the information screen's nine views as final fields set once, by the constructor the
 * generated Impl subclass calls. The views are the toolbar, three location texts, three texts
 * named oil92, oil95 and oil97, a recycler and a progress bar.
 */
package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for the activity_home_information layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class ActivityHomeInformationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoRecycler;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView location1;

  @NonNull
  public final TextView location2;

  @NonNull
  public final TextView oil92;

  @NonNull
  public final TextView oil95;

  @NonNull
  public final TextView oil97;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments follow the alphabetical order of the field names, so the Impl's casts must list
   * the slots in that order, starting with infoRecycler.
   */
  protected ActivityHomeInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView infoRecycler, TextView location, TextView location1, TextView location2, TextView oil92, TextView oil95, TextView oil97, ProgressBar progress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoRecycler = infoRecycler;
    this.location = location;
    this.location1 = location1;
    this.location2 = location2;
    this.oil92 = oil92;
    this.oil95 = oil95;
    this.oil97 = oil97;
    this.progress = progress;
    this.toolbar = toolbar;
  }
}
