/*
 * Shows a bar chart of average glucose for each hour of the day, built from the readings the
 * activity's FreeStyleViewModel returns for a start date that defaults to seven days before now.
 * onCreateView computes that start time and hands it to cargarDatos. cargarDatos turns the time
 * into a yyyyMMdd key, swaps its observer onto the LiveData for that key, and routes every
 * emission into loadData. loadData switches between the no-data text and the chart, then reapplies
 * the chart setup. When readings exist it calls setData, which groups them into 24 hourly buckets
 * and builds one bar per hour.
 */
package com.lorlemex.android.ui.fragments.freestyle.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.BarChart;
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
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FSAverageFragment extends Fragment {

    private View mFragmentView;
    private BarChart mChart;
    /**
     * Both are kept so a later cargarDatos call can detach the previous date's observer before
     * subscribing to a new one; otherwise an older stream could still redraw the chart.
     */
    private LiveData<List<Cgm>> mCgmLiveData;
    private Observer<List<Cgm>> mCgmObserver;

    /**
     * Epoch milliseconds of the start date last passed to cargarDatos; it stays 0 until
     * onCreateView sets it.
     */
    public long currentDay = 0;

    public FSAverageFragment () {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fsl_average, container, false);

        // Calendar.add with DATE moves back seven whole calendar days, across month or year
        // boundaries, and keeps the current time of day.
        Calendar c = Calendar.getInstance();
        Date currentdate = new Date();
        c.setTime(currentdate);
        c.add(Calendar.DATE, - 7);
        currentDay = c.getTimeInMillis();

        mChart = mFragmentView.findViewById(R.id.chart1);
        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);


        // This must run after mChart and mFragmentView are assigned, because the observer's
        // callbacks write to both.
        cargarDatos(currentDay);

        return mFragmentView;
    }

    /**
     * Shows the start date and loads readings for it. The observer is tied to this fragment's
     * view lifecycle, so updates stop once the view is destroyed.
     */
    public void cargarDatos (long time) {

        currentDay = time;

        Date currentdate = new Date(time);
        // Only this day-level key goes to the view model; the time of day in the argument is
        // dropped.
        String textfechacompare = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(currentdate);
        TextView farfecha = mFragmentView.findViewById(R.id.fecha);
        farfecha.setText(getString(R.string.from)+" "+new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(currentdate.getTime()));



        // The view model is obtained from the hosting activity, so it is not tied to this
        // fragment's view.
        FreeStyleViewModel model = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        // On the first call there is no earlier stream to detach, so the null check skips removal.
        if (mCgmLiveData != null) {
            mCgmLiveData.removeObserver(mCgmObserver);
        }
        mCgmLiveData = model.getCgmBFromDate(textfechacompare);
        mCgmObserver = new Observer<List<Cgm>>() {
            @Override
            public void onChanged(List<Cgm> cgms) {

                loadData(cgms);

            }
        };
        mCgmLiveData.observe(getViewLifecycleOwner(), mCgmObserver);

    }

    /**
     * Runs on every emission: with a null or empty list it shows the no-data text and hides the
     * average label and the chart; otherwise it does the reverse. The chart configuration below is
     * reapplied each time, and the data is only rebuilt when readings exist.
     */
    private void loadData(List<Cgm> dataset) {


        if((dataset == null) || (dataset.size() == 0)){
            TextView farnodata = mFragmentView.findViewById(R.id.nodata);
            farnodata.setVisibility(View.VISIBLE);
            TextView farfecha = mFragmentView.findViewById(R.id.average);
            farfecha.setVisibility(View.GONE);
            mChart.setVisibility(View.GONE);
        }else{
            TextView farnodata = mFragmentView.findViewById(R.id.nodata);
            farnodata.setVisibility(View.GONE);
            TextView farfecha = mFragmentView.findViewById(R.id.average);
            farfecha.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.VISIBLE);
        }


        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        mChart.setScaleEnabled(false);
        mChart.setHighlightFullBarEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setNoDataText(getString(R.string.chart_no_data));
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f); // one label per hour
        xAxis.setLabelCount(24, true);
        xAxis.setDrawLabels(true);

        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(23);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        leftAxis.setGranularity(20f);
        leftAxis.setLabelCount(12, true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        // With no readings the chart keeps whatever data it last held, but it stays hidden.
        if((dataset != null) && dataset.size() > 0){
            setData(dataset);
        }

        mChart.setFitBars(true);
        // Called on every emission, so each data update replays the two-and-a-half-second
        // horizontal animation.
        mChart.animateX(2500);


        Legend l = mChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }

    /**
     * Buckets readings by the number before the first ':' in getHour. For example, readings
     * "08:15" = 120 and "08:40" = 140 give suma[8] = 260 and dias[8] = 2, so a bar of 130 at x =
     * 8. An hour string that does not start with an integer from 0 to 23 throws when parsed or
     * when used as an index.
     */
    private void setData(List<Cgm> dataset) {

        // One slot per hour 0–23. suma holds the glucose total and dias holds the number of
        // readings for that hour.
        float[] suma = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
        float[] dias = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
        int h = 0;

        for (int i = 0; i <  dataset.size(); i++) {


            String hora = dataset.get(i).getHour();
            String horaaux= hora;
            String[] parts = horaaux.split(":");
            h =Integer.valueOf(parts[0]);
            DebugLog.log("hour: "+hora+"  parts: "+parts.toString()+"   h: "+h);

            suma[h] = suma[h] + (float) dataset.get(i).getGlucose();
            dias[h] = dias[h] + 1;

        }

        TextView labelbajopeso = mFragmentView.findViewById(R.id.average);
        labelbajopeso.setText(getString(R.string.fsl_average_glucose));

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

        // Average glucose per hour; hours without readings get 0
        for(int i=0;i<24;i++) {

            if ((dias[i] > 0)) {
                yVals1.add(new BarEntry(i,  (float) (suma[i] / dias[i])));
            } else {
                yVals1.add(new BarEntry(i,  0));
            }
        }

        // When the chart already holds a data set, its values are replaced in place and both
        // notify calls make the chart recompute its bounds. Otherwise a new single-colour set is
        // built with value labels turned off.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set0 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set0.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set0 = new BarDataSet(yVals1, getString(R.string.fsl_average_glucose));
            set0.setColors(new int[]{Color.rgb(140, 234, 255)});
            set0.setStackLabels(new String[]{getString(R.string.fsl_average_glucose)});
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

            dataSets.add(set0);

            BarData mData = new BarData(dataSets);
            mData.setValueTextColor(Color.BLACK);
            set0.setDrawValues(false);
            mChart.setData(mData);
        }

        mChart.setFitBars(true);


        mChart.invalidate();

    }



}
