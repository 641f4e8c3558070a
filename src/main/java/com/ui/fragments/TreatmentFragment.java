/*
 * Shows the treatment settings for the Config held by the activity-scoped ProfileViewModel: seven
 * flag switches and a diabetes-type chooser. The observer stores each emitted Config and redraws.
 * Every toggle and type choice changes that same Config and passes it to the host through
 * setConfig, so the host must be a ProfileActivity.
 */
package com.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.R;
import com.ui.activities.ProfileActivity;
import com.ui.viewmodel.ProfileViewModel;

import unnamed.TreatmentContract;
import unnamed.EventTracker;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class TreatmentFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.insuline_check) Switch insulineSwitch;
  @BindView(R.id.pills_checkbox) Switch pillsSwitch;
  @BindView(R.id.check_glucose_checkbox) Switch checkGlucoseSwitch;
  @BindView(R.id.blood_pressure_checkbox) Switch bloodPressureSwitch;
  @BindView(R.id.weight_check) Switch weightSwitch;
  @BindView(R.id.acetone_check) Switch acetoneSwitch;
  @BindView(R.id.use_pump) Switch usePumpSwitch;

  @BindView(R.id.diabetes_type_button) Button dyabetesTypeButton;

  private Config config;
  /**
   * Diabetes type labels, reloaded from resources on every redraw. Config's type is 1-based into
   * this array, and 0 means unset.
   */
  String[] diabetesTypes;

  TreatmentContract.Callback callback;

  /**
   * callback is assigned only here, so notifyCallback needs the fragment to have been created
   * through this factory.
   */
  public static TreatmentFragment newInstance(TreatmentContract.Callback callback) {
    TreatmentFragment fragment = new TreatmentFragment();
    fragment.callback = callback;
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_treatment, container, false);

    ButterKnife.bind(this, view);
    ProfileViewModel profileViewModel = ViewModelProviders.of(getActivity()).get(ProfileViewModel.class);
    // Observing with the view lifecycle owner removes the observer when the view is destroyed, so
    // a recreated view does not add a second one.
    profileViewModel.getConfig().observe(getViewLifecycleOwner(), new Observer<Config>() {
      @Override public void onChanged(@Nullable Config config) {
        this.handleConfig(config);
      }

      public void handleConfig(@Nullable Config config) {
        TreatmentFragment.this.config = config;
        updateSwitches();
      }
    });
    return view;
  }

  /**
   * Type 0 leaves the button text unchanged. Type 2, for example, shows diabetesTypes[1].
   */
  private void updateSwitches() {
    diabetesTypes = getResources().getStringArray(R.array.diabetestypes_array);
    if(config.getType() > 0) dyabetesTypeButton.setText(diabetesTypes[config.getType() - 1]);

    // All listeners are detached while the values are set. Otherwise each programmatic change
    // would run onCheckedChanged, tracking an event and calling setConfig for a change the user
    // never made.
    insulineSwitch.setOnCheckedChangeListener(null);
    pillsSwitch.setOnCheckedChangeListener(null);
    checkGlucoseSwitch.setOnCheckedChangeListener(null);
    bloodPressureSwitch.setOnCheckedChangeListener(null);
    weightSwitch.setOnCheckedChangeListener(null);
    acetoneSwitch.setOnCheckedChangeListener(null);
    usePumpSwitch.setOnCheckedChangeListener(null);

    insulineSwitch.setChecked(config.getUse_rapida() != 0);
    pillsSwitch.setChecked(config.getUse_pastilla() != 0);
    checkGlucoseSwitch.setChecked(config.getBloodglucose() != 0);
    bloodPressureSwitch.setChecked(config.getUse_pressure() != 0);
    weightSwitch.setChecked(config.getUse_weight() != 0);
    acetoneSwitch.setChecked(config.getUse_acetone() != 0);
    usePumpSwitch.setChecked(config.getBomba() != 0);

    insulineSwitch.setOnCheckedChangeListener(this);
    pillsSwitch.setOnCheckedChangeListener(this);
    checkGlucoseSwitch.setOnCheckedChangeListener(this);
    bloodPressureSwitch.setOnCheckedChangeListener(this);
    weightSwitch.setOnCheckedChangeListener(this);
    acetoneSwitch.setOnCheckedChangeListener(this);
    usePumpSwitch.setOnCheckedChangeListener(this);
  }

  @OnClick(value = R.id.diabetes_type_button) public void onClickTypeDiabetes() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(R.string.diabetes_type);
    // The checked item is type minus one, so an unset type 0 gives -1, which AlertDialog shows
    // with no item checked. Choosing an item updates the label and the Config immediately without
    // closing the dialog; Accept has no listener and only dismisses it.
    builder.setSingleChoiceItems(R.array.diabetestypes_array, config.getType() - 1, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        String[] diabetesTypes = getResources().getStringArray(R.array.diabetestypes_array);
        dyabetesTypeButton.setText(diabetesTypes[which]);
        // Converts the 0-based row back to the stored 1-based type; picking the first row (which =
        // 0) stores 1.
        config.setType(which + 1);
        ((ProfileActivity) getActivity()).setConfig(config);
      }
    }).setPositiveButton(R.string.accept, null);
    builder.show();
  }

  public void notifyCallback() {
    callback.onTreatmentUpdated();
  }

  /**
   * Flags are stored as 1 or 0. setConfig runs after the switch for every id, including an unknown
   * one.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.insuline_check:
        EventTracker.track("Profile.Insulin", "Insuline user", isChecked ? "Yes" : "No");
        config.setUse_rapida(isChecked ? 1 : 0);
        break;
      case R.id.pills_checkbox:
        EventTracker.track("Profile.Pills", "Pills user", isChecked ? "Yes" : "No");
        config.setUse_pastilla(isChecked ? 1 : 0);
        break;
      case R.id.check_glucose_checkbox:
        EventTracker.track("Profile.Glucose", "Glucose control", isChecked ? "Yes" : "No");
        config.setBloodglucose(isChecked ? 1 : 0);
        break;
      case R.id.blood_pressure_checkbox:
        EventTracker.track("Profile.Pressure", "Pressure blood control", isChecked ? "Yes" : "No");
        config.setUse_pressure(isChecked ? 1 : 0);
        break;
      case R.id.weight_check:
        EventTracker.track("Profile.Weight", "Weight control", isChecked ? "Yes" : "No");
        config.setUse_weight(isChecked ? 1 : 0);
        break;
      case R.id.acetone_check:
        EventTracker.track("Profile.Acetone", "Acetone control", isChecked ? "Yes" : "No");
        config.setUse_acetone(isChecked ? 1 : 0);
        break;
      case R.id.use_pump:
        EventTracker.track("Profile.Pump", "Pump user", isChecked ? "Yes" : "No");
        config.setBomba(isChecked ? 1 : 0);
        break;
      default:
        break;
    }
    ((ProfileActivity) getActivity()).setConfig(config);
  }
}
