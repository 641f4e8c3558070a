/*
 * Shows a pie chart splitting glucose readings in a chosen time window into five range slices.
 * onCreate configures the chart, then waits for the view model's Config; each Config emission
 * stores it and calls loadPeriod, so counts are requested only once a Config has arrived.
 * loadPeriod asks the view model for counts from the window start to now, and the subscriber turns
 * the seven returned counts into five percentage slices with labels. The subscription handle sits
 * in mDisposable, so a newer request or onDestroy disposes the previous one. The menu changes the
 * window, saves the image or shares it.
 */
package com.ui.activities.graficas;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.database.model.Config;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.lorlemex.android.R;
import com.ui.activities.GAnalyticsActivity;
import com.ui.viewmodel.GraficasViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.AnalyticsManager;
import unnamed.Disposable;
import unnamed.LiveDataObserver;
import unnamed.Observer;
import unnamed.PieData;
import unnamed.ViewModelProviders;
import unnamed.ake;
import unnamed.alp;

public class MPRangoGlucosa extends GAnalyticsActivity {

	private PieChart mChart;

	/**
	 * Index into periodo_tiempo; 1 is the 15-day window. It changes only when the dialog's Accept
	 * is pressed.
	 */
	private int periodIndex=1;
	/**
	 * Handle of the latest count subscription, replaced in onSubscribe and disposed in onDestroy.
	 */
	private Disposable mDisposable;

	private GraficasViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_graf_rangoglucosa);

		AnalyticsManager.getInstance().trackScreen("PageView.ChartGlucoseRanges");

		setTitle(getString(R.string.range_glucose), (Toolbar) findViewById(R.id.toolbar));

		mChart = (PieChart) findViewById(R.id.chart1);
		mChart.getDescription().setEnabled(false);

		mChart.setHoleColor(Color.rgb(235, 235, 235));

		mChart.setTransparentCircleAlpha(110);

		mChart.setHoleRadius(58f);
		mChart.setTransparentCircleRadius(61f);

		mChart.b(5f, 10f, 50f, 10f);

		mChart.setDrawCenterText(true);

		mChart.setDrawHoleEnabled(true);

		mChart.setRotationAngle(0);

		mChart.setDragDecelerationFrictionCoef(0.95f);

		mChart.setRotationEnabled(true);

		// The five slice values built below already add up to 100, so percent display shows them
		// unchanged.
		mChart.setUsePercentValues(true);

		// Slice labels are left off the chart itself and shown through the legend.
		mChart.setDrawEntryLabels(false);

		Legend l = mChart.getLegend();
		l.h(12f);
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.b(7f);
		l.c(5f);

		mChart.a(1400, Easing.EasingOption.EaseInOutQuad);

		viewModel = ViewModelProviders.of(this).get(GraficasViewModel.class);
		viewModel.getConfig().observe(this, new LiveDataObserver<Config>() {
			@Override
			public void onChanged(@Nullable Config data) {
				// config is stored before loadPeriod because getCountsInRange takes it; each later
				// Config emission reloads with the current periodIndex.
				config = data;
				loadPeriod(periodIndex);
			}
		});
	}

	/**
	 * Latest Config from the view model; null until the first emission.
	 */
	private Config config;

	/**
	 * Computes the window start as local midnight today minus 7 days, 15 days, 1 month or 3 months
	 * for indexes 0 to 3; any other index leaves from at 0, the epoch. The counts run from that
	 * start to the current time.
	 */
	private void loadPeriod(final int period) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		Long from = 0L;

		String[] timePeriod = getResources().getStringArray(R.array.periodo_tiempo);

		// The centre label names the window from periodIndex, the same value every caller in this
		// class passes as period.
		mChart.setCenterText(timePeriod[periodIndex]);

		switch (period) {
			case 0: //1 week
				cal.add(Calendar.DATE, -7);
				from = cal.getTimeInMillis();
				break;
			case 1: //15 days
				cal.add(Calendar.DATE, -15);
				from = cal.getTimeInMillis();
				break;
			case 2: //1 month
				cal.add(Calendar.MONTH, -1);
				from = cal.getTimeInMillis();
				break;
			case 3: //3 month
				cal.add(Calendar.MONTH, -3);
				from = cal.getTimeInMillis();
				break;
		}
		// The query receives the stored config, the window start and the current time as the end.
		viewModel.getCountsInRange(config, from, System.currentTimeMillis())
				.a(ake.a())
				.b(alp.a())
				.subscribe(new Observer<ArrayList<Integer>>() {
					@Override
					public void onSubscribe(Disposable d) {
						// A new subscription disposes the previous one first, so only the latest
						// window's result reaches onNext.
						if (mDisposable != null) {
							mDisposable.dispose();
						}
						mDisposable = d;
					}

					@Override
					public void onNext(ArrayList<Integer> data) {

		// The seven counts are read by position, so the list must hold at least seven items in
		// this order.
		int muyBajoValues = data.get(0);
		int bajoValues = data.get(1);
		int normalValues = data.get(2);
		int altoValues = data.get(3);
		int muyAltoValues = data.get(4);
		int norealizadosValues=data.get(5);
		int enayunasValues=data.get(6);

		// When every count is 0, the chart is cleared so the no-data text shows.
		double totalValues = muyBajoValues + bajoValues + normalValues + altoValues + muyAltoValues + norealizadosValues+enayunasValues;
		if (totalValues == 0) {
			mChart.clear();
			return;
		}

		// Two pairs are merged: index 6 joins the high slice and index 5 joins the low slice, so
		// seven counts yield five slices.
		double altoAyunasVals=enayunasValues+altoValues;
		double bajoPostBolusVals=bajoValues+norealizadosValues;

		ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();


		// Each slice value is its percent of the total; the label appends that percent rounded and
		// cast to float. Example: counts 1, 1, 2, 0, 0, 0, 0 give total 4, so this slice is 25.0
		// and its label ends in (25.0%).
		yVals1.add(new PieEntry((float) (100.0 * muyBajoValues / totalValues), String.format(getString(R.string.muybajo), muyBajoValues) +
				" (" + (float) Math.round(muyBajoValues * (100) / totalValues) + "%)"));
		yVals1.add(new PieEntry((float) (100.0 * bajoPostBolusVals / totalValues), String.format(getString(R.string.bajo), (int) bajoPostBolusVals) +
				" (" + (float) Math.round(bajoPostBolusVals * (100) / totalValues) + "%)"));
		yVals1.add(new PieEntry((float) (100.0 * normalValues / totalValues), String.format(getString(R.string.normal), normalValues) +
				" (" + (float) Math.round(normalValues * (100) / totalValues) + "%)"));
		yVals1.add(new PieEntry((float) (100.0 * altoAyunasVals / totalValues), String.format(getString(R.string.alto), (int) altoAyunasVals) +
				" (" + (float) Math.round(altoAyunasVals * (100) / totalValues) + "%)"));
		yVals1.add(new PieEntry((float) (100.0 * muyAltoValues / totalValues), String.format(getString(R.string.muyalto), muyAltoValues) +
				" (" + (float) Math.round(muyAltoValues * (100) / totalValues) + "%)"));

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.b(5f);

		// Five colours in the same order as the five entries: very low, low, normal, high, very
		// high.
		dataSet.setColors(Color.parseColor("#135D85"),
				Color.parseColor("#3AA4DE"),
				Color.parseColor("#26B526"),
				Color.parseColor("#F5A91D"),
				Color.RED);

		dataSet.b(false);

		PieData pieData = new PieData(dataSet);

		mChart.setData(pieData);

		mChart.a(null);

		// Redraws the chart with the new data.
		mChart.invalidate();

					}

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
		menu.add(0, 10001, 1, R.string.intervalo);
		menu.add(0, 10002, 1, R.string.save);
		menu.add(0, 10003, 1, R.string.share);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		switch (item.getItemId()) {
			case android.R.id.home: {
				finish();
				// Finishes, then still passes the item to the superclass and returns its result.
				return super.onOptionsItemSelected(item);
			}
			case 10001: {

				String[] timePeriod = getResources().getStringArray(R.array.periodo_tiempo);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.intervalo);
				// The tapped choice waits in this one-element array until Accept, so Cancel leaves
				// periodIndex unchanged; the array lets the anonymous listeners write to a
				// captured final local.
				final int[] seleccion = {periodIndex};
				builder.setSingleChoiceItems(timePeriod, periodIndex, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						seleccion[0] = which;
					}
				})
						.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								periodIndex = seleccion[0];
								loadPeriod(periodIndex);
								mChart.a(1000, 1000);
							}
						})
						.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Cancel dialog
							}
						});
				builder.show();
				break;
			}
			case 10002:
				mChart.a("2131230873-" + sdf.format(new Date()) + ".png", 95);
				break;
			case 10003: {
				String fileName = "2131230873-" + sdf.format(new Date());
				// The share intent is built only when this call returns true; the File below
				// repeats the folder and name with .png, so both must stay in step.
				if (mChart.a(fileName, "/lorlemex/graficas")) {
					// FileProvider requires this authority to match a provider declared in the
					// manifest.
					Uri uri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null), "lorlemex/graficas" + "/" + fileName + ".png"));
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/png");
					share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					share.putExtra(Intent.EXTRA_TEXT, getString(R.string.glucosa_range));
					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share, getString(R.string.share)));
				}
				break;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onDestroy() {
		// Disposes the pending count request so no result arrives after the activity is destroyed.
		if (mDisposable != null) {
			mDisposable.dispose();
		}
		super.onDestroy();
	}
}
