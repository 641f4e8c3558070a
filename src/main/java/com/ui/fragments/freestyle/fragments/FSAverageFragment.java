/*
 * Shows a bar chart of mean glucose for each hour of the day, using the readings for one selected
 * date. onCreateView inflates the layout, picks a default date if none is set yet, and calls
 * showDate. showDate builds an eight-digit year-month-day key, shows the date label and observes
 * the view model's readings for that key. Each emission goes to refreshChart, which switches
 * between the chart and the no-data views, sets up the axes and legend, and calls setBarData to
 * turn the readings into 24 hourly bars. selectedTime is static, so every instance shares the
 * chosen date and it survives view recreation within the process.
 */
package com.ui.fragments.freestyle.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.database.model.Cgm;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.lorlemex.android.R;
import com.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppLogger;
import unnamed.BarData;
import unnamed.BarDataSet;
import unnamed.IBarDataSet;
import unnamed.Observer;
import unnamed.ViewModelProviders;

public class FSAverageFragment extends Fragment {

    /**
     * Set in onCreateView; showDate and refreshChart find their views through it, so showDate must
     * not run before onCreateView.
     */
    private View rootView;
    private BarChart barChart;
    /**
     * The millis passed to the latest showDate call; observers from earlier calls check their
     * captured value against it.
     */
    private long shownTime;

    /**
     * Shared by all instances of this fragment; 0 means no date has been chosen yet.
     */
    public static long selectedTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fsl_average, container, false);
        // The default goes back seven days and keeps the current clock time, which does not matter
        // because only the date part reaches the query key.
        if( selectedTime == 0 ) {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = new Date();
            calendar.setTime(currentDate);
            calendar.add(Calendar.DATE, -7);
            selectedTime = calendar.getTimeInMillis();
        }

        barChart = rootView.findViewById(R.id.chart1);
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);

        showDate(selectedTime);

        return rootView;
    }

    public void showDate(final long millis){
        selectedTime = millis;
        shownTime = millis;
        Date date = new Date(millis);
        // Only this key, not the full timestamp, selects the readings, so any time on the same day
        // gives the same data.
        String fechaid = new SimpleDateFormat("yyyyMMdd").format(date);
        TextView tv = rootView.findViewById(R.id.fecha);
        tv.setText( getString(R.string.from) + " "+new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(date.getTime()));

        FreeStyleViewModel model = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        // Every call adds another observer bound to this fragment's lifecycle, and observers from
        // earlier dates stay registered, hence the check below.
        model.getCgmsByDate(fechaid).observe(this, new Observer<List<Cgm>>() {
            @Override
            public void onChanged(@Nullable List<Cgm> glu) {
                // Only the observer for the most recently shown date may redraw, so a late
                // emission for an old date cannot overwrite the current chart.
                if (millis == shownTime) {
                    refreshChart(glu);
                }
            }
        });
    }

    private void refreshChart(List<Cgm> glu){
        // A null list and an empty list both show the no-data message and hide the chart.
        if(glu==null || glu.size() == 0) {
            ((TextView)rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.average)).setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
        } else{
            ((TextView)rootView.findViewById(R.id.nodata)).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.average)).setVisibility(View.VISIBLE);
            barChart.setVisibility(View.VISIBLE);
        }

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.setScaleEnabled(false);

        barChart.setHighlightFullBarEnabled(false);
        barChart.setTouchEnabled(false);


        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);
        xl.setGranularity(1f);
        // Forces 24 labels spread evenly over 0 to 23, one for each hourly bucket built in
        // setBarData.
        xl.setLabelCount(24, true);
        xl.setAvoidFirstLastClipping(true);
        xl.setAxisMinimum(0f);
        xl.setAxisMaximum(23f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        leftAxis.setSpaceTop(20f);
        leftAxis.setLabelCount(12, true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);


        // With no readings the old chart data is left in place; it stays hidden because the chart
        // is GONE.
        if( glu!=null && glu.size()>0) {
            setBarData(glu);
        }


        barChart.setFitBars(true);
        // The 2.5 second rise animation replays on every refresh, including refreshes for the same
        // date.
        barChart.animateY(2500);

        Legend l = barChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

    }

    /**
     * The hour is the text before the first colon of getHour, used directly as an index from 0 to
     * 23. For example, readings of 100 at "08:05" and 140 at "08:40" give suma[8] = 240 and
     * nmuestras[8] = 2, so the bar at x = 8 has height 120. An hour with no readings gets a
     * zero-height bar, so every x position from 0 to 23 has an entry.
     */
    private void setBarData(List<Cgm> list){
        int nh = 24;
        float suma[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        float nmuestras[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        // sum glucose values and sample counts per hour of day
        for( int i=0; i<list.size(); i++ ) {
            String hour = list.get(i).getHour();
            String parts[] = hour.split(":");
            int h = Integer.valueOf(parts[0]);
            AppLogger.log("hour: "+hour+"  parts: "+parts.toString()+"   h: "+h);

            suma[h] = suma[h] + list.get(i).getGlucose();
            nmuestras[h] = nmuestras[h] + 1;
        }

        ((TextView)rootView.findViewById(R.id.average)).setText(getString(R.string.fsl_average_glucose));

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < nh; i++) {

            if(nmuestras[i]>0){
                float media = suma[i]/nmuestras[i];
                values.add(new BarEntry(i, media));
            } else {
                values.add(new BarEntry(i, 0));
            }
        }

        BarDataSet set1;

        // If a data set already exists its values are swapped in place, and both the data and the
        // chart are notified so the axis ranges are worked out again; otherwise a new set is built
        // the first time.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(values, getString(R.string.fsl_average_glucose));

            set1.setColors(new int[] {
                    Color.rgb(140, 234, 255)
            });
            set1.setStackLabels(new String[]{getString(R.string.fsl_average_glucose) });

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextColor(Color.BLACK);

            // Values are turned off on the data set, so the averages are shown only by bar height.
            set1.setDrawValues(false);

            barChart.setData(data);
        }

        barChart.setFitBars(true);
        barChart.invalidate();
    }
}
