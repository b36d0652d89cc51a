/*
 * Base binding type for the activity_navigation_land layout, exposing its back ImageView to
 * callers. The static inflate and bind overloads all pass R.layout.activity_navigation_land to
 * ViewDataBinding, together with either a supplied component or DataBindingUtil's default. The
 * subclass then maps the views.
 */
package com.dorrivik.trip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public abstract class ActivityNavigationLandBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Receives the views the subclass has already found. _localFieldCount is the number of
     * observables the subclass watches.
     */
    protected ActivityNavigationLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }

    /**
     * Inflates with the default binding component. attachToRoot decides whether the new view is
     * added to root.
     */
    @NonNull
    public static ActivityNavigationLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNavigationLandBinding>inflateInternal(inflater, R.layout.activity_navigation_land, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied.
     */
    @NonNull
    public static ActivityNavigationLandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNavigationLandBinding>inflateInternal(inflater, R.layout.activity_navigation_land, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The cast requires that view to be the root of this
     * layout.
     */
    public static ActivityNavigationLandBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNavigationLandBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityNavigationLandBinding)bind(component, view, R.layout.activity_navigation_land);
    }
}
