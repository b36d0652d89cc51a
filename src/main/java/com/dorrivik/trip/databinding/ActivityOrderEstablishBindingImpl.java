/*
 * Binds the order-creation layout to a CreateOrderModel so that the phone EditText shows the
 * model's cphone value and writes edits back to it. The constructor hands the views that
 * mapBindings found to the base-class fields, then marks everything dirty. setModel sets dirty bit
 * 0x1 and requests a rebind. executeBindings later takes and clears mDirtyFlags under the lock,
 * then pushes the text or installs the text watcher depending on which bits were set. Edits made
 * in tvPhone travel through tvPhoneandroidTextAttrChanged into model.setCphone.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.CreateOrderModel;

public class ActivityOrderEstablishBindingImpl extends ActivityOrderEstablishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each statically known view id to its slot in the array that mapBindings fills.
        // Slots 0, 1 and 2 are absent because those views are found by their binding tags, which
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.tv_orderRemind, 4);
        sViewsWithIds.put(2131300347, 5);
        sViewsWithIds.put(2131299817, 6);
        sViewsWithIds.put(R.id.tv_orderRemindSMS, 7);
        sViewsWithIds.put(2131299818, 8);
        sViewsWithIds.put(R.id.tv_orderRemindSMSEnd, 9);
        sViewsWithIds.put(2131299819, 10);
        sViewsWithIds.put(R.id.line0, 11);
        sViewsWithIds.put(2131300384, 12);
        sViewsWithIds.put(2131300281, 13);
        sViewsWithIds.put(2131300333, 14);
        sViewsWithIds.put(2131298494, 15);
        sViewsWithIds.put(2131299748, 16);
        sViewsWithIds.put(2131299747, 17);
        sViewsWithIds.put(2131300363, 18);
        sViewsWithIds.put(2131300284, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    // writes the edited phone text back into the model
    private InverseBindingListener tvPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs on each change the watcher reports, so the model holds the latest input
            // without waiting for executeBindings.
            String textString = TextViewBindingAdapter.getTextString(tvPhone);
            CreateOrderModel model = mModel;
            // With no model set yet, the edit stays only in the view and is stored nowhere else.
            if (model != null) {
                model.setCphone(textString);
            }
        }
    };

    public ActivityOrderEstablishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, covering slots 0 through 19, the highest index used in the map and
        // in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityOrderEstablishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are registered. Each cast picks a
        // view by its slot, so these indices must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate the root, mboundView1 and
        // tvPhone.
        this.mRootView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, yet the first executeBindings still pushes the phone text through the
        // 0x3 mask, passing null when no model has been set, and it also installs the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced with 0x2. The 0x3 mask
                // still refreshes the phone text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "model" variable
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.main.model.CreateOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrivik.trip.app.ui.main.model.CreateOrderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2, so a model set before the first pass does not cancel the
            // watcher install.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so changes to model properties never mark this binding
        // dirty; only setModel or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a bit set by setModel after this point is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCphone = null;
        com.dorrivik.trip.app.ui.main.model.CreateOrderModel model = mModel;

        // Mask 0x3 covers a new model (0x1) and a full invalidation (0x2). For example, after
        // setModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so cphone is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.cphone
                    modelCphone = model.getCphone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This also runs when model is null, passing a null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, modelCphone);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidation (0x2), so the watcher feeding
            // tvPhoneandroidTextAttrChanged is attached once per invalidateAll, not on every model
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
