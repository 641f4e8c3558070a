/*
 * Shows how many CGM readings fell into the low and very-low glucose bands in each hour of the
 * day, counted from a start day onward, as a 24-bar stacked chart. onCreateView picks the start
 * day and prepares the chart, then loadDate writes the period header and registers an observer on
 * the view model's getCgmsByDate query. When results arrive, updateChart sets visibility, axes and
 * legend, and for a non-empty list updateBars counts readings per hour against the configured
 * thresholds and loads the counts into the chart.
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
import com.database.model.Config;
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
import unnamed.he;
import unnamed.hf;
import unnamed.iu;
import unnamed.q;
import unnamed.w;

public class FSLowEventsFragment extends Fragment {

    /**
     * Static, so every instance shares it and a recreated fragment resumes at the last loaded day;
     * 0 means no day has been chosen yet.
     */
    public static long startDate = 0;
    private Config config;
    private View rootView;

    private BarChart chart;

    /**
     * Holds the observer made by the most recent loadDate call; observers from earlier calls
     * compare themselves with it and do nothing.
     */
    private q currentObserver;

    public FSLowEventsFragment() { }

    public static FSLowEventsFragment newInstance(Config config) {

        FSLowEventsFragment fragment = new FSLowEventsFragment();
        Bundle args = new Bundle();
        args.putSerializable("config_key", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Recuperamos la configuración
        Bundle bundle = getArguments();
        config = (Config) bundle.getSerializable("config_key");

        rootView = inflater.inflate(R.layout.fsl_lowevents, container, false);

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        // Seven days back from now, used only while startDate is still 0; opening on the 15th
        // starts from the 8th.
        cal.add(Calendar.DATE, -7);

        // Por primera vez entraremos con la fecha de hace una semana
        if (startDate==0)
            startDate = cal.getTimeInMillis();

        chart = (BarChart) rootView.findViewById(R.id.chart1);
        chart.setDrawGridBackground(false);
        chart.getDescription().e(false);

        // Must come after rootView and chart are assigned, because loadDate and its callback look
        // up views in rootView and draw on chart.
        loadDate(startDate);

        return rootView;
    }

    public void loadDate(long date){

        // Recordamos la última fecha seleccionada para tenerla en cuanta en la siguiente ocasión que se cargue el fragment
        startDate = date;
        Date mdate =  new Date(date);

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String mfecha = sdf.format(mdate);

        // Actualizamos el periodo
        TextView fecha = ((TextView) rootView.findViewById(R.id.fecha));
        SimpleDateFormat adf = new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault());
        String sdate = adf.format(mdate.getTime());
        // The header reads as the localized "from" string followed by weekday, day and month of
        // the start day.
        sdate = getString(R.string.from) + " " + sdate;
        fecha.setText(sdate);


        // Obtenemos la instancia del ViewModel para poder realizar la consulta
        FreeStyleViewModel viewModel = w.a(getActivity()).a(FreeStyleViewModel.class);

        // Establecemos el observador sobre los Cgm desde la fecha definiendo la acción
        // a ejecutar cuando cambie el valor obtenido en la consulta
        currentObserver = new q() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Drops stale results: if loadDate ran again before an earlier query delivered,
                // that earlier observer is no longer currentObserver, so its list is ignored.
                if (this != currentObserver)
                    return;
                onListLoaded((List<Cgm>) o);
            }

            public void onListLoaded(@Nullable List<Cgm> cgms) {

                updateChart(cgms);
            }
        };
        viewModel.getCgmsByDate(mfecha).a(FSLowEventsFragment.this, currentObserver);
    }

    /**
     * Switches the no-data text, the event total and the chart together, then reapplies the axis,
     * touch and legend settings on every call.
     */
    private void updateChart(List<Cgm> cgms){

        if (cgms == null || cgms.size() == 0){
            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.events)).setVisibility(View.GONE);
            chart.setVisibility(View.GONE);
        }
        else{
            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.events)).setVisibility(View.VISIBLE);
            chart.setVisibility(View.VISIBLE);
        }

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().e(false);

        // Máximo de valores a representar en pantalla antes de no mostrar los valores;
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setTouchEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.b(false);
        xAxis.a(false);
        xAxis.a(1f);
        xAxis.a(24, true);
        xAxis.c(true);
        xAxis.b(0f);
        xAxis.d(23f);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.b(false);
        leftAxis.a(true);
        leftAxis.b(0f);
        leftAxis.e(true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.e(false);
        rightAxis.b(false);
        rightAxis.a(false);
        rightAxis.b(0f);

        // Bars are rebuilt only when there is data; after an empty result the chart keeps its
        // previous data but stays hidden.
        if (cgms != null && cgms.size() > 0)
            updateBars(cgms);

        // Esta línea evita que la primera barra se dibuje centrada en el eje de las x.
        chart.setFitBars(true);
        chart.a(2500);

        Legend l = chart.getLegend();
        l.e(true);
        l.a(Legend.LegendVerticalAlignment.BOTTOM);
        l.a(Legend.LegendHorizontalAlignment.LEFT);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.a(false);
        l.a(8f);
        l.b(4f);
    }


    /**
     * Tallies readings into one slot per hour; getHour must start with an hour from 0 to 23 before
     * the first colon, since that number indexes the 24-slot arrays.
     */
    private void updateBars(List<Cgm> cgms) {

        float[] lowCounter = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        float[] veryLowCounter = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int countEvent = 0;

        for (int i = 0; i < cgms.size(); i++){

            String h = cgms.get(i).getHour();
            String[] parts = h.split(":");
            int hour = Integer.valueOf(parts[0]);

            AppLogger.log("hour: " + h + "  parts: " + parts.toString() + "   h: " + hour);

            // Thresholds are inclusive and very-low is tested first, so each reading counts in at
            // most one band; with gl_muybaja 54 and gl_baja 70, a 60 at "07:15" adds to
            // lowCounter[7], a 54 adds to veryLowCounter[7], and a 71 is not counted.
            if (cgms.get(i).getGlucose() <= config.getGl_muybaja()){
                veryLowCounter[hour]++;
                countEvent++;
            }
            else if (cgms.get(i).getGlucose() <= config.getGl_baja()){
                lowCounter[hour]++;
                // Both low-band and very-low readings add to the total shown.
                countEvent++;
            }
        }

        String events = String.format(getString(R.string.fsl_total_events), countEvent);
        ((TextView) rootView.findViewById(R.id.events)).setText(events);


        ArrayList<BarEntry> values = new ArrayList<>();
        // Each hour becomes one stacked entry, low count first and very-low second; hour 7 with 2
        // low and 1 very-low readings gives [2, 1].
        for (int j = 0; j < 24; j++)
            values.add(new BarEntry(j, new float[]{lowCounter[j], veryLowCounter[j]}));

        hf set1;

        // If the chart already holds data whose a_4() is positive, the set from a(0) is reused and
        // given the new values, keeping the colours and labels from first creation; otherwise a
        // new set is built.
        if (chart.getData() != null && ((he) chart.getData()).a_4() > 0) {
            set1 = (hf) ((he) chart.getData()).a(0);
            set1.a((List<BarEntry>)values);
            ((he) chart.getData()).a();
            chart.e();
        } else {
            set1 = new hf((ArrayList) values, "");

            // Colours and labels follow the stack order of each entry: the first of each pair is
            // for low readings, the second for very-low.
            set1.a(new int[]{Color.parseColor("#F5A91D"), Color.RED});
            set1.a(new String[]{getString(R.string.fsl_low), getString(R.string.fsl_very_low)});

            ArrayList<iu> dataSets = new ArrayList<>();
            dataSets.add(set1);

            he data = new he(dataSets);
            data.a_6(Color.WHITE);
            chart.setData(data);
        }

        // Esta línea evita que la primera barra se dibuje centrada en el eje de las x.
        chart.setFitBars(true);
        chart.invalidate();
    }


}
