/*
 * Binds the profile layout to a MineModel. It writes the model's nickname to tvName and the
 * model's wallet balance, followed by a fixed suffix, to wallet. setModel marks the model bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits under lock and rewrites
 * both texts together. onFieldChange handles slot 0 for the view model, but that bit, 0x1, lies
 * outside the 0x6 mask that guards every text write.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

public class ActivityMineBindingImpl extends ActivityMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131300652, 4);
        sViewsWithIds.put(2131298290, 5);
        sViewsWithIds.put(2131300399, 6);
        sViewsWithIds.put(2131298516, 7);
        sViewsWithIds.put(2131298623, 8);
        sViewsWithIds.put(2131298499, 9);
        sViewsWithIds.put(2131300351, 10);
        sViewsWithIds.put(2131296621, 11);
        sViewsWithIds.put(2131300243, 12);
        sViewsWithIds.put(R.id.tvBuy, 13);
        sViewsWithIds.put(2131300341, 14);
        sViewsWithIds.put(2131300173, 15);
        sViewsWithIds.put(2131298636, 16);
        sViewsWithIds.put(2131300342, 17);
        sViewsWithIds.put(2131300374, 18);
        sViewsWithIds.put(2131300388, 19);
        sViewsWithIds.put(2131300296, 20);
        sViewsWithIds.put(2131300318, 21);
        sViewsWithIds.put(2131300379, 22);
        sViewsWithIds.put(2131300222, 23);
        sViewsWithIds.put(2131297648, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * The bits are as listed below. The constructor's invalidateAll narrows this all-ones start to
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one listener slot, slot 0, which onFieldChange maps to the view model.
        super(bindingComponent, root, 1
            , (com.dorrivik.trip.app.customview.RoundImageView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (com.dorrivik.trip.app.customview.CircleImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slots 0 and 2 are tagged LinearLayouts with no public field. They are kept here, and
        // their tags are cleared along with those of tvName and wallet.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        this.wallet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask, so this alone makes executeBindings rewrite both
                // texts.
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
        // Id 1 is the model and id 2 is the view model. Other ids return false and change nothing.
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.MineModel) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.MineModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so a new model, even a null one, rewrites both texts
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.mine.viewmodel.MineViewModel Viewmodel) {
        // Only stores the reference. No dirty bit, property notification or rebind request
        // follows, so nothing on screen changes from this call alone.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.MineViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.mine.viewmodel.MineViewModel Viewmodel, int fieldId) {
        // Only a whole-object change sets 0x1. Because 0x1 is outside 0x6, the later pass writes
        // no text for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes made during this pass set new
        // bits for a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelWalletbalance = null;
        java.lang.String stringValueOfModelWalletbalance1 = null;
        java.lang.String modelNickname = null;
        com.dorrivik.trip.app.ui.mine.model.MineModel model = mModel;

        // 0x6 is bits 1 and 2: a new model or a full invalidation. Example: flags 0x1 from a view
        // model change give 0x1 & 0x6 = 0, so neither text is touched.
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.walletbalance
                    modelWalletbalance = model.getWalletbalance();
                    // read model.nickname
                    modelNickname = model.getNickname();
                }


                // append the yuan sign to model.walletbalance
                stringValueOfModelWalletbalance1 = (modelWalletbalance) + ("\u5143");
        }
        // Repeats the 0x6 test, so both texts are written exactly when they were recomputed above.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wallet, stringValueOfModelWalletbalance1);
        }
    }
}
