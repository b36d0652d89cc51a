/*
 * Abstract binding for the feedback list layout that holds final references to three of its views:
 * a generic include view, a text view and an XRecyclerView. Each inflate overload inflates
 * R.layout.activity_feedback_list through ViewDataBinding.inflateInternal, and each bind overload
 * wraps a view already inflated from that layout. The shorter overloads forward to the longer ones
 * with DataBindingUtil.getDefaultComponent() as the component. A concrete subclass fills the
 * fields through the protected constructor.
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
import com.example.xrecyclerview.XRecyclerView;

/**
 * Binding for the feedback list.
 */
public abstract class ActivityFeedbackListBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final TextView tvSubmitFeedback;

  @NonNull
  public final XRecyclerView xrecycler;

  /**
   * Views after _localFieldCount follow the alphabetical order of the field names, so a subclass
   * must pass them in exactly this order. _localFieldCount goes to ViewDataBinding as the number
   * of observed fields.
   */
  protected ActivityFeedbackListBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, TextView tvSubmitFeedback, XRecyclerView xrecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvSubmitFeedback = tvSubmitFeedback;
    this.xrecycler = xrecycler;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackListBinding>inflateInternal(inflater, R.layout.activity_feedback_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, and the caller
    // must attach it itself.
    return ViewDataBinding.<ActivityFeedbackListBinding>inflateInternal(inflater, R.layout.activity_feedback_list, null, false, component);
  }

  public static ActivityFeedbackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackListBinding)bind(component, view, R.layout.activity_feedback_list);
  }
}
