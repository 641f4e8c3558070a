/*
 * Keeps the email field of the form in step with the email of the view model's user LiveData.
 * setViewModel, or a change in that LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the LiveData
 * observer, reads the current user and writes its email, or null, into emailEditText. Bit 0x1
 * marks a user change, 0x2 a new view model and 0x4 a full invalidate.
 */
package com.lorlemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlemex.android.R;

public class ActivityCitaBindingImpl extends ActivityCitaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Twelve ids fill slots 1 to 12 and the root takes slot 0, so the array has 13 entries.
        sViewsWithIds.put(R.id.date_edit_text, 1);
        sViewsWithIds.put(R.id.date_input_layout, 2);
        sViewsWithIds.put(R.id.email_edit_text, 3);
        sViewsWithIds.put(R.id.email_input_layout, 4);
        sViewsWithIds.put(R.id.hour_edit_text, 5);
        sViewsWithIds.put(R.id.hour_input_layout, 6);
        sViewsWithIds.put(R.id.name_edit_text, 7);
        sViewsWithIds.put(R.id.name_input_layout, 8);
        sViewsWithIds.put(R.id.phone_edit_text, 9);
        sViewsWithIds.put(R.id.phone_input_layout, 10);
        sViewsWithIds.put(R.id.send_button, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCitaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCitaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local observable slot, used for the user LiveData registered at index
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit 0x4. The 0x7 mask in executeBindings includes
                // that bit, so the email is rebound.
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
        // 2 is the id of the viewModel variable, matching notifyPropertyChanged(2) below; any
        // other id is left unset and reported as false.
        if (2 == variableId) {
            setViewModel((com.lorlemex.android.ui.viewmodel.CitaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorlemex.android.ui.viewmodel.CitaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending. For example, right after construction the flags
            // are 0x4, and setting a model makes them 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user LiveData registered in executeBindings.
                return onChangeViewModelUser((androidx.lifecycle.LiveData<com.lorlemex.android.database.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.lorlemex.android.database.model.User> ViewModelUser, int fieldId) {
        // fieldId 0 means the observed value as a whole changed. Only then is bit 0x1 set and true
        // returned, so a rebind follows.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change arriving during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorlemex.android.ui.viewmodel.CitaViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.lorlemex.android.database.model.User> viewModelUser = null;
        com.lorlemex.android.database.model.User viewModelUserGetValue = null;
        java.lang.String viewModelUserEmail = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Called even when viewModelUser is null, so an observer on a previous LiveData is
                // dropped. LiveData updates reach onFieldChange only once a lifecycle owner is set
                // on the binding.
                updateLiveDataRegistration(0, viewModelUser);
                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }
                // A null model, a null LiveData or a null user all leave the email null, and that
                // null is still written to the field.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().email
                    viewModelUserEmail = viewModelUserGetValue.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelUserEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
