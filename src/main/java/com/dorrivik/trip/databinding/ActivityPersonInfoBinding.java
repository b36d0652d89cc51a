/*
 * The base binding for the person-info layout. It holds nineteen typed view handles and two
 * bindable variables, a PersonInfoViewModel and a MineModel, whose setters are left abstract for
 * the generated Impl. Callers get an instance through inflate, which goes through inflateInternal
 * with activity_person_info, or through bind on an existing view. Overloads without a component
 * use DataBindingUtil's default one. The getters return whatever the last setter stored, which is
 * null until a setter is called.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.CircleImageView;
import com.dorrivik.trip.app.ui.mine.model.MineModel;
import com.dorrivik.trip.app.ui.mine.viewmodel.PersonInfoViewModel;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView header;

  @NonNull
  public final CircleImageView icHeader;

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
  public final LinearLayout llMain;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPhone;

  /**
   * Written by the Impl's setViewmodel and read back through getViewmodel.
   */
  @Bindable
  protected PersonInfoViewModel mViewmodel;

  /**
   * Written by the Impl's setModel, which also marks the binding dirty so that executeBindings
   * copies the nickname, regicity and regitime into text views.
   */
  @Bindable
  protected MineModel mModel;

  protected ActivityPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, TextView date, TextView header, CircleImageView icHeader, View include,
      View line0, View line1, View line2, View line3, View line4, View line5, LinearLayout llMain,
      TextView name, TextView phone, TextView tvCity, TextView tvDate, TextView tvName,
      TextView tvPass, TextView tvPhone) {
    // The Impl passes 1, reserving one observable field slot; its onFieldChange routes slot 0 to
    // the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.date = date;
    this.header = header;
    this.icHeader = icHeader;
    this.include = include;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.llMain = llMain;
    this.name = name;
    this.phone = phone;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
  }

  /**
   * The Impl's version stores the value in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable PersonInfoViewModel viewmodel);

  @Nullable
  public PersonInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The Impl's version stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setModel(@Nullable MineModel model);

  @Nullable
  public MineModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflateInternal.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonInfoBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false.
    return ViewDataBinding.<ActivityPersonInfoBinding>inflateInternal(inflater, R.layout.activity_person_info, null, false, component);
  }

  public static ActivityPersonInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding already made for this layout's view and casts it to this type.
    return (ActivityPersonInfoBinding)bind(component, view, R.layout.activity_person_info);
  }
}
