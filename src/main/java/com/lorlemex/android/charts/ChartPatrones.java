/*
 * Draws a 24-hour glucose pattern. Generate puts each control into an hour bucket taken from its
 * time string, then plots one point per hour for a median line and for four curves from
 * Utils.percentiles at 0.1, 0.25, 0.75 and 0.9. Configure sets the styling, the unit-dependent Y
 * range and two threshold lines, and two of the fills reach down to that range's minimum. The
 * datasets are drawn in list order, so the opaque light and white fills cover the part of the
 * earlier translucent fills below their curves. The other Generate overloads do nothing here.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartPatrones extends Charts {
    /**
     * Unit switch read in Configure: 0 gives the 10–600 axis range, any other value gives
     * 0.555–33.3.
     */
    private int mgDl = 0;
    /**
     * Hour labels for the x axis, rebuilt on each Generate; index j labels hour j.
     */
    private ArrayList<String> etiquetas;


    public ChartPatrones(CombinedChart grafica, Config configuraciones, GraficasViewModel viewModel) {
        super(grafica, configuraciones, viewModel);
    }

    @Override
    public void Configure() {

        mgDl = mConfig.getGlucosa();

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText("");
        //Leyenda
        Legend legend = mChart.getLegend();
        legend.setEnabled(true);//habilita leyenda

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(7, true);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0f);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawAxisLine(true);
        yAxis.setAxisLineColor(Color.GRAY);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setLabelCount(10);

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
        // match the converted range.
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
     * Here tipo only sets the median circle size: values below 2 give radius 4, any other value
     * gives 2.
     */
    @Override
    public void Generate(List<Control> mData, int tipo) {
        DebugLog.log("controles: " + mData.toString());


        ArrayList<ArrayList<Float>> controles = new ArrayList<ArrayList<Float>>();

        // There are exactly 24 buckets, and each bucket's index is the hour it holds, from 0 to
        // 23.
        for (int i = 0; i < 24; i++) {
            controles.add(i, new ArrayList<Float>());
        }

        for (Control _control : mData) {
            String delimiter = ":";
            // The hour is the text before the first colon, so "07:45" goes to bucket 7. A
            // non-numeric hour throws NumberFormatException, and an hour above 23 throws
            // IndexOutOfBoundsException.
            String[] dato_hora = _control.getChora().split(delimiter);
            int hora_dato = Integer.valueOf(dato_hora[0]);
            ArrayList<Float> array = controles.get(hora_dato);

            // The unit is read again for each control, and values are converted whenever it is not
            // 0, so all statistics come out in the axis unit.
            int mgDl = mConfig.getGlucosa();
            float valor = _control.getGlucosa();
            if (mgDl != 0) {
                valor = Utils.convertmmol(valor);
            }

            array.add(valor);
            controles.set(hora_dato, array);
        }
        /**
         * Aqui va la generación de la gráfica metodos de creación
         */

        ArrayList<Entry> entradas = new ArrayList<>();
        ArrayList<Entry> entradas2 = new ArrayList<>();

        ArrayList<Entry> entradas3 = new ArrayList<>();
        ArrayList<Entry> entradas4 = new ArrayList<>();
        ArrayList<Entry> entradas5 = new ArrayList<>();
        SimpleDateFormat formatooffset = new SimpleDateFormat("dd/MM");


        etiquetas = new ArrayList<>();
        // Every hour j from 0 to 23 gets one point in each series at x = j, whether or not its
        // bucket holds any controls.
        for (int j = 0; j < controles.size(); j++) {
            float pos = (float) j;

            entradas.add(new Entry(pos, Utils.mediana(controles.get(j))));

            entradas2.add(new Entry(pos, Utils.percentiles(controles.get(j), (float) 0.25)));
            entradas3.add(new Entry(pos, Utils.percentiles(controles.get(j), (float) 0.75)));

            entradas4.add(new Entry(pos, Utils.percentiles(controles.get(j), (float) 0.1)));
            entradas5.add(new Entry(pos, Utils.percentiles(controles.get(j), (float) 0.9)));

            // Label j is added in the same pass, so each label index matches its x position.
            etiquetas.add(Utils.pad(j));

        }

        DebugLog.log("Etiquetas: " + etiquetas.toString());

        String colormediana = "#66B9E4";
        int color = Color.parseColor(colormediana);

        // The 25th-percentile curve fills opaque light blue down to the axis minimum, covering the
        // translucent fills beneath it.
        final LineDataSet dataset1 = new LineDataSet(entradas2, "");
        dataset1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        dataset1.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataset1.setColors(new int[]{Color.parseColor("#e8f5fd")});
        dataset1.setDrawCircles(false);
        dataset1.setLineWidth(0f);
        dataset1.setFillAlpha(255);
        dataset1.setDrawFilled(true);
        dataset1.setFillColor(Color.parseColor("#e8f5fd"));
        dataset1.setHighLightColor(Color.parseColor("#e8f5fd"));
        dataset1.setDrawCircleHole(false);

        dataset1.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMinimum();
            }
        });

        // The 75th-percentile curve uses a translucent fill with alpha 40 and has no fill
        // formatter, so its fill stops at the library's default fill position.
        LineDataSet dataSet4 = new LineDataSet(entradas3, "");
        dataSet4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet4.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet4.setColors(new int[]{Color.parseColor("#66B9E4")});
        dataSet4.setDrawCircles(false);
        dataSet4.setLineWidth(0f);

        dataSet4.setFillAlpha(40);
        dataSet4.setDrawFilled(true);
        dataSet4.setFillColor(Color.parseColor("#66B9E4"));
        dataSet4.setDrawCircleHole(false);
        dataSet4.setHighLightColor(Color.parseColor("#66B9E4"));


        // The 10th-percentile curve fills opaque white down to the axis minimum and is drawn after
        // the 25th, so only the strip between the two stays light blue.
        LineDataSet data_tmp = new LineDataSet(entradas4, LorleMexApplication.getAppContext().getString(R.string.percentile) + " 10-90");
        data_tmp.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        data_tmp.setAxisDependency(YAxis.AxisDependency.LEFT);
        data_tmp.setColors(new int[]{Color.parseColor("#66B9E4")});
        data_tmp.setDrawCircles(false);
        data_tmp.setLineWidth(0f);
        data_tmp.setFillAlpha(255);
        data_tmp.setDrawFilled(true);
        data_tmp.setFillColor(Color.WHITE);
        data_tmp.setHighLightColor(Color.WHITE);
        data_tmp.setDrawCircleHole(false);
        data_tmp.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return mChart.getAxisLeft().getAxisMinimum();
            }
        });


        // The 90th-percentile curve uses the same translucent fill, which overlaps the 75th's fill
        // where both reach.
        LineDataSet data_tmp2 = new LineDataSet(entradas5, LorleMexApplication.getAppContext().getString(R.string.percentile) + " 25-75");
        data_tmp2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        data_tmp2.setAxisDependency(YAxis.AxisDependency.LEFT);
        data_tmp2.setColors(new int[]{Color.parseColor("#66B9E4")});
        data_tmp2.setDrawCircles(false);
        data_tmp2.setLineWidth(0f);
        data_tmp2.setFillAlpha(40);
        data_tmp2.setDrawFilled(true);
        data_tmp2.setFillColor(Color.parseColor("#66B9E4"));
        data_tmp2.setDrawCircleHole(false);
        data_tmp2.setHighLightColor(Color.parseColor("#66B9E4"));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Insertion order is the drawing order: both translucent upper fills come first, then the
        // opaque lower fills that mask them, and the median line is added last so it sits on top.
        dataSets.add(dataSet4);
        dataSets.add(data_tmp2);
        dataSets.add(dataset1);
        dataSets.add(data_tmp);

        LineDataSet dataSet = new LineDataSet(entradas, LorleMexApplication.getAppContext().getString(R.string.median));
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setColor(color);
        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(color);
        if (tipo < 2) {
            dataSet.setCircleRadius(4f);
        } else {
            dataSet.setCircleRadius(2f);
        }
        dataSet.setLineWidth(1f);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircleHole(false);

        dataSets.add(dataSet);


        LineData data = new LineData(dataSets);

        // Value texts are turned off for every dataset at once through the shared LineData.
        data.setDrawValues(false);


        //base de tiempo
        XAxis xAxis = mChart.getXAxis();

        xAxis.setGranularity(1f);

        // This extra label sits at index 24, one past the last hour, so it appears only if the
        // axis reaches x = 24.
        etiquetas.add("Horas");

        xAxis.setValueFormatter(new MyXAxisValueFormatter(etiquetas.toArray(new String[etiquetas.size()])));
        xAxis.setLabelCount(24, true);
        xAxis.setDrawLabels(true);

        CombinedData comdata = new CombinedData();
        comdata.setData(data);

        mChart.fitScreen();
        mChart.setData(comdata);
        mChart.animateY(300);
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
     * Returns the label at the truncated position. An empty array, a position at or beyond the
     * length, or one that truncates below 0 gives an empty string; for example, 24.0 gives "Horas"
     * and 25.0 gives "".
     */
    private class MyXAxisValueFormatter extends ValueFormatter {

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
