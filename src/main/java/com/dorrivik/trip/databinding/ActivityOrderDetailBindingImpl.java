/*
 * Gives the concrete binding for activity_order_detail. A static table maps twelve view ids to
 * slots 1 through 12, mapBindings fills a 13-slot array from the inflated tree, and the private
 * constructor passes each slot to the parent as a typed view. The layout has no variables or
 * observed objects, so only one dirty bit is ever set. executeBindings clears that bit without
 * touching any view.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tv_hint maps to slot 3, and bindings[3] becomes tvHint. Slot 0 is left
        // out because the root is located by its tag.
        sViewsWithIds.put(com.dorrivik.trip.R.id.include, 1);
        sViewsWithIds.put(com.dorrivik.trip.R.id.map_view, 2);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_hint, 3);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_cancel_order, 4);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_icon, 5);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_name, 6);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_phone, 7);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_createaddr, 8);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_dh, 9);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_endaddr, 10);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_dh_end, 11);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_bottom, 12);
    }

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root at 0 plus the twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.dorrivik.trip.app.customview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag used to find the root in slot 0, so the view no longer carries it.
        this.mRootView.setTag(null);
        // Links the root view to this binding, so later lookups on it return this instance.
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit listed in the flag map below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use.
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
        // No observable slots exist, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the bit; no view values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
