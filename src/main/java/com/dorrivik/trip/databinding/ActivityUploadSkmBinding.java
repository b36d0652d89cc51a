/*
 * Exposes the three views of activity_upload_skm, the include view and the ImageViews ivUpLoad and
 * ivDelete, with static factories that inflate the layout or bind an existing view to it. The
 * inflate overloads route through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind, all keyed by R.layout.activity_upload_skm. DataBindingUtil's default
 * component is used when none is given.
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
 * Binding for the collection QR code upload.
 */
public abstract class ActivityUploadSkmBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivUpLoad;

  /**
   * ivDelete comes before ivUpLoad in this parameter list, and the subclass must pass its mapped
   * views in that order.
   */
  protected ActivityUploadSkmBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, ImageView ivDelete, ImageView ivUpLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivDelete = ivDelete;
    this.ivUpLoad = ivUpLoad;
  }

  @NonNull
  public static ActivityUploadSkmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadSkmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then there is no parent to attach the tree to.
    return ViewDataBinding.<ActivityUploadSkmBinding>inflateInternal(inflater, R.layout.activity_upload_skm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadSkmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadSkmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the caller to add getRoot() to its own container.
    return ViewDataBinding.<ActivityUploadSkmBinding>inflateInternal(inflater, R.layout.activity_upload_skm, null, false, component);
  }

  public static ActivityUploadSkmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadSkmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_upload_skm layout.
    return (ActivityUploadSkmBinding)bind(component, view, R.layout.activity_upload_skm);
  }
}
