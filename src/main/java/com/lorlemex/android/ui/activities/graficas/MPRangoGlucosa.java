/*
 * Shows a donut chart of how the user's glucose controls split across ranges over a chosen recent
 * period, with menu actions to change the period, save the chart to the gallery or share it as an
 * image. The configuration LiveData from GraficasViewModel triggers the first load and every
 * reload, because the range query needs the configuration. setData computes the period start, runs
 * the count query on an IO thread and draws the result on the main thread, while index keeps the
 * selected period between dialog choices. Only the newest query subscription is kept, and it is
 * disposed when the activity is destroyed.
 */
package com.lorlemex.android.ui.activities.graficas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.lorlemex.android.R;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPRangoGlucosa extends GAnalyticsActivity {
    private PieChart mChart;
    private GraficasViewModel mGraficasViewModel;
    /**
     * Set by the config observer before it calls setData, which passes it to the range query.
     */
    private Config mConfig;
    private String[] mParties;
    /**
     * Selected period, 0 to 3 as handled in setData; starts at 1, the 15-day period.
     */
    private int index = 1;
    /**
     * Subscription of the latest count query, replaced on each new subscribe and disposed in
     * onDestroy.
     */
    private Disposable mDisposable;

    /**
     * Menu item ids matched in onOptionsItemSelected.
     */
    static final int MENU_INTERVALO = 10001;
    static final int MENU_SAVE = 10002;
    static final int MENU_SHARE = 10003;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mp_graf_rangoglucosa);

        setTitle(getString(R.string.range_glucose), (Toolbar) findViewById(R.id.toolbar));

        mChart = findViewById(R.id.chart1);
        mChart.getDescription().setEnabled(false);

        mChart.setHoleColor(Color.rgb(235, 235, 235));

        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(58f);
        // The transparent circle is slightly wider than the hole, which draws a thin translucent
        // band around the hole's edge.
        mChart.setTransparentCircleRadius(61f);

        mChart.setExtraOffsets(5, 10, 50, 10);

        mChart.setDrawCenterText(true);

        mChart.setDrawHoleEnabled(true);
        mChart.setRotationAngle(0);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);

        // The entries built in setData are already percentages of the total, and value text is
        // turned off on the data set, so only the legend labels show numbers.
        mChart.setUsePercentValues(true);

        mChart.setDrawEntryLabels(false);

        // Shown after mChart.clear() when every count is 0.
        mChart.setNoDataText(getString(R.string.chart_no_data));

        Legend l = mChart.getLegend();
        l.setTextSize(12f);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        mChart.animateY(1400);


        if (getIntent().getData() != null) {
        }

        mGraficasViewModel = ViewModelProviders.of(this).get(GraficasViewModel.class);

        // Every config change reloads the chart for the current period.
        mGraficasViewModel.getConfig().observe(this, new Observer<Config>() {
            @Override
            public void onChanged(Config config) {
                mConfig = config;
                setData(index);
            }
        });
    }

    private void setData(int periodo) {
        // The start is today's local midnight moved back by the period, for example 15 days before
        // midnight when periodo is 1; the query end is the current time.
        Calendar calIni = Calendar.getInstance();
        calIni.set(Calendar.HOUR_OF_DAY, 0);
        calIni.set(Calendar.MINUTE, 0);
        calIni.set(Calendar.SECOND, 0);
        calIni.set(Calendar.MILLISECOND, 0);

        Long startLong = 0L;

        String [] periodoTiempo = getResources().getStringArray(R.array.periodo_tiempo);
        // The label uses index, not periodo; every caller passes index, so the two match.
        mChart.setCenterText(periodoTiempo[index]);

        // 0 is 7 days back, 1 is 15 days, 2 is one month and 3 is three months. Any other value
        // leaves startLong at 0, so the query starts at the epoch.
        switch (periodo) {
            case 0:
                calIni.add(Calendar.DAY_OF_MONTH, -7);
                startLong = calIni.getTimeInMillis();
                break;
            case 1:
                calIni.add(Calendar.DAY_OF_MONTH, -15);
                startLong = calIni.getTimeInMillis();
                break;
            case 2:
                calIni.add(Calendar.MONTH, -1);
                startLong = calIni.getTimeInMillis();
                break;
            case 3:
                calIni.add(Calendar.MONTH, -3);
                startLong = calIni.getTimeInMillis();
                break;
        }
        // observeOn before subscribeOn still runs the query on the IO scheduler and delivers
        // onNext on the main thread, which the chart calls below need.
        mGraficasViewModel.getCountControlesByRangeGlucose(mConfig, startLong, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new io.reactivex.Observer<ArrayList<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier subscription keeps an older, slower query from
                        // overwriting the chart after the period changes.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(ArrayList<Integer> controles) {
                        Log.w("lorlemex", controles.toString());
                        // The list must hold at least seven counts in this order; a shorter list
                        // makes get throw.
                        double muybajo = controles.get(0);
                        double bajo = controles.get(1);
                        double normal = controles.get(2);
                        double alto = controles.get(3);
                        double muyalto = controles.get(4);
                        double alerta = controles.get(5);
                        double alertamental = controles.get(6);

                        // If every count is 0, the chart is cleared so the no-data text shows.
                        double total = muybajo + bajo + normal + alto + muyalto + alerta + alertamental ;
                        if (total == 0) {
                            mChart.clear();
                            return;
                        }
                        // Seven counts become five slices: the low slice adds bajo and alerta, and
                        // the high slice adds alto and alertamental. With counts 1,2,10,3,1,1,2
                        // the total is 20, so the low slice is 3 (15%) and the high slice is 5
                        // (25%).
                        double val = bajo + alerta;

                        ArrayList<PieEntry> entries = new ArrayList<>();

                        // Each label is the localized range text formatted with the count, then
                        // the rounded percent as a float, so 15 shows as "15.0%".
                        entries.add(new PieEntry((float) ((muybajo * 100) / total), String.format(getString(R.string.muybajo), (int)muybajo) + " (" + (float)Math.round((muybajo * 100) / total) + "%)"));
                        entries.add(new PieEntry((float) ((val * 100) / total), String.format(getString(R.string.bajo), (int)val) + " (" + (float)Math.round((val * 100) / total) + "%)"));
                        entries.add(new PieEntry((float) ((normal * 100) / total), String.format(getString(R.string.normal), (int)normal) + " (" + (float)Math.round((normal * 100) / total) + "%)"));
                        entries.add(new PieEntry((float) (((alto + alertamental) * 100) / total), String.format(getString(R.string.alto), (int)(alto + alertamental)) + " (" + (float)Math.round(((alto + alertamental) * 100) / total) + "%)"));
                        entries.add(new PieEntry((float) ((muyalto * 100) / total), String.format(getString(R.string.muyalto), (int)muyalto) + " (" + (float)Math.round((muyalto * 100) / total) + "%)"));

                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setSliceSpace(5f);

                        // Colors follow entry order: very low, low, normal, high, very high.
                        dataSet.setColors(
                                Color.parseColor("#135D85"),
                                Color.parseColor("#3AA4DE"),
                                Color.parseColor("#26B526"),
                                Color.parseColor("#F5A91D"),
                                Color.RED
                        );
                        dataSet.setDrawValues(false);

                        PieData data = new PieData(dataSet);

                        mChart.setData(data);
                        // undo all highlights
                        mChart.highlightValues(null);
                        mChart.invalidate();
                    }

                    // Errors are ignored, so the chart keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_INTERVALO, Menu.FIRST, R.string.intervalo);
        menu.add(Menu.NONE, MENU_SAVE, Menu.FIRST, R.string.save);
        menu.add(Menu.NONE, MENU_SHARE, Menu.FIRST, R.string.share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Date part of the saved and shared file names, with day resolution only.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        switch (item.getItemId()) {
            case MENU_INTERVALO:
                final String [] periodoTiempo = getResources().getStringArray(R.array.periodo_tiempo);

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.intervalo);
                // Tapping an item only records the choice. Accept stores it in index and reloads
                // the chart.
                final int[] seleccion = {index};
                // The one-element array lets the anonymous listeners change the pending choice;
                // cancel leaves index as it was.
                builder.setSingleChoiceItems(periodoTiempo, index,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                seleccion[0] = whichButton;
                            }
                        }).setPositiveButton(R.string.accept,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                index = seleccion[0];
                                setData(index);
                                // Animates again after the reload so the new data is drawn with
                                // the same effect as on open.
                                mChart.animateXY(1000, 1000);
                            }
                        }).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        });
                builder.show();
                return true;
            case MENU_SAVE:
                // Saved as PNG at quality 95 under a name made of a fixed prefix and the current
                // date.
                mChart.saveToGallery("2131886674-" + dateFormat.format(new Date()) + ".png", 95);
                return true;
            case MENU_SHARE:
                String fileName = "2131886674-" + dateFormat.format(new Date());
                // The share intent is only built after a successful save; the content URI comes
                // from FileProvider with authority com.lorlemex.android, for a PNG named after
                // fileName under the app's external files folder.
                boolean success = mChart.saveToPath(fileName, "/lorlemex/graficas");
                if (success) {
                    Uri contentUri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null), "lorlemex/graficas/" + fileName + ".png"));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/png");
                    // Grants the receiving app read access to the content URI for this share.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.glucosa_range)); // Optional, just if you wanna share an additional message with the image
                    intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(intent, getString(R.string.share)));
                }
                return true;
            // Home finishes the activity and then, unlike the other cases, falls through to the
            // superclass handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Stops a pending query from drawing into the chart after the activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
