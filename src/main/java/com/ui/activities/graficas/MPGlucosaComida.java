/*
 * Shows a landscape candlestick chart of glucose per meal slot, with a before and an after candle
 * for each of six meals, over a period the user picks. onCreate only subscribes to the view
 * model's config. Each config value is stored, the labels and chart settings are rebuilt, and
 * loadData is called, so populateChart can rely on config being set. loadData turns the period
 * index into a start time and observes the controls since then. populateChart asks AppUtils for
 * twelve slot values, converts units, builds the candles, limit lines and axes, and redraws. The
 * options menu changes the period, saves the chart to the gallery, or shares it as an image.
 */
package com.ui.activities.graficas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import android.view.Menu;
import android.view.MenuItem;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.ui.viewmodel.GraficasViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsManager;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class MPGlucosaComida extends GAnalyticsActivity {


    private CandleStickChart chart;
    /**
     * X-axis labels in candle order: for each of the six categories, the category name and then
     * the post label, so even x values are before-meal slots and odd x values are after-meal
     * slots.
     */
    private ArrayList<String> etiquetas;
    /**
     * Index into the periodo_tiempo array, 0 by default. It is changed by the dialog's
     * single-choice list and read by loadData and by the dataset label.
     */
    private int selectedPeriod = 0;
    private Config config;
    private GraficasViewModel viewModel;
    /**
     * Incremented by each loadData call. An observer draws only while its captured generation is
     * still the latest, so results from an earlier period request are dropped.
     */
    private int loadGeneration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.mp_graf_glucosacomida_2);
        AnalyticsManager.getInstance().trackEvent("PageView.ChartGlucosePerMeal");

        setTitle(
                getString(R.string.glucose_per_meal),
                ((Toolbar) findViewById(com.lorlemex.android.R.id.toolbar))
        );

        viewModel = ViewModelProviders.of(this).get(GraficasViewModel.class);

        // The chart is set up only once a config arrives, because populateChart reads the glucose
        // unit and limits from it. Every later config emission rebuilds the chart and reloads the
        // current period.
        viewModel.getConfig().observe(this, new Observer(){
            @Override
            public void onChanged(@Nullable Object o) {
                handleConfig((Config) o);
            }

            public void handleConfig(@Nullable Config config) {
                MPGlucosaComida.this.config = config;
                setupChart();
            }
        });
    }

    private void setupChart() {
        String[] arrayCategorias = getResources().getStringArray(R.array.categories_array);
        etiquetas = new ArrayList<String>();
        // Expects categories_array to have at least six entries; builds twelve labels: category 0,
        // post, category 1, post, and so on.
        for (int i = 0; i < 6; i++) {
            etiquetas.add(arrayCategorias[i]);
            etiquetas.add(getString(R.string.post));
        }
        DebugLog.log("etiquetas: " + etiquetas.toString());

        chart = (CandleStickChart) findViewById(R.id.chart1);
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setPinchZoom(true);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        chart.setMaxVisibleValueCount(12);//--> 6 ingestas, antes y después
        chart.setPinchZoom(false);

        // Reuses the last chosen period, so a config change keeps the user's interval.
        loadData(selectedPeriod);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 10001 to 10003 are matched in onOptionsItemSelected; all three share order 1.
        menu.add(Menu.NONE, 10001, 1, R.string.intervalo);
        menu.add(Menu.NONE, 10002, 1, R.string.save);
        menu.add(Menu.NONE, 10003, 1, R.string.share);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String tmp;
        String[] items;


        // Day-only date used to build file names, so saving or sharing twice on the same day
        // produces the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        switch (item.getItemId()) {
            case 10001:
                items = getResources().getStringArray(R.array.periodo_tiempo);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.intervalo);
                // Tapping a row only records the index, and nothing reloads until the positive
                // button is pressed. Cancel leaves selectedPeriod at the last tapped row.
                builder.setSingleChoiceItems(items, selectedPeriod, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedPeriod = which;
                    }
                }).setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        loadData(selectedPeriod);
                        // The animation starts right after the new load is requested; the data
                        // itself arrives later through the observer.
                        chart.animateY(500);
                    }

                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.show();
                break;
            case 10002:
                // Saves a JPEG at quality 95, named from a fixed prefix and the dd-MM-yyyy date.
                chart.saveToGallery( "2131230879-"+sdf.format(new Date())+".jpg", 95);
                break;
            case 10003:
                tmp = "2131230879-"+sdf.format(new Date());
                // A content URI is built only if the PNG is written. The URI goes through
                // FileProvider with the app's authority, and read permission is granted to the
                // chosen app, together with the chart title as text.
                if(chart.saveToPath(tmp, "/lorlemex/graficas")){
                    Uri path = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null), "lorlemex/graficas/"+tmp+".png"));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.glucose_per_meal));
                    intent.putExtra(Intent.EXTRA_STREAM, path);
                    startActivity(Intent.createChooser(intent, getString(R.string.share)));
                }
                break;
            // Toolbar up navigation closes the screen; any other id is passed to the superclass,
            // and its result is returned.
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    public void loadData(final int period) {

        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setEnabled(false);

        // Legend settings do not depend on the data, and they are reapplied on every load.
        Legend l = chart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setFormSize(8f);
        l.setFormToTextSpace(4f);
        l.setXEntrySpace(6f);

        long from;
        Calendar calendar = Calendar.getInstance();
        // Start of today at local midnight, then moved back by the period: 0 goes back seven days,
        // 1 fifteen days, 2 one month and 3 three months. Any other index gives from = 0, which
        // takes every control.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case 0:
                calendar.add(Calendar.DATE, -7);
                from = calendar.getTimeInMillis();
                break;
            case 1:
                calendar.add(Calendar.DATE, -15);
                from = calendar.getTimeInMillis();
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                from = calendar.getTimeInMillis();
                break;
            case 3:
                calendar.add(Calendar.MONTH, -3);
                from = calendar.getTimeInMillis();
                break;
            default:
                from = 0;
                break;
        }

        // Each call registers a new observer on the LiveData returned for this start time. Earlier
        // observers stay attached to the activity lifecycle but return early once loadGeneration
        // moves on.
        final int generation = ++loadGeneration;
        viewModel.getControlsSince(from)
                .observe(this, new Observer(){
                    @Override
                    public void onChanged(@Nullable Object o) {
                        handleControls((List) o);
                    }

                    public void handleControls(@Nullable List<Control> controls) {
                        if (generation != loadGeneration) return;
                        populateChart(period, controls);
                    }
                });

    }

    private void populateChart(int period, List<Control> controls) {
        // Twelve candles are always built, whatever the number of controls; the list is passed to
        // AppUtils once for every slot.
        ArrayList<Float[]> promedios = new ArrayList<Float[]>();
        Float[] antes, despues;
        int pos;

        // Entries are added in label order: for meals 0 to 5, slot argument 0 and then 1. Each
        // result is read below as a pair, with index 0 as the candle centre and index 1 as its
        // half-height.
        antes = AppUtils.averageForSlot(controls, 0, 0);
        pos = 0;
        despues = AppUtils.averageForSlot(controls, 0, 1);
        promedios.add(pos, antes);
        pos++;
        promedios.add(pos, despues);
        pos++;
        antes = AppUtils.averageForSlot(controls, 1, 0);
        promedios.add(pos, antes);
        pos++;
        despues = AppUtils.averageForSlot(controls, 1, 1);
        promedios.add(pos, despues);
        pos++;
        antes = AppUtils.averageForSlot(controls, 2, 0);
        promedios.add(pos, antes);
        pos++;
        despues = AppUtils.averageForSlot(controls, 2, 1);
        promedios.add(pos, despues);
        pos++;
        antes = AppUtils.averageForSlot(controls, 3, 0);
        promedios.add(pos, antes);
        pos++;
        despues = AppUtils.averageForSlot(controls, 3, 1);
        promedios.add(pos, despues);
        pos++;
        antes = AppUtils.averageForSlot(controls, 4, 0);
        promedios.add(pos, antes);
        pos++;
        despues = AppUtils.averageForSlot(controls, 4, 1);
        promedios.add(pos, despues);
        pos++;
        antes = AppUtils.averageForSlot(controls, 5, 0);
        promedios.add(pos, antes);
        pos++;
        despues = AppUtils.averageForSlot(controls, 5, 1);
        promedios.add(pos, despues);

        //Display de datos
        ArrayList<CandleEntry> data = new ArrayList<>();
        String[] periodo = getResources().getStringArray(R.array.periodo_tiempo);

        // 0 keeps the stored values; any other unit converts both numbers of each pair with
        // AppUtils.toMmol.
        int unidad = config.getGlucosa();

        for (int i = 0; i < promedios.size(); i++) {
            float comida=0;//--> glucosa
            float control=0;//--> glucosa

            if (unidad == 0) {//--> "mg/dl"
                comida = promedios.get(i)[1];
                control = promedios.get(i)[0];
            } else {
                comida = AppUtils.toMmol(promedios.get(i)[1]);//--> mmol
                control = (AppUtils.toMmol(promedios.get(i)[0]));
            }

            float itemAnadido = 0f;

            DebugLog.log("añadir: (" + i + ") g: " + control + " d: " + comida);

            // A zero centre marks an empty slot and leaves open at 0. Otherwise open sits slightly
            // above close, by 4 in mg/dL or 0.1 in mmol, so the candle body is always a thin band.
            if (control == 0) itemAnadido = 0;
            else itemAnadido =(unidad==0 )?control+4:control+0.1f;

            // Candle: x = i, high = control+comida, low = control-comida, open = itemAnadido,
            // close = control. E.g. control 120 and comida 15 mg/dL give high 135, low 105, open
            // 124, close 120.
            CandleEntry e_entree = (new CandleEntry(i, comida + control, control - comida, itemAnadido, control));
            data.add(e_entree);
        }

        float limiteAlto;
        float limiteBajo;

        // The target range limits come from config in stored units and are converted only when
        // unidad is 1; both lines share the same green colour and width.
        if (unidad != 1) {//---> "mg/dl"
            limiteAlto = config.getGl_alta();
            limiteBajo = config.getGl_baja();
        } else {
            limiteAlto = AppUtils.toMmol(config.getGl_alta());
            limiteBajo = AppUtils.toMmol(config.getGl_baja());
        }

        LimitLine upper_limit = new LimitLine(limiteAlto);
        upper_limit.setLineWidth(0.5f);
        upper_limit.setLineColor(Color.rgb(0x13, 0xB2, 0x5D));

        LimitLine lower_limit = new LimitLine(limiteBajo);
        lower_limit.setLineWidth(0.5f);
        lower_limit.setLineColor(Color.rgb(0x13, 0xB2, 0x5D));

        //define propiedades del eje Y
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(10);

        leftAxis.setEnabled(true);
        leftAxis.a_7();
        leftAxis.addLimitLine(upper_limit);
        leftAxis.addLimitLine(lower_limit);
        // The mg/dL axis spans 10 to 400; the other unit spans 0.555 to 25, which is 400 divided
        // by 16.
        if ((float)unidad == 0f) {
            leftAxis.setAxisMaximum(400f);
            leftAxis.setAxisMinimum(10f);
        } else {
            leftAxis.setAxisMaximum((400f / 16));
            leftAxis.setAxisMinimum(0.555f);
        }

        //define propiedades del eje X
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        // toArray receives an array of length 11, one short of the twelve labels. Under the List
        // contract, a new array of full size is then returned, so all twelve labels reach the
        // formatter.
        xAxis.setValueFormatter(new MPGlucosaComida.CategoryLabelFormatter(etiquetas.toArray(new String[etiquetas.size() - 1])));
        // Twelve labels with granularity 1 place one label under each candle, at x 0 to 11.
        xAxis.setLabelCount(12);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);

        //plantilla colores
        final int Drop_Blue = Color.rgb(0x66, 0xB9, 0xE8);
        final int Glip_Blue = Color.rgb(0x8C, 0xEA, 0xFF);
        final int Glop_Creme = Color.rgb(0xF4, 0xDA, 0x83);

        final int Savon_Vert = Color.rgb(244, 218, 131);
        final int Chocolat_Noir = Color.rgb(0x66, 0x66, 0x66);

        // The legend shows the name of the chosen period, so period must be a valid index into
        // periodo_tiempo.
        CandleDataSet set1 = new CandleDataSet(data, periodo[period]);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.b_5(Savon_Vert);
        set1.setDrawIcons(false);
        set1.setShadowColor(Chocolat_Noir);
        set1.setShadowWidth(1.7f);
        // Decreasing and neutral candles use the same blue. With open above close, every non-empty
        // candle is a decreasing one, and empty slots, where open and close are both 0, are
        // neutral.
        set1.setDecreasingColor(Drop_Blue);
        set1.setNeutralColor(Drop_Blue);
        set1.setBarSpace(0.25f);
        set1.setColors(new int[]{Glip_Blue,Glop_Creme});

        CandleData cd = new CandleData(set1);
        // setData replaces any earlier candles, and invalidate redraws the chart with the new
        // ones.
        chart.setData(cd);
        chart.invalidate();
    }

    //El formatter clase de axis
    public class CategoryLabelFormatter implements IAxisValueFormatter {

        private String[] labels;

        public CategoryLabelFormatter(String[] e) {
            labels = e;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            //Solo devolvemos etiqueta para índices válidos
            DebugLog.log("value: " + value);
            // The float is truncated to an index, so both 3.0 and 3.7 give labels[3]. Values of 12
            // or more, or -1 and below, give an empty label, and so does an empty array.
            if(labels.length>0 && value<labels.length && (int)value>-1) return labels[(int) value];
            else return "";
        }
    }
}
