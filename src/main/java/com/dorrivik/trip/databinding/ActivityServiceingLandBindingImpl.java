/*
 * Binds a ServiceIngLandViewModel to four TextViews of the activity_serviceing_land layout.
 * waitTime goes to tvWaitTime, waitFare to tvWaitCost wrapped in a fixed prefix and suffix, fare
 * to tvActualCost and distance to tvMileage. setViewmodel and the change callbacks only set bits
 * in mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears
 * those bits, re-reads the marked fields, moves listeners onto them and writes the texts. Bit 4
 * (view model replaced) and bit 5 (full refresh) are in every field mask, so either one refreshes
 * all four views.
 */
package com.dorrivik.trip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivik.trip.R;

public class ActivityServiceingLandBindingImpl extends ActivityServiceingLandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layout is bound separately, so sIncludes stays null.
        sIncludes = null;
        // Maps the untagged views to slots 5 to 18. Each slot must match the cast and base-class
        // argument it feeds in the private constructor; for example, slot 12 becomes distance and
        // slot 18 becomes guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.llAddress, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.tv_endAdd, 8);
        sViewsWithIds.put(R.id.tvChangeEndLand, 9);
        sViewsWithIds.put(2131298478, 10);
        sViewsWithIds.put(2131298506, 11);
        sViewsWithIds.put(com.baidu.navisdk.embed.R.id.distance, 12);
        sViewsWithIds.put(R.id.tvGongli, 13);
        sViewsWithIds.put(R.id.ll_wait_time, 14);
        sViewsWithIds.put(R.id.tvTimeAdd, 15);
        sViewsWithIds.put(2131300387, 16);
        sViewsWithIds.put(2131300283, 17);
        sViewsWithIds.put(R.id.guideline, 18);
    }

    public ActivityServiceingLandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one past the highest slot, 18. Slots 0 to 4 are the root and the four tagged text
        // views that mapBindings finds by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityServiceingLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 0 is mRootView, 1 tvWaitCost, 2
        // tvActualCost, 3 tvMileage and 4 tvWaitTime. The 5 is the count of observable slots used
        // below.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on exactly the views placed by tag, slots 0 to 4. It then stores
        // this binding on the root and schedules the first full bind.
        this.mRootView.setTag(null);
        this.tvActualCost.setTag(null);
        this.tvMileage.setTag(null);
        this.tvWaitCost.setTag(null);
        this.tvWaitTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is part of every field mask; for example, 0x20 & 0x32 = 0x20, so the next
                // pass re-reads and rewrites all four texts. The assignment replaces any bits
                // already pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is still waiting for executeBindings.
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
        // Only id 2, the viewmodel variable, is accepted. A value of another type makes the cast
        // throw ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel Viewmodel) {
        // Moves the slot 4 listener to the new model, or drops it for null. It then sets bit 4,
        // which every field mask includes, so all texts are recomputed.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports the viewmodel variable as changed under id 2, the id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 waitTime, 1 waitFare, 2 fare, 3 distance and 4 the model; any other slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWaitTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelWaitFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelFare((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelWaitTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelWaitTime, int fieldId) {
        // Reacts only to field id 0, a whole-value change; returning true makes the library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWaitFare(androidx.databinding.ObservableField<java.lang.String> ViewmodelWaitFare, int fieldId) {
        // Bit 1 drives both the waitFare read and the tvWaitCost write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFare(androidx.databinding.ObservableField<java.lang.String> ViewmodelFare, int fieldId) {
        // Bit 2 drives both the fare read and the tvActualCost write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDistance(androidx.databinding.ObservableField<java.lang.String> ViewmodelDistance, int fieldId) {
        // Bit 3 drives both the distance read and the tvMileage write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel Viewmodel, int fieldId) {
        // Bit 4 marks all four fields dirty, since each field mask contains 0x10.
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
        // The snapshot and reset happen under one lock, so bits set while the texts below are
        // written survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrivik.trip.app.ui.main.viewmodel.ServiceIngLandViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelWaitTime = null;
        java.lang.String viewmodelWaitTimeGet = null;
        java.lang.String viewmodelDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelWaitFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDistance = null;
        java.lang.String viewmodelFareGet = null;
        java.lang.String stringValueOfViewmodelWaitFareGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a fare change gives 0x4. Only 0x4 & 0x34 is nonzero, so just the fare block
            // runs and just tvActualCost is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.waitTime
                        viewmodelWaitTime = viewmodel.getWaitTime();
                    }
                    updateRegistration(0, viewmodelWaitTime);

                    if (viewmodelWaitTime != null) {
                        // read viewmodel.waitTime.get()
                        viewmodelWaitTimeGet = viewmodelWaitTime.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.waitFare
                        viewmodelWaitFare = viewmodel.getWaitFare();
                    }
                    // Registration runs even for a null field, so a listener on an earlier
                    // waitFare field is moved or dropped.
                    updateRegistration(1, viewmodelWaitFare);

                    // read ("等待费用：") + (viewmodel.waitFare.get())
                    stringValueOfViewmodelWaitFareGet = ("等待费用：") + (viewmodelWaitFare != null ? viewmodelWaitFare.get() : null);
                    // read ("等待费用：") + (viewmodel.waitFare.get()) + ("元")
                    stringValueOfViewmodelWaitFareGet = stringValueOfViewmodelWaitFareGet + ("元");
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

            // Write masks equal read masks, so views whose blocks were skipped keep their text
            // instead of getting null.
            TextViewBindingAdapter.setText(this.tvActualCost, viewmodelFareGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvMileage, viewmodelDistanceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Unlike the other three texts, this one is never null once its block runs. A value of
            // "12" gives the prefix, 12 and the suffix, and a null field or value puts the four
            // letters null between them, by Java string concatenation.
            TextViewBindingAdapter.setText(this.tvWaitCost, stringValueOfViewmodelWaitFareGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvWaitTime, viewmodelWaitTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.waitTime
        flag 1 (0x2L): viewmodel.waitFare
        flag 2 (0x4L): viewmodel.fare
        flag 3 (0x8L): viewmodel.distance
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
