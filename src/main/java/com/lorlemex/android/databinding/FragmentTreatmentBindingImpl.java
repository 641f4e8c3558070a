/*
 * Builds the concrete fragment_treatment binding in three steps. A static table maps each view id
 * to a slot in an array, the library's mapBindings fills that array from the inflated tree, and
 * the private constructor casts each slot and passes it to FragmentTreatmentBinding in field
 * order. The binding holds no variables or observed fields, so its rebind cycle only tracks a
 * dirty flag. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view; all three use synchronized blocks on
 * this instance.
 */
package com.lorlemex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.R;

public class FragmentTreatmentBindingImpl extends FragmentTreatmentBinding  {

    /**
     * Null because the two included layouts are located by id through sViewsWithIds (slots 2 and
     * 3) and wrapped in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array. Slots run from 2 to 58 with
        // no repeats, which leaves 0 and 1 for the ScrollView root and its ConstraintLayout.
        // Example: R.id.acetone_textView maps to 22, so that view is stored at bindings[22] and
        // later cast to TextView for acetoneTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horarios_comidas_layout, 2);
        sViewsWithIds.put(R.id.insulinas_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.view22, 5);
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.view4, 7);
        sViewsWithIds.put(R.id.settings_treatment_imageView, 8);
        sViewsWithIds.put(R.id.textView101, 9);
        sViewsWithIds.put(R.id.view2, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.textView102, 12);
        sViewsWithIds.put(R.id.horizontalScrollView, 13);
        sViewsWithIds.put(R.id.diabetes_type_text_view, 14);
        sViewsWithIds.put(R.id.hta_text_view, 15);
        sViewsWithIds.put(R.id.insuline_quick_textView, 16);
        sViewsWithIds.put(R.id.insuline_basal_textView, 17);
        sViewsWithIds.put(R.id.pills_textView, 18);
        sViewsWithIds.put(R.id.glucose_textView, 19);
        sViewsWithIds.put(R.id.weith_textView, 20);
        sViewsWithIds.put(R.id.blood_pressure_textView, 21);
        sViewsWithIds.put(R.id.acetone_textView, 22);
        sViewsWithIds.put(R.id.bomb_textView, 23);
        sViewsWithIds.put(R.id.textView94, 24);
        sViewsWithIds.put(R.id.view19, 25);
        sViewsWithIds.put(R.id.glucose_group, 26);
        sViewsWithIds.put(R.id.rangos_glucosa, 27);
        sViewsWithIds.put(R.id.blood_sugar_multiSlider, 28);
        sViewsWithIds.put(R.id.view16, 29);
        sViewsWithIds.put(R.id.textView100, 30);
        sViewsWithIds.put(R.id.glucose_after_multiSlider, 31);
        sViewsWithIds.put(R.id.view17, 32);
        sViewsWithIds.put(R.id.textView103, 33);
        sViewsWithIds.put(R.id.horizontalScrollView3, 34);
        sViewsWithIds.put(R.id.weight_spinner, 35);
        sViewsWithIds.put(R.id.height_spinner, 36);
        sViewsWithIds.put(R.id.unidades_glucuosa_layout, 37);
        sViewsWithIds.put(R.id.glucose_spinner, 38);
        sViewsWithIds.put(R.id.hidratos_spinner, 39);
        sViewsWithIds.put(R.id.raciones_group, 40);
        sViewsWithIds.put(R.id.textView108, 41);
        sViewsWithIds.put(R.id.raciones_textView, 42);
        sViewsWithIds.put(R.id.plus_button, 43);
        sViewsWithIds.put(R.id.minus_button, 44);
        sViewsWithIds.put(R.id.textView110, 45);
        sViewsWithIds.put(R.id.barrier3, 46);
        sViewsWithIds.put(R.id.use_decimals_switch, 47);
        sViewsWithIds.put(R.id.use_insuline_decimals_group, 48);
        sViewsWithIds.put(R.id.textView113, 49);
        sViewsWithIds.put(R.id.round_5_insuline_switch, 50);
        sViewsWithIds.put(R.id.round_5_group, 51);
        sViewsWithIds.put(R.id.view18, 52);
        sViewsWithIds.put(R.id.textView104, 53);
        sViewsWithIds.put(R.id.viewAlarms, 54);
        sViewsWithIds.put(R.id.setting_alarms_imageView, 55);
        sViewsWithIds.put(R.id.alarms_recyclerView, 56);
        sViewsWithIds.put(R.id.no_alarms_textView, 57);
        sViewsWithIds.put(R.id.barrier2, 58);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentTreatmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 59 is the array size: one more than 58, the largest slot in sViewsWithIds. A new entry
        // with a higher slot needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentTreatmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentTreatmentBinding's parameter order, not slot order, so each
        // index must equal the sViewsWithIds slot for that field; swapping two slots of the same
        // type still compiles but binds the wrong views. Slots 2 and 3 hold included layout roots:
        // each is wrapped by its own binding's bind method, or passed as null when the slot is
        // empty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.constraintlayout.widget.Barrier) bindings[58]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (android.widget.TextView) bindings[21]
            , (io.apptik.widget.MultiSlider) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (io.apptik.widget.MultiSlider) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.Spinner) bindings[38]
            , (android.widget.TextView) bindings[19]
            , (android.widget.Spinner) bindings[36]
            , (android.widget.Spinner) bindings[39]
            , bindings[2] != null ? com.lorlemex.android.databinding.HorariosComidasLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , bindings[3] != null ? com.lorlemex.android.databinding.InsulinasLayoutBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[44]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[43]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (androidx.constraintlayout.widget.Group) bindings[51]
            , (android.widget.Switch) bindings[50]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.Switch) bindings[47]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[54]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both containers reach slots 0 and 1 through their view tags rather than by id, so once
        // stored the tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance instead of binding the tree again.
        setRootTag(root);
        // Comes last, after every field is assigned: it marks the binding dirty and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with a single bit, since this binding tracks only one; any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the library schedules executeBindings instead of running it
        // here, so repeated calls before the next frame lead to one pass.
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
        // Ignores both arguments and returns true for any variableId; nothing is stored and no
        // rebind is requested.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change notice can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there are no expressions to evaluate; after a pass
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones right after the super call returns, before the rest of the constructor runs.
     * The constructor's invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
