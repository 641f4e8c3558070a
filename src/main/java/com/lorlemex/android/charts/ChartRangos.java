/*
 * Counts glucose readings per range and draws them as a donut. Configure sets up the hole and the
 * legend. Generate, called after it, bins the controls and clears the chart when nothing was
 * counted. Otherwise it builds five slices whose values are percentages of the total. The other
 * Generate overloads do nothing.
 */
package com.lorlemex.android.charts;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Donut of the period's glucose controls by range: very low, low, normal, high and very high, by
 * the limits in config. Controls with no glucose are left out. Only the Control overload of
 * Generate draws anything.
 */
public class ChartRangos extends Charts {

    private final PieChart mPieChart;

    public ChartRangos(PieChart mChart, Config mConfig, GraficasViewModel gvm) {
        super(mChart, mConfig, gvm);
        // Holds the same chart passed to the base class, typed as a PieChart for the pie-only
        // calls below.
        mPieChart = mChart;
    }

    @Override
    public void Configure() {
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setUsePercentValues(true);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setNoDataText("");
        mPieChart.getLegend().setEnabled(true);
    }

    @Override
    public void Generate(List<Control> controls, int periodo) {
        // 0 very low, 1 low, 2 normal, 3 high, 4 very high
        int[] rangos = new int[5];
        for (Control control : controls) {
            float glucosa = control.getGlucosa();
            if (glucosa <= 0) continue;
            // Bounds: below gl_muybaja is very low, below gl_baja low, up to and including gl_alta
            // normal, below gl_muyalta high, and the rest very high. With limits 54, 70, 180 and
            // 250, a 180 is normal and a 250 very high.
            if (glucosa < mConfig.getGl_muybaja()) rangos[0]++;
            else if (glucosa < mConfig.getGl_baja()) rangos[1]++;
            else if (glucosa <= mConfig.getGl_alta()) rangos[2]++;
            else if (glucosa < mConfig.getGl_muyalta()) rangos[3]++;
            else rangos[4]++;
        }
        int total = rangos[0] + rangos[1] + rangos[2] + rangos[3] + rangos[4];
        // With no positive readings the chart is emptied, which also keeps the division below from
        // running with a zero total.
        if (total == 0) {
            mPieChart.clear();
            return;
        }

        Context context = mPieChart.getContext();
        int[] nombres = {R.string.muybajo, R.string.bajo, R.string.normal, R.string.alto, R.string.muyalto};
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < rangos.length; i++) {
            // Every range gets an entry, even an empty one. The label formats the count into the
            // string resource, then adds the rounded share: 3 of 8 readings gives a value of 37.5
            // and "(38%)".
            entries.add(new PieEntry(rangos[i] * 100f / total, String.format(context.getString(nombres[i]), rangos[i])
                    + " (" + Math.round(rangos[i] * 100f / total) + "%)"));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);
        // Colours by position: very low, low, normal, high, very high.
        dataSet.setColors(
                Color.parseColor("#135D85"),
                Color.parseColor("#3AA4DE"),
                Color.parseColor("#26B526"),
                Color.parseColor("#F5A91D"),
                Color.RED
        );
        dataSet.setDrawValues(false);
        mPieChart.setData(new PieData(dataSet));
        // Clears any selection left from earlier data.
        mPieChart.highlightValues(null);
        mPieChart.animateY(300);
    }

    @Override
    public void Generate(List<ControlMin> datos, List<Control> datosfinales) {
    }

    @Override
    public void Generate(List<Exercise> controls, int periodo, int days) {
    }
}
