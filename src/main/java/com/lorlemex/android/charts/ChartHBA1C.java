/*
 * Plots a smoothed line of monthly HbA1c values for up to the last 12 months of glucose summaries.
 * Configure styles the chart and adds limit lines at 7 and 5; Generate with monthly rows replaces
 * those lines and the axis range with values matching the unit mode, chosen when the country is GB
 * or glucosa is 1. Each month's value is estimated from average glucose through
 * Utils.getHba1c_est, averaged with the previous row's estimate, then replaced by a recorded value
 * for the same month and year when one exists. Month labels come from the shortmonth string array.
 * The other two Generate overloads do nothing.
 */
package com.lorlemex.android.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChartHBA1C extends Charts {

    private int mgDl = 0;

    /**
     * Null until the monthly Generate runs; each run builds a new list that is copied into the
     * x-axis formatter's array.
     */
    private ArrayList<String> etiquetas;

    public ChartHBA1C(CombinedChart mChart, Config mConfig, GraficasViewModel gvm) {
        super(mChart,mConfig,gvm);
    }

    @Override
    public void Configure() {

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(false);

        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText("");

        mChart.getLegend().setEnabled(true);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);

        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(10);

        // The GB or glucosa 1 mode uses a 10 to 150 range; every other config uses 2 to 15.
        if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
            leftAxis.setAxisMaximum(150f);
            leftAxis.setAxisMinimum(10f);
        } else {
            leftAxis.setAxisMaximum(15f);
            leftAxis.setAxisMinimum(2f);
        }

        // Trazar lineas 7% y 5%
        LimitLine limitLine = new LimitLine(7);
        limitLine.setLineColor(Color.parseColor("#ffc7db5c"));
        limitLine.setLineWidth(0.5f);

        LimitLine limitLine2 = new LimitLine(5);
        limitLine2.setLineColor(Color.parseColor("#ffc7db5c"));
        limitLine2.setLineWidth(0.5f);

        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        leftAxis.addLimitLine(limitLine2);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

    }

    @Override
    public void Generate(List<Control> controls, int periodo) {

    }

    @Override
    public void Generate(List<ControlMin> datos, List<Control> datosfinales) {
        etiquetas = new ArrayList<>();

        // Trazar lineas 7% y 5%
        LimitLine limitLine = new LimitLine((mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) ? (float) Utils.a1c2mmol(7) : 7f);
        limitLine.setLineWidth(0.5f);
        limitLine.setLineColor(Color.rgb(19, 178, 93));

        LimitLine limitLine2 = new LimitLine((mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) ? (float) Utils.a1c2mmol(5) : 5f);
        limitLine2.setLineWidth(0.5f);
        limitLine2.setLineColor(Color.rgb(19, 178, 93));

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        leftAxis.addLimitLine(limitLine2);

        if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
            leftAxis.setAxisMaximum(150f);
            leftAxis.setAxisMinimum(10f);
        } else {
            leftAxis.setAxisMaximum(15f);
            leftAxis.setAxisMinimum(2f);
        }

        mChart.getLegend().setEnabled(true);

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -1);
        Date lastYear = cal.getTime();

        SimpleDateFormat parser_month = new SimpleDateFormat("yyyyMM");
        String first_month = parser_month.format(lastYear);
        first_month = first_month + "01";

        // Indexed by month minus one, so month 1 maps to meses[0].
        String[] meses = LorleMexApplication.getAppContext().getResources().getStringArray(R.array.shortmonth);

        int numOfControls = getNumOfControls(datos);

        // Check if data is not available
        if ((datos.size() <= 0 || numOfControls <= (12 * 21)) && datosfinales.size() <= 0) {

        } else {
            ArrayList<Entry> entries = new ArrayList<>();

            int inicio = 0;
            int fin = datos.size();

            // Keeps only the last 12 rows: with 15 rows inicio is 3 and rows 3 to 14 are plotted.
            if (fin > 12) {
                inicio = fin - 12;
            }

            DebugLog.log("numMeses: " + fin);
            DebugLog.log("Inicio: " + inicio);


            // j restarts at 0 whatever inicio is, so x positions match indexes in etiquetas.
            int j = 0;
            for (int i = inicio; i < fin; i++) {
                int mes = datos.get(i).getMes();
                float dato = (float) Utils.getHba1c_est(datos.get(i).getAvgGlucosa());
                float datos2 = datos.get(i).getCount();
                float year2 = datos.get(i).getYear();
                DebugLog.log("average hba1c: " + dato + ", mes " + mes + "  datos: " + datos2 + "   year: " + year2);
                DebugLog.log(String.valueOf((int) year2) + Utils.pad(mes) + "01" + " 000001");

                // Averages with the previous row's raw estimate, even when that row lies before
                // inicio; estimates 6.0 and 7.0 give 6.5.
                if (i > 0) {
                    dato = (dato + Float.valueOf((float) Utils.getHba1c_est(datos.get(i - 1).getAvgGlucosa()))) / (2);
                }

                // Sobrescribir valor antiguo con valor real
                for (int k = 0; k < datosfinales.size(); k++) {
                    // Get mes
                    int mes2 = Integer.valueOf(datosfinales.get(k).getMes());
                    float dato2 = datosfinales.get(k).getHba1c();
                    float year = datosfinales.get(k).getYear();
                    if (mes == mes2 && year2 == year) {
                        dato = dato2;
                    }
                }

                if (mConfig.getPais().equals("GB") || mConfig.getGlucosa() == 1) {
                    double mmol = Utils.a1c2mmol((double) dato);
                    DebugLog.log("A\u00f1adir entrada: " + year2 + " / " + mes + " - " + mmol);
                    // The converted value is rounded to one decimal through Utils.round.
                    entries.add(new Entry(j, Utils.round((float) mmol,1)));
                } else {
                    // Truncates to one decimal rather than rounding: 6.87 becomes 68.7, floors to
                    // 68 and plots as 6.8.
                    double a1c = dato * 10f;
                    DebugLog.log("A\u00f1adir entrada: " + year2 + " / " + mes + " - " + Math.floor(a1c) / 10.);
                    entries.add(new Entry(j, (float) (Math.floor(a1c) / 10)));
                }

                DebugLog.log("Mes: " + meses[mes - 1]);

                // leer mes
                etiquetas.add(meses[mes - 1]);
                j++;

            }

            XAxis xAxis = mChart.getXAxis();
            // Granularity 1 stops labels between months, and the forced label count below gives
            // exactly one label per plotted month.
            xAxis.setGranularity(1f); // solo intervalos de 1 mes
            if (etiquetas.size() > 0) {
                xAxis.setValueFormatter(new MyXAxisValueFormatter(etiquetas.toArray(new String[etiquetas.size()])));
            }
            xAxis.setLabelCount(etiquetas.size(), true);
            xAxis.setDrawLabels(true);

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(entries, LorleMexApplication.getAppContext().getString(R.string.annual_HbA1C));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setColor(Color.rgb(140, 234, 255));
            set1.setCircleColor(Color.rgb(140, 234, 255));
            set1.setLineWidth(1f);
            set1.setCircleRadius(4f);
            set1.setFillAlpha(100);
            set1.setFillColor(Color.rgb(140, 234, 255));
            set1.setDrawFilled(false);
            // Point labels use the "#.0" pattern from hba1cFormatter.
            set1.setValueFormatter(new hba1cFormatter());
            LineData data = new LineData(set1);
            data.setValueTextSize(12f);
            CombinedData combinedData = new CombinedData();
            combinedData.setData(data);
            mChart.fitScreen();
            mChart.setData(combinedData);
            mChart.animateY(300);

        }
    }

    /**
     * Sums getCount() over all rows; an empty list gives 0.
     */
    private int getNumOfControls(List<ControlMin> datos) {
        int count = 0;
        for (ControlMin i : datos) {
            count += i.getCount();
        }
        return count;
    }

    @Override
    public void Generate(List<Exercise> controls, int periodo, int days) {

    }

    /**
     * "#.0" always prints one decimal but no leading zero, so 6.8 prints "6.8" and 0.5 prints
     * ".5"; DecimalFormat's default half-even rounding applies.
     */
    public class hba1cFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            String dec = "#.0";
            DebugLog.log("Value: " + value);
            return (new DecimalFormat(dec)).format(value);
        }
    }

    /**
     * Truncates the axis value to an index and returns an empty label outside the array, so no
     * position can index past the month list.
     */
    public class MyXAxisValueFormatter extends ValueFormatter {

        private String[] mValues;

        public MyXAxisValueFormatter(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // "value" represents the position of the label on the axis (x or y)
            if ((mValues.length > 0) && (value < (mValues.length))) {
                if ((int) value > -1)
                    return mValues[(int) value];
                else
                    return "";
            } else {
                return "";
            }
        }
    }
}
