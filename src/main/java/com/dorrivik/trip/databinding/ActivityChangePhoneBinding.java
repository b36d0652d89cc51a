/*
 * Declares the typed binding for the change-phone layout. It holds final references to seven views
 * and two bindable variables, a model and a viewmodel, and offers static factories that inflate or
 * bind that layout. The setters are abstract and are implemented by a subclass, which fills the
 * two edit fields from the model. Callers get an instance only through inflate or bind and then
 * assign the variables.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel;
import com.dorrivik.trip.app.ui.mine.viewmodel.ChangePhoneViewModel;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View include;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Read through getModel and written only through the subclass's setModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected ChangePhoneModel mModel;

  @Bindable
  protected ChangePhoneViewModel mViewmodel;

  /**
   * Receives views already resolved from the inflated layout; _localFieldCount sizes the parent's
   * table of observed objects.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEnter, EditText etCode, EditText etName, View include,
      TextInputLayout tilCode, TextInputLayout tilName, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.etCode = etCode;
    this.etName = etName;
    this.include = include;
    this.tilCode = tilCode;
    this.tilName = tilName;
    this.tvGetCode = tvGetCode;
  }

  public abstract void setModel(@Nullable ChangePhoneModel model);

  @Nullable
  public ChangePhoneModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable ChangePhoneViewModel viewmodel);

  @Nullable
  public ChangePhoneViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add getRoot() to a parent itself, and root then only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no container until the
    // caller adds it.
    return ViewDataBinding.<ActivityChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view be the root of an activity_change_phone layout.
    return (ActivityChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
