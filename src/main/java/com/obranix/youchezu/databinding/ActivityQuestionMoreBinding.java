package com.obranix.youchezu.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * View holder for the activity_question_more layout; every field is a view found by id at bind time,
 * and the layout declares one variable, progress.
 */
public abstract class ActivityQuestionMoreBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView questList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Defaults to false, which the binding shows as a visible bar until setProgress(true).
   */
  @Bindable
  protected boolean mProgress;

  protected ActivityQuestionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView questList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questList = questList;
    this.toolbar = toolbar;
  }

  /**
   * Setting this only schedules a rebind; the bar's visibility changes when bindings execute.
   */
  public abstract void setProgress(boolean progress);
}
