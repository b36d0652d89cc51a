/*
 * Holds the views of the activity_order_establish_add_land layout. It has the same fields and
 * constructor as ActivityOrderEstablishAddBinding and differs only in the layout id it resolves.
 * Callers get an instance through inflate or bind, which go through ViewDataBinding with
 * R.layout.activity_order_establish_add_land. The concrete subclass then passes the included view,
 * the list and the three text views to the constructor, which only stores them.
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

import com.dorrivik.trip.R;
import com.example.xrecyclerview.XRecyclerView;

/**
 * Binding for picking start and end from the search history (landscape order style).
 */
public abstract class ActivityOrderEstablishAddLandBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  /**
   * Only the list reference is kept; adapter and refresh setup are left to the code that uses the
   * binding.
   */
  @NonNull
  public final XRecyclerView rvAdd;

  @NonNull
  public final TextView tvEndAdd;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvStartAdd;

  /**
   * Arguments are stored by position in alphabetical field order. The three TextViews can be
   * swapped by a subclass without a compile error, so the order must stay matched.
   */
  protected ActivityOrderEstablishAddLandBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, XRecyclerView rvAdd, TextView tvEndAdd, TextView tvEnter, TextView tvStartAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvAdd = rvAdd;
    this.tvEndAdd = tvEndAdd;
    this.tvEnter = tvEnter;
    this.tvStartAdd = tvStartAdd;
  }

  /**
   * Forwards with DataBindingUtil's default component; with attachToRoot true the inflated tree is
   * also added to root.
   */
  @NonNull
  public static ActivityOrderEstablishAddLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEstablishAddLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderEstablishAddLandBinding>inflateInternal(inflater, R.layout.activity_order_establish_add_land, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityOrderEstablishAddLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderEstablishAddLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderEstablishAddLandBinding>inflateInternal(inflater, R.layout.activity_order_establish_add_land, null, false, component);
  }

  /**
   * Wraps an existing view inflated from the landscape layout, using the default component; a view
   * from the other layout id does not belong here.
   */
  public static ActivityOrderEstablishAddLandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderEstablishAddLandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderEstablishAddLandBinding)bind(component, view, R.layout.activity_order_establish_add_land);
  }
}
