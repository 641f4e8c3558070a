/*
 * Charts low-glucose events by hour of day as stacked bars, counting readings returned from a
 * start date. onCreateView sets the start to seven days before now and calls cargarDatos, which
 * labels the date and observes the activity-scoped FreeStyleViewModel's getCgmBFromDate LiveData.
 * Each emission goes to loadData, which toggles the no-data and event views and reapplies chart
 * settings. When there are readings, setData sorts them into 24 hourly buckets against two
 * thresholds from Config and shows the total count. Changing the start date drops the old
 * LiveData's observers before the new query is observed.
 */
package com.lorlemex.android.ui.fragments.freestyle.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FSLowEventsFragment extends Fragment {
    private BarChart mChart;
    private View mFragmentView;
    private Config mConfig;
    private LiveData<List<Cgm>> mCgmData;
    public long currentDay = 0;

    public static FSLowEventsFragment newInstance(Config config) {
        FSLowEventsFragment fragment = new FSLowEventsFragment();
        Bundle args = new Bundle();
        args.putSerializable("config_key", config);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConfig = (Config) getArguments().getSerializable("config_key");
        mFragmentView = inflater.inflate(R.layout.fsl_lowevents, container, false);

        // The initial start point is exactly seven days before the current moment; only its date
        // part reaches the query.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DATE, -7);
        currentDay = c.getTimeInMillis();

        mChart = (BarChart) mFragmentView.findViewById(R.id.chart1);
        mChart.setDrawGridBackground(false);
        Description descr = mChart.getDescription();
        descr.setEnabled(false);

        cargarDatos(currentDay);

        return mFragmentView;
    }

    /**
     * Sets the "from" heading right away, before any data arrives, and swaps the observed LiveData
     * to the new date key.
     */
    public void cargarDatos(long time) {
        currentDay = time;
        Date current = new Date(time);
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(current);
        ((TextView) mFragmentView.findViewById(R.id.fecha)).setText(getString(R.string.from) + " " + new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(current.getTime()));
        FreeStyleViewModel mFreeStyleViewModel = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        // Removing observers first means only the latest start date's query can drive the chart.
        if (mCgmData != null) {
            mCgmData.removeObservers(this);
        }
        mCgmData = mFreeStyleViewModel.getCgmBFromDate(day);
        mCgmData.observe(this, new Observer<List<Cgm>>() {
            @Override
            public void onChanged(@Nullable List<Cgm> cgms) {
                loadData(cgms);
            }
        });
    }

    /**
     * Runs on every emission, so all chart and axis settings below are applied again each time,
     * not just once.
     */
    private void loadData(@Nullable List<Cgm> cgms) {
        // Null and empty lists are both treated as no data: the chart and event total are hidden
        // and the notice is shown.
        if (cgms == null || cgms.size() == 0) {
            ((TextView) mFragmentView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
            ((TextView) mFragmentView.findViewById(R.id.events)).setVisibility(View.GONE);
            mChart.setVisibility(View.GONE);
        } else {
            ((TextView) mFragmentView.findViewById(R.id.nodata)).setVisibility(View.GONE);
            ((TextView) mFragmentView.findViewById(R.id.events)).setVisibility(View.VISIBLE);
            mChart.setVisibility(View.VISIBLE);
        }
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);
        mChart.setScaleEnabled(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setNoDataText(getString(R.string.chart_no_data));

        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        // Granularity 1, a forced label count of 24 and the range 0 to 23 give one labelled slot
        // per hour bucket built in setData.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(24, true);
        xAxis.setDrawLabels(true);
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(23f);


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0);
        leftAxis.setEnabled(true);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0);


        // With no readings setData is skipped, so whatever data the chart held before stays in it
        // while hidden.
        if (cgms != null && cgms.size() > 0) {
            setData(cgms);
        }
        mChart.setFitBars(true);

        // Replays a 2500 ms horizontal animation on each emission.
        mChart.animateX(2500);

        Legend l = mChart.getLegend();

        // modify the legend ...

        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
    }

    /**
     * Each reading's getHour() must begin with an hour of 0 to 23 before the first colon; a
     * non-numeric part throws NumberFormatException and an hour outside 0 to 23 overruns the
     * 24-slot arrays.
     */
    private void setData(List<Cgm> glucosas) {
        // One counter per hour of day, index 0 to 23, for each of the two bands.
        float[] low = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
        float[] vlow = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
        int len = 24;
        int nlow = 0;

        // Example: a reading with hour "07:45" and glucose at or below getGl_muybaja() gives
        // parts[0] "07", h 7, so vlow[7] and nlow each rise by one.
        for (int i = 0; i < glucosas.size(); i++) {
            String hour = glucosas.get(i).getHour();
            String[] parts = hour.split(":");
            int h = Integer.valueOf(parts[0]);
            DebugLog.log("hour: " + hour + "  parts: " + parts.toString() + "   h: " + h);
            // The else-if means a reading counts in only one band; the getGl_muybaja() test is
            // checked first, so a value under both thresholds goes to vlow.
            if (glucosas.get(i).getGlucose() <= mConfig.getGl_muybaja()) {
                vlow[h]++;
                nlow++;
            } else if (glucosas.get(i).getGlucose() <= mConfig.getGl_baja()) {
                low[h]++;
                // Both low and very-low readings add to the displayed total.
                nlow++;
            }
        }

        // nlow is the sum over both bands, formatted into the fsl_total_events string.
        String info = String.format(getString(R.string.fsl_total_events), nlow);
        ((TextView) mFragmentView.findViewById(R.id.events)).setText(info);

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        // Each hour becomes one stacked bar at x equal to the hour, with low at stack index 0 and
        // vlow at index 1; for example, low[7]=2 and vlow[7]=1 give an entry at x 7 of [2, 1].
        for (int i = 0; i < len; i++) {
            float[] valArr = new float[2];
            valArr[0] = low[i];
            valArr[1] = vlow[i];
            BarEntry barEntry = new BarEntry(i, valArr);
            values.add(barEntry);
        }

        BarDataSet set1;

        // When a data set already exists its values are replaced in place, keeping the colours and
        // stack labels set the first time.
        if (mChart.getData() != null &&
                ((BarData) mChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) mChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) mChart.getData()).notifyDataChanged();
            mChart.notifyDataSetChanged();

        } else {
            // An empty label is passed because the legend shows the two stack labels set below.
            set1 = new BarDataSet(values, "");

            // The two colours and two stack labels follow the same order as the stack values, low
            // first then very low.
            int[] c = new int[]{Color.parseColor("#F5A91D"), Color.RED};
            set1.setColors(c);
            set1.setStackLabels(new String[]{getString(R.string.fsl_low), getString(R.string.fsl_very_low)});
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.WHITE);
            mChart.setData(data);
        }
        mChart.setFitBars(true);
        mChart.invalidate();
    }
}
