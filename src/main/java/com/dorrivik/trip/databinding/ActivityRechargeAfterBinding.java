/*
 * Declares the binding for the activity_recharge_after layout. It holds final references to an
 * image view, an included view and a text view. Its static factories either inflate that layout or
 * attach to a view that is already inflated. The shorter overloads pass the default binding
 * component on to the deprecated forms, and those ask ViewDataBinding to build the concrete
 * binding.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public abstract class ActivityRechargeAfterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View include;

    @NonNull
    public final TextView tvSeebalabce;

    /**
     * Only stores the view references after the base class has recorded the component, root and
     * count of observed fields. The subclass looks up the views and hands them in.
     */
    protected ActivityRechargeAfterBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, View include, TextView tvSeebalabce) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.include = include;
        this.tvSeebalabce = tvSeebalabce;
    }

    @NonNull
    public static ActivityRechargeAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a caller without a custom component gets the same result
        // as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. When attachToRoot is true the new views are
        // added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<ActivityRechargeAfterBinding>inflateInternal(inflater, R.layout.activity_recharge_after, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRechargeAfterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the new tree is neither attached nor given parent
        // layout parameters.
        return ViewDataBinding.<ActivityRechargeAfterBinding>inflateInternal(inflater, R.layout.activity_recharge_after, null, false, component);
    }

    public static ActivityRechargeAfterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeAfterBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view that is already inflated from this layout. The layout id
        // determines which binding class comes back, which is why the cast holds.
        return (ActivityRechargeAfterBinding)bind(component, view, R.layout.activity_recharge_after);
    }
}
