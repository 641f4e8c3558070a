/*
 * Connects a meal row holder to seven views in the row by id, and unbind clears them. The holder's
 * constructor uses these fields right after binding to set visibility and focus, so all of them
 * must be found.
 */
package com.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class ComidasBolusAdapter$ComidaViewHolder_ViewBinding implements Unbinder {
  private ComidasBolusAdapter.ComidaViewHolder target;

  @UiThread
  public ComidasBolusAdapter$ComidaViewHolder_ViewBinding(
      ComidasBolusAdapter.ComidaViewHolder target, View view) {
    this.target = target;

    // The time view uses the button_setHour id but is bound as a TextView. Each lookup throws,
    // naming the field, if the view is missing or cannot be cast to the requested class.
    target.alarma = Utils.findRequiredViewAsType(view, R.id.button_setHour, "field 'alarma'", TextView.class);
    // The meal name view must be an EditText in the layout; the holder then makes it non-focusable
    // and non-clickable.
    target.mealTextView = Utils.findRequiredViewAsType(view, R.id.meal_textView, "field 'mealTextView'", EditText.class);
    target.property_textView = Utils.findRequiredViewAsType(view, R.id.property_textView, "field 'property_textView'", TextView.class);
    target.toggleAlarma = Utils.findRequiredViewAsType(view, R.id.alarma_toggle, "field 'toggleAlarma'", ToggleButton.class);
    target.switchInsulinaLenta = Utils.findRequiredViewAsType(view, R.id.switch_insulina_lenta, "field 'switchInsulinaLenta'", Switch.class);
    target.switchsLinearLayout = Utils.findRequiredViewAsType(view, R.id.switchs_meals_layout, "field 'switchsLinearLayout'", LinearLayout.class);
    target.textViewUnidadesLenta = Utils.findRequiredViewAsType(view, R.id.unidades_lenta, "field 'textViewUnidadesLenta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComidasBolusAdapter.ComidaViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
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
