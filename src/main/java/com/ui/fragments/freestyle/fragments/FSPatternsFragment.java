/*
 * Draws an hourly glucose profile counted from a start day onward: for each hour of the day, the
 * median and the 10th, 25th, 75th and 90th percentiles of all CGM readings taken in that hour, as
 * smoothed lines with shaded bands. onCreateView prepares the line chart, the left axis range and
 * the patient's target limit lines in the configured glucose unit, then calls loadDate. loadDate
 * registers an observer on the view model's getCgmsByDate query, and only the newest load's
 * results reach updateChart, which buckets readings by hour, computes the statistics and replaces
 * the chart data. startDate is static and shared by every instance.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlemex.android.R;
import com.ui.viewmodel.FreeStyleViewModel;
import com.ui.views.MyMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.gz;
import unnamed.hq;
import unnamed.hz;
import unnamed.ia;
import unnamed.is;
import unnamed.iz;
import unnamed.q;
import unnamed.w;

public class FSPatternsFragment extends Fragment {

    public static long startDate = 0;
    private Config config;
    private View rootView;
    private LineChart chart;
    /**
     * Translucent white used as the fill of the outer 10–90 band.
     */
    private int bandColor = Color.argb(50, 255, 255, 255);
    private int gridColor = Color.argb(150, 144, 167, 204);
    /**
     * Rebuilt on each updateChart with one label per hour from 0 to 23, then copied into the
     * x-axis formatter.
     */
    private ArrayList<String> labels;
    /** Incremented on every loadDate; only the observer of the latest load updates the chart. */
    private int loadGeneration = 0;

    public FSPatternsFragment() { }

    public static FSPatternsFragment newInstance(Config config) {

        FSPatternsFragment fragment = new FSPatternsFragment();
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
        // Unit selector: 0 keeps readings in their stored unit, any other value sends them through
        // AppUtils.convertGlucose; it also indexes R.array.glucosa_array for the marker, so it
        // must be a valid index there.
        int glucosa = config.getGlucosa();

        rootView = inflater.inflate(R.layout.fsl_patterns, container, false);

        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, -7);

        // Por primera vez entraremos con la fecha de hace una semana
        if (startDate==0)
            startDate = cal.getTimeInMillis();


        chart = (LineChart) rootView.findViewById(R.id.chart1);
        chart.setBackgroundColor(Color.WHITE);

        chart.setGridBackgroundColor(gridColor);
        chart.setDrawGridBackground(true);
        chart.setDrawBorders(true);
        chart.getDescription().e(false);
        chart.setPinchZoom(true);

        Legend l = chart.getLegend();
        l.e(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.e(true);
        xAxis.a(true);
        xAxis.a(Color.BLACK);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.b(true);
        leftAxis.f(false);
        leftAxis.a(false);
        leftAxis.b(10);

        // Dibujar los límites para el rango de glucosas normales del paciente
        if (glucosa == 0) {
            leftAxis.d(400f);
            leftAxis.b(20f);
        }
        else {
            leftAxis.d(AppUtils.convertGlucose(400f));
            leftAxis.b(AppUtils.convertGlucose(20f));
        }

        float high = config.getGl_alta();
        float low = config.getGl_baja();

        // The target limits are converted only when glucosa is exactly 1; both limit lines share
        // one green colour and width.
        if (glucosa == 1){
            high = AppUtils.convertGlucose(config.getGl_alta().floatValue());
            low = AppUtils.convertGlucose(config.getGl_baja().floatValue());
        }

        LimitLine ll1 = new LimitLine(high);
        ll1.a(Color.rgb(19, 178 , 93));
        ll1.a(0.5f);

        LimitLine ll2 = new LimitLine(low);
        ll2.a(Color.rgb(19, 178 , 93));
        ll2.a(0.5f);

        leftAxis.a_7();
        leftAxis.a(ll1);
        leftAxis.a(ll2);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.e(false);

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, getResources().getStringArray(R.array.glucosa_array)[glucosa],true);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv);



        // Runs after the chart, axes and marker are set up, so the first results are drawn on a
        // prepared chart.
        loadDate(startDate);

        return rootView;
    }

    public void loadDate(long date){

        // Recordamos la última fecha seleccionada para tenerla en cuanta en la siguiente ocasión que se cargue el fragment
        startDate = date;
        Date mdate =  new Date(date);

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String mfecha = sdf.format(mdate);
        // Each call takes a new number; after two quick calls giving 1 and 2, the first query's
        // delivery finds 1 != loadGeneration (2) in onChanged and is dropped.
        final int generation = ++loadGeneration;

        // Obtenemos la instancia del ViewModel para poder realizar la consulta
        FreeStyleViewModel viewModel = w.a(getActivity()).a(FreeStyleViewModel.class);

        // Establecemos el observador sobre los Cgm desde la fecha definiendo la acción
        // a ejecutar cuando cambie el valor obtenido en la consulta
        viewModel.getCgmsByDate(mfecha).a(FSPatternsFragment.this, new q() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (generation != loadGeneration)
                    return;
                onListLoaded((List<Cgm>) o);
            }

            public void onListLoaded(@Nullable List<Cgm> cgms) {

                // An empty list still reaches updateChart, which then builds every hour from an
                // empty bucket.
                if (cgms == null || cgms.size() == 0)
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                else
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.GONE);

                updateChart(cgms);
            }
        });

        // Actualizamos el periodo
        TextView fecha = ((TextView) rootView.findViewById(R.id.fecha));
        SimpleDateFormat adf = new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault());
        String sdate = adf.format(mdate.getTime());
        sdate = getString(R.string.from) + " " + sdate;
        fecha.setText(sdate);
    }

    /**
     * Recreates all five series over hours 0 to 23 and replaces the chart data, so nothing from a
     * previous load is reused.
     */
    private void updateChart(List<Cgm> cgms){

        // Agrupar las glucosas por hora
        ArrayList<ArrayList<Float>> horaArray = new ArrayList<ArrayList<Float>>();
        for (int j = 0; j < 24; j++) {
            horaArray.add(j, new ArrayList<Float>());
        }

        // Each reading goes into the bucket of the hour before the first colon of getHour, so
        // "14:05" lands in bucket 14; the hour must be 0 to 23. Values are converted when glucosa
        // is non-zero, matching the axis units.
        for (Cgm i : cgms){
            // Averiguar a que hora corresponde la medida de glucosa
            int hora = Integer.valueOf(i.getHour().split(":")[0]);
            // Recuperar el array de glucosas ver hora
            ArrayList<Float> glucosas = horaArray.get(hora);

            // Incluir la nueva entrada de glucosa al array
            if (config.getGlucosa() == 0)
                glucosas.add(Float.valueOf(i.getGlucose()));
            else
                glucosas.add(AppUtils.convertGlucose(i.getGlucose()));
            // Guardar en el array
            horaArray.set(hora, glucosas);
        }

        ArrayList<Entry> mediaEntries = new ArrayList<>();
        ArrayList<Entry> perc25Entries = new ArrayList<>();
        ArrayList<Entry> perc75Entries = new ArrayList<>();
        ArrayList<Entry> perc10Entries = new ArrayList<>();
        ArrayList<Entry> perc90Entries = new ArrayList<>();

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
        labels = new ArrayList<>();

        // Every series gets one point per hour, 24 in all at x 0 to 23, even for hours without
        // readings, and the label list grows in step with them.
        for (int h = 0; h < horaArray.size(); h++){

            mediaEntries.add(new Entry((float)h, AppUtils.median(horaArray.get(h))));
            perc25Entries.add(new Entry((float)h, AppUtils.percentile(horaArray.get(h), 0.25f)));
            perc75Entries.add(new Entry((float)h, AppUtils.percentile(horaArray.get(h), 0.75f)));

            perc10Entries.add(new Entry((float)h, AppUtils.percentile(horaArray.get(h), 0.10f)));
            perc90Entries.add(new Entry((float)h, AppUtils.percentile(horaArray.get(h), 0.90f)));

            labels.add(AppUtils.hourLabel(h));
        }

        AppLogger.log("Etiquetas: " + labels.toString());

        // Colores líneas y bandas
        int invisible = Color.argb(0, 255, 255, 255);
        int fill25 = Color.argb(150, 217, 229, 247);
        int mlineColor =  Color.rgb(244, 218, 131);


        // Primer percentil
        LineDataSet p25 = new LineDataSet(perc25Entries, "");
        // p25 and p75 carry empty labels and invisible lines; they only provide the inner 25–75
        // shading in fill25.
        p25.a(LineDataSet.Mode.CUBIC_BEZIER);
        p25.a(YAxis.AxisDependency.LEFT);
        p25.b_5(invisible);
        p25.d(false);
        p25.d(0f);
        p25.f(180);
        p25.f(true);


        p25.e(fill25);
        p25.a_23(invisible);
        p25.e(false);

        // p25 and p10 fill against the left axis's e_3(), and p75 and p90 against its d_3(), so
        // each band edge is filled toward a value read from the left axis at draw time.
        p25.a(new ia() {
            @Override
            public float a(iz iLineDataSet, is dataProvider) {
                return chart.getAxisLeft().e_3();
            }
        });

        // Tercer percentil
        LineDataSet p75 = new LineDataSet(perc75Entries, "");
        p75.a(LineDataSet.Mode.CUBIC_BEZIER);
        p75.a(YAxis.AxisDependency.LEFT);
        p75.b_5(invisible);
        p75.d(false);
        p75.d(0f);
        p75.f(180);
        p75.f(true);

        p75.e(fill25);

        p75.e(false);
        p75.a_23(invisible);

        p75.a(new ia() {
            @Override
            public float a(iz iLineDataSet, is dataProvider) {
                return chart.getAxisLeft().d_3();
            }
        });

        // Data sets stay in this list order: the inner pair, then the outer pair, then the median
        // last.
        ArrayList<iz> datasets = new ArrayList<>();
        datasets.add(p25);
        datasets.add(p75);

        hq data1 = new hq(datasets);

        // Percentil 10-90
        LineDataSet p10 = new LineDataSet(perc10Entries, getString(R.string.percentile) + " 10-90" );
        p10.a(LineDataSet.Mode.CUBIC_BEZIER);
        p10.a(YAxis.AxisDependency.LEFT);
        // p10 and p90 form the outer band and carry the legend labels, with bandColor as their
        // fill.
        p10.b_5(fill25);
        p10.d(false);
        p10.d(0f);
        p10.f(150);
        p10.f(true);


        p10.e(bandColor);

        p10.a_23(fill25);
        p10.e(false);

        p10.a(new ia() {
            @Override
            public float a(iz iLineDataSet, is dataProvider) {
                return chart.getAxisLeft().e_3();
            }
        });

        // Segundo percentil
        LineDataSet p90 = new LineDataSet(perc90Entries, getString(R.string.percentile) + " 25-75");
        p90.a(LineDataSet.Mode.CUBIC_BEZIER);
        p90.a(YAxis.AxisDependency.LEFT);
        p90.b_5(fill25);
        p90.d(false);
        p90.d(0f);
        p90.f(150);
        p90.f(true);

        p90.e(bandColor);

        p90.e(false);
        p90.a_23(fill25);
        p90.a(new ia() {
            @Override
            public float a(iz iLineDataSet, is dataProvider) {
                return chart.getAxisLeft().d_3();
            }
        });

        datasets.add(p10);
        datasets.add(p90);

        // Mediana
        LineDataSet meanVal = new LineDataSet(mediaEntries,  getString(R.string.median));
        // The median is the only series drawn with its own visible line colour and without a fill.
        meanVal.a(LineDataSet.Mode.CUBIC_BEZIER);
        meanVal.a(YAxis.AxisDependency.LEFT);
        meanVal.b_5(mlineColor);
        meanVal.d(true);
        meanVal.d(mlineColor);
        meanVal.d(1f);


        meanVal.f(false);
        meanVal.e(false);

        datasets.add(meanVal);

        data1.a(false);

        // ESTA LÍNEA COLOCA LAS SEPARACIONES DEL EJE X
        XAxis xAxis = chart.getXAxis();
        xAxis.a(1f);
        xAxis.b(0f);
        xAxis.d(23f);
        xAxis.a(24, true);
        xAxis.b(false);
        xAxis.a(false);

        // The formatter receives a copy of the 24 hour labels made by toArray, so a later rebuild
        // of the labels field does not change it.
        xAxis.a(new StringArrayAxisFormatter(labels.toArray(new String[labels.size()])));
        xAxis.c(true);

        chart.invalidate();
        chart.setData(data1);
    }

    /**
     * Maps an x-axis value to a label by truncating it to an index into the array it was given.
     */
    public class StringArrayAxisFormatter implements hz {

        private String[] labels;

        public StringArrayAxisFormatter(String[] labels){
            this.labels = labels;
        }

        @Override
        public String a(float value, gz axis) {
            // The range test uses the truncated value: 5.7 gives labels[5], 24.0 with 24 labels
            // gives "", and -0.5 truncates to 0 and gives labels[0], while -1.0 gives "".
            if (labels.length > 0 )
                if (value < labels.length && (int)value > -1)
                    return labels[(int)value];
            return "";
        }
    }

}
