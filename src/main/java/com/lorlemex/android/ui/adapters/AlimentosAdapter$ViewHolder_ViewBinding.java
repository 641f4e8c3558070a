/*
 * Fills the three TextView fields of an AlimentosAdapter.ViewHolder from its row view when
 * constructed, and clears them again on unbind. Utils.findRequiredViewAsType looks up each id and
 * fails if the view is missing or has the wrong type, naming the field in its message.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class AlimentosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlimentosAdapter.ViewHolder target;

  public AlimentosAdapter$ViewHolder_ViewBinding(AlimentosAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAlimentoTv = Utils.findRequiredViewAsType(source, R.id.rowAlimentoTitle, "field 'mAlimentoTv'", TextView.class);
    target.mHidratosTV = Utils.findRequiredViewAsType(source, R.id.rowAlimentoHidratos, "field 'mHidratosTV'", TextView.class);
    target.mEquivalencia = Utils.findRequiredViewAsType(source, R.id.rowEquivalencia, "field 'mEquivalencia'", TextView.class);
  }

  @Override
  public void unbind() {
    AlimentosAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlimentoTv = null;
    target.mHidratosTV = null;
    target.mEquivalencia = null;
  }
}
