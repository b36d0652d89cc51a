/*
 * Holds typed references to the views of the activity_main layout, including a map view, a view
 * flipper, several image views and text views, plus one bindable MainViewModel variable. Callers
 * start at the static inflate or bind methods, which resolve R.layout.activity_main through
 * ViewDataBinding and return the concrete subclass. That subclass passes each view into the
 * constructor, which only stores them. The view model can only be read here; storing it and
 * refreshing views are left to the subclass's setViewmodel.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel;

/**
 * Binding base for activity_main; ActivityMainBindingImpl binds tvIncome and tvOrderNum to the view
 * model's income and ordernum.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Both income and tvIncome exist, as do orderNum and tvOrderNum further down; they are distinct
   * views, so check which one a change is meant to touch.
   */
  @NonNull
  public final TextView income;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivMain3;

  @NonNull
  public final ImageView ivMain4;

  @NonNull
  public final ImageView ivMain5;

  @NonNull
  public final ImageView ivMain6;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInvitefriends;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewStaus;

  @NonNull
  public final ViewFlipper viewflipper;

  /**
   * Stays null until the subclass's setViewmodel stores a value, so callers of getViewmodel have
   * to handle null.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  /**
   * The first three arguments go to ViewDataBinding; the views are assigned by position, and many
   * share the ImageView or TextView type, so a subclass passing them out of order would swap
   * fields without a compile error.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView income, View include, ImageView ivMain3, ImageView ivMain4, ImageView ivMain5,
      ImageView ivMain6, ImageView ivSetup, ImageView ivShare, ImageView ivSport, ImageView ivVoice,
      MapView mapView, TextView orderNum, TextView tvExplain, TextView tvIncome,
      TextView tvInvitefriends, TextView tvOrderNum, View view, View view2, View viewStaus,
      ViewFlipper viewflipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.income = income;
    this.include = include;
    this.ivMain3 = ivMain3;
    this.ivMain4 = ivMain4;
    this.ivMain5 = ivMain5;
    this.ivMain6 = ivMain6;
    this.ivSetup = ivSetup;
    this.ivShare = ivShare;
    this.ivSport = ivSport;
    this.ivVoice = ivVoice;
    this.mapView = mapView;
    this.orderNum = orderNum;
    this.tvExplain = tvExplain;
    this.tvIncome = tvIncome;
    this.tvInvitefriends = tvInvitefriends;
    this.tvOrderNum = tvOrderNum;
    this.view = view;
    this.view2 = view2;
    this.viewStaus = viewStaus;
    this.viewflipper = viewflipper;
  }

  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component; root supplies
   * layout parameters and, when attachToRoot is true, also receives the inflated tree.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and has no
   * parent layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main; the cast relies on ViewDataBinding.bind
   * returning the binding class for that layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
