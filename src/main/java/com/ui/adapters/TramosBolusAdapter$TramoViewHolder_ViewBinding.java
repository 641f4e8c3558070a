/*
 * Connects a time-segment row holder to its hours, name, delete button and value views by id, and
 * unbind clears those four fields. The holder's nameWatcher field is not touched here; the adapter
 * manages it.
 */
package com.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class TramosBolusAdapter$TramoViewHolder_ViewBinding implements Unbinder {
  private TramosBolusAdapter.TramoViewHolder target;

  @UiThread
  public TramosBolusAdapter$TramoViewHolder_ViewBinding(TramosBolusAdapter.TramoViewHolder target,
      View view) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row or the view has
    // another type; the button_setHour view must be usable as a TextView.
    target.hoursTextView = Utils.findRequiredViewAsType(view, R.id.button_setHour, "field 'hoursTextView'", TextView.class);
    target.mealTextView = Utils.findRequiredViewAsType(view, R.id.meal_textView, "field 'mealTextView'", EditText.class);
    target.deleteButton = Utils.findRequiredViewAsType(view, R.id.delete_button, "field 'deleteButton'", Button.class);
    target.property_textView = Utils.findRequiredViewAsType(view, R.id.property_textView, "field 'property_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TramosBolusAdapter.TramoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is null after the first.
    this.target = null;

    target.hoursTextView = null;
    target.mealTextView = null;
    target.deleteButton = null;
    target.property_textView = null;
  }
}
