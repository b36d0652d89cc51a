/*
 * Supplies the concrete binding for activity_order_establish_add by finding its five views with
 * ids in a single pass and passing them to the base class. Slot 0 of the bindings array is the
 * root LinearLayout and slots 1 to 5 come from the id table. Since nothing is observable or
 * bindable, the dirty flag only records whether a rebind is still pending, and executeBindings
 * just clears it.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

/**
 * Generated-style binding for activity_order_establish_add.xml.
 */
public class ActivityOrderEstablishAddBindingImpl extends ActivityOrderEstablishAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Layout ids use underscores while the fields are camel case; for example R.id.tv_enter
        // maps to slot 5, which the private constructor passes as the fourth view argument,
        // tvEnter.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.tv_startAdd, 2);
        sViewsWithIds.put(R.id.tv_endAdd, 3);
        sViewsWithIds.put(R.id.rv_add, 4);
        sViewsWithIds.put(R.id.tv_enter, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderEstablishAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 is one root slot plus the five ids in sViewsWithIds, and it has to
        // match the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOrderEstablishAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; the casts follow the base constructor's
        // parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.example.xrecyclerview.XRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit, which stays set until
                // executeBindings runs.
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
        // Accepts every variable id without storing anything, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the same lock; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
