/*
 * Concrete binding for the retinarisk formulary layout. mapBindings walks the view tree into a
 * 31-slot array: slot 0 is the root ScrollView, and slots 1 to 30 come from the id table. The
 * private constructor then hands each slot to the parent's typed fields. The layout has no
 * includes and no observed fields, so the dirty flag only records that a rebind is pending.
 * invalidateAll sets the single flag and requests a rebind, and executeBindings just clears it.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlemex.android.R;

public class FragmentRetinariskFormularyBindingImpl extends FragmentRetinariskFormularyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include table.
        sIncludes = null;
        // Slot numbers 1 to 30 must match the indexes read in the private constructor. For
        // example, R.id.debut_button goes to slot 12, which becomes the parent's debutButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view28, 1);
        sViewsWithIds.put(R.id.view27, 2);
        sViewsWithIds.put(R.id.view26, 3);
        sViewsWithIds.put(R.id.view25, 4);
        sViewsWithIds.put(R.id.view24, 5);
        sViewsWithIds.put(R.id.textView47, 6);
        sViewsWithIds.put(R.id.textView49, 7);
        sViewsWithIds.put(R.id.textView50, 8);
        sViewsWithIds.put(R.id.view21, 9);
        sViewsWithIds.put(R.id.diabetes_type_button, 10);
        sViewsWithIds.put(R.id.diagnostic_textView, 11);
        sViewsWithIds.put(R.id.debut_button, 12);
        sViewsWithIds.put(R.id.gender_label_textView, 13);
        sViewsWithIds.put(R.id.gender_button, 14);
        sViewsWithIds.put(R.id.textView57, 15);
        sViewsWithIds.put(R.id.lastA1c_et, 16);
        sViewsWithIds.put(R.id.pressure_high_textView, 17);
        sViewsWithIds.put(R.id.pressure_hight_et, 18);
        sViewsWithIds.put(R.id.pressure_log_textView, 19);
        sViewsWithIds.put(R.id.pressure_low_et, 20);
        sViewsWithIds.put(R.id.textView90, 21);
        sViewsWithIds.put(R.id.retynopatySwitch, 22);
        sViewsWithIds.put(R.id.send_button, 23);
        sViewsWithIds.put(R.id.guideline7, 24);
        sViewsWithIds.put(R.id.textView96, 25);
        sViewsWithIds.put(R.id.textView98, 26);
        sViewsWithIds.put(R.id.textView115, 27);
        sViewsWithIds.put(R.id.textView116, 28);
        sViewsWithIds.put(R.id.progressBar11, 29);
        sViewsWithIds.put(R.id.screen_group, 30);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentRetinariskFormularyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot, 30, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRetinariskFormularyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, nothing is observed. Arguments follow the parent
        // constructor's order, not slot order: slot 12 comes first and slot 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.Switch) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (android.widget.Button) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then links root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, 0x1, marks that a rebind is due; no contained binding needs
                // invalidating.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because no fields are observed, so every call returns false and never
        // schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass only clears the flag so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
