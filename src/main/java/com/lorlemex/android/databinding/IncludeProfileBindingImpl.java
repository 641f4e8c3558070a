/*
 * Concrete binding for include_profile. A static table maps each view id in the layout to a slot,
 * mapBindings fills an array of views by those slots, and the private constructor hands the array
 * entries to the parent in its parameter order. The layout binds no variables, so the rebind cycle
 * only tracks a dirty flag: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it. Every read and write of the flag takes the object's
 * lock, so a check and a reset never interleave.
 */
package com.lorlemex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlemex.android.R;

public class IncludeProfileBindingImpl extends IncludeProfileBinding  {

    /**
     * The layout has no nested include layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor reads. For example,
        // R.id.body_mass_tv maps to 21, and bindings[21] becomes bodyMassTv. Slot 0 is left for
        // the root view, which has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switch_dark, 1);
        sViewsWithIds.put(R.id.textView48, 2);
        sViewsWithIds.put(R.id.email_et, 3);
        sViewsWithIds.put(R.id.phone_layout, 4);
        sViewsWithIds.put(R.id.phone_textview, 5);
        sViewsWithIds.put(R.id.card_layout, 6);
        sViewsWithIds.put(R.id.card_textview, 7);
        sViewsWithIds.put(R.id.error_firstname, 8);
        sViewsWithIds.put(R.id.name_et, 9);
        sViewsWithIds.put(R.id.error_lastname, 10);
        sViewsWithIds.put(R.id.lastname_et, 11);
        sViewsWithIds.put(R.id.error_dob, 12);
        sViewsWithIds.put(R.id.date_birth_tv, 13);
        sViewsWithIds.put(R.id.textView51, 14);
        sViewsWithIds.put(R.id.error_debut, 15);
        sViewsWithIds.put(R.id.debut_button, 16);
        sViewsWithIds.put(R.id.error_gender, 17);
        sViewsWithIds.put(R.id.gender_tv, 18);
        sViewsWithIds.put(R.id.weight_tv, 19);
        sViewsWithIds.put(R.id.height_tv, 20);
        sViewsWithIds.put(R.id.body_mass_tv, 21);
        sViewsWithIds.put(R.id.error_pais, 22);
        sViewsWithIds.put(R.id.country_tv, 23);
        sViewsWithIds.put(R.id.llComunidad, 24);
        sViewsWithIds.put(R.id.comunidad_label_tv, 25);
        sViewsWithIds.put(R.id.comunidad_tv, 26);
        sViewsWithIds.put(R.id.llCIP, 27);
        sViewsWithIds.put(R.id.cip_textview, 28);
        sViewsWithIds.put(R.id.cip_et, 29);
        sViewsWithIds.put(R.id.llCENTRO, 30);
        sViewsWithIds.put(R.id.centro_textview, 31);
        sViewsWithIds.put(R.id.centro_et, 32);
        sViewsWithIds.put(R.id.mconnecta_iv, 33);
        sViewsWithIds.put(R.id.salud_navarra_button, 34);
        sViewsWithIds.put(R.id.postal_code_et, 35);
        sViewsWithIds.put(R.id.language_layout, 36);
        sViewsWithIds.put(R.id.language_tv, 37);
        sViewsWithIds.put(R.id.language_button, 38);
        sViewsWithIds.put(R.id.logout_button, 39);
        sViewsWithIds.put(R.id.delete_button, 40);
    }
    /**
     * The layout's root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array size: slot 0 for the root plus the 40 ids in the table, numbered 1 to
        // 40. The size must cover the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private IncludeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says there are no observable fields. Each cast entry sits where the parent
        // constructor expects it; for example, bindings[6] is cardLayout because card_layout maps
        // to 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[40]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.Button) bindings[39]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[35]
            , (android.widget.Button) bindings[34]
            , (android.widget.Switch) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root view's tag now that mapping is done. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value means a
                // rebind is due.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind decides when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the constructor's invalidateAll, or any later call, until
            // executeBindings has run.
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
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
