/*
 * Draws a daily pattern chart of glucose readings. For each hour of the day it plots the median
 * and the 10th, 25th, 75th and 90th percentiles of the readings whose time falls in that hour.
 * onCreateView reads the Config passed by newInstance, sets up the LineChart axes, target lines
 * and marker, then calls cargarDatos for the moment seven days before now. cargarDatos calls
 * getCgmBFromDate on the activity-scoped FreeStyleViewModel with a yyyyMMdd string and observes
 * the result. Each delivery goes to setData, which buckets the readings by hour, builds five data
 * sets and pushes them into the chart; cargarDatos is public so the date can be changed later,
 * replacing the previous observation.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;
import com.lorlemex.android.ui.views.MyMarkerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FSPatternsFragment extends Fragment {

    /**
     * Root view, kept so the observer and setData can look up the no-data text and the date label
     * after onCreateView returns.
     */
    private View mFragmentView;
    private LineChart mChart;
    /**
     * Hour labels for the x axis, rebuilt on every setData call; index i holds Utils.pad(i).
     */
    private ArrayList<String> etiquetas;
    private Config mConfig;
    /**
     * Start of the shown period in epoch milliseconds; set to now minus seven days in onCreateView
     * and overwritten by each cargarDatos call.
     */
    public long currentDay=0;
    /**
     * LiveData currently observed, kept so the next cargarDatos can detach its observers before
     * subscribing to the new query.
     */
    private LiveData<List<Cgm>> mCgmLiveData;
    /**
     * Translucent white used as the fill of the 10th and 90th percentile sets.
     */
    private int mBackColor = Color.argb(50, 255, 255, 255);
    /**
     * Grid background colour drawn behind all data sets.
     */
    private int mFillColor = Color.argb(150, 144, 167, 204);

    /**
     * Stores the Config in the arguments under "config_key". onCreateView casts it back from
     * there, so the fragment has to be built through this method to have a config to read.
     */
    public static FSPatternsFragment newInstance(Config mConfig) {
        FSPatternsFragment fragment = new FSPatternsFragment();
        Bundle args = new Bundle(1);
        args.putSerializable("config_key",mConfig);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConfig = (Config) getArguments().getSerializable("config_key");
        // Unit selector: 0 keeps readings as stored, and any other value passes them through
        // Utils.convertmmol. It is also the index into R.array.glucosa_array for the marker's unit
        // text.
        int glucosa = mConfig.getGlucosa();

        mFragmentView = inflater.inflate(R.layout.fsl_patterns, container, false);

        // Default start is seven days before the current moment, keeping the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,-7);
        currentDay = calendar.getTimeInMillis();


        mChart = mFragmentView.findViewById(R.id.chart1);

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(mFillColor);
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(true);

        Description description = mChart.getDescription();
        description.setEnabled(false);
        mChart.setPinchZoom(true);
        mChart.setNoDataText(getString(R.string.chart_no_data));
        mChart.getLegend().setEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(Color.BLACK);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(10);
        // Fixed y range of 20 to 400 in stored units, converted the same way as the readings so
        // the axis matches the plotted values.
        if (glucosa == 0){
            leftAxis.setAxisMaximum(400f);
            leftAxis.setAxisMinimum(20f);
        } else {
            leftAxis.setAxisMaximum(Utils.convertmmol(400f));
            leftAxis.setAxisMinimum(Utils.convertmmol(20f));
        }

        // Target limits come from the config; they are converted only when glucosa equals 1.
        float high = mConfig.getGl_alta();
        float low = mConfig.getGl_baja();
        if (glucosa==1 ){
            high = Utils.convertmmol(mConfig.getGl_alta());
            low = Utils.convertmmol(mConfig.getGl_baja());

        }
        LimitLine l1 = new LimitLine(high);
        l1.setLineColor(Color.rgb(19, 178, 93));
        l1.setLineWidth(0.5f);

        LimitLine l0 = new LimitLine(low);
        l0.setLineColor(Color.rgb(19, 178, 93));
        l0.setLineWidth(0.5f);


        // Clears any lines already on the axis so that exactly the high and low target lines are
        // shown.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(l1);
        leftAxis.addLimitLine(l0);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // Marker shown on tap; its unit text is the glucosa-th entry of R.array.glucosa_array, so
        // glucosa must be a valid index into that array.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view, getResources().getStringArray(R.array.glucosa_array)[glucosa], true);
        mv.setChartView(mChart);
        mChart.setMarker(mv);

        // Loads the default date before the view is returned; mFragmentView is already set, so the
        // observer can find its views.
        cargarDatos(currentDay);




        return mFragmentView;
    }

    /**
     * Sets the shown date, subscribes to the readings for it and updates the date label. It can be
     * called repeatedly: each call drops the observers of the previous LiveData, so only the
     * latest query feeds setData.
     */
    public void cargarDatos(long fecha){
        currentDay = fecha;
        Date date = new Date(fecha);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String hoy = simpleDateFormat.format(date);
        // The view model is scoped to the activity, so other fragments of the same activity that
        // ask for FreeStyleViewModel get the same instance.
        FreeStyleViewModel fsViewModel = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        if (mCgmLiveData != null) {
            mCgmLiveData.removeObservers(this);
        }
        LiveData<List<Cgm>> glucosaListCgm = fsViewModel.getCgmBFromDate(hoy);
        mCgmLiveData = glucosaListCgm;
        // Observed with the fragment itself as lifecycle owner. The callback shows the no-data
        // text for a null or empty list, hides it otherwise, and then redraws the chart.
        glucosaListCgm.observe(this, new Observer<List<Cgm>>() {
            @Override
            public void onChanged(@Nullable List<Cgm> glucosaList) {
                if (glucosaList == null || glucosaList.size()==0) {
                    TextView nodata = mFragmentView.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    TextView nodata = mFragmentView.findViewById(R.id.nodata);
                    nodata.setVisibility(View.GONE);
                }
                setData(glucosaList);
            }
        });
        TextView fecha_tv = mFragmentView.findViewById(R.id.fecha);
        // The label is the "from" string followed by weekday, day and month name in the default
        // locale.
        fecha_tv.setText(getString(R.string.from)+" "+new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(date.getTime()));
    }

    /**
     * Groups readings into 24 hourly buckets, computes the statistics for each hour and replaces
     * the chart data.
     */
    private void setData(List<Cgm> datos) {
        ArrayList<ArrayList<Float>> glucosa_por_horas = new ArrayList<>();
        for (int h = 0; h < 24; h++){
            glucosa_por_horas.add(h, new ArrayList<Float>());
        }

        for (Cgm glucosaBean : datos) {
            // The hour is the text before the first colon of getHour(), e.g. "07:45" gives 7. It
            // must parse as an integer from 0 to 23, otherwise valueOf or get throws.
            int hora = Integer.valueOf(glucosaBean.getHour().split(":")[0]);
            ArrayList<Float> horax = glucosa_por_horas.get(hora);
            int glucosa = mConfig.getGlucosa();
            float glucosafinal=glucosaBean.getGlucose();
            // This conversion matches the axis range chosen in onCreateView for a nonzero glucosa.
            if (glucosa != 0) {
                glucosafinal = Utils.convertmmol(glucosaBean.getGlucose());
            }
            horax.add(glucosafinal);
            glucosa_por_horas.set(hora, horax);
        }

        ArrayList<Entry> mediana = new ArrayList<>();
        ArrayList<Entry> p25 = new ArrayList<>();
        ArrayList<Entry> p75 = new ArrayList<>();
        ArrayList<Entry> p10 = new ArrayList<>();
        ArrayList<Entry> p90 = new ArrayList<>();
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM", Locale.ENGLISH);
        float valor;
        etiquetas = new ArrayList<>();
        // One entry per hour at x equal to the hour. An hour with no readings still gets an entry,
        // holding whatever Utils.mediana and Utils.percentiles return for an empty list.
        for (int i = 0; i < glucosa_por_horas.size(); i++) {
            valor = (float)i;
            mediana.add(new Entry(valor, Utils.mediana(glucosa_por_horas.get(i))));
            p25.add(new Entry(valor, Utils.percentiles(glucosa_por_horas.get(i), 0.25f)));
            p75.add(new Entry(valor, Utils.percentiles(glucosa_por_horas.get(i), 0.75f)));
            p10.add(new Entry(valor, Utils.percentiles(glucosa_por_horas.get(i), 0.10f)));
            p90.add(new Entry(valor, Utils.percentiles(glucosa_por_horas.get(i), 0.90f)));

            etiquetas.add(Utils.pad(i));

        }

        DebugLog.log("Etiquetas: " + etiquetas.toString());



        // startColor1 is fully transparent, so the boundary lines of the band sets are invisible
        // and only their fills show.
        int startColor1 = Color.argb(0, 255, 255, 255);
        int startColor2 = Color.argb(150, 217, 229, 247);
        int color = Color.rgb(244, 218, 131);

        // The 25th percentile curve is filled downward to the y-axis minimum, as its fill
        // formatter returns.
        LineDataSet set25 = new LineDataSet(p25, "");
        set25.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set25.setAxisDependency(YAxis.AxisDependency.LEFT);
        set25.setColor(startColor1);
        set25.setDrawCircles(false);
        set25.setLineWidth(0f);
        set25.setFillAlpha(180);
        set25.setDrawFilled(true);
        set25.setFillColor(startColor2);
        set25.setHighLightColor(startColor1);
        set25.setDrawCircleHole(false);
        set25.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMinimum();
            }
        });

        // The 75th percentile curve is filled upward to the y-axis maximum; it mirrors set25 with
        // the same fill colour.
        LineDataSet set75 = new LineDataSet(p75, "");
        set75.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set75.setAxisDependency(YAxis.AxisDependency.LEFT);
        set75.setColor(startColor1);
        set75.setDrawCircles(false);
        set75.setLineWidth(0f);
        set75.setFillAlpha(180);
        set75.setDrawFilled(true);
        set75.setFillColor(startColor2);
        set75.setDrawCircleHole(false);
        set75.setHighLightColor(startColor1);
        set75.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMaximum();
            }
        });

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(set25);
        sets.add(set75);

        LineData data = new LineData(sets);

        // The 10th percentile curve is filled down to the axis minimum with the translucent white
        // mBackColor.
        LineDataSet setP10 = new LineDataSet(p10, getString(R.string.percentile)+" 10-90");
        setP10.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setP10.setAxisDependency(YAxis.AxisDependency.LEFT);
        setP10.setColor(startColor2);
        setP10.setDrawCircles(false);
        setP10.setLineWidth(0f);
        setP10.setFillAlpha(150);
        setP10.setDrawFilled(true);
        setP10.setFillColor(mBackColor);
        setP10.setHighLightColor(startColor2);
        setP10.setDrawCircleHole(false);
        setP10.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMinimum();
            }
        });

        // The 90th percentile curve is filled up to the axis maximum with mBackColor.
        LineDataSet setP90 = new LineDataSet(p90, getString(R.string.percentile)+" 25-75");
        setP90.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setP90.setAxisDependency(YAxis.AxisDependency.LEFT);
        setP90.setColor(startColor2);
        setP90.setDrawCircles(false);
        setP90.setLineWidth(0f);
        setP90.setFillAlpha(150);
        setP90.setDrawFilled(true);
        setP90.setFillColor(mBackColor);
        setP90.setDrawCircleHole(false);
        setP90.setHighLightColor(startColor2);
        setP90.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMaximum();
            }
        });

        sets.add(setP10);
        sets.add(setP90);


        // The median is drawn as a visible line with dots and no fill, and it is the last set
        // added.
        LineDataSet setMed = new LineDataSet(mediana, getString(R.string.median));
        setMed.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        setMed.setAxisDependency(YAxis.AxisDependency.LEFT);
        setMed.setColor(color);
        setMed.setDrawCircles(true);
        setMed.setCircleColor(color);
        setMed.setLineWidth(1f);
        setMed.setDrawFilled(false);
        setMed.setDrawCircleHole(false);
        sets.add(setMed);

        data.setDrawValues(false);

        // The x axis is fixed to 0 through 23 with one forced label per hour, matching the 24
        // entries of each set.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(23f);
        xAxis.setLabelCount(24,true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new MyXAxisValueFormatter(etiquetas.toArray(new String[etiquetas.size()])));
        xAxis.setDrawLabels(true);

        mChart.invalidate();
        mChart.setData(data);

    }

    /**
     * Maps an x value to a stored label by truncating it to an int index; a value at or beyond the
     * array length gives an empty string. For example, 5.0 gives mValues[5] and 24.0 gives "".
     * Values between -1 and 0 truncate to 0 and return mValues[0].
     */
    public class MyXAxisValueFormatter extends ValueFormatter{
        private String[] mValues;

        public MyXAxisValueFormatter(String[] values){
            this.mValues = values;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            String label = "";
            if(mValues.length > 0 && value < mValues.length){
                int index = (int) value;
                if(index > -1){
                    label = mValues[(int) value];
                }
            }
            return label;
        }
    }




}
