/*
 * Holds the views of the activity_order_establish layout and one bindable CreateOrderModel
 * variable. The views include two spinners, three switches with their reminder text views, address
 * and price text views, and an EditText for the phone number. Callers obtain the binding through
 * inflate or bind, which resolve R.layout.activity_order_establish and return the concrete
 * subclass. That subclass supplies the views to the constructor and implements setModel. This
 * class only stores the views and exposes the model through getModel.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel;

/**
 * Binding base for activity_order_establish; ActivityOrderEstablishBindingImpl binds tvPhone to the
 * model's cphone in both directions.
 */
public abstract class ActivityOrderEstablishBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final View line0;

  /**
   * A public LinearLayout field named mRootView, separate from getRoot(); which view it points to
   * depends on the layout, so check the layout before assuming they are the same.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerStyle;

  @NonNull
  public final Switch switchOrderBtn;

  @NonNull
  public final Switch switchOrderSMSBtn;

  @NonNull
  public final Switch switchOrderSMSBtnEnd;

  @NonNull
  public final TextView tvEndAdd;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderRemind;

  @NonNull
  public final TextView tvOrderRemindSMS;

  @NonNull
  public final TextView tvOrderRemindSMSEnd;

  @NonNull
  public final TextView tvOrderRemindSetting;

  /**
   * This is an EditText, unlike the other tv-prefixed fields, so user input can flow back from it.
   */
  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartAdd;

  /**
   * Null until the subclass's setModel stores a value, so readers of getModel have to allow for
   * null.
   */
  @Bindable
  protected CreateOrderModel mModel;

  /**
   * Views are assigned by position. The TextView, Switch and Spinner groups each share a type, so
   * a subclass passing them out of order would compile and silently cross-wire them.
   */
  protected ActivityOrderEstablishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, TextView ivEdit, View line0, LinearLayout mRootView, Spinner spinner,
      Spinner spinnerStyle, Switch switchOrderBtn, Switch switchOrderSMSBtn,
      Switch switchOrderSMSBtnEnd, TextView tvEndAdd, TextView tvEnter, TextView tvName,
      TextView tvOrderRemind, TextView tvOrderRemindSMS, TextView tvOrderRemindSMSEnd,
      TextView tvOrderRemindSetting, EditText tvPhone, TextView tvPrice, TextView tvStartAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivEdit = ivEdit;
    this.line0 = line0;
    this.mRootView = mRootView;
    this.spinner = spinner;
    this.spinnerStyle = spinnerStyle;
    this.switchOrderBtn = switchOrderBtn;
    this.switchOrderSMSBtn = switchOrderSMSBtn;
    this.switchOrderSMSBtnEnd = switchOrderSMSBtnEnd;
    this.tvEndAdd = tvEndAdd;
    this.tvEnter = tvEnter;
    this.tvName = tvName;
    this.tvOrderRemind = tvOrderRemind;
    this.tvOrderRemindSMS = tvOrderRemindSMS;
    this.tvOrderRemindSMSEnd = tvOrderRemindSMSEnd;
    this.tvOrderRemindSetting = tvOrderRemindSetting;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvStartAdd = tvStartAdd;
  }

  /**
   * Implemented by the subclass, which is expected to store the model in mModel and schedule a
   * rebind; this class does neither.
   */
  public abstract void setModel(@Nullable CreateOrderModel model);

  @Nullable
  public CreateOrderModel getModel() {
    return mModel;
  }

  /**
   * Forwards with DataBindingUtil's default component; root supplies layout parameters and, with
   * attachToRoot true, also receives the inflated tree.
   */
  @NonNull
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderEstablishBinding>inflateInternal(inflater, R.layout.activity_order_establish, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEstablishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderEstablishBinding>inflateInternal(inflater, R.layout.activity_order_establish, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_order_establish, using the default component.
   */
  public static ActivityOrderEstablishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderEstablishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderEstablishBinding)bind(component, view, R.layout.activity_order_establish);
  }
}
