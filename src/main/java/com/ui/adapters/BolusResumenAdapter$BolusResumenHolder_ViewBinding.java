/*
 * Connects a bolus summary row holder to its three text views by id, and unbind clears those
 * fields so the holder no longer refers to the row's views. unbind can run only once: after it,
 * target is null and a second call throws IllegalStateException.
 */
package com.ui.adapters;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class BolusResumenAdapter$BolusResumenHolder_ViewBinding implements Unbinder {
  private BolusResumenAdapter.BolusResumenHolder target;

  @UiThread
  public BolusResumenAdapter$BolusResumenHolder_ViewBinding(
      BolusResumenAdapter.BolusResumenHolder target, View view) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the row layout or the view is
    // not a TextView.
    target.firstTextView = Utils.findRequiredViewAsType(view, R.id.firstTextView, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(view, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(view, R.id.thirdTextView, "field 'thirdTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BolusResumenAdapter.BolusResumenHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
  }
}
