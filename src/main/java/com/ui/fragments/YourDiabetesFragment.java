/*
 * Acts as the menu screen of the profile section. Its treatment, glucose-ranges and units buttons
 * forward to the navigation callback given to newInstance and each record a matching analytics
 * event. A fourth button starts a sync. ButterKnife wires all handlers in onCreateView.
 */
package com.ui.fragments;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.R;

import unnamed.AnalyticsManager;
import unnamed.SyncTask;
import unnamed.TreatmentContract;

public class YourDiabetesFragment extends Fragment {


    /**
     * Null when the fragment is created through the no-argument constructor; each navigation
     * handler checks it before use.
     */
    private TreatmentContract.Callback navigationListener;

    public static YourDiabetesFragment newInstance(TreatmentContract.Callback listener) {
        YourDiabetesFragment fragment = new YourDiabetesFragment();
        fragment.navigationListener = listener;
        return fragment;
    }

    public YourDiabetesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_your_diabetes,
                container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The analytics event is tracked even when no callback is set.
     */
    @OnClick(R.id.treatment_button)
    public void onClickTreatment() {
        TreatmentContract.Callback listener = (TreatmentContract.Callback) navigationListener;
        if (listener != null)
            listener.onTreatment();

        AnalyticsManager.getInstance().trackEvent("Profile.Treatment");
    }

    @OnClick(R.id.glucose_ranges_button)
    public void onClickGlucoseRanges() {
        TreatmentContract.Callback listener = (TreatmentContract.Callback) navigationListener;
        if (listener != null)
            listener.onRanges();

        AnalyticsManager.getInstance().trackEvent("Profile.Ranges");
    }

    @OnClick(R.id.units_button)
    public void onClickUnits() {
        TreatmentContract.Callback listener = (TreatmentContract.Callback) navigationListener;
        if (listener != null)
            listener.onUnits();

        AnalyticsManager.getInstance().trackEvent("Profile.Units");
    }

    /**
     * Starts a SyncTask with the host activity and fixed boolean flags; unlike the other buttons,
     * no analytics event is tracked.
     */
    @OnClick(R.id.synchronize_button)
    public void synchronize() {
        new SyncTask(getActivity(), true, false, false, true).sync();
    }
}
