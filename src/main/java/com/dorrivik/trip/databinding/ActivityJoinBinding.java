/*
 * Gives typed access to the three views of the activity_join layout: an included view and two text
 * views. Callers get an instance through inflate, which builds the layout, or bind, which wraps a
 * view that already holds it. Both routes end in the library's ViewDataBinding helpers with this
 * layout's id, and the concrete subclass supplies the actual views.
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

/**
 * Binding for the join menu.
 */
public abstract class ActivityJoinBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvCity;

  /**
   * Stores each view reference once. The fields are final, so a binding stays tied to the views it
   * was built with. _localFieldCount goes to the base class unchanged.
   */
  protected ActivityJoinBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, TextView tvAdv, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvAdv = tvAdv;
    this.tvCity = tvCity;
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default binding component so callers need not pass one; the
    // four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is created detached and no container supplies
    // its layout parameters.
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, null, false, component);
  }

  public static ActivityJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_join; the layout id passed here
    // is what the library matches against.
    return (ActivityJoinBinding)bind(component, view, R.layout.activity_join);
  }
}
