/*
 * Wires TreatmentFragment's views for ButterKnife. It assigns each required view in the inflated
 * layout to its fragment field and routes clicks on the diabetes type button to
 * onClickTypeDiabetes through a debouncing listener. unbind clears the fields and the listener
 * once; a second call throws.
 */
package com.ui.fragments;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.Unbinder;

import com.lorlemex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreatmentFragment_ViewBinding implements Unbinder {
  private TreatmentFragment target;

  /**
   * Holds the clickable button so unbind can remove its listener.
   */
  private View diabetesTypeView;

  @UiThread
  public TreatmentFragment_ViewBinding(final TreatmentFragment target, View source) {
    this.target = target;

    View view;
    // The button is both a field and a click target, so it is found once. The type-checked lookup
    // then searches the button itself, which findViewById matches by its own id.
    view = Utils.findRequiredView(source, R.id.diabetes_type_button,
        "field 'dyabetesTypeButton' and method 'onClickTypeDiabetes'");
    target.dyabetesTypeButton = Utils.findRequiredViewAsType(view, R.id.diabetes_type_button, "field 'dyabetesTypeButton'",
        Button.class);
    diabetesTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickTypeDiabetes();
      }
    });
    target.insulineSwitch = Utils.findRequiredViewAsType(source, R.id.insuline_check, "field 'insulineSwitch'", Switch.class);
    target.pillsSwitch = Utils.findRequiredViewAsType(source, R.id.pills_checkbox, "field 'pillsSwitch'", Switch.class);
    target.checkGlucoseSwitch = Utils.findRequiredViewAsType(source, R.id.check_glucose_checkbox, "field 'checkGlucoseSwitch'",
        Switch.class);
    target.bloodPressureSwitch = Utils.findRequiredViewAsType(source, R.id.blood_pressure_checkbox, "field 'bloodPressureSwitch'",
        Switch.class);
    target.weightSwitch = Utils.findRequiredViewAsType(source, R.id.weight_check, "field 'weightSwitch'", Switch.class);
    target.acetoneSwitch = Utils.findRequiredViewAsType(source, R.id.acetone_check, "field 'acetoneSwitch'", Switch.class);
    target.usePumpSwitch = Utils.findRequiredViewAsType(source, R.id.use_pump, "field 'usePumpSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    TreatmentFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dyabetesTypeButton = null;
    target.insulineSwitch = null;
    target.pillsSwitch = null;
    target.checkGlucoseSwitch = null;
    target.bloodPressureSwitch = null;
    target.weightSwitch = null;
    target.acetoneSwitch = null;
    target.usePumpSwitch = null;

    diabetesTypeView.setOnClickListener(null);
    diabetesTypeView = null;
  }
}
