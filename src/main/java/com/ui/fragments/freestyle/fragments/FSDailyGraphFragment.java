/*
 * Draws one day as a combined chart: a line of hourly mean glucose and three rows of bubbles for
 * rapid insulin, slow insulin and carbohydrates, for a day that defaults to today. newInstance
 * stores a Config in the arguments. onCreateView reads it back, sets up the chart, and adds high
 * and low threshold lines to the left axis, converted when the config's unit is 1. showDate sets
 * the shared selectedTime, makes a fresh CombinedData and observes both the glucose list and the
 * control list for that day's key. setGlucoseData puts line data and setInsulinData puts bubble
 * data into that same object, so both layers appear whichever list arrives first. nextDay and
 * previousDay move selectedTime by one day and redraw, and nextDay will not go past the current
 * time.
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
import com.database.model.Control;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlemex.android.R;
import com.ui.viewmodel.FreeStyleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BubbleData;
import unnamed.BubbleDataSet;
import unnamed.CombinedData;
import unnamed.ILineDataSet;
import unnamed.LineData;
import unnamed.Observer;
import unnamed.ViewModelProviders;

public class FSDailyGraphFragment extends Fragment {

    private CombinedChart combinedChart;
    /**
     * Replaced on every showDate; both data setters write into it, so the line layer and the
     * bubble layer share one object per day.
     */
    private CombinedData combinedData;
    private View rootView;
    private Config config;
    /**
     * The key of the day shown last; observer callbacks carrying any other key return without
     * drawing.
     */
    private String currentFecha;

    /**
     * Shared by all instances; 0 means unset. showDate, nextDay and previousDay update it.
     */
    public static long selectedTime = 0;

    /**
     * The config travels in the arguments bundle under "config_key" so that onCreateView can read
     * it back, including after the fragment is recreated.
     */
    public static FSDailyGraphFragment newInstance(Config config) {

        FSDailyGraphFragment fragment = new FSDailyGraphFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("config_key", config);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Relies on the fragment having been built through newInstance; with no arguments set,
        // args would be null.
        config = (Config)args.getSerializable("config_key");
        int unit = config.getGlucosa();

        rootView = inflater.inflate(R.layout.fsl_daily, container, false);

        // The default is the current moment, so the chart opens on today.
        if( selectedTime == 0 ) {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = new Date();
            calendar.setTime(currentDate);
            selectedTime = calendar.getTimeInMillis();
        }

        combinedChart = rootView.findViewById(R.id.chart1);

        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setGridBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(true);
        combinedChart.setDrawBorders(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setPinchZoom(false);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);

        YAxis leftAxis = combinedChart.getAxisLeft();
        // The thresholds are read in their stored unit and, when getGlucosa returns 1, passed
        // through AppUtils.convertGlucose before becoming axis values.
        float ga = config.getGl_alta();
        float gb = config.getGl_baja();
        if( unit == 1 ) {
            ga = AppUtils.convertGlucose(config.getGl_alta());
            gb = AppUtils.convertGlucose(config.getGl_baja());
        }

        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);
        leftAxis.setSpaceTop(20f);
        leftAxis.setLabelCount(12, true);
        leftAxis.setGranularityEnabled(true);

        LimitLine upper_limit = new LimitLine(ga);
        upper_limit.setLineColor(Color.rgb(19,	178, 93));
        upper_limit.setLineWidth(0.5f);

        LimitLine lower_limit = new LimitLine(gb);
        lower_limit.setLineColor(Color.rgb(19,	178, 93));
        lower_limit.setLineWidth(0.5f);

        // Clears the axis first so it holds exactly these two threshold lines.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(upper_limit);
        leftAxis.addLimitLine(lower_limit);

        showDate(selectedTime);

        return rootView;
    }

    /**
     * Chart settings are applied again on every call; the date key then drives both queries.
     */
    public void showDate(long millis){

        selectedTime = millis;

        combinedChart.getDescription().setEnabled(false);
        combinedChart.setMaxVisibleValueCount(60);
        combinedChart.setPinchZoom(false);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setScaleEnabled(false);
        combinedChart.setTouchEnabled(false);

        XAxis xl = combinedChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(false);
        xl.setGranularity(1f);
        xl.setLabelCount(24, true);
        xl.setAvoidFirstLastClipping(true);
        xl.setAxisMinimum(0f);
        xl.setAxisMaximum(23f);

        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);

        Legend l = combinedChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);

        // A new container drops the previous day's line and bubbles before the observers refill
        // it.
        combinedData = new CombinedData();

        Date date = new Date(millis);
        // Captured by both observers below and compared with currentFecha, so callbacks for a day
        // that is no longer shown are ignored.
        final String fecha = new SimpleDateFormat("yyyyMMdd").format(date);
        currentFecha = fecha;

        TextView tv = rootView.findViewById(R.id.fecha);
        tv.setText(new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(date.getTime()));

        FreeStyleViewModel model = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        model.getCgms(fecha).observe(this, new Observer<List<Cgm>>() {
            @Override
            public void onChanged(@Nullable List<Cgm> glu) {
                if (!fecha.equals(currentFecha)) {
                    return;
                }
                // With no glucose readings the chart is hidden, even if bubble data from the
                // controls has been set.
                if(glu!=null && glu.size()>0 ) {
                    rootView.findViewById(R.id.nodata).setVisibility(View.GONE);
                    combinedChart.setVisibility(View.VISIBLE);
                    setGlucoseData(glu);
                } else {
                    combinedChart.setVisibility(View.GONE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                }

            }
        });

        // A null control list is passed through unchanged; setInsulinData then produces all-zero
        // bubbles.
        model.getControls(fecha).observe(this, new Observer<List<Control>>() {
            @Override
            public void onChanged(@Nullable List<Control> data) {
                if (!fecha.equals(currentFecha)) {
                    return;
                }
                setInsulinData(data);
            }
        });

    }

    /**
     * Averages the readings per hour in the same way as the bar chart, but hours with no readings
     * get no entry. For example, readings only at hours 7 and 9 draw one curve from x = 7 straight
     * to x = 9, with no dip to zero at hour 8.
     */
    private void setGlucoseData(List<Cgm> logs) {
        int unit = config.getGlucosa();
        int nh = 24;
        float suma[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        float nmuestras[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        // sum glucose values and sample counts per hour of day
        for( int i=0; i<logs.size(); i++ ){
            String hour = logs.get(i).getHour();
            String parts[] = hour.split(":");
            int h = Integer.valueOf(parts[0]);
            AppLogger.log("hour: "+hour+"  parts: "+parts.toString()+"   h: "+h);

            suma[h] = suma[h] + logs.get(i).getGlucose();
            nmuestras[h] = nmuestras[h] + 1;
        }

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < nh; i++) {
            if (nmuestras[i] > 0) {
                float media = suma[i] / nmuestras[i];
                values.add(new Entry(i, media));
            }
        }

        List<ILineDataSet> sets = new ArrayList<>();

        LineDataSet set = new LineDataSet(values, getString(R.string.glucose));
        set.setCircleColor(Color.rgb(0,0,0));
        set.setColor(Color.rgb(140, 234, 255));
        set.setLineWidth(1f);
        set.f(95);
        set.setFillColor(Color.rgb(140, 234, 255));
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        sets.add(set);

        LineData ld = new LineData(sets);

        float ga = config.getGl_alta();
        float gb = config.getGl_baja();
        if( unit == 1 ) {
            ga = AppUtils.convertGlucose(config.getGl_alta());
            gb = AppUtils.convertGlucose(config.getGl_baja());
        }

        LimitLine upper_limit = new LimitLine(ga);
        upper_limit.setLineColor(Color.GREEN);
        upper_limit.setLineWidth(1f);

        LimitLine lower_limit = new LimitLine(gb);
        lower_limit.setLineColor(Color.GREEN);
        lower_limit.setLineWidth(1f);

        combinedChart.getAxisRight().setEnabled(false);

        // Bubbles are drawn first and the glucose line on top of them.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[] {
                CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.LINE
        });

        // This sets only the line slot of the shared container; bubble data already set by
        // setInsulinData stays.
        combinedData.setData(ld);

        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Sums each control's rapid, slow and carbohydrate amounts by the hour before the first colon
     * of getChora. Each series sits on a fixed row (y = 30, 20 and 10), and bubble size is the
     * hourly total times a scale factor. For example, rapid doses of 4 and 2 at "13:xx" give
     * rapidSum[13] = 6 and BubbleEntry(13, 30, 480). Hours with no amount get a size-zero bubble
     * at y = 0, so each series has 24 entries.
     */
    public void setInsulinData(List<Control> list) {

        int nh = 24;
        float rapidSum[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        float slowSum[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
        float carbsSum[] = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};

        // A null list leaves every sum at zero, so only size-zero bubbles are drawn.
        if ( list != null ){
            for (int i = 0; i < list.size(); i++) {
                String hour = list.get(i).getChora();
                String parts[] = hour.split(":");
                int h = Integer.valueOf(parts[0]);

                rapidSum[h] = rapidSum[h] + list.get(i).getRapida();
                slowSum[h] = slowSum[h] + list.get(i).getLenta();
                carbsSum[h] = carbsSum[h] + list.get(i).getHidratos();
            }
        }

        // bubble size is scaled from the hourly total
        ArrayList<BubbleEntry> yValuesRapida = new ArrayList<>();

        for (int i = 0; i < nh; ++i) {
            if (rapidSum[i] > 0) {
                // Rapid totals are scaled by 80, while slow insulin and carbohydrates below use
                // 120.
                yValuesRapida.add(new BubbleEntry(i, 30f, rapidSum[i] * 80));
            } else {
                yValuesRapida.add(new BubbleEntry(i, 0, 0));
            }
        }

        BubbleDataSet set1 = new BubbleDataSet(yValuesRapida, getString(R.string.fast_insuline));
        set1.setColors(new int[] { Color.parseColor("#3AA4DE") });
        set1.a(10f);
        set1.setValueTextColor(Color.BLACK);
        set1.b(1.5f);
        set1.setDrawValues(true);

        ArrayList<BubbleEntry> yValuesLenta = new ArrayList<>();
        ArrayList<BubbleEntry> yValuesCarbs = new ArrayList<>();

        for (int i = 0; i < nh; ++i) {
            if (slowSum[i] > 0) {
                yValuesLenta.add(new BubbleEntry(i, 20f, slowSum[i] * 120));
            } else {
                yValuesLenta.add(new BubbleEntry(i, 0, 0));
            }

            if (carbsSum[i] > 0) {
                yValuesCarbs.add(new BubbleEntry(i, 10f, carbsSum[i] * 120));
            } else {
                yValuesCarbs.add(new BubbleEntry(i, 0, 0));
            }
        }

        BubbleDataSet set2 = new BubbleDataSet(yValuesLenta, getString(R.string.slow_insuline));
        set2.setColors(new int[] { Color.parseColor("#F5A91D") });
        set2.a(12f);
        set2.setValueTextColor(Color.BLACK);
        set2.b(1.5f);
        set2.setDrawValues(true);

        BubbleDataSet set3 = new BubbleDataSet(yValuesCarbs, getString(R.string.hidratos));
        set3.setColors(new int[] { Color.parseColor("#bbd567") });
        set3.a(12f);
        set3.setValueTextColor(Color.BLACK);
        set3.b(1.5f);
        set3.setDrawValues(true);

        // The three sets are listed as rapid, slow and carbs, in that order.
        BubbleData d = new BubbleData(set1, set2, set3);

        // This sets only the bubble slot, so a glucose line already placed by setGlucoseData is
        // kept.
        combinedData.setData(d);

        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * The check uses full timestamps, so a step forward lands only if the same clock time on the
     * next day is already past. For example, with selectedTime at yesterday 18:00 and the time now
     * at 15:00, one day later is today 18:00, which is later than now, so nothing changes.
     */
    public void nextDay(){
        Calendar cal = Calendar.getInstance();
        long nowMillis = cal.getTimeInMillis();
        cal.setTime(new Date(selectedTime));
        cal.add(Calendar.DAY_OF_MONTH, 1);

        if( cal.getTimeInMillis() <= nowMillis ){
            selectedTime = cal.getTimeInMillis();
            showDate(selectedTime);
        }
    }

    /**
     * There is no lower limit; each call goes back one more day and redraws.
     */
    public void previousDay(){
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(selectedTime));
        cal.add(Calendar.DAY_OF_MONTH, -1);
        selectedTime = cal.getTimeInMillis();
        showDate(selectedTime);
    }
}
