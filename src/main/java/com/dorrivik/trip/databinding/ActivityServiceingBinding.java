/*
 * Holds typed references to the twenty-nine views of the activity_serviceing layout, among them a
 * DrawerLayout, a MapView, several ImageViews and LinearLayouts and many TextViews, plus a
 * bindable ServiceIngViewModel. Static factories inflate that layout or bind an existing tree,
 * then cast the result to this type. Those without a component argument forward DataBindingUtil's
 * default component to the deprecated overloads. The view model is set through the abstract
 * setViewmodel, which a concrete subclass implements, and is read back with getViewmodel.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel;

public abstract class ActivityServiceingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView distance;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView icSild;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llEndAdd;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimePrice;

  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvChangeEnd;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndAdd;

  @NonNull
  public final TextView tvGongli;

  @NonNull
  public final ImageView tvNavigation;

  @NonNull
  public final TextView tvStartAdd;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeAdd;

  @NonNull
  public final TextView tvTimeReduce;

  @NonNull
  public final TextView tvWaitPrice;

  @NonNull
  public final TextView tvYuan;

  /**
   * Protected so the subclass can read it while binding. It stays null until setViewmodel is
   * called.
   */
  @Bindable
  protected ServiceIngViewModel mViewmodel;

  /**
   * There are 29 views, and their parameter order must match the order the Impl passes them from
   * its bindings array.
   */
  protected ActivityServiceingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMain, TextView cost, TextView distance, DrawerLayout drawerLayout,
      ImageView icSild, View include,
      ImageView ivCallPhone, View line0, View line1, LinearLayout llEnd, LinearLayout llEndAdd,
      LinearLayout llTime, LinearLayout llTimePrice, RelativeLayout mRootView, MapView mapView,
      TextView textView3, TextView tvChangeEnd, TextView tvCost, TextView tvDistance,
      TextView tvEndAdd, TextView tvGongli, ImageView tvNavigation, TextView tvStartAdd,
      TextView tvStop, TextView tvTime, TextView tvTimeAdd, TextView tvTimeReduce,
      TextView tvWaitPrice, TextView tvYuan) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will use. Each
    // field is then taken as given, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.cost = cost;
    this.distance = distance;
    this.drawerLayout = drawerLayout;
    this.icSild = icSild;
    this.include = include;
    this.ivCallPhone = ivCallPhone;
    this.line0 = line0;
    this.line1 = line1;
    this.llEnd = llEnd;
    this.llEndAdd = llEndAdd;
    this.llTime = llTime;
    this.llTimePrice = llTimePrice;
    this.mRootView = mRootView;
    this.mapView = mapView;
    this.textView3 = textView3;
    this.tvChangeEnd = tvChangeEnd;
    this.tvCost = tvCost;
    this.tvDistance = tvDistance;
    this.tvEndAdd = tvEndAdd;
    this.tvGongli = tvGongli;
    this.tvNavigation = tvNavigation;
    this.tvStartAdd = tvStartAdd;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvTimeAdd = tvTimeAdd;
    this.tvTimeReduce = tvTimeReduce;
    this.tvWaitPrice = tvWaitPrice;
    this.tvYuan = tvYuan;
  }

  /**
   * Left to the subclass, which decides how storing the view model schedules a rebind. A null
   * value is accepted.
   */
  public abstract void setViewmodel(@Nullable ServiceIngViewModel Viewmodel);

  @Nullable
  public ServiceIngViewModel getViewmodel() {
    // Returns the last value stored by setViewmodel, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static ActivityServiceingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: when attachToRoot is true, the
    // inflated views join root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityServiceingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding tied to R.layout.activity_serviceing, which is why the
    // cast to this type holds.
    return (ActivityServiceingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_serviceing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityServiceingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add getRoot() to a view hierarchy itself, since no parent is given.
    return (ActivityServiceingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_serviceing, null, false, component);
  }

  public static ActivityServiceingBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #bind(View)}
   */
  @Deprecated
  public static ActivityServiceingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_serviceing, because the result is
    // cast to this type.
    return (ActivityServiceingBinding)bind(component, view, R.layout.activity_serviceing);
  }
}
