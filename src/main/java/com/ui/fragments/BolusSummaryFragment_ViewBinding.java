/*
 * Binds a BolusSummaryFragment to its layout. Six views (the title, two summary cells and three
 * RecyclerViews) are looked up and assigned to the fragment's fields. The save button has no
 * field; only its click is wired, to saveBolus. unbind clears the fields and the save button's
 * listener, and it can run only once.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;
import com.ui.views.CellResumenBolus;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BolusSummaryFragment_ViewBinding implements Unbinder {
  private BolusSummaryFragment target;

  /**
   * The save button is kept only here, because the fragment has no field for it, and unbind needs
   * it to remove the listener.
   */
  private View viewSaveButton;

  @UiThread
  public BolusSummaryFragment_ViewBinding(final BolusSummaryFragment target, View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.mInsulinaRapida = Utils.findRequiredViewAsType(source, R.id.insulina_rapida, "field 'mInsulinaRapida'", CellResumenBolus.class);
    target.mInsulinaLenta = Utils.findRequiredViewAsType(source, R.id.insulina_lenta, "field 'mInsulinaLenta'", CellResumenBolus.class);
    target.mObjectiveRecyclerView = Utils.findRequiredViewAsType(source, R.id.objective_recyclerView, "field 'mObjectiveRecyclerView'", RecyclerView.class);
    target.mIsfRecyclerView = Utils.findRequiredViewAsType(source, R.id.isfrecyclerView, "field 'mIsfRecyclerView'", RecyclerView.class);
    target.mCarbsRatioRecyclerView = Utils.findRequiredViewAsType(source, R.id.carbs_ratio_recyclerView, "field 'mCarbsRatioRecyclerView'", RecyclerView.class);
    // The message names only the method because no field receives this view. A missing id throws
    // when the binding is created.
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveBolus'");
    viewSaveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveBolus();
      }
    });
  }

  @Override
  public void unbind() {
    BolusSummaryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.mInsulinaRapida = null;
    target.mInsulinaLenta = null;
    target.mObjectiveRecyclerView = null;
    target.mIsfRecyclerView = null;
    target.mCarbsRatioRecyclerView = null;

    // Removing the listener stops any later click from reaching saveBolus after the fragment has
    // been unbound.
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
  }
}
