/*
 * Draws one day of data on a combined chart: a line of hourly glucose averages and three rows of
 * bubbles for manual control entries, with two limit lines at the configured high and low
 * thresholds. newInstance stores a Config in the arguments, and onCreateView reads it back, sets
 * up the chart and loads today. cargarDatos resets the axes, creates a fresh CombinedData and
 * subscribes to two view-model streams for that day. Glucose readings go to setData, which fills
 * the line part, and controls go to setManualControles, which fills the bubble part. Both write
 * into the same mDataChart, so each update keeps the other's layer. nextDay and beforeDay move the
 * date by one day and reload it.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FSDailyGraphFragment extends Fragment {

    private ArrayList<String> etiquetas;
    /**
     * Holds both the line and bubble layers for the current day. It is replaced on every
     * cargarDatos call so that the previous day's layers are not carried over.
     */
    private CombinedData mDataChart;

    /**
     * Epoch milliseconds of the day being shown, including a time of day; nextDay and beforeDay
     * step from this value.
     */
    public long currentDay = 0;
    private View mFragmentView;
    private CombinedChart mChart;
    private Config mConfig;
    private LiveData<List<Cgm>> mCgmLiveData;
    private Observer<List<Cgm>> mCgmObserver;
    /**
     * Each LiveData/observer pair is kept so that the next cargarDatos call can detach both
     * observers before subscribing for another day.
     */
    private LiveData<List<com.lorlemex.android.database.model.Control>> mControlesLiveData;
    private Observer<List<com.lorlemex.android.database.model.Control>> mControlesObserver;

    public FSDailyGraphFragment () {
    }

    /**
     * The Config is stored as a Serializable under "config_key". onCreateView requires this
     * argument, so the fragment must carry it before its view is created.
     */
    public static FSDailyGraphFragment newInstance(Config config) {

        FSDailyGraphFragment myFragment = new FSDailyGraphFragment();

        Bundle args = new Bundle();
        args.putSerializable("config_key", config);
        myFragment.setArguments(args);



        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConfig = (Config) getArguments().getSerializable("config_key");

        // A value of 1 makes the thresholds pass through Utils.convertmmol; any other value uses
        // them unchanged.
        int unit_mode = mConfig.getGlucosa();

        mFragmentView = inflater.inflate(R.layout.fsl_daily, container, false);


        Calendar c = Calendar.getInstance();
        Date currentdate = new Date();
        c.setTime(currentdate);
        // Starts on the current moment, so the first view shows today. nextDay's upper bound is
        // also measured from the current moment.
        currentDay = c.getTimeInMillis();

        mChart = mFragmentView.findViewById(R.id.chart1);

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);

        mChart.setDrawGridBackground(true);

        mChart.setDrawBorders(false);

        mChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setNoDataText(getString(R.string.chart_no_data));

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = mChart.getAxisLeft();



        float glu_altah = mConfig.getGl_alta();
        float glu_bajah = mConfig.getGl_baja();
        if(unit_mode == 1){

            glu_altah = Utils.convertmmol(mConfig.getGl_alta());
            glu_bajah = Utils.convertmmol(mConfig.getGl_baja());
        }


        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        leftAxis.setGranularity(20f);
        leftAxis.setLabelCount(12, true);
        leftAxis.setGranularityEnabled(true);

        // The two limit lines sit at the high and low thresholds. Removing all existing lines
        // first leaves exactly these two on the axis.
        LimitLine llXAxis = new LimitLine(glu_altah);
        llXAxis.setLineColor(Color.rgb(19, 178, 93));
        llXAxis.setLineWidth(0.5f);

        LimitLine ll2 = new LimitLine(glu_bajah);
        ll2.setLineColor(Color.rgb(19, 178, 93));
        ll2.setLineWidth(0.5f);

        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(llXAxis);
        leftAxis.addLimitLine(ll2);

        cargarDatos(currentDay);


        return mFragmentView;
    }

    /**
     * Reapplies the chart setup and subscribes to the day containing `time`. Because it
     * dereferences mChart and mFragmentView, it can only run after onCreateView has assigned them.
     */
    public void cargarDatos (long time) {

        currentDay = time;

        mChart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        // This turns off the grid background that onCreateView enabled, so after the first load
        // the chart shows no grid fill.
        mChart.setDrawGridBackground(false);

        mChart.setScaleEnabled(false);
        mChart.setTouchEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f); // one label per hour
        xAxis.setLabelCount(24, true);
        xAxis.setDrawLabels(true);

        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(23);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);


        Legend l = mChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

        // Both observers below write their layer into this new object. Until each one fires, the
        // day's chart lacks that layer.
        mDataChart = new CombinedData();


        Date currentdate = new Date(time);
        String textfechacompare = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(currentdate);
        TextView farfecha = mFragmentView.findViewById(R.id.fecha);
        farfecha.setText(new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(currentdate.getTime()));


        FreeStyleViewModel model = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        // Both old streams are detached here, so only the new day's emissions reach the chart.
        if (mCgmLiveData != null) {
            mCgmLiveData.removeObserver(mCgmObserver);
        }
        if (mControlesLiveData != null) {
            mControlesLiveData.removeObserver(mControlesObserver);
        }
        mCgmLiveData = model.getCgmByDate(textfechacompare);
        mCgmObserver = new Observer<List<Cgm>>() {
            @Override
            public void onChanged(List<Cgm> cgms) {

                // With no readings, setData is not called, so the line layer stays empty for this
                // day while the chart and its bubbles are hidden.
                if((cgms == null) || (cgms.size() == 0)){

                    mChart.setVisibility(View.GONE);
                    TextView farnodata = mFragmentView.findViewById(R.id.nodata);
                    farnodata.setVisibility(View.VISIBLE);


                }else{

                    TextView farnodata = mFragmentView.findViewById(R.id.nodata);
                    farnodata.setVisibility(View.GONE);
                    mChart.setVisibility(View.VISIBLE);



                    setData(cgms);
                }

            }
        };
        // These observers are bound to the fragment's own lifecycle, not to its view's, and are
        // removed explicitly on the next cargarDatos call.
        mCgmLiveData.observe(this, mCgmObserver);

        mControlesLiveData = model.getControlesByDate(textfechacompare);
        mControlesObserver = new Observer<List<com.lorlemex.android.database.model.Control>>() {
            @Override
            public void onChanged(List<com.lorlemex.android.database.model.Control> controls) {

                // A null list is accepted; setManualControles then draws only zero-size bubbles.
                setManualControles(controls);

            }
        };
        mControlesLiveData.observe(this, mControlesObserver);

    }


    /**
     * Uses the same hour bucketing as the readings, taking the text before the first ':' as an
     * index from 0 to 23. Unlike a bar chart, only hours with readings become points. For example,
     * readings at 07 and 09 alone give two points, and the cubic line runs straight across hour 8.
     */
    private void setData(List<Cgm> dataset) {

        int unit_mode = mConfig.getGlucosa();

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


        /************* Valores Glucose **************/
        ArrayList<Entry> values = new ArrayList<Entry>();

        // Average glucose per hour, only for hours with readings
        for(int i=0;i<24;i++){

            if((dias[i] > 0)){
                values.add(new Entry(i, (float) (suma[i]/dias[i])));
            }
        }

        LineDataSet dataSet2 = new LineDataSet(values, getString(R.string.glucose));
        dataSet2.setColor(Color.rgb(0, 0, 0));
        dataSet2.setCircleColor(Color.rgb(140, 234, 255));
        dataSet2.setLineWidth(1f);
        dataSet2.setFillAlpha(95);
        dataSet2.setFillColor(Color.rgb(140, 234, 255));

        dataSet2.setDrawFilled(false);


        dataSet2.setDrawCircles(false);
        dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet2.setDrawValues(false);

        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(dataSet2);

        LineData data = new LineData(sets);

        float glu_altah = mConfig.getGl_alta();
        float glu_bajah = mConfig.getGl_baja();
        if(unit_mode == 1){

            glu_altah = Utils.convertmmol(mConfig.getGl_alta());
            glu_bajah = Utils.convertmmol(mConfig.getGl_baja());
        }


        LimitLine llXAxis = new LimitLine(glu_altah);
        llXAxis.setLineColor(Color.GREEN);
        llXAxis.setLineWidth(1f);

        LimitLine ll2 = new LimitLine(glu_bajah);
        ll2.setLineColor(Color.GREEN);
        ll2.setLineWidth(1f);

        mChart.getAxisRight().setEnabled(false);

        // Bubbles are drawn first, so the glucose line is painted over them.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[] { CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.LINE });


        // CombinedData.setData with LineData replaces only the line layer, so bubbles already set
        // by the controls observer are kept.
        mDataChart.setData(data);


        // The combined data is passed again so the chart recomputes its bounds from both layers
        // before invalidate redraws it.
        mChart.setData(mDataChart);

        mChart.invalidate();

    }



    /**
     * Sums the rapida, lenta and hidratos fields per hour and draws them as three bubble sets on
     * fixed rows at y = 30, 20 and 10. Bubble size is the hourly sum times 80 or 120. For example,
     * controls "13:05" with rapida 4 and "13:50" with rapida 2 give rapida[13] = 6, which becomes
     * a bubble at (13, 30) with size 480. Hours with no amount get a size-0 entry at y = 0, so
     * every set has 24 entries.
     */
    public void setManualControles (List<com.lorlemex.android.database.model.Control> controls) {

        float[] rapida = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
        float[] lenta = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
        float[] hidratos = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};

        int h = 0;



        // A null list leaves all three arrays at zero, so every hour gets a size-0 bubble.
        if( controls!= null) {
            for (int i = 0; i < controls.size(); i++) {

                String hora = controls.get(i).getChora();
                String[] parts = hora.split(":");
                h =Integer.valueOf(parts[0]);

                rapida[h] = rapida[h] + controls.get(i).getRapida();
                lenta[h] = lenta[h] + controls.get(i).getLenta();
                hidratos[h] = hidratos[h] + controls.get(i).getHidratos();

            }
        }


        ArrayList<BubbleEntry> yVals1 = new ArrayList<BubbleEntry>();

        // Fast insulin bubbles per hour
        for(int i=0;i<24;i++) {

            if ((rapida[i] > 0)) {
                yVals1.add(new BubbleEntry(i, 30, rapida[i]* 80));
            } else {
                yVals1.add(new BubbleEntry(i, 0, 0));
            }
        }

        BubbleDataSet dataSet1 = new BubbleDataSet(yVals1, getString(R.string.fast_insuline));
        dataSet1.setColors(new int[]{Color.parseColor("#3AA4DE")});
        dataSet1.setValueTextSize(10f);
        dataSet1.setValueTextColor(Color.BLACK);
        dataSet1.setHighlightCircleWidth(1.5f);
        dataSet1.setDrawValues(true);

        ArrayList<BubbleEntry> yVals2 = new ArrayList<BubbleEntry>();
        ArrayList<BubbleEntry> yVals3 = new ArrayList<BubbleEntry>();

        // Slow insulin and carbohydrate bubbles per hour
        for(int i=0;i<24;i++) {

            if ((lenta[i] > 0)) {
                yVals2.add(new BubbleEntry(i, 20, lenta[i]*120));
            } else {
                yVals2.add(new BubbleEntry(i, 0, 0));
            }

            if ((hidratos[i] > 0)) {
                yVals3.add(new BubbleEntry(i, 10, hidratos[i]*120));
            } else {
                yVals3.add(new BubbleEntry(i, 0, 0));
            }
        }

        BubbleDataSet dataSet2 = new BubbleDataSet(yVals2, getString(R.string.slow_insuline));
        dataSet2.setColors(new int[]{Color.parseColor("#F5A91D")});
        dataSet2.setValueTextSize(12f);
        dataSet2.setValueTextColor(Color.BLACK);
        dataSet2.setHighlightCircleWidth(1.5f);
        dataSet2.setDrawValues(true);

        BubbleDataSet dataSet3 = new BubbleDataSet(yVals3, getString(R.string.hidratos));
        dataSet3.setColors(new int[]{Color.parseColor("#bbd567")});
        dataSet3.setValueTextSize(12f);
        dataSet3.setValueTextColor(Color.BLACK);
        dataSet3.setHighlightCircleWidth(1.5f);
        dataSet3.setDrawValues(true);


        // This replaces only the bubble layer of the shared CombinedData, leaving the line layer
        // from setData in place.
        BubbleData data = new BubbleData(dataSet1, dataSet2, dataSet3);


        mDataChart.setData(data);

        mChart.setData(mDataChart);




        mChart.invalidate();

    }

    /**
     * Advances one calendar day only if the result is not later than now. For example, when
     * currentDay is today, one day ahead is past the current moment, so nothing happens.
     */
    public void nextDay () {


        Calendar today = Calendar.getInstance();



        Calendar c = Calendar.getInstance();
        Date currentdate = new Date(currentDay);
        c.setTime(currentdate);
        c.add(Calendar.DATE, 1);


        if(c.getTimeInMillis() <= today.getTimeInMillis()){
            currentDay = c.getTimeInMillis();

            cargarDatos(currentDay);
        }



    }


    /**
     * Steps back one calendar day with no lower limit and reloads that day.
     */
    public void beforeDay () {

        Calendar c = Calendar.getInstance();
        Date currentdate = new Date(currentDay);
        c.setTime(currentdate);
        c.add(Calendar.DATE, - 1);

        currentDay = c.getTimeInMillis();

        cargarDatos(currentDay);

    }


    /**
     * Labels each axis value with Utils.pad of its integer part; the cast truncates, so 7.9 is
     * labelled as hour 7.
     */
    public class MyXAxisValueFormatter implements IAxisValueFormatter
    {

        private SimpleDateFormat mFormat;

        public MyXAxisValueFormatter() {
            mFormat = new SimpleDateFormat("HH", Locale.ENGLISH);
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return Utils.pad((int) value);

        }
    }

}
