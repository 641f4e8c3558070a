/*
 * Shows, as a horizontal bar chart, what percentage of a set of glucose readings falls in each of
 * five bands: very low, low, in target, high and very high, using the thresholds stored in Config.
 * onCreateView reads the Config passed by newInstance and calls cargarDatos for the moment seven
 * days before now. cargarDatos fills the target-range and date labels and observes
 * FreeStyleViewModel.getCgmBFromDate with the view lifecycle. Each delivery goes to loadData,
 * which hides the chart when there are no readings and otherwise configures it and calls setData
 * to count readings per band. The bars sit at x = 0, 10, 20, 30 and 40, and CustomFormatter turns
 * those positions into band names.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Cgm;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FSTargetFragment extends Fragment {

    private View mFragmentView;
    private HorizontalBarChart mChart;
    private Config mConfig;
    /**
     * Start of the shown period in epoch milliseconds; updated by each cargarDatos call.
     */
    public long currentDay=0;
    /**
     * Unit names from R.array.glucosa_array, indexed by mConfig.getGlucosa().
     */
    private String[] glucosa_unidades;
    /**
     * LiveData currently observed, kept so that a later cargarDatos can detach its observers
     * first.
     */
    private LiveData<List<Cgm>> mGlucosaListCgm;


    /**
     * Puts the Config in the arguments under "config_key", where onCreateView reads it back.
     */
    public static FSTargetFragment newInstance(Config mConfig) {
        FSTargetFragment fragment = new FSTargetFragment();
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
        glucosa_unidades = getResources().getStringArray(R.array.glucosa_array);

        mFragmentView = inflater.inflate(R.layout.fsl_objetivo, container, false);

        // The default date is seven days before the current moment.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,-7);
        currentDay = calendar.getTimeInMillis();

        mChart = mFragmentView.findViewById(R.id.chart1);

        mChart.setDrawGridBackground(false);

        Description description = mChart.getDescription();
        description.setEnabled(false);

        cargarDatos(currentDay);

        return mFragmentView;
    }

    /**
     * Sets the date, refreshes both labels and resubscribes to the readings for that date. The
     * target text shows gl_baja and gl_alta as stored in the config, with no unit conversion,
     * followed by the unit name for mConfig.getGlucosa().
     */
    public void cargarDatos(long fecha){
        currentDay = fecha;
        String rango_objetivo = String.format(getString(R.string.fsl_range_target), String.valueOf(mConfig.getGl_baja()),String.valueOf(mConfig.getGl_alta()), glucosa_unidades[mConfig.getGlucosa()]);

        TextView rango = mFragmentView.findViewById(R.id.target);
        rango.setText(rango_objetivo);

        Date date = new Date(fecha);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String hoy = simpleDateFormat.format(date);
        TextView label_fecha = mFragmentView.findViewById(R.id.fecha);
        label_fecha.setText(getString(R.string.from)+" "+new SimpleDateFormat("EEEE dd, MMMM", Locale.getDefault()).format(date.getTime()));

        FreeStyleViewModel fsViewModel = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        if (mGlucosaListCgm != null) {
            // Observers of the previous query are removed so that only the latest date feeds
            // loadData.
            mGlucosaListCgm.removeObservers(getViewLifecycleOwner());
        }
        LiveData<List<Cgm>> glucosaListCgm = fsViewModel.getCgmBFromDate(hoy);
        mGlucosaListCgm = glucosaListCgm;
        // Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
        glucosaListCgm.observe(getViewLifecycleOwner(), new Observer<List<Cgm>>() {
            @Override
            public void onChanged(@Nullable List<Cgm> glucosaList) {
                loadData(glucosaList);
            }
        });
    }

    /**
     * Null or empty input shows the no-data text and hides the chart. Otherwise the chart is made
     * visible, set up for a static display with touch and scaling off, and filled by setData.
     */
    private void loadData(List<Cgm> datos){
        if (datos == null || datos.size()==0) {
            TextView nodata = mFragmentView.findViewById(R.id.nodata);
            nodata.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
        } else {
            TextView nodata = mFragmentView.findViewById(R.id.nodata);
            nodata.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);

            mChart.setDrawBarShadow(false);
            mChart.setDrawValueAboveBar(true);

            mChart.getDescription().setEnabled(false);

            // if more than 60 entries are displayed in the chart, no values will be
            // drawn
            mChart.setMaxVisibleValueCount(60);

            // scaling can now only be done on x- and y-axis separately
            mChart.setPinchZoom(false);
            mChart.setNoDataText(getString(R.string.chart_no_data));

            mChart.setDrawGridBackground(false);
            mChart.setScaleEnabled(false);
            mChart.setHighlightFullBarEnabled(false);
            mChart.setTouchEnabled(false);



            XAxis xl = mChart.getXAxis();
            xl.setPosition(XAxis.XAxisPosition.BOTTOM);
            xl.setDrawAxisLine(true);
            xl.setDrawGridLines(false);
            // Granularity 10 matches the 10-unit spacing of the bars, so axis labels fall only on
            // bar positions.
            xl.setGranularity(10f);
            xl.setValueFormatter(new CustomFormatter());

            YAxis yl = mChart.getAxisLeft();
            yl.setDrawAxisLine(false);
            yl.setDrawGridLines(true);
            yl.setAxisMinimum(0f);
            yl.setEnabled(false);

            YAxis yr = mChart.getAxisRight();
            yr.setEnabled(false);
            yr.setDrawAxisLine(false);
            yr.setDrawGridLines(false);
            yr.setAxisMinimum(0f);

            setData(datos);

            mChart.setFitBars(true);
            mChart.animateX(2500);

            Legend l = mChart.getLegend();
            l.setEnabled(false);
        }
    }

    /**
     * Counts the readings in each band and stores the counts as percentages. Each getGlucose()
     * value is compared directly against the config thresholds, with no unit conversion.
     */
    private void setData(List<Cgm> glucosas) {
        if (glucosas == null || glucosas.size()==0) {

        } else {
            float dentro = 0;
            float muybajas = 0;
            float bajas = 0;
            float muyaltas = 0;
            float altas = 0;
            for (int i = 0; i < glucosas.size(); i++) {
                // Low side: a reading at or below gl_muybaja counts as very low, otherwise one at
                // or below gl_baja counts as low. The high side below is checked independently of
                // this chain.
                if (glucosas.get(i).getGlucose() <= mConfig.getGl_muybaja()) {
                    muybajas++;
                } else if (glucosas.get(i).getGlucose() <= mConfig.getGl_baja()) {
                    bajas++;
                }

                if (glucosas.get(i).getGlucose() >= mConfig.getGl_muyalta()) {
                    muyaltas++;
                } else if (glucosas.get(i).getGlucose() >= mConfig.getGl_alta()) {
                    altas++;
                }

                // In target means strictly between gl_baja and gl_alta, so a reading equal to
                // either limit counts as low or high instead. When gl_muybaja <= gl_baja < gl_alta
                // <= gl_muyalta, every reading lands in exactly one band and the five bars total
                // 100.
                if (glucosas.get(i).getGlucose() > mConfig.getGl_baja() && glucosas.get(i).getGlucose() < mConfig.getGl_alta()) {
                    dentro++;
                }
            }

            float start = 0f;

            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

            // Each bar is its count times 100 divided by the number of readings, e.g. 30 low
            // readings out of 200 give 15. Bars are placed 10 apart, from x = 0 to x = 40.
            yVals1.add(new BarEntry(start, muybajas * 100 / glucosas.size()));
            start += 10;
            yVals1.add(new BarEntry(start, bajas * 100 / glucosas.size()));
            start += 10;
            yVals1.add(new BarEntry(start, dentro * 100 / glucosas.size()));
            start += 10;
            yVals1.add(new BarEntry(start, altas * 100 / glucosas.size()));
            start += 10;
            yVals1.add(new BarEntry(start, muyaltas * 100 / glucosas.size()));

            // On later loads the existing data set is reused: its values are replaced and the
            // chart is notified, keeping the colours set when it was first built.
            if (mChart.getData() != null &&
                    mChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
                set1.setValues(yVals1);
                mChart.getData().notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                BarDataSet set1 = new BarDataSet(yVals1, "");

                // Colours follow bar order: very low, low, in target, high, very high.
                int[] colors = {Color.RED,
                        Color.parseColor("#F5A91D"),
                        Color.parseColor("#26B526"),
                        Color.parseColor("#3AA4DE"),
                        Color.parseColor("#135D85")};
                set1.setColors(colors);


                ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                // A bar width of 9 on the 10-unit spacing leaves a gap of 1 between bars.
                data.setBarWidth(9f);

                mChart.setData(data);
            }

        }
    }

    private class CustomFormatter extends ValueFormatter {

        private DecimalFormat mFormat;

        public CustomFormatter() {
            // The pattern "###" prints a whole number with no decimal digits.
            mFormat = new DecimalFormat("###");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return ""+mFormat.format(Math.abs(value)) ;
        }


        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            String label = "";
            label = value==0 ? getString(R.string.fsl_very_low): label;
            label = value==10 ? getString(R.string.fsl_low): label;
            label = value==20 ? getString(R.string.fsl_in_target): label;
            label = value==30 ? getString(R.string.fsl_high): label;
            label = value==40 ? getString(R.string.fsl_very_high): label;
            return label;
        }

    }

}
