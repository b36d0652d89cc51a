/*
 * Provides the binding type for a layout with no bound views, so it has no fields and only
 * supplies the static factories. inflate goes to ViewDataBinding.inflateInternal with
 * R.layout.activity, and bind asks the library for the binding of an existing view. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

/**
 * Binding for the bare activity layout, which binds nothing.
 */
public abstract class ActivityBinding extends ViewDataBinding {
  /**
   * Only the root view is known to this type, and the subclass passes 0 observed fields.
   */
  protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent yet.
    return ViewDataBinding.<ActivityBinding>inflateInternal(inflater, R.layout.activity, null, false, component);
  }

  public static ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBinding)bind(component, view, R.layout.activity);
  }
}
