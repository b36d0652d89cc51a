/*
 * Binds a navigation screen's layout to a NavigationViewModel, copying its wait time, fare and
 * distance strings into three TextViews. The constructor finds the views, and invalidateAll then
 * schedules a first full pass. Setting the view model, or a change in any of its three observable
 * string fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and rewrites only the TextViews whose inputs changed.
 * Every read and write of mDirtyFlags happens inside synchronized(this), so listeners can mark
 * bits while a pass runs.
 */
package com.dorrivik.trip.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrivik.trip.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line0, 5);
        sViewsWithIds.put(R.id.map_container, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.cost, 9);
        // This id comes from another package's R class rather than the app's own.
        sViewsWithIds.put(com.baidu.navisdk.embed.R.id.distance, 10);
        sViewsWithIds.put(R.id.tv_yuan, 11);
        sViewsWithIds.put(R.id.tv_end, 12);
        sViewsWithIds.put(R.id.tv_info, 13);
        sViewsWithIds.put(R.id.llTime, 14);
        sViewsWithIds.put(R.id.tvStartTime, 15);
        sViewsWithIds.put(R.id.tvEndTime, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Scans root once into a 17-slot array, with the root RelativeLayout in slot 0, and passes
     * that array to the private constructor.
     */
    public ActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of observed local fields: wait time, fare, distance and the view
        // model, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags on the root and the bound views once they have been found.
        this.clMain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCost.setTag(null);
        this.tvDistance.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit so the first executeBindings writes all three TextViews, even before
        // any view model is set.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x10 alone. That bit is in all three masks in
     * executeBindings, so each TextView gets rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 2, the view model, and returns false for any other id. A value of the wrong
     * type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Points local field 3 at the new model so its change notifications arrive through
     * onFieldChange. It then sets bit 0x8, which lies in all three masks so every text is read
     * again, and asks for a rebind.
     */
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel Viewmodel) {
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Sends a change from local field 0 to 3 to its handler. Any other id returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWaitTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole observable, sets bit 0x1. Other ids return false and
     * leave the text as it is.
     */
    private boolean onChangeViewmodelWaitTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelWaitTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFare(androidx.databinding.ObservableField<java.lang.String> ViewmodelFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDistance(androidx.databinding.ObservableField<java.lang.String> ViewmodelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and zeroes them in one locked step. A change that arrives mid-pass
     * then sets new bits for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelWaitTimeGet = null;
        com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDistance = null;
        java.lang.String viewmodelFareGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelWaitTime = null;
        java.lang.String viewmodelDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFare = null;

        // 0x1f means any of the five bits. With none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers wait time, view model or full refresh. For example, a fare change alone
            // leaves only 0x2. That fails this test and 0x1c but passes 0x1a, so only tvCost is
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With a null view model the field stays null and the TextView receives null
                    // text.
                    if (viewmodel != null) {
                        // read Viewmodel.waitTime
                        viewmodelWaitTime = viewmodel.getWaitTime();
                    }
                    // Registering again on every pass keeps the listener on whichever field the
                    // view model currently returns.
                    updateRegistration(0, viewmodelWaitTime);


                    if (viewmodelWaitTime != null) {
                        // read Viewmodel.waitTime.get()
                        viewmodelWaitTimeGet = viewmodelWaitTime.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.fare
                        viewmodelFare = viewmodel.getFare();
                    }
                    updateRegistration(1, viewmodelFare);


                    if (viewmodelFare != null) {
                        // read Viewmodel.fare.get()
                        viewmodelFareGet = viewmodelFare.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read Viewmodel.distance
                        viewmodelDistance = viewmodel.getDistance();
                    }
                    updateRegistration(2, viewmodelDistance);


                    if (viewmodelDistance != null) {
                        // read Viewmodel.distance.get()
                        viewmodelDistanceGet = viewmodelDistance.get();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a text is set only when its value
        // was just read.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, viewmodelFareGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, viewmodelDistanceGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewmodelWaitTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.waitTime
        flag 1 (0x2L): viewmodel.fare
        flag 2 (0x4L): viewmodel.distance
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
