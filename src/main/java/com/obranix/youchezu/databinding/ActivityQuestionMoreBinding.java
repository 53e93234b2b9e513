package com.obranix.youchezu.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

  @Bindable
  protected boolean mProgress;

  protected ActivityQuestionMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView questList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questList = questList;
    this.toolbar = toolbar;
  }

  public abstract void setProgress(boolean progress);

  public boolean getProgress() {
    return mProgress;
  }

  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQuestionMoreBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_question_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityQuestionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQuestionMoreBinding) ViewDataBinding.inflateInternal(inflater, com.obranix.youchezu.R.layout.activity_question_more, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_question_more layout.
   */
  public static ActivityQuestionMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityQuestionMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuestionMoreBinding)bind(component, view, com.obranix.youchezu.R.layout.activity_question_more);
  }
}
