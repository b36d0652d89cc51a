/*
 * Keeps tvIncome and tvOrderNum in step with two ObservableField<String> values on MainViewModel.
 * Three observed slots are tracked: slot 0 for the income field, slot 1 for the ordernum field and
 * slot 2 for the view model. Each slot has its own dirty bit, and 0x8 means rebind everything. A
 * change on any slot sets its bit through onFieldChange, and setViewmodel sets 0x4.
 * executeBindings then reads only the values whose bits are set, re-registers the fields it read
 * and writes the matching text views.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

/**
 * Generated-style binding for activity_main2.xml.
 */
public class ActivityMain2BindingImpl extends ActivityMain2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 12. Slot 0 is the root, and slots 2 and 1, holding tvIncome and
        // tvOrderNum, have no entry here.
        sViewsWithIds.put(R.id.ivMine, 3);
        sViewsWithIds.put(R.id.tvHomeTitle, 4);
        sViewsWithIds.put(R.id.ivSet, 5);
        sViewsWithIds.put(R.id.iv_msg, 6);
        sViewsWithIds.put(R.id.isNew, 7);
        sViewsWithIds.put(R.id.mapView, 8);
        sViewsWithIds.put(R.id.ivLocation, 9);
        sViewsWithIds.put(R.id.llGzt, 10);
        sViewsWithIds.put(R.id.llCreate, 11);
        sViewsWithIds.put(R.id.llSmkd, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root, the two bound text views and the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 reserves the three observable slots used by updateRegistration and
        // onFieldChange. tvIncome is slot 2 and tvOrderNum slot 1, matching the last two
        // arguments.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.dorrivik.trip.app.customview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.baidu.mapapi.map.MapView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two bound text views have their tags cleared.
        this.tvOrderNum.setTag(null);
        this.tvIncome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes every mask in executeBindings match, so both figures are read and
                // written on the first pass.
                mDirtyFlags = 0x8L;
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
        // Only the viewmodel variable is accepted; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel Viewmodel) {
        // Registering the new model under slot 2 routes its change notifications to onFieldChange
        // case 2. Passing null drops the listener on the previous model.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which dirty bit to raise. Returning true lets the base class
        // schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIncome((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelOrdernum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIncome(androidx.databinding.ObservableField<java.lang.String> ViewmodelIncome, int fieldId) {
        // Only whole-object notifications (BR._all) mark income dirty; any other field id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrdernum(androidx.databinding.ObservableField<java.lang.String> ViewmodelOrdernum, int fieldId) {
        // Same rule for ordernum, raising 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel Viewmodel, int fieldId) {
        // Same rule for the view model itself, raising 0x4, which refreshes both figures.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass set
            // new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelIncome = null;
        java.lang.String viewmodelIncomeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelOrdernum = null;
        java.lang.String viewmodelOrdernumGet = null;
        com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel viewmodel = mViewmodel;

        // Mask 0xf skips all reading when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines income (0x1), view model (0x4) and full rebind (0x8). For example, when
            // only ordernum changed the flags are 0x2, and 0x2 & 0xd is 0, so income is neither
            // read nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.income
                    viewmodelIncome = viewmodel.getIncome();
                }
                // Re-registering moves the slot-0 listener to whatever field the current view
                // model returns, or removes it when that is null. A replaced view model's old
                // field then no longer triggers rebinds.
                updateRegistration(0, viewmodelIncome);

                if (viewmodelIncome != null) {
                    // read viewmodel.income.get()
                    viewmodelIncomeGet = viewmodelIncome.get();
                }
            }
            // 0xe combines ordernum (0x2), view model (0x4) and full rebind (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.ordernum
                    viewmodelOrdernum = viewmodel.getOrdernum();
                }
                updateRegistration(1, viewmodelOrdernum);

                // With a null view model or null field the string stays null, and the view is
                // given null text.
                if (viewmodelOrdernum != null) {
                    // read viewmodel.ordernum.get()
                    viewmodelOrdernumGet = viewmodelOrdernum.get();
                }
            }
        }
        // Uses the same mask as the read, so the view is written only when its value was just
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, viewmodelIncomeGet);
        }
        // Mirrors the income write with mask 0xe, so an income-only change leaves tvOrderNum
        // alone.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, viewmodelOrdernumGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.income
        flag 1 (0x2L): viewmodel.ordernum
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
