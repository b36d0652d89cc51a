/*
 * Keeps the four edit fields of activity_join_city and a JoinCityModel in step in both directions.
 * Setting the model raises dirty flag 0x1 and requests a rebind. executeBindings then copies the
 * model's four strings into the fields, and on a full pass also installs text watchers. Each
 * watcher fires an inverse listener that reads the edited text and writes it back through the
 * matching model setter. mDirtyFlags is shared by the setter, invalidateAll and the rebind pass,
 * so every access to it is synchronized on the binding.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

/**
 * Generated-style binding for activity_join_city.xml.
 */
public class ActivityJoinCityBindingImpl extends ActivityJoinCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 and 6 are keyed by id here. The root in slot 0 and the edit fields in slots
        // 1 to 4 are located by mapBindings without an entry in this table.
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.tv_enter, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etCitynameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits etCityname: reads the current text as a String and stores it
        // with setCityname. If no model has been set, the edit is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of model.cityname
            //         is model.setCityname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCityname);
            com.dorrivik.trip.app.ui.mine.model.JoinCityModel model = mModel;

            // mModel was read once into a local, so the null check and the setter call see the
            // same object even if setModel runs in between.
            if ((model) != null) {
                model.setCityname(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the cityname listener, taking etContent's text into setContent.
        @Override
        public void onChange() {
            // Inverse of model.content
            //         is model.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            com.dorrivik.trip.app.ui.mine.model.JoinCityModel model = mModel;

            if ((model) != null) {
                model.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etCjnameandroidTextAttrChanged = new InverseBindingListener() {
        // Same path, taking etCjname's text into setCjname; dropped when no model is set.
        @Override
        public void onChange() {
            // Inverse of model.cjname
            //         is model.setCjname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCjname);
            com.dorrivik.trip.app.ui.mine.model.JoinCityModel model = mModel;

            if ((model) != null) {
                model.setCjname(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etCjphoneandroidTextAttrChanged = new InverseBindingListener() {
        // Same path, taking etCjphone's text into setCjphone; dropped when no model is set.
        @Override
        public void onChange() {
            // Inverse of model.cjphone
            //         is model.setCjphone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCjphone);
            com.dorrivik.trip.app.ui.mine.model.JoinCityModel model = mModel;

            if ((model) != null) {
                model.setCjphone(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityJoinCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four edit fields, include and tvEnter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityJoinCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: etContent is slot 2 and etCjname slot 3, so the
        // parent receives bindings[1], [3], [4] and [2] for etCityname, etCjname, etCjphone and
        // etContent.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the four bound edit fields have their tags cleared after mapping; include
        // and tvEnter keep theirs.
        this.etCityname.setTag(null);
        this.etContent.setTag(null);
        this.etCjname.setTag(null);
        this.etCjphone.setTag(null);
        setRootTag(root);
        // Requests a full rebind, so the first pass both fills the text and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It also selects text-watcher setup in
                // executeBindings, so this call reattaches the watchers as well as refreshing the
                // text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, whether a model change or a full rebind is still
            // waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is known. Any other id leaves the binding untouched and returns
        // false, so the caller can tell it was not applied.
        if (BR.model == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.JoinCityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.JoinCityModel Model) {
        // The model is not registered for change tracking. Later changes to its fields made in
        // code appear in the views only after another setModel or invalidateAll.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding that the model reference changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during the pass
            // set fresh flags and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCityname = null;
        java.lang.String modelContent = null;
        java.lang.String modelCjname = null;
        java.lang.String modelCjphone = null;
        com.dorrivik.trip.app.ui.mine.model.JoinCityModel model = mModel;

        // Mask 0x3 covers both a new model and a full rebind. With a null model the four strings
        // stay null and are passed to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.cityname
                    modelCityname = model.getCityname();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.cjname
                    modelCjname = model.getCjname();
                    // read model.cjphone
                    modelCjphone = model.getCjphone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCityname, modelCityname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCjname, modelCjname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCjphone, modelCjphone);
        }
        // Only a full rebind (flag 0x2) installs the watchers, so a plain setModel refreshes the
        // text without touching them. Each watcher calls only the inverse listener, with no
        // before, on or after callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCityname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCitynameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCjname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCjnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCjphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCjphoneandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
