/*
 * Exposes the two views of activity_smkd, the include view and the ImageView ivEwm, with static
 * factories that inflate that layout or bind an existing view to it. The inflate overloads route
 * through ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind,
 * both with R.layout.activity_smkd. The versions without a component use DataBindingUtil's
 * default.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

/**
 * Binding for the scan-to-open screen.
 */
public abstract class ActivitySmkdBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivEwm;

  /**
   * Set once from the views the concrete subclass mapped, in this parameter order.
   */
  protected ActivitySmkdBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, ImageView ivEwm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivEwm = ivEwm;
  }

  @NonNull
  public static ActivitySmkdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmkdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then there is no parent to attach the tree to.
    return ViewDataBinding.<ActivitySmkdBinding>inflateInternal(inflater, R.layout.activity_smkd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmkdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmkdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the caller to add getRoot() to its own container.
    return ViewDataBinding.<ActivitySmkdBinding>inflateInternal(inflater, R.layout.activity_smkd, null, false, component);
  }

  public static ActivitySmkdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmkdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_smkd layout.
    return (ActivitySmkdBinding)bind(component, view, R.layout.activity_smkd);
  }
}
