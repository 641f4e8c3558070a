/*
 * Connects a food row holder to its title and carbohydrate text views by id. unbind clears both
 * fields so the holder drops its views; a second unbind throws because target is already null.
 */
package com.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.Utils;

public class AlimentosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlimentosAdapter.ViewHolder target;

  @UiThread
  public AlimentosAdapter$ViewHolder_ViewBinding(AlimentosAdapter.ViewHolder target, View view) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in the
    // message.
    target.mAlimentoTv = Utils.findRequiredViewAsType(view, R.id.rowAlimentoTitle, "field 'mAlimentoTv'", TextView.class);
    target.mHidratosTV = Utils.findRequiredViewAsType(view, R.id.rowAlimentoHidratos, "field 'mHidratosTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlimentosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAlimentoTv = null;
    target.mHidratosTV = null;
  }
}
