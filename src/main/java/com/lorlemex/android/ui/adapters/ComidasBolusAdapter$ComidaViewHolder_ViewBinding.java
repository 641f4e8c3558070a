/*
 * Wires each view field of a ComidasBolusAdapter.ComidaViewHolder to its widget in a row and
 * clears them again. The constructor finds seven views by id in the source view and casts each one
 * to its field's type. unbind sets the same seven fields to null so the holder no longer refers to
 * the views. A binding can be unbound only once.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class ComidasBolusAdapter$ComidaViewHolder_ViewBinding implements Unbinder {
    private ComidasBolusAdapter.ComidaViewHolder target;

    /**
     * Each lookup is required: findRequiredViewAsType fails, naming the quoted field, if the id is
     * not found in source or the view cannot be cast to the given class.
     */
    public ComidasBolusAdapter$ComidaViewHolder_ViewBinding(ComidasBolusAdapter.ComidaViewHolder target, View source) {
        this.target = target;

        target.alarma = Utils.findRequiredViewAsType(source, R.id.button_setHour, "field 'alarma'", TextView.class);
        target.mealTextView = Utils.findRequiredViewAsType(source, R.id.meal_textView, "field 'mealTextView'", EditText.class);
        target.property_textView = Utils.findRequiredViewAsType(source, R.id.property_textView, "field 'property_textView'", TextView.class);
        target.toggleAlarma = Utils.findRequiredViewAsType(source, R.id.alarma_toggle, "field 'toggleAlarma'", ToggleButton.class);
        target.switchInsulinaLenta = Utils.findRequiredViewAsType(source, R.id.switch_insulina_lenta, "field 'switchInsulinaLenta'", Switch.class);
        target.switchsLinearLayout = Utils.findRequiredViewAsType(source, R.id.switchs_meals_layout, "field 'switchsLinearLayout'", LinearLayout.class);
        target.textViewUnidadesLenta = Utils.findRequiredViewAsType(source, R.id.unidades_lenta, "field 'textViewUnidadesLenta'", TextView.class);
    }

    @Override
    public void unbind() {
        ComidasBolusAdapter.ComidaViewHolder target = this.target;
        // The first unbind clears target, so a second call stops here with an exception before
        // touching the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alarma = null;
        target.mealTextView = null;
        target.property_textView = null;
        target.toggleAlarma = null;
        target.switchInsulinaLenta = null;
        target.switchsLinearLayout = null;
        target.textViewUnidadesLenta = null;
    }
}
