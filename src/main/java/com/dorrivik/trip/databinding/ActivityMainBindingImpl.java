/*
 * Binds the main screen layout to a MainViewModel and keeps two text views in step with the view
 * model's income and order-number ObservableField strings. Setting the view model, or a change in
 * one of its observed fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and rewrites only the texts whose bits
 * were set. Listener slots 0, 1 and 2 track the income field, the order-number field and the view
 * model, and onFieldChange routes their notifications by that slot number.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the array that mapBindings fills. Slots 3 to 20
        // are views found by id; slots 0 to 2 are not listed and are found by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131300652, 3);
        sViewsWithIds.put(2131298716, 4);
        sViewsWithIds.put(2131298504, 5);
        sViewsWithIds.put(2131298505, 6);
        sViewsWithIds.put(2131298403, 7);
        sViewsWithIds.put(R.id.iv_sport, 8);
        sViewsWithIds.put(2131298516, 9);
        sViewsWithIds.put(R.id.tv_invitefriends, 10);
        sViewsWithIds.put(R.id.viewflipper, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.income, 13);
        sViewsWithIds.put(R.id.orderNum, 14);
        sViewsWithIds.put(R.id.view2, 15);
        sViewsWithIds.put(2131298517, 16);
        sViewsWithIds.put(2131298530, 17);
        sViewsWithIds.put(2131298501, 18);
        sViewsWithIds.put(2131298502, 19);
        sViewsWithIds.put(2131300285, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x8 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.income
        flag 1 (0x2L): viewmodel.ordernum
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 21 covers slots 0 to 20, the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of listener slots used by updateRegistration and onFieldChange:
        // income, ordernum and the view model.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (com.baidu.mapapi.map.MapView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[3]
            , (android.widget.ViewFlipper) bindings[11]
            );
        // Clears the tags that let mapBindings locate the tagged views, which leaves those tags
        // free.
        this.tvIncome.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderNum.setTag(null);
        setRootTag(root);
        // Queues the first full binding, so both texts are written even if no view model is ever
        // set; in that case each text gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is the bit that both text masks, 0xd and 0xe,
                // include, so this one bit forces both texts to refresh.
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
        // Only variable id 2 is known. Any other id leaves the binding untouched and returns
        // false.
        if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel Viewmodel) {
        // Moves listener slot 2 onto the new view model, so its later whole-object notifications
        // reach onChangeViewmodel.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new view model refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateRegistration. Unknown slots
        // return false and cause no rebind.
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
        // Only BR._all marks the income text dirty; an ObservableField sends that id when its
        // value is set. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelOrdernum(androidx.databinding.ObservableField<java.lang.String> ViewmodelOrdernum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel Viewmodel, int fieldId) {
        // Notifications about one named property of the view model are ignored. Only a
        // whole-object change sets 0x4 and refreshes both texts.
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
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // therefore sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelIncome = null;
        java.lang.String viewmodelOrdernumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelOrdernum = null;
        java.lang.String viewmodelIncomeGet = null;
        com.dorrivik.trip.app.ui.main.viewmodel.MainViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: the income field changed, the view model changed, or
            // everything was invalidated. Example: flags 0x2 (order number only) give 0x2 & 0xd =
            // 0, so income is not reread.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.income
                    viewmodelIncome = viewmodel.getIncome();
                }

                // Re-registers slot 0 on the current income field, so a replaced field object's
                // listener moves to the new one. With a null view model this passes null.
                updateRegistration(0, viewmodelIncome);


                if (viewmodelIncome != null) {
                    // read viewmodel.income.get()
                    viewmodelIncomeGet = viewmodelIncome.get();
                }
            }
            // 0xe is bits 1, 2 and 3, the order-number counterpart of the 0xd test.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.ordernum
                    viewmodelOrdernum = viewmodel.getOrdernum();
                }

                updateRegistration(1, viewmodelOrdernum);


                if (viewmodelOrdernum != null) {
                    // read viewmodel.ordernum.get()
                    viewmodelOrdernumGet = viewmodelOrdernum.get();
                }
            }
        }
        // Uses the same mask as the read, so the text is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIncome, viewmodelIncomeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNum, viewmodelOrdernumGet);
        }
    }
}
