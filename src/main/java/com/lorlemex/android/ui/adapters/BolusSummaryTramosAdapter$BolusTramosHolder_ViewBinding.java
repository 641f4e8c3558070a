/*
 * Fills the six TextView fields of a BolusSummaryTramosAdapter.BolusTramosHolder from its cell
 * view: name, hours, target, fsi, ratio and ratio caption. unbind nulls all six again. Each lookup
 * checks both that the id exists and that the view is a TextView, and the error message names the
 * field that failed.
 */
package com.lorlemex.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlemex.android.R;

public class BolusSummaryTramosAdapter$BolusTramosHolder_ViewBinding implements Unbinder {
  private BolusSummaryTramosAdapter.BolusTramosHolder target;

  public BolusSummaryTramosAdapter$BolusTramosHolder_ViewBinding(BolusSummaryTramosAdapter.BolusTramosHolder target,
      View source) {
    this.target = target;

    target.mNameTramo = Utils.findRequiredViewAsType(source, R.id.name_tramo, "field 'mNameTramo'", TextView.class);
    target.mHoursTramo = Utils.findRequiredViewAsType(source, R.id.hours_tramo, "field 'mHoursTramo'", TextView.class);
    target.mTargetTramo = Utils.findRequiredViewAsType(source, R.id.target_tramo, "field 'mTargetTramo'", TextView.class);
    target.mFsiTramo = Utils.findRequiredViewAsType(source, R.id.fsi_tramo, "field 'mFsiTramo'", TextView.class);
    target.mRatioTramo = Utils.findRequiredViewAsType(source, R.id.ratio_tramo, "field 'mRatioTramo'", TextView.class);
    target.mRatioTitle = Utils.findRequiredViewAsType(source, R.id.ratio_title, "field 'mRatioTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BolusSummaryTramosAdapter.BolusTramosHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTramo = null;
    target.mHoursTramo = null;
    target.mTargetTramo = null;
    target.mFsiTramo = null;
    target.mRatioTramo = null;
    target.mRatioTitle = null;
  }
}
