/*
 * Wires the four buttons of a YourDiabetesFragment layout to its click handlers and assigns no
 * view fields on the fragment. Each button view is kept so unbind can remove its listener, and
 * unbind may run only once.
 */
package com.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YourDiabetesFragment_ViewBinding implements Unbinder {
  private YourDiabetesFragment target;

  private View treatmentView;

  private View glucoseRangesView;

  private View unitsView;

  private View synchronizeView;

  @UiThread
  public YourDiabetesFragment_ViewBinding(final YourDiabetesFragment target, View source) {
    this.target = target;

    View view;
    // Only a method is bound to this id, so the view is kept here rather than cast into a fragment
    // field; findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.treatment_button, "method 'onClickTreatment'");
    treatmentView = view;
    // The debounced listener captures target directly, so it keeps reaching the fragment until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTreatment();
      }
    });
    view = Utils.findRequiredView(source, R.id.glucose_ranges_button, "method 'onClickGlucoseRanges'");
    glucoseRangesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGlucoseRanges();
      }
    });
    view = Utils.findRequiredView(source, R.id.units_button, "method 'onClickUnits'");
    unitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUnits();
      }
    });
    view = Utils.findRequiredView(source, R.id.synchronize_button, "method 'synchronize'");
    synchronizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.synchronize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks an already-unbound instance; with no fragment fields bound, unbind only
    // has the four listeners to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    treatmentView.setOnClickListener(null);
    treatmentView = null;
    glucoseRangesView.setOnClickListener(null);
    glucoseRangesView = null;
    unitsView.setOnClickListener(null);
    unitsView = null;
    synchronizeView.setOnClickListener(null);
    synchronizeView = null;
  }
}
