/*
 * Gives the concrete binding for activity_open_member. A static table maps view ids to slots,
 * mapBindings fills a 27-slot array from the inflated tree, and the private constructor passes
 * each slot to the parent as a typed view. Pending work is tracked in mDirtyFlags, and every
 * access to it synchronizes on the binding. invalidateAll and viewmodel field changes set bits,
 * and executeBindings clears them without writing to any view. setVariable routes variable id 2 to
 * setViewmodel, which only stores the reference.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityOpenMemberBindingImpl extends ActivityOpenMemberBinding {

    /**
     * Set to null, so no included layout gets a binding of its own, and include stays a plain
     * View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.type maps to slot
        // 3, and bindings[3] is passed on as the type TextView. Slots 0 and 1 are absent, so
        // mapBindings finds those two views by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrivik.trip.R.id.include, 2);
        sViewsWithIds.put(com.dorrivik.trip.R.id.type, 3);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_yue, 4);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_weizhang0, 5);
        sViewsWithIds.put(com.dorrivik.trip.R.id.yue, 6);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_yuebalance, 7);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_tv_yuedate, 8);
        sViewsWithIds.put(com.dorrivik.trip.R.id.ic_do, 9);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_weizhang2, 10);
        sViewsWithIds.put(com.dorrivik.trip.R.id.doo, 11);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_dobalance, 12);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_tv_jikadate, 13);
        sViewsWithIds.put(com.dorrivik.trip.R.id.ic_year, 14);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_weizhang1, 15);
        sViewsWithIds.put(com.dorrivik.trip.R.id.year, 16);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_yearbalance, 17);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_tv_yeardate, 18);
        sViewsWithIds.put(com.dorrivik.trip.R.id.select, 19);
        sViewsWithIds.put(com.dorrivik.trip.R.id.rb_weixin, 20);
        sViewsWithIds.put(com.dorrivik.trip.R.id.rb_alipay, 21);
        sViewsWithIds.put(com.dorrivik.trip.R.id.rb_balance, 22);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_weiixn, 23);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_alipay, 24);
        sViewsWithIds.put(com.dorrivik.trip.R.id.iv_balance, 25);
        sViewsWithIds.put(com.dorrivik.trip.R.id.tv_enter, 26);
    }

    public ActivityOpenMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one more than the highest slot (26) used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityOpenMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observable slot, local field id 0, which is the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (com.dorrivik.trip.app.customview.RoundImageView) bindings[9]
            , (com.dorrivik.trip.app.customview.RoundImageView) bindings[14]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (com.dorrivik.trip.app.customview.RoundImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate slots 0 and 1, so the views no longer
        // carry them.
        this.mRootView.setTag(null);
        this.radio.setTag(null);
        // Tags the root with this binding, so a later lookup on the root finds this instance
        // instead of creating another.
        setRootTag(root);
        // Sets bit 0x2, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is dropped and only 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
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
        // 2 is the only variable id handled here; any other id returns false and the value is
        // ignored.
        if (2 == variableId) {
            // The cast throws ClassCastException for a non-null object of another type; null
            // passes through.
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.OpenMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.OpenMemberViewModel Viewmodel) {
        // Only assigns the field; no dirty bit is set and no rebind is requested here.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the single observable slot declared in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.OpenMemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.OpenMemberViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1. For example, flags at 0 become 0x1, which makes
        // hasPendingBindings true, and returning true asks ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroes all bits without reading them, so every pending change counts as handled
            // although no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
