/*
 * Gives the concrete binding for activity_order_detail2. A static id-to-slot table lets
 * mapBindings fill an 11-slot array from the inflated tree, and the private constructor passes
 * those slots to the parent as typed views. No variables or observables exist, so the dirty-flag
 * methods only set and clear one bit, and executeBindings updates no view.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderDetail2BindingImpl extends ActivityOrderDetail2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.map_view maps to slot 2, and bindings[2] becomes the parent's mapView.
        // Slot 0 is absent, so the root is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrivik.trip.R.id.include, 1);
        sViewsWithIds.put(com.dorrivik.trip.R.id.map_view, 2);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_type, 3);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_yuyue_time, 4);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_distance, 5);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_createaddr, 6);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_endaddr, 7);
        sViewsWithIds.put(com.dorrivik.trip.R.id.ll_fy, 8);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_yugu_price, 9);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_yugu_licheng, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so there are no observed objects and onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Links the root to this binding for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the map below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables, the value is ignored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the single bit; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
