/*
 * Exposes the add-card form's eleven views as final fields assigned once, by the constructor the
 * generated Impl subclass calls with the views it mapped. The views are the name, two number
 * fields, phone, three check boxes, a button, a progress bar, a text and the toolbar. The class
 * adds no listeners or state of its own.
 */
package com.obranix.youchezu.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View holder for the activity_add_card layout; every field is a view found by id at bind time, and the
 * layout declares no binding variables.
 */
public abstract class ActivityAddCardBinding extends ViewDataBinding {
  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final EditText addCardName;

  @NonNull
  public final EditText addCardNum;

  @NonNull
  public final EditText addCardNum2;

  @NonNull
  public final CheckBox addCardOil;

  @NonNull
  public final EditText addCardPhone;

  @NonNull
  public final CheckBox addCardRead;

  @NonNull
  public final CheckBox addCardShi;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow the alphabetical order of the field names, from addCardBtn to toolbar.
   * The Impl subclass must cast its slots in this same order.
   */
  protected ActivityAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addCardBtn, EditText addCardName, EditText addCardNum, EditText addCardNum2, CheckBox addCardOil, EditText addCardPhone, CheckBox addCardRead, CheckBox addCardShi, ProgressBar progress, TextView registerText, Toolbar toolbar) {
    // _localFieldCount is how many observable fields the subclass watches.
    // ActivityAddCardBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBtn = addCardBtn;
    this.addCardName = addCardName;
    this.addCardNum = addCardNum;
    this.addCardNum2 = addCardNum2;
    this.addCardOil = addCardOil;
    this.addCardPhone = addCardPhone;
    this.addCardRead = addCardRead;
    this.addCardShi = addCardShi;
    this.progress = progress;
    this.registerText = registerText;
    this.toolbar = toolbar;
  }
}
