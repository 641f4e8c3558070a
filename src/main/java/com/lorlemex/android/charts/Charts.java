package com.lorlemex.android.charts;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.util.List;

/**
 * One chart type of the charts screen, drawn on the chart view it is given. Configure sets the
 * chart up; the Generate that fits the type's data draws it, and the others do nothing.
 */
public abstract class Charts {

    /** The chart view as given; mChart too when it is a CombinedChart. */
    protected Chart<?> mGrafica;

    protected CombinedChart mChart;

    protected Config mConfig;

    protected GraficasViewModel mGraficasViewModel;

    public Charts(Chart<?> grafica, Config mConfig, GraficasViewModel gvm) {
        this.mGrafica = grafica;
        if (grafica instanceof CombinedChart) {
            this.mChart = (CombinedChart) grafica;
        }
        this.mConfig = mConfig;
        this.mGraficasViewModel = gvm;
    }

    public abstract void Configure();

    public abstract void Generate(List<Control> controls, int periodo);

    public abstract void Generate(List<ControlMin> datos, List<Control> datosfinales);

    public abstract void Generate(List<Exercise> controls, int periodo, int days);
}
