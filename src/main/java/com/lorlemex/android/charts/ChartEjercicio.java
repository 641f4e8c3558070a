/*
 * Draws a daily steps and calories bar chart from exercise records, with an icon above each day on
 * which the view model reports a completed exercise. Configure styles the chart, adds a step-goal
 * limit line read from preferences and installs an x-axis formatter that reads the etiquetas list.
 * The three-argument Generate clears and refills that same list, sums the records into one slot
 * per day of the period, then builds the bar and scatter datasets and hands them to the chart.
 * Labels written by Generate therefore show up without installing a new formatter. The two other
 * Generate overloads do nothing.
 */
package com.lorlemex.android.charts;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.DebugLog;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
import com.lorlemex.android.database.model.Ejercicio;
import com.lorlemex.android.database.model.Exercise;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ChartEjercicio extends Charts {

    private int mgDl = 0;

    /**
     * Holds one "dd MM" label per day slot, so index i labels x position i; Generate rebuilds it
     * on each call.
     */
    private ArrayList<String> etiquetas = new ArrayList<>();


    public ChartEjercicio(CombinedChart mChart, Config mConfig, GraficasViewModel gvm) {
        super(mChart,mConfig,gvm);
    }

    @Override
    public void Generate(List<Control> controls, int periodo) {

    }

    @Override
    public void Generate(List<ControlMin> datos, List<Control> datosfinales) {

    }

    /**
     * Does nothing when ejercicio is null. For periodo 1 to 4 the caller's days value is replaced;
     * any other periodo keeps it, and with days 0 every list stays empty and the chart gets empty
     * datasets.
     */
    @Override
    public void Generate(List<Exercise> ejercicio, int periodo, int days) {
        if (ejercicio != null) {
            for (int i = 0; i < ejercicio.size(); i++) {
                DebugLog.log(ejercicio.get(i).getDay());
            }

            // Vaciar las etiquetas
            etiquetas.clear();
            // Otros periodos mantienen los días recibidos
            switch (periodo) {
                case 1:
                    days = 7;
                    break;
                case 2:
                    days = 14;
                    break;
                case 3:
                    // Month periods count real calendar days, so the slot count varies with the
                    // month; one month back from the 15th of March is 28 days in a non-leap year
                    // and 29 in a leap year.
                    days = Days.daysBetween(LocalDate.now().minusMonths(1), LocalDate.now()).getDays();
                    break;
                case 4:
                    days = Days.daysBetween(LocalDate.now().minusMonths(3), LocalDate.now()).getDays(); // Meses
                    break;
            }

            // fechadiamax is days days before today and labels start one day after it, so with
            // days = 7 the labels run from six days ago through today and line up with slots 0 to
            // 6.
            LocalDate fechadiamax = LocalDate.now().minusDays(days);
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyyMMdd");
            String fecha_maxima = fmt.print(fechadiamax);

            for (int i = 1; i <= days; i++) {
                etiquetas.add(getDia(fecha_maxima, i));
            }


            // Arrays.asList over a new array gives a fixed-size list of nulls, one per day; set
            // works but add would throw UnsupportedOperationException. Slots left null become
            // zero-height bars further down.
            List<Exercise> entradas = Arrays.asList(new Exercise[days]);
            // fecha is the day string of the run being summed; it is null only for empty input,
            // and then the loop and the final store below are both skipped.
            String fecha = ejercicio.isEmpty() ? null : ejercicio.get(0).getDay();
            DebugLog.log("fecha -> " + fecha);

            float tot_kcal = 0;
            int tot_steps = 0;

            // Records are summed in runs of equal day strings, so input must be grouped by day. A
            // run's totals are stored when a different day string appears, and after the loop for the last run.
            for (int i = 0; i < ejercicio.size(); i++) {
                DebugLog.log("getDay() -> " + ejercicio.get(i).getDay());
                if (!fecha.equals(ejercicio.get(i).getDay())) {
                    // A record d days back goes to slot days - 1 - d. With days = 7, today goes to
                    // slot 6, yesterday to slot 5, and seven days back gives -1, which falls
                    // outside the range check and is dropped.
                    int pos = days - 1 - getDayPosition(fecha);
                    DebugLog.log("days -> " + days);
                    DebugLog.log("position -> " + pos);
                    // Solo días dentro del periodo
                    if (pos >= 0 && pos < days) {
                        if (pos >= 0) {
                            Exercise exercise = new Exercise();
                            exercise.setSteps(tot_steps);
                            exercise.setCalories(tot_kcal);
                            exercise.setDay(fecha);
                            entradas.set(pos, exercise);
                        }
                    }
                    // Starts the next run from this record's day and resets the totals; the
                    // record's own values are added after the reset, so the first record of every
                    // run is counted.
                    fecha = ejercicio.get(i).getDay();
                    tot_kcal = 0;
                    tot_steps = 0;

                }
                tot_kcal += ejercicio.get(i).getCalories();
                tot_steps += ejercicio.get(i).getSteps();
            }
            // The last run is never stored inside the loop, because no later day string follows it
            // to trigger the store.
            if (fecha != null) {
                int pos = days - 1 - getDayPosition(fecha);
                if (pos >= 0 && pos < days) {
                    Exercise exercise = new Exercise();
                    exercise.setSteps(tot_steps);
                    exercise.setCalories(tot_kcal);
                    exercise.setDay(fecha);
                    entradas.set(pos, exercise);
                }
            }

            DebugLog.log(entradas.toString());


            ArrayList<BarEntry> steps = new ArrayList<>();
            ArrayList<BarEntry> kcal = new ArrayList<>();
            ArrayList<Entry> iconos = new ArrayList<>();

            // Every slot adds exactly one steps entry, so steps.get(i) on the icon line is the
            // entry just added for slot i. Calorie bars sit at i + 0.1, so the formatter's int
            // cast still maps them to label i.
            for (int i = 0; i < entradas.size(); i++) {
                if (entradas.get(i) != null) {
                    steps.add(new BarEntry(i, entradas.get(i).getSteps()));
                    kcal.add(new BarEntry(i + 0.1f, entradas.get(i).getCalories()));

                    // Añadir icono
                    Ejercicio aux = mGraficasViewModel.getExercise(entradas.get(i).getDay());
                    if (aux != null && aux.getRealizado() == 1) {
                        // The icon sits 2000 units above the steps bar, so 8000 steps puts it at y
                        // 10000; its size depends on periodo through resize.
                        iconos.add(new Entry(i,steps.get(i).getY() + 2000, resize(getIcon(aux.getAerobico()), periodo)));

                    }

                } else {
                    steps.add(new BarEntry(i, 0));
                    kcal.add(new BarEntry(i + 0.1f, 0));
                }
            }

            BarDataSet barDataSet = new BarDataSet(steps, LorleMexApplication.getAppContext().getString(R.string.ksteps));
            BarDataSet barDataSet2 = new BarDataSet(kcal, LorleMexApplication.getAppContext().getString(R.string.kcalories));
            // Uses the same kcal entries as barDataSet2 but in white with an empty legend label,
            // and is added first so the coloured sets draw over it.
            BarDataSet barDataSet_transparent = new BarDataSet(kcal, "");
            ScatterDataSet scatterDataSet = new ScatterDataSet(iconos, "");
            // A shape size of 0 leaves only each entry's icon visible in the scatter layer.
            scatterDataSet.setScatterShapeSize(0);
            scatterDataSet.setDrawValues(false);

            barDataSet.setColor(Color.parseColor("#66B9E4"));
            barDataSet2.setColor(Color.parseColor("#F5A91D"));
            barDataSet_transparent.setColor(Color.WHITE);

            barDataSet.setDrawValues(false);
            barDataSet2.setDrawValues(false);
            barDataSet_transparent.setDrawValues(false);

            BarData barData = new BarData();
            // With a width of 0.3 and only 0.1 between the calorie and steps x values, the two
            // bars of a day overlap; data sets draw in the order added, so steps paint over
            // calories.
            float barWidth = 0.3f;
            barData.setBarWidth(barWidth);
            barData.addDataSet(barDataSet_transparent);
            barData.addDataSet(barDataSet2);
            barData.addDataSet(barDataSet);

            ScatterData scatterData = new ScatterData(scatterDataSet);

            CombinedData combinedData = new CombinedData();
            combinedData.setData(barData);
            combinedData.setData(scatterData);

            // Resets any zoom or pan before the new data is set.
            mChart.fitScreen();
            mChart.setData(combinedData);

            mChart.animateY(500);

        }
    }

    @Override
    public void Configure() {

        // Sets up the chart once. The formatter it installs keeps reading etiquetas, so it must
        // run before or after Generate without depending on label content.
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
        // Forces exactly 7 evenly spaced labels whatever the period, so on longer periods several
        // day slots share one label position.
        xAxis.setLabelCount(7, true);

        xAxis.setAxisLineColor(Color.GRAY);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(0);

        MyValueFormatter myValueFormatter = new MyValueFormatter(etiquetas);
        xAxis.setValueFormatter(myValueFormatter);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.GRAY);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(10);
        // Fixes the steps axis at 18000 for every period.
        leftAxis.setAxisMaximum(18000f);

        // Meta de pasos, por defecto 10000
        int metaEjercicio = Utils.getIntPreference(LorleMexApplication.getAppContext(), "ejercicio_pasos", 10000);
        LimitLine limitLine = new LimitLine(metaEjercicio);
        limitLine.setLineColor(Color.parseColor("#ffc7db5c"));
        limitLine.setLineWidth(0.5f);
        // Removing old lines first keeps repeated Configure calls from stacking goal lines.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Returns whole days from the yyyyMMdd date to today: 0 for today, 1 for yesterday, negative
     * for future dates, which yield slots at or past days and are dropped. Joda's parse throws
     * IllegalArgumentException on a malformed string.
     */
    private int getDayPosition(String foodDate) {
        LocalDate fecha = LocalDate.parse(foodDate, DateTimeFormat.forPattern("yyyyMMdd"));
        LocalDate today = new LocalDate();

        return Days.daysBetween(fecha, LocalDate.now()).getDays();
    }

    /**
     * Maps an activity code to its drawable; any unknown code falls to the default label, which
     * shares case 5's walking icon. The code must be non-null, since switching on a null String
     * throws NullPointerException.
     */
    private Drawable getIcon(String codigo_ejercicio) {
        int pos = -1;
        switch (codigo_ejercicio) {
            case "CYCLING":
                pos = 0;
                break;
            case "RUN":
                pos = 1;
                break;
            case "SWIMMING":
                pos = 2;
                break;
            case "DANCE":
                pos = 3;
                break;
            case "OTHER":
                pos = 4;
                break;
            case "WALK":
                pos = 5;
                break;
        }

        switch (pos) {
            case 0:
                return LorleMexApplication.getAppContext().getResources().getDrawable(R.drawable.bicicleta_ok);
            case 1:
                return LorleMexApplication.getAppContext().getResources().getDrawable(R.drawable.running_ok);
            case 2:
                return LorleMexApplication.getAppContext().getResources().getDrawable(R.drawable.natacion_ok);
            case 3:
                return LorleMexApplication.getAppContext().getResources().getDrawable(R.drawable.bailar_ok);
            case 4:
                return LorleMexApplication.getAppContext().getResources().getDrawable(R.drawable.otros_ok);
            default:
            case 5:
                return LorleMexApplication.getAppContext().getResources().getDrawable(R.drawable.caminar_ok);
        }
    }

    /**
     * The drawable must be a BitmapDrawable or the cast throws ClassCastException. Icons are
     * squared to 90 px for periods 1 and 2, 50 px for 3, 40 px for 4 and 60 px otherwise.
     */
    private Drawable resize(Drawable image, int periodo) {
        Bitmap d = ((BitmapDrawable) image).getBitmap();
        int length = 60;
        switch (periodo) {
            case 1:
            case 2:
                length = 90;
                break;
            case 3:
                length = 50;
                break;
            case 4:
                length = 40;
                break;
        }
        Bitmap bitmapOrig = Bitmap.createScaledBitmap(d, length, length, true);
        return new BitmapDrawable(LorleMexApplication.getAppContext().getResources(), bitmapOrig);
    }

    /**
     * Parses a yyyyMMdd start, adds offset days and prints "dd MM"; plusDays rolls over month and
     * year ends, so the label switches to the next month's number.
     */
    private String getDia(String fecha_inicio, int offset) {
        LocalDate fecha = LocalDate.parse(fecha_inicio, DateTimeFormat.forPattern("yyyyMMdd"));
        String salida;
        fecha = fecha.plusDays(offset);
        DateTimeFormatter fmt = DateTimeFormat.forPattern("dd MM");
        salida = fmt.print(fecha);
        return salida;
    }

    /**
     * Ignores its labels field and reads the outer etiquetas directly, so it always shows the
     * current contents.
     */
    public class MyValueFormatter extends ValueFormatter {
        private ArrayList<String> labels;

        public MyValueFormatter(ArrayList<String> entradas) {
            this.labels = entradas;
        }

        @Override
        public String getFormattedValue(float value) {
            DebugLog.log("value: " + value);
            // Values are truncated to an index, e.g. 2.1 gives label 2; values at or past the list
            // size give an empty label.
            if (value < etiquetas.size()) {
                DebugLog.log("etiquetas: " +etiquetas.get((int) value));
            return etiquetas.get((int) value);
        } else return "";
        }

    }

}
