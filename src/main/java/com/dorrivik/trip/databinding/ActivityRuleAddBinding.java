/*
 * Holds fixed references to the views of the activity_rule_add layout, plus two bound variables:
 * an AddRuleViewModel and an AddRuleModel. The static inflate and bind methods create or attach an
 * instance for that layout through ViewDataBinding. The concrete subclass implements the setters
 * that push the variables into the views. Callers inflate or bind first, then set the model so its
 * text properties can reach the input fields.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel;

/**
 * Each view field is final and assigned once in the constructor, so the references cannot change
 * for the life of the binding.
 */
public abstract class ActivityRuleAddBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final ImageView icAddFc;

  @NonNull
  public final View include;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final LinearLayout llFc;

  @NonNull
  public final TextView overtime;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RecyclerView rvFcItem;

  @NonNull
  public final RecyclerView rvTiem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvFc;

  @NonNull
  public final EditText tvLongway;

  @NonNull
  public final TextView tvMfTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final EditText tvOvertime;

  @NonNull
  public final EditText tvTimeouttime;

  @NonNull
  public final EditText tvWait;

  @NonNull
  public final TextView wait;

  /**
   * Read back by getViewmodel; written only through the subclass's setViewmodel.
   */
  @Bindable
  protected AddRuleViewModel mViewmodel;

  /**
   * May be null; the subclass then shows empty input fields and drops user edits instead of
   * writing them anywhere.
   */
  @Bindable
  protected AddRuleModel mModel;

  /**
   * The view arguments arrive already looked up from the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable slots to track for change callbacks.
   */
  protected ActivityRuleAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, ImageView icAdd, ImageView icAddFc, View include, View line0, View line1,
      View line2, View line3, View line4, View line5, LinearLayout llFc, TextView overtime,
      LinearLayout rlMain, RecyclerView rvFcItem, RecyclerView rvTiem, TextView tvDate,
      TextView tvEnter, TextView tvFc, EditText tvLongway, TextView tvMfTime, TextView tvName,
      EditText tvOvertime, EditText tvTimeouttime, EditText tvWait, TextView wait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.icAdd = icAdd;
    this.icAddFc = icAddFc;
    this.include = include;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llFc = llFc;
    this.overtime = overtime;
    this.rlMain = rlMain;
    this.rvFcItem = rvFcItem;
    this.rvTiem = rvTiem;
    this.tvDate = tvDate;
    this.tvEnter = tvEnter;
    this.tvFc = tvFc;
    this.tvLongway = tvLongway;
    this.tvMfTime = tvMfTime;
    this.tvName = tvName;
    this.tvOvertime = tvOvertime;
    this.tvTimeouttime = tvTimeouttime;
    this.tvWait = tvWait;
    this.wait = wait;
  }

  /**
   * Abstract so the concrete subclass decides whether a new view model triggers any view update.
   */
  public abstract void setViewmodel(@Nullable AddRuleViewModel viewmodel);

  @Nullable
  public AddRuleViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Abstract because storing the model and scheduling the rebind that copies its values into the
   * views happen in the subclass.
   */
  public abstract void setModel(@Nullable AddRuleModel model);

  @Nullable
  public AddRuleModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated tree is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityRuleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rule_add and returns the binding created for that
    // layout.
    return ViewDataBinding.<ActivityRuleAddBinding>inflateInternal(inflater, R.layout.activity_rule_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityRuleAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRuleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRuleAddBinding>inflateInternal(inflater, R.layout.activity_rule_add, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_rule_add; the cast in the overload below fails if
   * the view came from another layout.
   */
  public static ActivityRuleAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRuleAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRuleAddBinding)bind(component, view, R.layout.activity_rule_add);
  }
}
