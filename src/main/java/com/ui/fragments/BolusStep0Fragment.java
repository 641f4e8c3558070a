/*
 * Shows a switch that activates the bolus feature and a configure button whose label depends on a
 * stored preference; toggling the switch enables the button and tells BolusActivity.
 */
package com.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.lorlemex.android.R;
import com.ui.activities.BolusActivity;

import unnamed.AppUtils;

public class BolusStep0Fragment  extends Fragment{
    ViewGroup rootView;
    @BindView(R.id.activate)
    Switch activateSwitch;
    @BindView(R.id.configure_button)
    Button mConfigureButton;
    private boolean bolusActive=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_bolus_step_0, container, false);
        ButterKnife.bind(this, rootView);

        // The initial state comes only from the argument set in newInstance, so the fragment must
        // be created through it.
        bolusActive = getArguments().getBoolean("bolo_activo_key");
        // True means no setup exists yet, so the button reads configure rather than edit setup.
        boolean bolus_not_configured = AppUtils.getBooleanPref(getActivity(), "bolus_not_configured");

        mConfigureButton.setText(bolus_not_configured?getString(R.string.configure):getString(R.string.edit_setup));
        activateSwitch.setChecked(bolusActive);

        return rootView;
    }

    public static BolusStep0Fragment newInstance(boolean bolusActive) {
        BolusStep0Fragment myFragment = new BolusStep0Fragment();

        Bundle args = new Bundle();
        args.putBoolean("bolo_activo_key", bolusActive);
        myFragment.setArguments(args);

        return myFragment;
    }
    /**
     * Keeps the configure button enabled only while the switch is on and forwards the state to the
     * host, which must be a BolusActivity.
     */
    @OnCheckedChanged
    public void onChangeSwitch(CompoundButton button, boolean isChecked){
        mConfigureButton.setEnabled(isChecked);
        ((BolusActivity)getActivity()).setCalculate(isChecked);
    }
}
