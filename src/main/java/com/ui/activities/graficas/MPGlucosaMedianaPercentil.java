/*
 * Draws a landscape chart of glucose readings grouped by hour of day: for each of the 24 hours it
 * plots the median as a dotted line over filled bands built from the 10th, 25th, 75th and 90th
 * percentiles. Each emission of the view model's config LiveData stores the config and runs
 * setupChart, which styles the axes and the high and low limit lines and then calls loadData(0).
 * loadData works out a start time and observes the readings since then, and each delivered list
 * goes to plotData, which buckets the readings by hour and builds the data sets. config must be
 * set before setupChart or plotData run, since both read it. The options menu reloads for another
 * interval, or saves or shares the chart image.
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
import android.view.WindowManager;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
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
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class MPGlucosaMedianaPercentil extends GAnalyticsActivity {

	private LineChart chart;
	/**
	 * Translucent white (alpha 50 of 255) used as the fill of the outer percentile bands.
	 */
	private int bandColor = Color.argb(50, 255, 255, 255);
	private int gridColor = Color.argb(150, 144, 167, 204);
	private ArrayList<String> labels;
	private Config config;
	private GraficasViewModel viewModel;
	/**
	 * Index of the chosen entry of the periodo_tiempo array; loadData maps it to a start time and
	 * plotData uses it to size dots and x labels.
	 */
	private int selectedPeriod = 0;
	/**
	 * The only observer allowed to plot; loadData replaces it on every call, and older observers
	 * check against it and return early.
	 */
	private Observer controlsObserver;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.setContentView(R.layout.mp_graf_glucosamedia);
		this.setTitle(getString(R.string.glucose_per_day), (Toolbar) findViewById(com.lorlemex.android.R.id.toolbar));
		AnalyticsManager.getInstance().track("PageView.ChartDaily");

		viewModel = ViewModelProviders.of(this).get(GraficasViewModel.class);
		// Every config emission replaces config and rebuilds the chart, which reloads with period
		// 0 whatever selectedPeriod holds.
		viewModel.getConfig().observe(this, new Observer() {
			@Override
			public void onChanged(@Nullable Object o) {
				applyConfig((Config) o);
			}

			public void applyConfig(@Nullable Config newConfig) {

				config = newConfig;
				setupChart();
			}
		});
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Reads the unit setting and the high and low limits from config, so it must only run after
	 * config has been assigned.
	 */
	private void setupChart() {

		// get config values
		int glucosaMg = config.getGlucosa();

		chart = (LineChart) findViewById(R.id.chart1);
		chart.setBackgroundColor(Color.WHITE);
		chart.setGridBackgroundColor(gridColor);
		chart.setDrawGridBackground(true);
		chart.setDrawBorders(true);

		chart.getDescription().setEnabled(false);

		// scaling can now only be done on x- and y-axis separately
		chart.setPinchZoom(false);

		chart.getLegend().setEnabled(true);

		XAxis xAxis = chart.getXAxis();
		xAxis.setEnabled(true);
		xAxis.setDrawGridLines(true);
		xAxis.setAxisLineColor(Color.BLACK);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setDrawAxisLine(true);
		leftAxis.setDrawZeroLine(false);
		
		leftAxis.setDrawGridLines(false);
		leftAxis.setLabelCount(10);


		// With a unit setting of 0 the axis spans 20 to 400 as stored; any other value passes both
		// bounds through AppUtils.convertGlucose.
		if (glucosaMg == 0) {
			leftAxis.setAxisMaximum(400f);
			leftAxis.setAxisMinimum(20f);
		} else {
			leftAxis.setAxisMaximum(AppUtils.convertGlucose(400f));
			leftAxis.setAxisMinimum(AppUtils.convertGlucose(20f));
		}

		float limitUp = config.getGl_alta();
		float limitDown = config.getGl_baja();

		// The limits are converted only when the setting is exactly 1, while the axis bounds are
		// converted for any nonzero setting.
		if (glucosaMg == 1) {
			limitUp = AppUtils.convertGlucose(config.getGl_alta());
			limitDown = AppUtils.convertGlucose(config.getGl_baja());
		}

		LimitLine llUp = new LimitLine(limitUp);
		llUp.setLineColor(getResources().getColor(R.color.blue));
		llUp.setLineWidth(0.5f);
		LimitLine llDown = new LimitLine(limitDown);
		llDown.setLineColor(getResources().getColor(R.color.blue));
		llDown.setLineWidth(0.5f);

		leftAxis.a_7();
		leftAxis.addLimitLine(llUp);
		leftAxis.addLimitLine(llDown);

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);

		// Loads period 0, which falls into the default branch of loadData and reaches back one
		// month.
		loadData(0);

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

		// Date part of the names given to saved and shared images.
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			return true;

		case 10001:
			final String[] entries = getResources().getStringArray(R.array.periodo_tiempo);

			final AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.intervalo);
			// The choice is stored as soon as it is tapped, so pressing Cancel keeps it and the
			// next dialog opens with it selected.
			builder.setSingleChoiceItems(entries, selectedPeriod, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int item) {

					selectedPeriod = item;
				}
			});
			builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Only Accept reloads; it registers a new observer for the chosen period and
					// replays the vertical animation.
					loadData(selectedPeriod);
					chart.animateY(500);
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// nothing
				}
			});

			AlertDialog singleChoiceDialog = builder.create();
			singleChoiceDialog.show();
			return true;

		case 10002:
			chart.saveToGallery("2131231296-" + df.format(new Date()) + ".jpg", 95);
			return true;

		case 10003:
			String nombre = "2131231296-" + df.format(new Date());
			// The share intent is only built when saveToPath reports success, so a failed save
			// shares nothing.
			if (chart.saveToPath(nombre, "/glucotrack/graficas")) {

				Uri screenshotUri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null),
						"glucotrack/graficas/" + nombre + ".png"));

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				// Lets the receiving app read the content URI given by FileProvider without
				// broader storage access.
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share.putExtra(Intent.EXTRA_TEXT, getString(R.string.patronesglucosa));
				share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(share, getString(R.string.share)));
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The start time is counted back from midnight of the current day, so today's earlier readings
	 * are always included.
	 */
	private void loadData(int period) {

		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		Long desde = 0L;

		// Period 1 reaches back 14 days, period 3 three months, and period 2 and any other value
		// one month; for example period 1 yields midnight 14 days ago in milliseconds.
		switch (period) {

		case 1:
			cal.add(Calendar.DATE, -14);
			desde = cal.getTimeInMillis();

			break;
		case 2:
			cal.add(Calendar.MONTH, -1);
			desde = cal.getTimeInMillis();

			break;
		case 3:
			cal.add(Calendar.MONTH, -3);
			desde = cal.getTimeInMillis();

			break;
		default:
			cal.add(Calendar.MONTH, -1);
			desde = cal.getTimeInMillis();

			break;
		}

		// Each call registers its own observer, and period is captured so that plotData styles the
		// chart for the period of this request. Only the most recent observer plots.
		controlsObserver = new Observer() {
			@Override
			public void onChanged(@Nullable Object o) {
				if (this != controlsObserver) {
					return;
				}
				applyControls((List) o);
			}

			public void applyControls(@Nullable List<Control> newControls) {

				plotData(newControls, period);
			}
		};
		// The field is assigned before observe because LiveData may deliver a value during this
		// call, and the identity check inside the observer compares against the field.
		viewModel.getControlsSince(desde).observe(this, controlsObserver);
	}


	/**
	 * Sorts the readings into 24 hourly buckets, converting units when the config asks, then
	 * computes five statistics per bucket and redraws the chart.
	 */
	private void plotData(List<Control> cont, int period) {

		ArrayList<ArrayList<Float>> puntos = new ArrayList<ArrayList<Float>>();

		// create 24 ArrayLists

		for (int i = 0; i < 24; i++) {
			puntos.add(i, new ArrayList<Float>());
		}

		for (Control cont1 : cont) {
			// The hour is the text before the first colon; a time of "07:45" lands in bucket 7, so
			// every hour must parse to 0 through 23 or the get below fails.
			String hora = cont1.getChora().split(":")[0];
			int h = Integer.valueOf(hora);
			ArrayList<Float> p = puntos.get(h);
			float glu = cont1.getGlucosa();
			if (config.getGlucosa() == 0) {
				p.add(glu);
			} else {
				p.add(AppUtils.convertGlucose(glu));
			}

			puntos.set(h, p);
		}

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<Entry> yMed1 = new ArrayList<Entry>();
		ArrayList<Entry> yMed2 = new ArrayList<Entry>();
		ArrayList<Entry> yPer1 = new ArrayList<Entry>();
		ArrayList<Entry> yPer2 = new ArrayList<Entry>();

		SimpleDateFormat df = new SimpleDateFormat("dd/MM");
		labels = new ArrayList<String>();

		// One entry per hour at x = i, so the x positions run 0 to 23 and match the label indexes
		// used by DateLabelFormatter.
		for (int i = 0; i < puntos.size(); i++) {

			yVals1.add(new Entry(i, AppUtils.median(puntos.get(i))));
			yMed1.add(new Entry(i, AppUtils.percentile(puntos.get(i), 0.25f)));
			yMed2.add(new Entry(i, AppUtils.percentile(puntos.get(i), 0.75f)));
			yPer1.add(new Entry(i, AppUtils.percentile(puntos.get(i), 0.1f)));
			yPer2.add(new Entry(i, AppUtils.percentile(puntos.get(i), 0.9f)));

			labels.add(AppUtils.twoDigits(i));
		}

		DebugLog.log("Etiquetas: " + labels.toString());

		LineDataSet set1, set2, set3, set4, set5;

		// Fully transparent (alpha 0), used to hide the outlines of the inner band.
		int trans = Color.argb(000, 255, 255, 255);
		int azulvioleta = Color.argb(150, 217, 229, 247); // linea dentro
		int amarillo = Color.rgb(244, 218, 131);

		// Lineas
		set1 = new LineDataSet(yMed1, "");
		set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set1.setAxisDependency(YAxis.AxisDependency.LEFT);
		set1.b_5(trans);
		set1.setDrawCircles(false);
		set1.setLineWidth(0.0f);
		set1.setFillAlpha(180);
		set1.setDrawFilled(true);
		set1.setFillColor(azulvioleta);
		set1.a_23(trans);
		set1.setDrawCircleHole(false);
		// Each band's fill is drawn toward a position taken from the left axis at draw time rather
		// than toward the library's default line, so it follows the current axis.
		set1.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().e_3();
			}
		});

		set2 = new LineDataSet(yMed2, "");
		set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set2.setAxisDependency(YAxis.AxisDependency.LEFT);
		set2.b_5(trans);
		set2.setDrawCircles(false);
		set2.setLineWidth(0.0f);
		set2.setFillAlpha(180);
		set2.setDrawFilled(true);
		set2.setFillColor(azulvioleta);
		set2.setDrawCircleHole(false);
		set2.a_23(trans);
		set2.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().d_3();
			}
		});

		// create a data object with the datasets
		ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
		dataSets.add(set1);
		dataSets.add(set2);

		LineData data1 = new LineData(dataSets);

		set3 = new LineDataSet(yPer1, getString(R.string.percentile) + " 10-90");
		set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set3.setAxisDependency(YAxis.AxisDependency.LEFT);
		set3.b_5(azulvioleta);
		set3.setDrawCircles(false);
		set3.setLineWidth(0.0f);
		set3.setFillAlpha(150);
		set3.setDrawFilled(true);
		set3.setFillColor(bandColor);
		set3.a_23(azulvioleta);
		set3.setDrawCircleHole(false);
		set3.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().e_3();
			}
		});

		set4 = new LineDataSet(yPer2, getString(R.string.percentile) + " 25-75");
		set4.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set4.setAxisDependency(YAxis.AxisDependency.LEFT);
		set4.b_5(azulvioleta);
		set4.setDrawCircles(false);
		set4.setLineWidth(0.0f);
		set4.setFillAlpha(150);
		set4.setDrawFilled(true);
		set4.setFillColor(bandColor);
		set4.setDrawCircleHole(false);
		set4.a_23(azulvioleta);
		set4.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().d_3();
			}
		});

		dataSets.add(set3);
		dataSets.add(set4);

		set5 = new LineDataSet(yVals1, getString(R.string.median));
		set5.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set5.setAxisDependency(YAxis.AxisDependency.LEFT);
		set5.b_5(amarillo);
		set5.setDrawCircles(true);
		set5.setCircleColor(amarillo);
		// Periods 0 and 1 get larger dots (radius 4) and the longer periods smaller ones (radius
		// 2).
		if (period < 2) {
			set5.setCircleRadius(4.0f);
		} else {
			set5.setCircleRadius(2.0f);
		}
		set5.setLineWidth(1.0f);
		set5.setDrawFilled(false);
		set5.setDrawCircleHole(false);

		dataSets.add(set5);

		data1.setDrawValues(false);

		XAxis x = chart.getXAxis();
		x.setGranularity(1f);
		x.setValueFormatter(new DateLabelFormatter(labels.toArray(new String[labels.size()])));
		// Periods 0 and 1 force one label per hour (24) and period 2 forces 20; period 3 leaves
		// whatever count an earlier call set.
		if (period == 0) {
			x.setLabelCount(puntos.size(), true);
		}
		if (period == 1) {
			x.setLabelCount(puntos.size(), true);
		}
		if (period == 2) {
			x.setLabelCount(20, true);
		}
		x.setGranularityEnabled(true);

		// set data
		chart.setData(data1);

		chart.invalidate();
	}

	/**
	 * Maps an x position to the label with the same index, returning an empty string outside the
	 * array.
	 */
	public class DateLabelFormatter implements IAxisValueFormatter {

		private String[] labels;

		public DateLabelFormatter(String[] labels) {
			this.labels = labels;
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis) {

			// "value" represents the position of the label on the axis (x or y)
			String textLabel = "";

			// The value is truncated by the int cast: 23.7 shows labels[23], -0.5 shows labels[0],
			// and 24 or more shows nothing.
			if (labels.length > 0 && value < labels.length && (int) value > -1) {

				textLabel = labels[(int) value];
			}

			return textLabel;
		}
	}
}
