/*
 * Concrete binding for item_doctor that copies a PhysicianX's physician number and name into the
 * code and name text views. setDoctor and invalidateAll set bits in mDirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears those bits, and if either bit
 * is set it reads both getters and pushes the results to the views. A null doctor leaves both
 * strings null, and they are still passed to setText.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDoctorBindingImpl extends ItemDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: doctor changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public ItemDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array, and the private constructor reads them by
        // index: 0 is the ConstraintLayout root, 1 is the name view and 2 is the code view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.codeTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both texts even before setDoctor is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, which is enough because 0x2 alone
                // already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setDoctor((com.lorlemex.android.model.response.PhysicianX) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctor(@Nullable com.lorlemex.android.model.response.PhysicianX Doctor) {
        this.mDoctor = Doctor;
        synchronized(this) {
            // Sets bit 0 under the same lock that executeBindings uses to copy and clear the
            // flags, so a change made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doctorPhysicianNumber = null;
        java.lang.String doctorPhysicianName = null;
        com.lorlemex.android.model.response.PhysicianX doctor = mDoctor;

        if ((dirtyFlags & 0x3L) != 0) {



                if (doctor != null) {
                    // read doctor.physicianNumber
                    doctorPhysicianNumber = doctor.getPhysicianNumber();
                    // read doctor.physicianName
                    doctorPhysicianName = doctor.getPhysicianName();
                }
        }
        // Example: after only setDoctor, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // views are written; with dirtyFlags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTextView, doctorPhysicianNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, doctorPhysicianName);
        }
    }
}
