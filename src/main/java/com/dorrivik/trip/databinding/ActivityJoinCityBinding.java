/*
 * Declares typed access to the activity_join_city form: four edit fields, an included view and a
 * submit text view, plus a JoinCityModel variable. The concrete subclass implements setModel,
 * which both stores the model in mModel and schedules the views to refresh. getModel reads that
 * field back. Instances come from inflate, which builds the layout, or bind, which attaches to a
 * view that already holds it.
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

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.model.JoinCityModel;

/**
 * Binding for the city partner join form; the edit fields are two-way bound to the model.
 */
public abstract class ActivityJoinCityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCityname;

  @NonNull
  public final EditText etCjname;

  @NonNull
  public final EditText etCjphone;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvEnter;

  /**
   * Marked bindable so listeners on the binding can be told when the model reference is swapped.
   * It is null until setModel runs, and the subclass reads it on each rebind.
   */
  @Bindable
  protected JoinCityModel mModel;

  protected ActivityJoinCityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCityname, EditText etCjname, EditText etCjphone, EditText etContent, View include, TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCityname = etCityname;
    this.etCjname = etCjname;
    this.etCjphone = etCjphone;
    this.etContent = etContent;
    this.include = include;
    this.tvEnter = tvEnter;
  }

  /**
   * The subclass implements this so that storing the model also marks it dirty and requests a
   * rebind. Assigning mModel directly would skip the view update.
   */
  public abstract void setModel(@Nullable JoinCityModel model);

  @Nullable
  public JoinCityModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityJoinCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinCityBinding>inflateInternal(inflater, R.layout.activity_join_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is not attached and attachToRoot is fixed at false.
    return ViewDataBinding.<ActivityJoinCityBinding>inflateInternal(inflater, R.layout.activity_join_city, null, false, component);
  }

  public static ActivityJoinCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from activity_join_city.
    return (ActivityJoinCityBinding)bind(component, view, R.layout.activity_join_city);
  }
}
