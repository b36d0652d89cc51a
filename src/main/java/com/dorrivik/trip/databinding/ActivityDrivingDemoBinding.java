/*
 * Declares the typed binding for the driving-demo layout. It holds final references to thirteen
 * views, among them a FrameLayout map container, several TextViews and an ImageView, plus one
 * bindable NavigationViewModel. Instances are created only through the static inflate and bind
 * factories. The subclass's setViewmodel both stores the model and schedules text updates for the
 * cost, distance and time views.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel;

public abstract class ActivityDrivingDemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivBack;

  /**
   * line0 and line1 are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGongli;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYuan;

  /**
   * Protected so the subclass setter can assign it; callers read it through getViewmodel.
   */
  @Bindable
  protected NavigationViewModel mViewmodel;

  /**
   * The thirteen views arrive in declaration order from the subclass; _localFieldCount sizes the
   * parent's table of observed objects.
   */
  protected ActivityDrivingDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, TextView cost, TextView distance, ImageView ivBack, View line0,
      View line1, FrameLayout mapContainer, TextView tvCost, TextView tvDistance, TextView tvGongli,
      TextView tvStop, TextView tvTime, TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.cost = cost;
    this.distance = distance;
    this.ivBack = ivBack;
    this.line0 = line0;
    this.line1 = line1;
    this.mapContainer = mapContainer;
    this.tvCost = tvCost;
    this.tvDistance = tvDistance;
    this.tvGongli = tvGongli;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvYuan = tvYuan;
  }

  public abstract void setViewmodel(@Nullable NavigationViewModel viewmodel);

  @Nullable
  public NavigationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityDrivingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add getRoot() to a parent, and root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrivingDemoBinding>inflateInternal(inflater, R.layout.activity_driving_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrivingDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrivingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<ActivityDrivingDemoBinding>inflateInternal(inflater, R.layout.activity_driving_demo, null, false, component);
  }

  public static ActivityDrivingDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrivingDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_driving_demo layout for this cast to hold.
    return (ActivityDrivingDemoBinding)bind(component, view, R.layout.activity_driving_demo);
  }
}
