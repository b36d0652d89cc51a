/*
 * Declares the view holder for the activity_order_details layout: an included view, a map view and
 * sixteen text views for the order's type, amounts, times, addresses, phone, distance, waiting and
 * fee lines and payment type. It declares no bindable variable, so text reaches these views only
 * through direct writes by whoever holds the binding. Instances come from inflate or bind, which
 * resolve R.layout.activity_order_details and return the concrete subclass. That subclass looks up
 * each view and passes it to the constructor.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.R;

/**
 * Binding for a finished order's details; OrderDetailsViewModel fills the text views.
 */
public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  /**
   * Nothing in this binding forwards lifecycle events to the map view; whatever holds the binding
   * is responsible for that.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndAdd;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFanchengfee;

  @NonNull
  public final TextView tvLichengfee;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvStartAdd;

  @NonNull
  public final TextView tvWaitmoney;

  @NonNull
  public final TextView tvWaittime;

  /**
   * Views are stored by parameter position, and the order is alphabetical by field name rather
   * than by place in the layout. Sixteen of the arguments are TextViews, so a subclass that passes
   * them in a different order swaps text targets without a compile error.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, MapView mapView, TextView tvAllMoney, TextView tvCreatTime, TextView tvDistance, TextView tvEndAdd, TextView tvEndTime, TextView tvFanchengfee, TextView tvLichengfee, TextView tvMoney, TextView tvOrderNum, TextView tvOrderType, TextView tvPayType, TextView tvPhone, TextView tvPremium, TextView tvStartAdd, TextView tvWaitmoney, TextView tvWaittime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mapView = mapView;
    this.tvAllMoney = tvAllMoney;
    this.tvCreatTime = tvCreatTime;
    this.tvDistance = tvDistance;
    this.tvEndAdd = tvEndAdd;
    this.tvEndTime = tvEndTime;
    this.tvFanchengfee = tvFanchengfee;
    this.tvLichengfee = tvLichengfee;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderType = tvOrderType;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvPremium = tvPremium;
    this.tvStartAdd = tvStartAdd;
    this.tvWaitmoney = tvWaitmoney;
    this.tvWaittime = tvWaittime;
  }

  /**
   * Forwards with DataBindingUtil's default component; root supplies layout parameters and, when
   * attachToRoot is true, also receives the inflated tree.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_order_details, using the default component.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
