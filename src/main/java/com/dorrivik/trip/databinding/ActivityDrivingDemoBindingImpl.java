/*
 * Implements the driving-demo binding by showing three observable strings of the
 * NavigationViewModel (wait time, fare and distance) in tvTime, tvCost and tvDistance. Each string
 * and the viewmodel itself own one observer slot and one dirty bit, so a change to one field
 * rebinds only its own TextView. Setters and change callbacks raise bits under synchronized(this)
 * and request a rebind. executeBindings then takes the bits, re-registers listeners on the current
 * ObservableField objects and sets the texts.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public class ActivityDrivingDemoBindingImpl extends ActivityDrivingDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views fill slots 5 to 13. Slots 1 to 4, clMain and the three value TextViews,
        // are found by their layout tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line0, 5);
        sViewsWithIds.put(R.id.map_container, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.cost, 9);
        // This id comes from a library's R class rather than the app's own.
        sViewsWithIds.put(com.baidu.navisdk.embed.R.id.distance, 10);
        sViewsWithIds.put(R.id.tv_yuan, 11);
        sViewsWithIds.put(R.id.tv_Gongli, 12);
        sViewsWithIds.put(R.id.tv_stop, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDrivingDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDrivingDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: observer slots 0 to 2 hold the wait time, fare and distance fields,
        // and slot 3 holds the viewmodel, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that let mapping find these views.
        this.clMain.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCost.setTag(null);
        this.tvDistance.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Runs after field initialisers and replaces the all-ones initial flags with 0x10, so the
        // first pass rebinds every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means a full rebind and is included in every mask that executeBindings
                // tests.
                mDirtyFlags = 0x10L;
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
        // variable id 2 = viewmodel
        if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel Viewmodel) {
        // Registers the new viewmodel in slot 3, replacing any listener on the previous one,
        // before the field is stored.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read all three fields, since each may be a different
            // ObservableField on the new viewmodel.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that BR id 2, the viewmodel property, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked and relies on slots 0 to 2 only ever being registered with
                // ObservableField<String> instances.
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
    // field id 0 stands for all properties in the handlers below
    private boolean onChangeViewmodelWaitTime(androidx.databinding.ObservableField<java.lang.String> ViewmodelWaitTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            // A change reported for one specific property id is not handled and causes no rebind.
            return false;
        }
    }
    private boolean onChangeViewmodelFare(androidx.databinding.ObservableField<java.lang.String> ViewmodelFare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewmodelDistance(androidx.databinding.ObservableField<java.lang.String> ViewmodelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under the lock lets a change that arrives mid-pass
            // raise fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelWaitTimeGet = null;
        java.lang.String viewmodelFareGet = null;
        java.lang.String viewmodelDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelWaitTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelFare = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDistance = null;
        com.dorrivik.trip.app.ui.main.viewmodel.NavigationViewModel viewmodel = mViewmodel;

        // Mask 0x1f matches any bit. Each inner mask is that field's own bit plus 0x8 and 0x10;
        // for fare, 0x1a = 0x10 | 0x8 | 0x2.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.waitTime
                        viewmodelWaitTime = viewmodel.getWaitTime();
                    }
                    // Re-registers slot 0 on the field just read, passing null when the viewmodel
                    // is null, in which case the shown value also stays null.
                    updateRegistration(0, viewmodelWaitTime);


                    if (viewmodelWaitTime != null) {
                        // read viewmodel.waitTime.get()
                        viewmodelWaitTimeGet = viewmodelWaitTime.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fare
                        viewmodelFare = viewmodel.getFare();
                    }
                    updateRegistration(1, viewmodelFare);


                    if (viewmodelFare != null) {
                        // read viewmodel.fare.get()
                        viewmodelFareGet = viewmodelFare.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.distance
                        viewmodelDistance = viewmodel.getDistance();
                    }
                    updateRegistration(2, viewmodelDistance);


                    if (viewmodelDistance != null) {
                        // read viewmodel.distance.get()
                        viewmodelDistanceGet = viewmodelDistance.get();
                    }
            }
        }
        // Example: a fare change calls onFieldChange(1, field, 0), which sets bit 0x2. Then 0x2 &
        // 0x1a is nonzero while 0x2 & 0x1c and 0x2 & 0x19 are zero, so only tvCost is updated.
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
}
