/*
 * Holds fixed references to the views of the activity_rule_details layout, plus two bound
 * variables: an AddRuleModel and a RuleDetailsViewModel. The static inflate and bind methods
 * create or attach an instance for that layout through ViewDataBinding. A concrete subclass must
 * implement setModel and setViewmodel to feed those variables into the views. Unlike the add
 * layout, only tvLongway here is an EditText; tvOvertime and tvWait are plain TextViews.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel;
import com.dorrivik.trip.app.ui.mine.viewmodel.RuleDetailsViewModel;

/**
 * Each view field is final and set once in the constructor, so holders of this binding see the
 * same views for its whole life.
 */
public abstract class ActivityRuleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final LinearLayout llFc;

  @NonNull
  public final TextView overtime;

  @NonNull
  public final RecyclerView rvFcItem;

  @NonNull
  public final RecyclerView rvTiem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFc;

  @NonNull
  public final EditText tvLongway;

  @NonNull
  public final TextView tvName;

  /**
   * Has no counterpart in the add layout; its content is set from whatever the subclass or calling
   * code supplies.
   */
  @NonNull
  public final TextView tvOvermoney;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final TextView wait;

  /**
   * Uses the same model type as the add binding, so both layouts can show one rule object.
   */
  @Bindable
  protected AddRuleModel mModel;

  /**
   * Read back by getViewmodel and written only through the subclass's setViewmodel.
   */
  @Bindable
  protected RuleDetailsViewModel mViewmodel;

  /**
   * The views arrive already looked up from the inflated layout; _localFieldCount sets how many
   * observable slots ViewDataBinding tracks.
   */
  protected ActivityRuleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, View line0, View line1, View line2, View line5, View line6, LinearLayout llFc,
      TextView overtime, RecyclerView rvFcItem, RecyclerView rvTiem, TextView tvDate, TextView tvFc,
      EditText tvLongway, TextView tvName, TextView tvOvermoney, TextView tvOvertime,
      TextView tvWait, TextView wait) {
    // Must run first so the base class records the root view and component before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line5 = line5;
    this.line6 = line6;
    this.llFc = llFc;
    this.overtime = overtime;
    this.rvFcItem = rvFcItem;
    this.rvTiem = rvTiem;
    this.tvDate = tvDate;
    this.tvFc = tvFc;
    this.tvLongway = tvLongway;
    this.tvName = tvName;
    this.tvOvermoney = tvOvermoney;
    this.tvOvertime = tvOvertime;
    this.tvWait = tvWait;
    this.wait = wait;
  }

  /**
   * Abstract so the subclass controls how a new model reaches the views; the getter below just
   * returns the stored field.
   */
  public abstract void setModel(@Nullable AddRuleModel model);

  @Nullable
  public AddRuleModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass, which decides whether a new view model causes a rebind.
   */
  public abstract void setViewmodel(@Nullable RuleDetailsViewModel viewmodel);

  @Nullable
  public RuleDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; attachToRoot true adds the inflated tree to root, while false uses
   * root only for layout parameters.
   */
  @NonNull
  public static ActivityRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rule_details and returns the binding for it.
    return ViewDataBinding.<ActivityRuleDetailsBinding>inflateInternal(inflater, R.layout.activity_rule_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityRuleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRuleDetailsBinding>inflateInternal(inflater, R.layout.activity_rule_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_rule_details; the cast in the overload below fails
   * for a view from any other layout.
   */
  public static ActivityRuleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRuleDetailsBinding)bind(component, view, R.layout.activity_rule_details);
  }
}
