/*
 * Declares the binding for the activity_navigation layout. It holds one final reference per
 * exposed view, including the mapContainer frame and several text views, plus a bindable
 * NavigationViewModel that the concrete subclass applies. The constructor stores views that the
 * subclass has already located, in parameter order. The static inflate and bind methods create or
 * attach an instance for that layout, using the default binding component unless one is passed to
 * a deprecated overload.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel;

public abstract class ActivityNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llTime;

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
  public final TextView tvTimeAdd;

  @NonNull
  public final TextView tvTimeReduce;

  @NonNull
  public final TextView tvYuan;

  /**
   * Set only through the subclass's setViewmodel and read back by getViewmodel; it may be null.
   */
  @Bindable
  protected NavigationViewModel mViewmodel;

  /**
   * The views are stored exactly as passed, so the subclass must supply them in this order.
   * _localFieldCount goes to the base class to size its listener slots.
   */
  protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, TextView cost, TextView distance, ImageView ivBack, View line0,
      View line1, LinearLayout llTime, FrameLayout mapContainer, TextView tvCost,
      TextView tvDistance, TextView tvGongli, TextView tvStop, TextView tvTime, TextView tvTimeAdd,
      TextView tvTimeReduce, TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.cost = cost;
    this.distance = distance;
    this.ivBack = ivBack;
    this.line0 = line0;
    this.line1 = line1;
    this.llTime = llTime;
    this.mapContainer = mapContainer;
    this.tvCost = tvCost;
    this.tvDistance = tvDistance;
    this.tvGongli = tvGongli;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvTimeAdd = tvTimeAdd;
    this.tvTimeReduce = tvTimeReduce;
    this.tvYuan = tvYuan;
  }

  /**
   * The subclass decides which dirty bits a new view model sets and whether the setter requests a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable NavigationViewModel viewmodel);

  @Nullable
  public NavigationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNavigationBinding>inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_navigation instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from R.layout.activity_navigation.
    return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
  }
}
