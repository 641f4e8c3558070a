/*
 * Final summary page of the bolus setup. showSummary takes the rapid insulin name and duration
 * from the first Tramo and shows the slow insulin and duration passed in. It then fills three
 * lists, one each for objectives, ISF and carbs ratio, each with a BolusResumenAdapter over the
 * whole Tramo list. The save button logs an analytics event and then hands control to
 * BolusActivity.saveData. showSummary needs the views bound in onCreateView first.
 */
package com.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.database.model.Tramo;
import com.lorlemex.android.R;
import com.ui.activities.BolusActivity;
import com.ui.adapters.BolusResumenAdapter;
import com.ui.views.CellResumenBolus;

import java.util.ArrayList;

import unnamed.AnalyticsManager;
import unnamed.AppUtils;

public class BolusSummaryFragment extends Fragment {

    @BindView(R.id.insulina_rapida)
    CellResumenBolus mInsulinaRapida;
    @BindView(R.id.insulina_lenta)
    CellResumenBolus mInsulinaLenta;
    @BindView(R.id.textView_title) TextView textViewTitle;

    @BindView(R.id.objective_recyclerView) RecyclerView mObjectiveRecyclerView;
    @BindView(R.id.isfrecyclerView) RecyclerView mIsfRecyclerView;
    @BindView(R.id.carbs_ratio_recyclerView) RecyclerView mCarbsRatioRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_summary_bolus, container, false);
        ButterKnife.bind(this, rootView);
        textViewTitle.setText(getString(R.string.summary));

        return rootView;
    }

    /**
     * tramos must have at least one element, because only element 0 supplies the rapid values.
     * BolusStep1Fragment writes the same rapid values into every Tramo, so the first one stands
     * for all of them.
     */
    public void showSummary(ArrayList<Tramo> tramos, float duracionLenta, int insulinaLenta) {
        // Insulin codes are turned into positions by AppUtils.getInsulinIndex, and those positions
        // then pick display names from this array.
        String[] arraySpinner = getResources().getStringArray(R.array.insulins_array);
        int positionRapida = AppUtils.getInsulinIndex(tramos.get(0).getRapida(), getActivity());
        mInsulinaRapida.setSecondText(arraySpinner[positionRapida]);
        mInsulinaRapida.setThirdTextView(
                tramos.get(0).getDuracion_rapida() + " " + getString(R.string.horas));

        mInsulinaLenta
                .setSecondText(arraySpinner[AppUtils.getInsulinIndex(insulinaLenta, getContext())]);
        // A float keeps its decimal when concatenated into a string; for example, 24f shows as
        // 24.0 before the hours label.
        mInsulinaLenta.setThirdTextView(duracionLenta + " " + getString(R.string.horas));


        // All three adapters get the same list and differ only in the DATA_BOLUS value passed to
        // them.
        BolusResumenAdapter pagerAdapterObjetives = new BolusResumenAdapter(getActivity(), tramos, BolusResumenAdapter.DATA_BOLUS.objective);
        BolusResumenAdapter pagerAdapterISF = new BolusResumenAdapter(getActivity(), tramos, BolusResumenAdapter.DATA_BOLUS.isf);
        BolusResumenAdapter pagerAdapterCarbsRatio = new BolusResumenAdapter(getActivity(), tramos, BolusResumenAdapter.DATA_BOLUS.carbs_ratio);

        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager mLayoutManagerObjective = new LinearLayoutManager(getActivity());
        mObjectiveRecyclerView.setLayoutManager(mLayoutManagerObjective);
        mObjectiveRecyclerView.setAdapter(pagerAdapterObjetives);

        LinearLayoutManager mLayoutManagerISF = new LinearLayoutManager(getActivity());
        mIsfRecyclerView.setLayoutManager(mLayoutManagerISF);
        mIsfRecyclerView.setAdapter(pagerAdapterISF);

        LinearLayoutManager mLayoutManagerCarbsRatio = new LinearLayoutManager(getActivity());
        mCarbsRatioRecyclerView.setLayoutManager(mLayoutManagerCarbsRatio);
        mCarbsRatioRecyclerView.setAdapter(pagerAdapterCarbsRatio);

    }

    /**
     * Runs when the save button is clicked, through the listener set in the view binding class.
     */
    @OnClick
    public void saveBolus() {
        AnalyticsManager.getInstance().trackEvent("BCSetup.LandedonSummary");
        ((BolusActivity) getActivity()).saveData();
    }

}
