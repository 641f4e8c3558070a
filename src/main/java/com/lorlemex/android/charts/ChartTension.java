/*
 * Plots systolic and diastolic pressure as two lines on a CombinedChart. Configure sets up a white
 * chart with a legend and a left axis only. Generate, called after it, walks the controls from the
 * end of the list to the start, so the last one lands at x = 0. It gives the x axis dd/MM labels
 * at the same positions. The other two overloads leave the chart untouched.
 */
package com.lorlemex.android.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.common.TensionXAxisValueFormatter;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Blood pressure chart: a systolic and a diastolic line, one point per control, oldest on the
 * left. The controls come newest first. Only the Control overload of Generate draws anything.
 */
public class ChartTension extends Charts {

    public ChartTension(CombinedChart mChart, Config mConfig, GraficasViewModel gvm) {
        super(mChart, mConfig, gvm);
    }

    @Override
    public void Configure() {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText("");
        mChart.getLegend().setEnabled(true);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels on whole positions, where every label index lies.
        xAxis.setGranularity(1f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setDrawGridLines(false);
        mChart.getAxisRight().setEnabled(false);
    }

    @Override
    public void Generate(List<Control> controls, int periodo) {
        ArrayList<Entry> altas = new ArrayList<>();
        ArrayList<Entry> bajas = new ArrayList<>();
        // One label per control, indexed by x position rather than by list position.
        String[] etiquetas = new String[controls.size()];
        // j counts up as i counts down, so with three controls the one at index 2 is plotted at x
        // = 0 and the one at index 0 at x = 2.
        int j = 0;
        for (int i = controls.size() - 1; i >= 0; i--) {
            Control control = controls.get(i);
            String fecha = control.getCfecha();
            // cfecha is yyyyMMdd; the label is dd/MM.
            etiquetas[j] = fecha.length() >= 8 ? fecha.substring(6, 8) + "/" + fecha.substring(4, 6) : "";
            // Both series share the same x, so a control's systolic and diastolic points line up
            // vertically.
            altas.add(new Entry(j, control.getTension_alta()));
            bajas.add(new Entry(j, control.getTension_baja()));
            j++;
        }

        LineDataSet sistolica = new LineDataSet(altas, mChart.getContext().getString(R.string.sistolica));
        sistolica.setColor(Color.rgb(102, 185, 232));
        sistolica.setCircleColor(Color.rgb(102, 185, 232));
        sistolica.setLineWidth(1f);
        sistolica.setCircleRadius(4f);
        LineDataSet diastolica = new LineDataSet(bajas, mChart.getContext().getString(R.string.diastolica));
        diastolica.setColor(Color.rgb(140, 234, 255));
        diastolica.setCircleColor(Color.rgb(140, 234, 255));
        diastolica.setLineWidth(1f);
        diastolica.setCircleRadius(4f);

        // Maps each x position back to its label in etiquetas.
        mChart.getXAxis().setValueFormatter(new TensionXAxisValueFormatter(etiquetas));
        LineData data = new LineData(sistolica, diastolica);
        data.setValueTextSize(10f);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(data);
        // Resets zoom and pan so the new data starts fully in view.
        mChart.fitScreen();
        mChart.setData(combinedData);
        mChart.animateY(300);
    }

    @Override
    public void Generate(List<ControlMin> datos, List<Control> datosfinales) {
    }

    @Override
    public void Generate(List<Exercise> controls, int periodo, int days) {
    }
}
