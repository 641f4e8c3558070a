/*
 * Fills the three TextView fields of a BolusResumenAdapter.BolusResumenHolder from its cell view,
 * and nulls them on unbind. Each lookup fails with a message naming the field if the id is missing
 * or is not a TextView.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class BolusResumenAdapter$BolusResumenHolder_ViewBinding implements Unbinder {
  private BolusResumenAdapter.BolusResumenHolder target;

  public BolusResumenAdapter$BolusResumenHolder_ViewBinding(BolusResumenAdapter.BolusResumenHolder target,
      View source) {
    this.target = target;

    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.firstTextView, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.thirdTextView, "field 'thirdTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BolusResumenAdapter.BolusResumenHolder target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
  }
}
