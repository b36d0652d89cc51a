/*
 * Declares the binding for the activity_register layout. It holds twenty final view references,
 * covering text fields, their input layouts, a check box and several text views, plus two bindable
 * variables: a RegisterViewModel and a RegisterModel. The getters here read the stored variables,
 * while the setters are abstract so the concrete binding can mark dirty state and schedule
 * rebinds. Static factories either inflate the layout or attach to an existing view, and the
 * overloads without a component use the default one.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.model.RegisterModel;
import com.dorrivik.trip.app.ui.entrance.viewmodel.RegisterViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitation;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilInvitation;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPassWord;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final LinearLayout viewBg;

  /**
   * Held here so getViewmodel works through this type. The subclass assigns it in setViewmodel.
   */
  @Bindable
  protected RegisterViewModel mViewmodel;

  /**
   * The concrete binding reads this model's phone, code and invitation values into the form's text
   * fields and writes user edits back through the model's setters.
   */
  @Bindable
  protected RegisterModel mModel;

  /**
   * Only stores the views. The subclass passes them in exactly this parameter order, so adding a
   * view means changing both this signature and the call that feeds it.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEnter, CheckBox check, ConstraintLayout clMain, EditText etCode,
      EditText etInvitation, EditText etName, EditText etPassWord, View include, ImageView ivCha,
      TextInputLayout tilCode, TextInputLayout tilInvitation, TextInputLayout tilName,
      TextInputLayout tilPassWord, TextView tvCity, TextView tvGetCode, TextView tvProvince,
      TextView tvXieyi, TextView tvZc, LinearLayout viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.check = check;
    this.clMain = clMain;
    this.etCode = etCode;
    this.etInvitation = etInvitation;
    this.etName = etName;
    this.etPassWord = etPassWord;
    this.include = include;
    this.ivCha = ivCha;
    this.tilCode = tilCode;
    this.tilInvitation = tilInvitation;
    this.tilName = tilName;
    this.tilPassWord = tilPassWord;
    this.tvCity = tvCity;
    this.tvGetCode = tvGetCode;
    this.tvProvince = tvProvince;
    this.tvXieyi = tvXieyi;
    this.tvZc = tvZc;
    this.viewBg = viewBg;
  }

  /**
   * Abstract so the concrete binding decides what a new viewmodel marks dirty.
   */
  public abstract void setViewmodel(@Nullable RegisterViewModel viewmodel);

  @Nullable
  public RegisterViewModel getViewmodel() {
    // Returns null until a viewmodel has been set.
    return mViewmodel;
  }

  /**
   * The concrete version also flags the text fields for refresh and notifies observers.
   */
  public abstract void setModel(@Nullable RegisterModel model);

  @Nullable
  public RegisterModel getModel() {
    // Returns null until a model has been set.
    return mModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new views stay
    // detached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is returned unattached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from activity_register. The layout
    // id selects the binding class, which makes the cast hold.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
