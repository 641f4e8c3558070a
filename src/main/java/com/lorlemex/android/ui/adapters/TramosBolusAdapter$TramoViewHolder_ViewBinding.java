/*
 * Binds the four views of a tramo row holder by id and clears them again on unbind. The
 * constructor looks each view up in the source view and casts it to the field's type. unbind nulls
 * the fields and works only once: a second call finds the target gone and throws.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class TramosBolusAdapter$TramoViewHolder_ViewBinding implements Unbinder {
  private TramosBolusAdapter.TramoViewHolder target;

  public TramosBolusAdapter$TramoViewHolder_ViewBinding(TramosBolusAdapter.TramoViewHolder target,
      View source) {
    this.target = target;

    // hoursTextView is looked up under the button_setHour id, so the row layout must hold a
    // TextView, or a subclass such as Button, with that id.
    target.hoursTextView = Utils.findRequiredViewAsType(source, R.id.button_setHour, "field 'hoursTextView'", TextView.class);
    target.mealTextView = Utils.findRequiredViewAsType(source, R.id.meal_textView, "field 'mealTextView'", EditText.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", Button.class);
    target.property_textView = Utils.findRequiredViewAsType(source, R.id.property_textView, "field 'property_textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TramosBolusAdapter.TramoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hoursTextView = null;
    target.mealTextView = null;
    target.deleteButton = null;
    target.property_textView = null;
  }
}
