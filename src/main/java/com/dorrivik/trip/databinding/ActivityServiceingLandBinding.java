/*
 * Declares the view fields and the ServiceIngLandViewModel variable of the binding for the
 * activity_serviceing_land layout, plus static inflate and bind factories that create it through
 * the data binding library. A subclass fills the fields once through the protected constructor and
 * implements setViewmodel, and getViewmodel returns whatever that subclass last stored in
 * mViewmodel. Each factory pairs a LayoutInflater or an existing View with
 * R.layout.activity_serviceing_land, and the library builds the matching binding for that layout
 * id.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public abstract class ActivityServiceingLandBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView distance;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView ivCallPhone;
    @NonNull
    public final android.widget.ImageView ivNavigation;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llWaitTime;
    /**
     * The layout's root ConstraintLayout, which ActivityServiceingLandBindingImpl takes from slot
     * 0 of its bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView tvActualCost;
    @NonNull
    public final android.widget.TextView tvChangeEndLand;
    @NonNull
    public final android.widget.TextView tvEndAdd;
    @NonNull
    public final android.widget.TextView tvEndTrip;
    @NonNull
    public final android.widget.TextView tvGongli;
    @NonNull
    public final android.widget.TextView tvMileage;
    @NonNull
    public final android.widget.TextView tvStop;
    @NonNull
    public final android.widget.TextView tvTimeAdd;
    @NonNull
    public final android.widget.TextView tvWaitCost;
    @NonNull
    public final android.widget.TextView tvWaitTime;
    /**
     * Written only by the subclass's setViewmodel and read by getViewmodel; it is null until a
     * view model is set.
     */
    @Bindable
    protected com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel mViewmodel;

    /**
     * _localFieldCount is how many observable slots the subclass registers;
     * ActivityServiceingLandBindingImpl passes 5, for slots 0 to 4.
     */
    protected ActivityServiceingLandBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView distance
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView image
        , android.widget.ImageView ivCallPhone
        , android.widget.ImageView ivNavigation
        , android.widget.LinearLayout llAddress
        , android.widget.LinearLayout llWaitTime
        , androidx.constraintlayout.widget.ConstraintLayout mRootView
        , android.widget.TextView textView4
        , android.widget.TextView tvActualCost
        , android.widget.TextView tvChangeEndLand
        , android.widget.TextView tvEndAdd
        , android.widget.TextView tvEndTrip
        , android.widget.TextView tvGongli
        , android.widget.TextView tvMileage
        , android.widget.TextView tvStop
        , android.widget.TextView tvTimeAdd
        , android.widget.TextView tvWaitCost
        , android.widget.TextView tvWaitTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distance = distance;
        this.guideline = guideline;
        this.image = image;
        this.ivCallPhone = ivCallPhone;
        this.ivNavigation = ivNavigation;
        this.llAddress = llAddress;
        this.llWaitTime = llWaitTime;
        this.mRootView = mRootView;
        this.textView4 = textView4;
        this.tvActualCost = tvActualCost;
        this.tvChangeEndLand = tvChangeEndLand;
        this.tvEndAdd = tvEndAdd;
        this.tvEndTrip = tvEndTrip;
        this.tvGongli = tvGongli;
        this.tvMileage = tvMileage;
        this.tvStop = tvStop;
        this.tvTimeAdd = tvTimeAdd;
        this.tvWaitCost = tvWaitCost;
        this.tvWaitTime = tvWaitTime;
    }
    /**
     * The implementation stores the model in mViewmodel, registers for its changes and requests a
     * rebind.
     */
    public abstract void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel viewmodel);
    @Nullable
    public com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel getViewmodel() {
        // Returns null before setViewmodel is called, or after null is set.
        return mViewmodel;
    }
    @NonNull
    public static ActivityServiceingLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default DataBindingComponent; as with LayoutInflater, attachToRoot
        // decides whether the new root view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceingLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overload taking an explicit component. inflateInternal inflates
        // R.layout.activity_serviceing_land and returns the binding created for it.
        return ViewDataBinding.<ActivityServiceingLandBinding>inflateInternal(inflater, R.layout.activity_serviceing_land, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityServiceingLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityServiceingLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<ActivityServiceingLandBinding>inflateInternal(inflater, R.layout.activity_serviceing_land, null, false, component);
    }
    public static ActivityServiceingLandBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_serviceing_land instead of inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityServiceingLandBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityServiceingLandBinding)bind(component, view, R.layout.activity_serviceing_land);
    }
}
