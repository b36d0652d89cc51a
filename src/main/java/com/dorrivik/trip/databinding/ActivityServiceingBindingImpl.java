/*
 * Binds a ServiceIngViewModel to four TextViews: waitTime to tvTime, waitPrice to tvWaitPrice,
 * fare to tvCost and distance to tvDistance, all observable string fields. setViewmodel and the
 * onChange handlers only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the fields whose bits are set,
 * moves listeners onto those fields and writes the matching texts. Bits 0 to 3 stand for the four
 * fields, bit 4 for the view model itself and bit 5 for a full refresh, and each field's mask
 * includes bits 4 and 5, so either one refreshes all four texts.
 */
package com.dorrivik.trip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivik.trip.R;

public class ActivityServiceingBindingImpl extends ActivityServiceingBinding {

    /**
     * No included layout gets a binding of its own here, so the view at R.id.include is mapped as
     * a plain View into slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has no binding tag to a fixed slot in the array returned by
        // mapBindings. Every slot number here must match the index cast in the private
        // constructor, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 6);
        sViewsWithIds.put(R.id.line0, 7);
        sViewsWithIds.put(2131298716, 8);
        sViewsWithIds.put(2131300384, 9);
        sViewsWithIds.put(R.id.llEndAdd, 10);
        sViewsWithIds.put(2131300281, 11);
        sViewsWithIds.put(2131300148, 12);
        sViewsWithIds.put(2131300334, 13);
        sViewsWithIds.put(2131298478, 14);
        sViewsWithIds.put(R.id.cost, 15);
        sViewsWithIds.put(R.id.tv_yuan, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(com.baidu.navisdk.embed.R.id.distance, 18);
        sViewsWithIds.put(2131300301, 19);
        sViewsWithIds.put(2131300387, 20);
        sViewsWithIds.put(R.id.llTime, 21);
        sViewsWithIds.put(2131300205, 22);
        sViewsWithIds.put(2131300206, 23);
        sViewsWithIds.put(R.id.llTimePrice, 24);
        sViewsWithIds.put(R.id.llEnd, 25);
        sViewsWithIds.put(2131299861, 26);
        sViewsWithIds.put(2131298308, 27);
        sViewsWithIds.put(R.id.drawerLayout, 28);
    }

    public ActivityServiceingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 must be one more than the highest slot used, which is 28 here. Slots 0
        // to 5 are the root and the tagged bound views, and 6 to 28 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views that mapBindings placed by slot and passes them to the base class in its
     * argument order. The 5 is the number of observable slots, 0 to 4, that updateRegistration
     * uses below.
     */
    private ActivityServiceingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.baidu.mapapi.map.MapView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags that mapBindings read to find these views. setRootTag then
        // stores this binding on the root view so it can be looked up from that view.
        this.clMain.setTag(null);
        this.mRootView.setTag(null);
        this.tvCost.setTag(null);
        this.tvDistance.setTag(null);
        this.tvTime.setTag(null);
        this.tvWaitPrice.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit and requests a rebind, so the first executeBindings fills
        // all four texts even before a view model is set, writing null to each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is bit 5, which every field mask (0x31, 0x32, 0x34, 0x38) contains; for
                // example 0x20 & 0x31 = 0x20, so the waitTime block runs. Assigning instead of
                // OR-ing drops bits already pending, which the full refresh covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; the read takes the same lock the
        // setters and executeBindings use.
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
        // 2 is the id of the viewmodel variable, the same id setViewmodel passes to
        // notifyPropertyChanged. A value of another type makes the cast throw ClassCastException,
        // and any other id returns false and leaves the binding untouched.
        if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel Viewmodel) {
        // Registers a listener on the new view model as local field 4 before storing it, so its
        // whole-object changes reach onChangeViewmodel; passing null drops the listener on the
        // previous model.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 4 is in every field mask, so a new view model, or null, refreshes all four
            // texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 waitTime, 1 waitPrice, 2 fare, 3
        // distance, 4 the view model. An unknown slot returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWaitTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelWaitPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelWaitTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelWaitTime, int fieldId) {
        // Only a change reported with field id 0, meaning the whole value changed, marks waitTime
        // dirty. Returning true tells the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWaitPrice(androidx.databinding.ObservableField<java.lang.String> ViewmodelWaitPrice, int fieldId) {
        // Bit 1 drives both the waitPrice read and the tvWaitPrice write in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFare(androidx.databinding.ObservableField<java.lang.String> ViewmodelFare, int fieldId) {
        // Bit 2 drives both the fare read and the tvCost write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDistance(androidx.databinding.ObservableField<java.lang.String> ViewmodelDistance, int fieldId) {
        // Bit 3 drives both the distance read and the tvDistance write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel Viewmodel, int fieldId) {
        // Bit 4 marks every field dirty at once, because each field mask contains 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving while the texts are
        // written sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelWaitTime = null;
        java.lang.String viewmodelWaitTimeGet = null;
        java.lang.String viewmodelDistanceGet = null;
        java.lang.String viewmodelWaitPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelWaitPrice = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDistance = null;
        java.lang.String viewmodelFareGet = null;

        // 0x3f covers all six bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only waitPrice changed, so the flags are 0x2. Then 0x2 & 0x31 = 0 and this
            // block is skipped, while 0x2 & 0x32 = 0x2 runs the next block, and only tvWaitPrice
            // is rewritten below.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.waitTime
                        viewmodelWaitTime = viewmodel.getWaitTime();
                    }
                    // Runs even when the view model or its field is null, so the listener on an
                    // earlier waitTime field is moved to the current one or dropped, and the text
                    // becomes null.
                    updateRegistration(0, viewmodelWaitTime);

                    if (viewmodelWaitTime != null) {
                        // read viewmodel.waitTime.get()
                        viewmodelWaitTimeGet = viewmodelWaitTime.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.waitPrice
                        viewmodelWaitPrice = viewmodel.getWaitPrice();
                    }
                    updateRegistration(1, viewmodelWaitPrice);

                    if (viewmodelWaitPrice != null) {
                        // read viewmodel.waitPrice.get()
                        viewmodelWaitPriceGet = viewmodelWaitPrice.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.fare
                        viewmodelFare = viewmodel.getFare();
                    }
                    updateRegistration(2, viewmodelFare);

                    if (viewmodelFare != null) {
                        // read viewmodel.fare.get()
                        viewmodelFareGet = viewmodelFare.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.distance
                        viewmodelDistance = viewmodel.getDistance();
                    }
                    updateRegistration(3, viewmodelDistance);

                    if (viewmodelDistance != null) {
                        // read viewmodel.distance.get()
                        viewmodelDistanceGet = viewmodelDistance.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Each write repeats the mask of its read block, so a view whose local stayed null
            // because its block was skipped keeps its current text.
            TextViewBindingAdapter.setText(this.tvCost, viewmodelFareGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvDistance, viewmodelDistanceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, viewmodelWaitTimeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvWaitPrice, viewmodelWaitPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.waitTime
        flag 1 (0x2L): viewmodel.waitPrice
        flag 2 (0x4L): viewmodel.fare
        flag 3 (0x8L): viewmodel.distance
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
