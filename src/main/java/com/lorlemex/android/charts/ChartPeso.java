/*
 * Draws weights as one line on a CombinedChart. Configure sets up a white, legend-less chart with
 * a left axis only. Generate, called after it, plots the controls in list order at x positions 0,
 * 1, 2 and so on, and gives the x axis dd/MM labels at the same indices. The other two Generate
 * overloads leave the chart untouched.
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
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Weight chart: one point per control that has a weight, in kg, or in lb when kgs is 1. Only the
 * Control overload of Generate draws anything.
 */
public class ChartPeso extends Charts {

    public ChartPeso(CombinedChart mChart, Config mConfig, GraficasViewModel gvm) {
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
        mChart.getLegend().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps axis labels on whole x positions, where each control's label index
        // lies.
        xAxis.setGranularity(1f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setDrawGridLines(false);
        mChart.getAxisRight().setEnabled(false);
    }

    @Override
    public void Generate(List<Control> controls, int periodo) {
        ArrayList<Entry> pesos = new ArrayList<>();
        // Sized to the full list so label index i always matches the entry placed at x = i.
        String[] etiquetas = new String[controls.size()];
        for (int i = 0; i < controls.size(); i++) {
            Control control = controls.get(i);
            String fecha = control.getCfecha();
            // cfecha is yyyyMMdd; the label is dd/MM.
            etiquetas[i] = fecha.length() >= 8 ? fecha.substring(6, 8) + "/" + fecha.substring(4, 6) : "";
            // A kgs of 0 plots the value as stored; any other value converts it with kg2pound.
            // Either way it is rounded to one decimal.
            float peso = mConfig.getKgs() == 0 ? control.getPeso() : (float) Utils.kg2pound(control.getPeso());
            pesos.add(new Entry(i, Utils.round(peso, 1)));
        }

        LineDataSet set = new LineDataSet(pesos, mChart.getContext().getString(R.string.weight));
        set.setColor(Color.rgb(102, 185, 232));
        set.setCircleColor(Color.rgb(102, 185, 232));
        set.setLineWidth(1f);
        set.setCircleRadius(4f);

        // The formatter maps each x position to etiquetas, so a label shows under its point.
        mChart.getXAxis().setValueFormatter(new TensionXAxisValueFormatter(etiquetas));
        LineData data = new LineData(set);
        data.setValueTextSize(10f);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(data);
        // Resets any zoom or pan before the new data is set, so the new chart starts fully in
        // view.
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
