/*
 * Declares the three views of the update screen layout and its bindable UpDataViewModel, with
 * static factories that inflate or bind activity_updata. The subclass's setViewmodel stores the
 * view model in mViewmodel, getViewmodel returns it, and the subclass reads the model's
 * versionName into tvVersion. The inflate overloads go through ViewDataBinding.inflateInternal and
 * the bind overloads through ViewDataBinding.bind, both keyed by R.layout.activity_updata.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel;

/**
 * Binding for the update check; tvVersion follows the view model's versionName.
 */
public abstract class ActivityUpdataBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected UpDataViewModel mViewmodel;

  /**
   * The subclass passes a local field count equal to the number of observables it registers: the
   * view model and its versionName.
   */
  protected ActivityUpdataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEnter, View include, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.include = include;
    this.tvVersion = tvVersion;
  }

  /**
   * The implementation also observes the view model, so a whole-object change on it reruns the
   * binding.
   */
  public abstract void setViewmodel(@Nullable UpDataViewModel viewmodel);

  @Nullable
  public UpDataViewModel getViewmodel() {
    // Null until setViewmodel is called.
    return mViewmodel;
  }

  @NonNull
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then there is no parent to attach the tree to.
    return ViewDataBinding.<ActivityUpdataBinding>inflateInternal(inflater, R.layout.activity_updata, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the caller to add getRoot() to its own container.
    return ViewDataBinding.<ActivityUpdataBinding>inflateInternal(inflater, R.layout.activity_updata, null, false, component);
  }

  public static ActivityUpdataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_updata layout.
    return (ActivityUpdataBinding)bind(component, view, R.layout.activity_updata);
  }
}
