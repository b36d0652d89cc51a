/*
 * Declares typed access to the activity_main2 home screen: header icons and title, an indicator
 * text, a map view, three action rows and two figure labels, plus a MainViewModel variable. The
 * subclass implements setViewmodel, which stores the model in mViewmodel, listens to it and
 * schedules a rebind. That rebind writes the model's income and order-number values into tvIncome
 * and tvOrderNum. inflate builds the layout and bind wraps an existing one, both through the
 * library with the activity_main2 id.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.CircleImageView;
import com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel;

/**
 * Binding for the home screen; tvOrderNum and tvIncome follow the view model's ordernum and income.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final TextView isNew;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final CircleImageView ivMine;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llGzt;

  @NonNull
  public final LinearLayout llSmkd;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Null until setViewmodel runs; the subclass reads it at the start of each rebind pass.
   */
  @Bindable
  protected MainViewModel mViewmodel;

  /**
   * Twelve view references are assigned once. _localFieldCount tells the base class how many
   * observable slots the subclass will track.
   */
  protected ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView isNew, ImageView ivLocation, CircleImageView ivMine, ImageView ivMsg, ImageView ivSet, LinearLayout llCreate, LinearLayout llGzt, LinearLayout llSmkd, MapView mapView, TextView tvHomeTitle, TextView tvIncome, TextView tvOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isNew = isNew;
    this.ivLocation = ivLocation;
    this.ivMine = ivMine;
    this.ivMsg = ivMsg;
    this.ivSet = ivSet;
    this.llCreate = llCreate;
    this.llGzt = llGzt;
    this.llSmkd = llSmkd;
    this.mapView = mapView;
    this.tvHomeTitle = tvHomeTitle;
    this.tvIncome = tvIncome;
    this.tvOrderNum = tvOrderNum;
  }

  /**
   * Callers must go through this setter rather than mViewmodel, so that the model is observed and
   * the views refresh.
   */
  public abstract void setViewmodel(@Nullable MainViewModel viewmodel);

  @Nullable
  public MainViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated without a parent and is never attached.
    return ViewDataBinding.<ActivityMain2Binding>inflateInternal(inflater, R.layout.activity_main2, null, false, component);
  }

  public static ActivityMain2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMain2Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_main2.
    return (ActivityMain2Binding)bind(component, view, R.layout.activity_main2);
  }
}
