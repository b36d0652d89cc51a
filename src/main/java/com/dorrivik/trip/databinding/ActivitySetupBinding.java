/*
 * Holds typed references to the six views of the activity_setup layout, plus static factories that
 * either inflate that layout or attach to a view that is already inflated. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_setup. Both bind overloads go
 * through ViewDataBinding.bind with the same layout id, so the concrete binding for that layout is
 * what callers get back. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
 * Binding for the settings page; SetUpActivity finds its views by id.
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Each field is assigned once here. The concrete subclass passes each view already cast from the
   * slot it mapped, so the declared field types must match the views in the layout.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEnter, View include, TextView tvAbout, TextView tvFeedBack, TextView tvHelp, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.include = include;
    this.tvAbout = tvAbout;
    this.tvFeedBack = tvFeedBack;
    this.tvHelp = tvHelp;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then nothing is attached. attachToRoot decides whether the inflated
    // tree is added to root or only uses it for layout params.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with a null root and false returns a detached tree, so the caller must add
    // getRoot() to its own container.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  public static ActivitySetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_setup layout.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
