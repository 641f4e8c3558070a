/*
 * Draws a daily-mean glucose chart with a standard-deviation band on the CombinedChart held by the
 * Charts base class. Configure styles the chart and sets the Y range and two threshold lines for
 * the unit switch read from mConfig. Generate groups the controls by date, turns each group into a
 * mean point plus upper and lower band points, and sets these with day labels as the chart data.
 * The white band fills read the axis limits that Configure sets. The other two Generate overloads
 * do nothing here.
 */
package com.lorlemex.android.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class ChartMedia extends Charts {
    /**
     * Day labels for the x axis, rebuilt on each Generate; index k holds the day that is k+1 days
     * after the window start.
     */
    private ArrayList<String> etiquetas;
    /**
     * Unit switch read in Configure: 0 selects the 10–600 range, any other value the 0.555–33.3
     * range.
     */
    private int mgDl = 0;

    public ChartMedia(CombinedChart grafica, Config configuraciones, GraficasViewModel viewModel) {
        super(grafica, configuraciones, viewModel);
    }

    @Override
    public void Configure() {
        //porque el usuario pudo haber cabiado la unidades
        mgDl = mConfig.getGlucosa();

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.parseColor("#1566b9e4"));
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText("");
        //Leyenda
        Legend legend = mChart.getLegend();
        legend.setEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7, true);
        xAxis.setLabelRotationAngle(0f);

        YAxis yAxis = mChart.getAxisLeft();

        yAxis.setDrawAxisLine(true);
        yAxis.setAxisLineColor(Color.GRAY);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setLabelCount(7, false);

        // These limits also bound the band fills in Generate, which paint white up to the maximum
        // and down to the minimum.
        if (mgDl == 0) {
            yAxis.setAxisMaximum(600f);
            yAxis.setAxisMinimum(10f);
        } else {
            yAxis.setAxisMaximum(33.3f);
            yAxis.setAxisMinimum(0.555f);
        }

        float gl_alta = mConfig.getGl_alta();
        float gl_baja = mConfig.getGl_baja();

        // The thresholds are converted with Utils.convertmmol only when the switch is 1, so they
        // match the converted axis range.
        if (mgDl == 1) {
            gl_alta = Utils.convertmmol(mConfig.getGl_alta());
            gl_baja = Utils.convertmmol(mConfig.getGl_baja());
        }

        LimitLine subelimitealta = new LimitLine(gl_alta);
        subelimitealta.setLineColor(Color.parseColor("#ffc7db5c"));
        subelimitealta.setLineWidth(0.5f);

        LimitLine subelimitebaja = new LimitLine(gl_baja);
        subelimitebaja.setLineColor(Color.parseColor("#ffc7db5c"));
        subelimitebaja.setLineWidth(0.5f);

        // Clearing first keeps repeated Configure calls from stacking duplicate threshold lines.
        yAxis.removeAllLimitLines();
        yAxis.addLimitLine(subelimitealta);
        yAxis.addLimitLine(subelimitebaja);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * numeroDias picks the window: 1 is 7 days, 2 is 14, 3 and 4 count the calendar days back to
     * one and three months ago, and any other value keeps 7. The controls must be non-empty and
     * ordered so that each date's controls are next to each other; a date that shows up again
     * later starts a separate group.
     */
    @Override
    public void Generate(List<Control> controles, int numeroDias) {
        // Read again here rather than from the field, so the unit follows the current config even
        // if Configure was not rerun.
        int mgDl = mConfig.getGlucosa();
        float valor_promedio = 0;
        int numeroDias2 = 7;
        switch (numeroDias) {
            case 1:
                numeroDias2 = 7;
                break;
            case 2:
                numeroDias2 = 14;
                break;
            case 3:
                // This counts actual calendar days, so the window length depends on the lengths of
                // the months involved.
                numeroDias2 = Days.daysBetween(LocalDate.now().minusMonths(1), LocalDate.now()).getDays();
                break;
            case 4:
                numeroDias2 = Days.daysBetween(LocalDate.now().minusMonths(3), LocalDate.now()).getDays();
                break;
        }
        ArrayList<Entry> entradas = new ArrayList<>();
        ArrayList<Entry> entradas2 = new ArrayList<>();
        ArrayList<Entry> entradas3 = new ArrayList<>();
        etiquetas = new ArrayList<>();
        etiquetas.clear();
        // minusDays is the day before the first label. The loop labels minusDays+1 through
        // minusDays+numeroDias2, so with 7 days label 6 is today.
        LocalDate minusDays = LocalDate.now().minusDays(numeroDias2);
        String fecha = minusDays.toString(DateTimeFormat.forPattern("yyyyMMdd"));
        for (int c = 1; c <= numeroDias2; c++) {
            etiquetas.add(getDia(fecha, c));
            DebugLog.log("getDia " + getDia(fecha, c));
        }
        ArrayList<Float> valores = new ArrayList<>();


        // The first group opens at the date of the control at index 0; an empty list throws here.
        String fecha_c = controles.get(0).getCfecha();

        // i3 is the x position of the open date group: the index of its day among the labels, so
        // a date with no controls gets no point and leaves a gap.
        for (int i3 = Days.daysBetween(minusDays, DateTimeFormat.forPattern("yyyyMMdd").parseLocalDate(fecha_c)).getDays() - 1, i = 0, cuentadatos = 0; i < controles.size(); i++) {
            // Readings are summed in the displayed unit, so the mean and the band come out in the
            // axis unit.
            float valor = controles.get(i).getGlucosa();
            if (mgDl != 0) {
                valor = Utils.convertmmol(valor);
            }

            // A date change closes the previous group. Its sum becomes a mean, the band is mean ±
            // sqrt(variance) of that group.
            if (!fecha_c.equals(controles.get(i).getCfecha())) {
                //CAMBIA DE FECHA SI
                valor_promedio = valor_promedio / cuentadatos;
                // For example, readings 100, 120 and 140 on one date give a sum of 360 over
                // cuentadatos 3 and a mean of 120. The band points sit at 120 plus and minus the
                // square root of what Utils.variance returns for those three values.
                float pos = valor_promedio;
                entradas.add(new Entry(i3, pos));//el promedio
                entradas2.add(new Entry(i3, (float) (valor_promedio + (Math.sqrt((double) Utils.variance(valores))))));
                entradas3.add(new Entry(i3, (float) (valor_promedio - (Math.sqrt((double) Utils.variance(valores))))));
                // The buffer restarts with the current reading because that reading already
                // belongs to the new date.
                valores.clear();
                valores.add(valor);
                fecha_c = controles.get(i).getCfecha();
                cuentadatos = 1;
                // The position comes from the new date itself, so days without controls between
                // two groups get no point at their index.
                i3 = Days.daysBetween(minusDays, DateTimeFormat.forPattern("yyyyMMdd").parseLocalDate(fecha_c)).getDays() - 1;
                //reinicio
                valor_promedio = valor;
                if (i == (controles.size() - 1)) {//el ultimo dato abre una fecha nueva y también hay que añadir su promedio
                    entradas.add(new Entry(i3, valor_promedio));
                    entradas2.add(new Entry(i3, (float) (valor_promedio + (Math.sqrt((double) Utils.variance(valores))))));
                    entradas3.add(new Entry(i3, (float) (valor_promedio - (Math.sqrt((double) Utils.variance(valores))))));
                }
            } else {
                cuentadatos++;
                valor_promedio = valor_promedio + valor;
                valores.add(valor);
                if (i == (controles.size() - 1)) {//situacion en la que es el ultimo dato y se genera el promedio pero no se llega al for para una modificación más
                    valor_promedio = valor_promedio / cuentadatos;
                    entradas.add(new Entry(i3, valor_promedio));
                    entradas2.add(new Entry(i3, (float) (valor_promedio + (Math.sqrt((double) Utils.variance(valores))))));
                    entradas3.add(new Entry(i3, (float) (valor_promedio - (Math.sqrt((double) Utils.variance(valores))))));
                }
            }
        }

        // The mean line's legend text is taken from this array at numeroDias - 1, so numeroDias
        // must be a valid 1-based index into it.
        String[] arraything = LorleMexApplication.getAppContext().getResources().getStringArray(R.array.periodo_tiempo);

        // The lower band line paints white down to the axis minimum, hiding the grid background
        // below the band.
        final LineDataSet dataSet4 = new LineDataSet(entradas3, LorleMexApplication.getAppContext().getString(R.string.standarddeviation));
        dataSet4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet4.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet4.setColors(new int[]{Color.parseColor("#66B9E4")});
        dataSet4.setDrawCircles(false);
        dataSet4.setLineWidth(0f);
        dataSet4.setFillAlpha(255);
        dataSet4.setDrawValues(false);
        dataSet4.setCubicIntensity(0.2f);
        dataSet4.setDrawFilled(true);
        dataSet4.setFillColor(Color.WHITE);
        dataSet4.setHighLightColor(Color.parseColor("#66B9E4"));
        dataSet4.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMinimum();
            }
        });


        // The upper band line paints white up to the axis maximum. With the lower line, this
        // leaves the grid background color from Configure visible only between the two band lines.
        final LineDataSet dataSet2 = new LineDataSet(entradas2, "");
        dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet2.setColors(new int[]{Color.parseColor("#66B9E4")});
        dataSet2.setDrawCircles(false);
        dataSet2.setLineWidth(0f);
        dataSet2.setFillAlpha(255);
        dataSet2.setDrawValues(false);
        dataSet2.setCubicIntensity(0.2f);
        dataSet2.setDrawFilled(true);
        dataSet2.setFillColor(Color.WHITE);
        dataSet2.setHighLightColor(Color.parseColor("#66B9E4"));
        dataSet2.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMaximum();
            }
        });

        final LineDataSet dataSet = new LineDataSet(entradas, arraything[numeroDias - 1]);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setColors(new int[]{Color.parseColor("#66B9E4")});
        dataSet.setCircleColor(Color.parseColor("#66B9E4"));

        dataSet.setLineWidth(1f);


        // Circles are drawn only for windows 1 and 2, and value texts only for window 1.
        if (numeroDias > 2) {
            dataSet.setDrawCircles(false);
        } else {
            dataSet.setCircleRadius(2f);
        }
        if (numeroDias > 1) {
            dataSet.setDrawValues(false);
        }


        float gl_alta = mConfig.getGl_alta();
        float gl_baja = mConfig.getGl_baja();

        if (mgDl == 1) {
            gl_alta = Utils.convertmmol(mConfig.getGl_alta());
            gl_baja = Utils.convertmmol(mConfig.getGl_baja());
        }

        ArrayList<ILineDataSet> lineas = new ArrayList<>();
        // The datasets are drawn in list order, so the mean line lands on top of the lower band's
        // fill.
        lineas.add(dataSet4);
        lineas.add(dataSet);
        lineas.add(dataSet2);
        LineData dataSets = new LineData(lineas);
        //base de tiempo
        XAxis xAxis = mChart.getXAxis();
        xAxis.setGranularity(1f);
        // The formatter gets an array copy of the labels, so later changes to etiquetas do not
        // reach the axis.
        xAxis.setValueFormatter(new MyXAxisValueFormatter(etiquetas.toArray(new String[etiquetas.size()])));
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);

        dataSets.setValueTextSize(12);//valores en puntos

        CombinedData comdata = new CombinedData();


        comdata.setData(dataSets);

        // fitScreen clears any zoom left from earlier data before the new data is set and
        // animated.
        mChart.fitScreen();
        mChart.setData(comdata);
        mChart.animateY(300);
    }

    /**
     * Parses a yyyyMMdd date, adds c days and formats the result as day and month separated by a
     * space. For example, c = 1 gives the day after fechain.
     */
    private String getDia(String fechain, int c) {
        String fecha = fechain;
        LocalDate langpia = DateTimeFormat.forPattern("yyyyMMdd").parseLocalDate(fecha).plusDays(c);
        return langpia.toString(DateTimeFormat.forPattern("dd MM"));
    }

    /**
     * Not used by this chart; both remaining overloads are empty.
     */
    @Override
    public void Generate(List<Exercise> mData, int days, int daysback) {

    }

    @Override
    public void Generate(List<ControlMin> mData, List<Control> Data) {

    }

    /**
     * Maps an x position to the label at its truncated index. For example, with 7 labels, 3.0
     * gives label 3, 7.0 gives an empty string, and -0.5 truncates to 0 and gives label 0, while
     * -1.0 gives an empty string. An empty array always gives an empty string.
     */
    public class MyXAxisValueFormatter extends ValueFormatter {

        private String[] mValues;

        public MyXAxisValueFormatter(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // "value" represents the position of the label on the axis (x or y)
            if (mValues.length > 0 && value < mValues.length) {
                if ((int) value > -1) {
                    return mValues[(int) value];
                } else {
                    return "";
                }
            } else {
                return "";
            }
        }

    }
}
