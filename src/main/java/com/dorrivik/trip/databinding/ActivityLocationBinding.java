/*
 * Declares typed access to the activity_location screen: a keyword field, a city label, a map
 * view, a recycler list of addresses, a plain list view, an included view and the root relative
 * layout. No data variables are declared, so the binding only hands out view references. Instances
 * come from inflate for a fresh layout or bind for an existing view. Both are routed to the
 * library with the activity_location id, and the subclass supplies the actual views.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.R;

/**
 * Binding for the place picker: map, nearby places, keyword suggestions.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final View include;

  @NonNull
  public final ListView lv;

  @NonNull
  public final MapView mapView;

  /**
   * Holds the root of the layout itself, which the subclass takes from slot 0 of its mapped views.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvCity;

  /**
   * All seven references are set once here and never change for the life of the binding.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etKeyword, View include, ListView lv, MapView mapView, RelativeLayout rlMain, RecyclerView rvAddress, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.include = include;
    this.lv = lv;
    this.mapView = mapView;
    this.rlMain = rlMain;
    this.rvAddress = rvAddress;
    this.tvCity = tvCity;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the tree detached, with no parent to supply layout parameters.
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view built from activity_location.
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
