/*
 * Implements the register binding with two-way text binding. executeBindings pushes the model's
 * phone, code and invitation strings into etName, etCode and etInvitation, and three listeners
 * write user edits back into the model. Dirty bits coordinate this: setModel ORs in 0x2 and
 * invalidateAll sets 0x4. The texts refresh when either bit is set, but the watchers are installed
 * only under 0x4. A viewmodel field change only sets 0x1, which no binding step tests.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.model.RegisterModel;
import com.dorrivik.trip.app.ui.entrance.viewmodel.RegisterViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These cover slots 4 to 18. Slots 0 to 3 are the root and the three bound text fields, which
    // are located without this table, so mapBindings is asked for 19 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 4);
    sViewsWithIds.put(R.id.til_name, 5);
    sViewsWithIds.put(R.id.til_code, 6);
    sViewsWithIds.put(2131299904, 7);
    sViewsWithIds.put(2131298049, 8);
    sViewsWithIds.put(R.id.til_invitation, 9);
    sViewsWithIds.put(R.id.iv_cha, 10);
    sViewsWithIds.put(2131300300, 11);
    sViewsWithIds.put(R.id.view_bg, 12);
    sViewsWithIds.put(2131300365, 13);
    sViewsWithIds.put(2131300252, 14);
    sViewsWithIds.put(2131297735, 15);
    sViewsWithIds.put(2131300426, 16);
    sViewsWithIds.put(2131300219, 17);
    sViewsWithIds.put(2131297648, 18);
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.code
      //         is model.setCode((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
      // model
      RegisterModel model = mModel;
      // model != null
      boolean model_JavaLangObjectNull = false;

      model_JavaLangObjectNull = (model) != (null);
      if (model_JavaLangObjectNull) {
        model.setCode(((String) (callbackArg_0)));
      }
    }
  };
  private InverseBindingListener etInvitationandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.invitation
      //         is model.setInvitation((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etInvitation);
      // model
      RegisterModel model = mModel;
      // model != null
      boolean model_JavaLangObjectNull = false;

      model_JavaLangObjectNull = (model) != (null);
      if (model_JavaLangObjectNull) {
        model.setInvitation(((String) (callbackArg_0)));
      }
    }
  };
  /**
   * etName pairs with the model's phone, both here and where executeBindings fills etName.
   */
  private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of model.phone
      //         is model.setPhone((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
      // model
      RegisterModel model = mModel;
      // model != null
      boolean model_JavaLangObjectNull = false;

      model_JavaLangObjectNull = (model) != (null);
      if (model_JavaLangObjectNull) {
        model.setPhone(((String) (callbackArg_0)));
      }
    }
  };

  public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The field count of 1 reserves one observed slot, which onFieldChange routes to the
    // viewmodel. The casts follow the table; for example, slot 18 becomes btnEnter and slot 8
    // becomes etPassWord.
    super(bindingComponent, root, 1
        , (TextView) bindings[18]
        , (CheckBox) bindings[15]
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[1]
        , (EditText) bindings[8]
        , (View) bindings[4]
        , (ImageView) bindings[10]
        , (TextInputLayout) bindings[6]
        , (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[5]
        , (TextInputLayout) bindings[7]
        , (TextView) bindings[14]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[12]
        );
    // Clears the lookup tags on the root and the three bound fields before the root takes this
    // binding as its tag.
    this.clMain.setTag(null);
    this.etCode.setTag(null);
    this.etInvitation.setTag(null);
    this.etName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing the all-ones start value with just the full-rebind bit
      // 0x4. setModel adds its bit with OR.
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
    // Id 1 is the model and id 2 is the viewmodel, matching notifyPropertyChanged(1) in setModel.
    // Any other id returns false.
    if (1 == variableId) {
      setModel((RegisterModel) variable);
    }
    else if (2 == variableId) {
      setViewmodel((RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable RegisterModel Model) {
    // Stores the model before marking 0x2 and announcing property 1. For example, from a clean
    // state the flags become 0x2, so the next executeBindings refreshes the three texts and keeps
    // the existing watchers.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable RegisterViewModel Viewmodel) {
    // Only stores the reference. It sets no dirty bit and schedules no rebind.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodel((RegisterViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(RegisterViewModel Viewmodel, int fieldId) {
    switch (fieldId) {
      // Sets 0x1 and returns true, so the base class schedules a rebind. executeBindings tests
      // only 0x2 and 0x4, so that rebind just clears the flags.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a setModel arriving mid-run leaves its bit
    // for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // model != null
    boolean model_JavaLangObjectNull = false;
    // model.phone
    String modelPhone = null;
    // model
    RegisterModel model = mModel;
    // model.invitation
    String modelInvitation = null;
    // model.code
    String modelCode = null;

    // Mask 0x6 matches a new model (0x2) or a full rebind (0x4). With a null model the three
    // strings stay null and the fields are set to that.
    if ((dirtyFlags & 0x6L) != 0) {
      // model != null
      model_JavaLangObjectNull = (model) != (null);
      if (model_JavaLangObjectNull) {
        modelPhone = model.getPhone();
        modelInvitation = model.getInvitation();
        modelCode = model.getCode();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // setText leaves a field untouched when its text already matches, which avoids needless
      // watcher calls.
      TextViewBindingAdapter.setText(this.etCode, modelCode);
      TextViewBindingAdapter.setText(this.etInvitation, modelInvitation);
      TextViewBindingAdapter.setText(this.etName, modelPhone);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Installed only on a full rebind, because the listener objects never change.
      TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etInvitation, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInvitationandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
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
