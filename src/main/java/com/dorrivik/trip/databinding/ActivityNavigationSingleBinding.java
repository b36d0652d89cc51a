/*
 * Base binding for the activity_navigation_single layout, holding its map container FrameLayout
 * and a NavigationSingleViewModel slot. Subclasses implement setViewmodel. getViewmodel returns
 * whatever was last stored in mViewmodel, which is null until then. The static inflate and bind
 * overloads pass the layout id to ViewDataBinding with either a supplied component or
 * DataBindingUtil's default.
 */
package com.dorrivik.trip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.viewmodel.NavigationSingleViewModel;

public abstract class ActivityNavigationSingleBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout mapContainer;
    @Bindable
    protected NavigationSingleViewModel mViewmodel;
    protected ActivityNavigationSingleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mapContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapContainer = mapContainer;
    }
    /**
     * Each concrete subclass decides whether storing the model also triggers a rebind.
     */
    public abstract void setViewmodel(@Nullable NavigationSingleViewModel viewmodel);
    @Nullable
    public NavigationSingleViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Inflates with the default component. attachToRoot decides whether the result is added to
     * root.
     */
    @NonNull
    public static ActivityNavigationSingleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationSingleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNavigationSingleBinding>inflateInternal(inflater, R.layout.activity_navigation_single, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent's layout params are applied.
     */
    @NonNull
    public static ActivityNavigationSingleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNavigationSingleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityNavigationSingleBinding>inflateInternal(inflater, R.layout.activity_navigation_single, null, false, component);
    }
    /**
     * Wraps an existing view. The cast requires it to be the root of this layout.
     */
    public static ActivityNavigationSingleBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNavigationSingleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityNavigationSingleBinding)bind(component, view, R.layout.activity_navigation_single);
    }
}
