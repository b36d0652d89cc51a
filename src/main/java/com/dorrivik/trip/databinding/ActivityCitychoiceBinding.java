/*
 * Declares the typed binding for the city-choice layout, exposing four views, including a
 * RecyclerView and a SideBar, and one bindable viewmodel. Instances come only from the static
 * inflate and bind factories, which resolve the layout resource and return the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.SideBar;
import com.dorrivik.trip.app.ui.main.viewmodel.ChoiceCityViewModel;

public abstract class ActivityCitychoiceBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so cast it before using anything beyond View methods.
   */
  @NonNull
  public final View include;

  @NonNull
  public final RecyclerView rvAllCity;

  @NonNull
  public final SideBar sidBar;

  @NonNull
  public final TextView tvA;

  /**
   * Set through the abstract setViewmodel and read back unchanged by getViewmodel.
   */
  @Bindable
  protected ChoiceCityViewModel mViewmodel;

  /**
   * _localFieldCount sizes the parent's table of observed objects; the views arrive already
   * resolved from the layout.
   */
  protected ActivityCitychoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RecyclerView rvAllCity, SideBar sidBar, TextView tvA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvAllCity = rvAllCity;
    this.sidBar = sidBar;
    this.tvA = tvA;
  }

  public abstract void setViewmodel(@Nullable ChoiceCityViewModel viewmodel);

  @Nullable
  public ChoiceCityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCitychoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add getRoot() to a parent, and root then only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitychoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCitychoiceBinding>inflateInternal(inflater, R.layout.activity_citychoice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCitychoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCitychoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no container until the caller adds it.
    return ViewDataBinding.<ActivityCitychoiceBinding>inflateInternal(inflater, R.layout.activity_citychoice, null, false, component);
  }

  public static ActivityCitychoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCitychoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_citychoice layout for this cast to hold.
    return (ActivityCitychoiceBinding)bind(component, view, R.layout.activity_citychoice);
  }
}
