/*
 * Builds a candle chart of twelve candles, two for each of the first six entries of
 * R.array.categories_array. Configure styles the chart, fills the etiquetas label list and draws
 * two limit lines from mConfig's Gl_alta and Gl_baja values. Generate reduces the Control list
 * through Utils.getAvgDesPorComida into twelve Float pairs and turns each pair into a CandleEntry
 * at x 1 to 12. It then redraws the axes, limit lines and data. Configure must run before
 * Generate, because Generate reads the etiquetas list that Configure fills.
 */
package com.lorlemex.android.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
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

import java.util.ArrayList;
import java.util.List;

public class ChartComidas extends Charts{

    /**
     * Twelve x-axis labels built by Configure: each category name is followed by an empty string,
     * so only odd x positions get a caption.
     */
    private ArrayList<String> etiquetas;
    /**
     * Copy of mConfig.getGlucosa() taken by Configure; Configure alone reads it, branching on 0
     * and 1.
     */
    private int mgDl = 0;

    public ChartComidas(CandleStickChart grafica, Config mConfig, GraficasViewModel gvm) {
        super(grafica, mConfig, gvm);
    }

    public ChartComidas(CombinedChart grafica, Config mConfig, GraficasViewModel gvm) {
        super(grafica, mConfig, gvm);
    }

    public void Configure(){
        this.mgDl = mConfig.getGlucosa();
        // Only the first six entries are read; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        String[] categories = LorleMexApplication.getAppContext().getResources().getStringArray(R.array.categories_array);
        etiquetas = new ArrayList<String>();
        for (int j = 0; j < 6; j++) {
            etiquetas.add(categories[j]);
            etiquetas.add("");
        }
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(true);
        mChart.setDrawBorders(false);
        mChart.getDescription().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setNoDataText("");
        mChart.getLegend().setEnabled(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-70f);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(6);
        // With mgDl 0 the axis starts at 10, and with any other value it starts at 0.555; Generate
        // sets the same minimums together with a maximum.
        if(mgDl == 0){
            leftAxis.setAxisMinimum(10);
        }else{
            leftAxis.setAxisMinimum((float) 0.555);
        }
        float  simgiehigh = mConfig.getGl_alta();
        float  simgielow = mConfig.getGl_baja();
        // The limit values go through Utils.convertmmol only when mgDl is exactly 1.
        if(mgDl ==1){
            simgiehigh = Utils.convertmmol(mConfig.getGl_alta());
            simgielow = Utils.convertmmol(mConfig.getGl_baja());
        }
        LimitLine ll1 = new LimitLine(simgiehigh);
        ll1.setLineColor(Color.parseColor("#ffc7db5c"));
        ll1.setLineWidth(0.5f);
        LimitLine ll2 = new LimitLine(simgielow);
        ll2.setLineColor(Color.parseColor("#ffc7db5c"));
        ll2.setLineWidth(0.5f);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        leftAxis.addLimitLine(ll1);
        leftAxis.addLimitLine(ll2);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


    }
    public void Generate(List<Control> control, int periodo){
        // Refreshes and clears the chart before the new data is built; the data itself is only
        // replaced by setData at the end.
        mChart.notifyDataSetChanged();
        mChart.invalidate();
        mChart.removeAllViews();
        ArrayList<Float[]> glucosas = new ArrayList<>();
        // Twelve Float arrays in order: categories 0 to 5, each with second argument 0 then 1.
        // List index i therefore maps to x position i+1 and to etiquetas[i].
        glucosas.add(Utils.getAvgDesPorComida(control, 0, 0));
        glucosas.add(Utils.getAvgDesPorComida(control, 0, 1));
        glucosas.add(Utils.getAvgDesPorComida(control, 1, 0));
        glucosas.add(Utils.getAvgDesPorComida(control, 1, 1));
        glucosas.add(Utils.getAvgDesPorComida(control, 2, 0));
        glucosas.add(Utils.getAvgDesPorComida(control, 2, 1));
        glucosas.add(Utils.getAvgDesPorComida(control, 3, 0));
        glucosas.add(Utils.getAvgDesPorComida(control, 3, 1));
        glucosas.add(Utils.getAvgDesPorComida(control, 4, 0));
        glucosas.add(Utils.getAvgDesPorComida(control, 4, 1));
        glucosas.add(Utils.getAvgDesPorComida(control, 5, 0));
        glucosas.add(Utils.getAvgDesPorComida(control, 5, 1));
        String[] periodoTiempo = LorleMexApplication.getAppContext().getResources().getStringArray(R.array.periodo_tiempo);
        ArrayList<CandleEntry> datos = new ArrayList<>();
        float alta;
        float baja;
        float desc;
        int i;
        // Read fresh from mConfig instead of from the mgDl field, so the scale follows the current
        // config even if Configure ran earlier.
        int mgdl = mConfig.getGlucosa();
        for(i=0;i<glucosas.size();i++){

            if(mgdl == 0) {
                alta =  glucosas.get(i)[1];
                baja =  glucosas.get(i)[0];
            }else{
                alta = Utils.convertmmol(glucosas.get(i)[1]);
                baja = Utils.convertmmol(glucosas.get(i)[0]);
            }
            // A NaN from the helper becomes 0, which also keeps desc at 0 below and gives a flat
            // body at zero.
            if (Float.isNaN(baja)) {
                baja = 0;
            }
            if (Float.isNaN(alta)) {
                alta = 0;
            }
            DebugLog.log("añadir: ("+i+") g: "+baja+" d: "+alta);
            desc = 0;
            // A non-zero baja gets an open value a fixed step above it (4, or 0.1 in the other
            // scale). Open then exceeds close, so the candle is drawn in the decreasing colour
            // with a thin visible body.
            if(baja != 0) {
                if(mgdl == 0) {
                    desc =   4;
                }else{
                    desc =   (float) 0.1;
                }
                desc = desc+baja;

            }
            // CandleEntry takes x, shadow high, shadow low, open and close, so the wick spans baja
            // plus and minus alta. Example with mgdl 0, baja 120, alta 15 at i 0: x is 1, the wick
            // runs from 105 to 135 and the body from 124 down to 120.
            datos.add(new CandleEntry(i+1, baja+alta, baja-alta, desc, baja));

        }
        float  simgiehigh = mConfig.getGl_alta();
        float  simgielow = mConfig.getGl_baja();
        if(mgdl == 1){
            simgiehigh = Utils.convertmmol(mConfig.getGl_alta());
            simgielow = Utils.convertmmol(mConfig.getGl_baja());
        }
        LimitLine ll1 = new LimitLine(simgiehigh);
        ll1.setLineWidth(0.5f);
        ll1.setLineColor(Color.rgb(19, 178, 93));
        LimitLine ll2 = new LimitLine(simgielow);
        ll2.setLineWidth(0.5f);
        ll2.setLineColor(Color.rgb(19, 178, 93));
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(10);
        leftAxis.setEnabled(true);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        leftAxis.addLimitLine(ll1);
        leftAxis.addLimitLine(ll2);

        // A fixed y range per scale, so every period is drawn on the same axis: 10 to 600 when
        // mgdl is 0, otherwise 0.555 to 33.30.
        if(mgdl == 0){
            leftAxis.setAxisMaximum(600);
            leftAxis.setAxisMinimum(10);

        }else{
            leftAxis.setAxisMaximum((float) 33.30 );
            leftAxis.setAxisMinimum((float) 0.555);
        }
        XAxis leftAxisG = mChart.getXAxis();
        leftAxisG.setGranularity(1f); // only intervals of 1
        // The array is one slot longer than etiquetas, and toArray sets that extra slot to null.
        // The formatter's bounds keep the null from ever being returned.
        leftAxisG.setValueFormatter(new ponerEtiquetas(etiquetas.toArray(new String[etiquetas.size() + 1])));
        leftAxisG.setLabelCount(12);
        leftAxisG.setDrawLabels(true);
        leftAxisG.setDrawGridLines(false);
        leftAxisG.setDrawAxisLine(false);


        // periodo is 1-based: 1 selects periodoTiempo[0], while 0 or a value past the array length
        // throws.
        CandleDataSet candleDataSet = new CandleDataSet(datos, periodoTiempo[periodo - 1]);
        candleDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        candleDataSet.setColor(Color.rgb(244, 218, 131));
        candleDataSet.setDrawIcons(false);
        candleDataSet.setShadowColor(Color.rgb(102,102,102));
        candleDataSet.setShadowWidth(1.7f);
        candleDataSet.setDecreasingColor(Color.rgb(102, 185, 232));
        candleDataSet.setNeutralColor(Color.rgb(102, 185, 232));
        candleDataSet.setBarSpace((float) 0.25);
        // setColors replaces the single colour set by setColor above with these two.
        int colores[]=new int[2];
        colores[0]= Color.rgb(140, 234, 255);
        colores[1]=Color.rgb(244, 218, 131);
        candleDataSet.setColors(colores);

        CandleData candleData = new CandleData(candleDataSet);
        CombinedData data = new CombinedData();
        data.setData(candleData);
        // fitScreen resets any zoom or pan before the new data is attached.
        mChart.fitScreen();
        mChart.setData(data);
        mChart.animateY(300);
    }
    public void Generate(List<ControlMin> control, List<Control> controlCombinada) {}
    public void Generate(List<Exercise> control, int periodo, int limit) {}
    /**
     * Maps an x value to a label. Positions below 1, or at or past the array length, give an empty
     * string. Otherwise (int) value minus one indexes the array, so x 1 shows etiquetas[0] and x
     * 12 shows etiquetas[11].
     */
    public class ponerEtiquetas extends ValueFormatter {

        private String[] mValues;

        public ponerEtiquetas(String[] values) {
            this.mValues = values;
        }

        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // "value" represents the position of the label on the axis (x or y)
            DebugLog.log("value: " + value);
            int val;
            if(mValues.length > 0 && value < mValues.length) {
                val = (int) value;
                if(val< 1) {
                    return "";
                }else{
                    return mValues[val - 1];
                }
            }else{
                return "";
            }
        }
    }
}
