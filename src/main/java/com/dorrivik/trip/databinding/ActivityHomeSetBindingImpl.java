/*
 * Concrete binding for the quick settings layout, which has no variables. A static table assigns
 * twenty view ids to slots 1 to 20 of the array that mapBindings fills, with slot 0 holding the
 * root LinearLayout kept in the private mboundView0 field. The private constructor casts each slot
 * to its type, hands the views to the parent in field-name order, then tags the root and requests
 * a first binding. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings
 * under the object's lock, and executeBindings only clears it.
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
 * Generated-style binding for activity_home_set.xml.
 */
public class ActivityHomeSetBindingImpl extends ActivityHomeSetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Resource ids mix naming styles, such as rv_rule and tvJjgz; the slot number, not the id
        // name, links each id to its camelCase field.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.tvJjgz, 2);
        sViewsWithIds.put(R.id.rv_rule, 3);
        sViewsWithIds.put(R.id.tv_clear, 4);
        sViewsWithIds.put(R.id.radio, 5);
        sViewsWithIds.put(R.id.rb_d, 6);
        sViewsWithIds.put(R.id.rb_e, 7);
        sViewsWithIds.put(R.id.tvSkm, 8);
        sViewsWithIds.put(R.id.tvSkm1, 9);
        sViewsWithIds.put(R.id.tv_locationRemind, 10);
        sViewsWithIds.put(R.id.tvUpdateFee, 11);
        sViewsWithIds.put(R.id.switchLocationBtn, 12);
        sViewsWithIds.put(R.id.llPhone, 13);
        sViewsWithIds.put(R.id.switchPhoneBtn, 14);
        sViewsWithIds.put(R.id.tvPhone, 15);
        sViewsWithIds.put(R.id.switchDistanceBtn, 16);
        sViewsWithIds.put(R.id.switchTitle, 17);
        sViewsWithIds.put(R.id.et_title, 18);
        sViewsWithIds.put(R.id.tv_save, 19);
        sViewsWithIds.put(R.id.flenter, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers root slot 0 and the twenty id slots, so any new id in the table needs this
        // size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor, not the slots. For example, etTitle takes
        // bindings[18] (et_title) and flenter takes bindings[20], so each cast must be checked
        // against the slot table rather than its position here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Switch) bindings[16]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field and the root tag are set, so the scheduled
        // binding sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for any variableId, although the layout declares none.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag, which makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
