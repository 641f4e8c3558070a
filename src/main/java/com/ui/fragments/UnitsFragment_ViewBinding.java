/*
 * Connects a UnitsFragment to its inflated layout. The constructor looks up each view by id and
 * casts it into the matching fragment field. For the five buttons it also installs a click
 * listener that calls the fragment's handler, and keeps the button view so unbind can detach that
 * listener. unbind clears the target's view fields and may run only once per binding.
 */
package com.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnitsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null doubles as the already-unbound
   * flag.
   */
  private UnitsFragment target;

  /**
   * Button views kept only so unbind can remove their click listeners after the fragment's fields
   * are cleared.
   */
  private View weightUnitsView;

  private View heightUnitsView;

  private View glucosaUnitsView;

  private View carbohidratesUnitsView;

  private View useDecimalView;

  @UiThread
  public UnitsFragment_ViewBinding(final UnitsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.weight_units_button, "field 'weightUnitsButton' and method 'onClickWeightUnits'");
    target.weightUnitsButton = Utils.castView(view, R.id.weight_units_button, "field 'weightUnitsButton'", Button.class);
    weightUnitsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, which guards the dialog-opening handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeightUnits();
      }
    });
    view = Utils.findRequiredView(source, R.id.height_units_button, "field 'heightUnitsButton' and method 'onClickHeighttUnits'");
    target.heightUnitsButton = Utils.castView(view, R.id.height_units_button, "field 'heightUnitsButton'", Button.class);
    heightUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHeighttUnits();
      }
    });
    view = Utils.findRequiredView(source, R.id.glucosa_units_button, "field 'glucosaUnitsButton' and method 'onClickGlucosaUnits'");
    target.glucosaUnitsButton = Utils.castView(view, R.id.glucosa_units_button, "field 'glucosaUnitsButton'", Button.class);
    glucosaUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGlucosaUnits();
      }
    });
    view = Utils.findRequiredView(source, R.id.carbohidrates_units_button, "field 'carbohidratesUnitsButton' and method 'onClickCarbohidratesnits'");
    target.carbohidratesUnitsButton = Utils.castView(view, R.id.carbohidrates_units_button, "field 'carbohidratesUnitsButton'", Button.class);
    carbohidratesUnitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCarbohidratesnits();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_decimal_button, "field 'useDecimalButton' and method 'onClickUseDecimal'");
    target.useDecimalButton = Utils.castView(view, R.id.use_decimal_button, "field 'useDecimalButton'", Button.class);
    useDecimalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUseDecimal();
      }
    });
    // Views without click handlers are looked up and cast in one step, with no local reference
    // kept.
    target.roundSwitch = Utils.findRequiredViewAsType(source, R.id.round_switch, "field 'roundSwitch'", Switch.class);
    target.linearLayoutRatioCarbohidratos = Utils.findRequiredViewAsType(source, R.id.llRatioCarbohidratos, "field 'linearLayoutRatioCarbohidratos'", LinearLayout.class);
    target.seekBarServings = Utils.findRequiredViewAsType(source, R.id.seekBarServings, "field 'seekBarServings'", SeekBar.class);
    target.servingch = Utils.findRequiredViewAsType(source, R.id.servingch, "field 'servingch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitsFragment target = this.target;
    // A second unbind fails fast rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops the fragment from holding the old view hierarchy
    // after onDestroyView.
    target.weightUnitsButton = null;
    target.heightUnitsButton = null;
    target.glucosaUnitsButton = null;
    target.carbohidratesUnitsButton = null;
    target.useDecimalButton = null;
    target.roundSwitch = null;
    target.linearLayoutRatioCarbohidratos = null;
    target.seekBarServings = null;
    target.servingch = null;

    // Listeners are removed through the views kept here, because the fragment's own fields were
    // nulled just above.
    weightUnitsView.setOnClickListener(null);
    weightUnitsView = null;
    heightUnitsView.setOnClickListener(null);
    heightUnitsView = null;
    glucosaUnitsView.setOnClickListener(null);
    glucosaUnitsView = null;
    carbohidratesUnitsView.setOnClickListener(null);
    carbohidratesUnitsView = null;
    useDecimalView.setOnClickListener(null);
    useDecimalView = null;
  }
}
