/*
 * Shows a MineModel's nickname, registration city and registration time in three text views of the
 * person-info layout. setModel stores the model, sets dirty bit 0x2 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the three getters when
 * bit 0x2 or the full-invalidate bit 0x4 is set, and writes them into tvName, tvCity and tvDate. A
 * second variable, the view model, is accepted through setVariable with id 2. Field-change events
 * on observable slot 0 go to onChangeViewmodel.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are missing here: llMain, mboundView1, tvName, tvCity and tvDate are
        // located by tag, and the constructor clears each of those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.line0, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.line3, 9);
        sViewsWithIds.put(R.id.line4, 10);
        sViewsWithIds.put(R.id.line5, 11);
        sViewsWithIds.put(com.baidu.navisdk.embed.R.id.header, 12);
        sViewsWithIds.put(R.id.ic_header, 13);
        sViewsWithIds.put(R.id.name, 14);
        sViewsWithIds.put(2131300351, 15);
        sViewsWithIds.put(R.id.phone, 16);
        sViewsWithIds.put(2131300350, 17);
        sViewsWithIds.put(R.id.city, 18);
        sViewsWithIds.put(R.id.date, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPersonInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indices 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order. For example, city comes
        // from slot 18, date from slot 19 and tvName from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (com.dorrivik.trip.app.customview.CircleImageView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        this.llMain.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCity.setTag(null);
        this.tvDate.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Starts with bit 0x4, so the first executeBindings passes the 0x6 mask and fills the
        // three text views, with nulls if no model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4.
                mDirtyFlags = 0x4L;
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
        // 1 is the id of the "model" variable, 2 of "viewmodel"
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.MineModel) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.PersonInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.MineModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 alone passes the 0x6 mask, so a new model refreshes all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.mine.viewmodel.PersonInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.PersonInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.mine.viewmodel.PersonInfoViewModel Viewmodel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for a specific property id are ignored; only the whole-object id 0 counts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset under the lock, so a setModel that races with this pass leaves its
            // bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String modelRegitime = null;
        java.lang.String modelNickname = null;
        com.dorrivik.trip.app.ui.mine.model.MineModel model = mModel;
        java.lang.String modelRegicity = null;

        // Mask 0x6 means a new model (0x2) or a full invalidation (0x4). A view-model-only change
        // leaves dirtyFlags at 0x1; 0x1 & 0x6 is 0, so the texts are left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves all three strings null, and they are still written below.
                if (model != null) {
                    // read model.regitime
                    modelRegitime = model.getRegitime();
                    // read model.nickname
                    modelNickname = model.getNickname();
                    // read model.regicity
                    modelRegicity = model.getRegicity();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, modelRegicity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelRegitime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
