/*
 * Draws a landscape line chart of mean glucose per day over a chosen period. It adds bands one
 * standard deviation above and below each day's mean, and limit lines at the configured high and
 * low values. Each Config the view model delivers triggers setupChart, which styles the chart and
 * calls loadRecords. That method queries readings since the period's start and hands each
 * non-empty result to drawChart, which groups readings by date and builds the datasets. The
 * options menu changes the period, or saves or shares the chart image; loadRecords and drawChart
 * both read the stored config.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorlemex.android.R;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.ui.viewmodel.GraficasViewModel;
import com.lorlemex.android.ui.views.MyMarkerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsManager;
import unnamed.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class MPGlucosaMedia extends GAnalyticsActivity {

	private LineChart chart;
	private GraficasViewModel viewModel;
	private Config config;
	/**
	 * Rebuilt by each drawChart; entry n holds the formatted date for x position n, so its order
	 * must match the order in which points are added.
	 */
	private ArrayList<String> xLabels;

	/**
	 * Light blue with alpha 150, drawn behind the plot area.
	 */
	private int gridColor = Color.argb(150, 217, 229, 247);

	/**
	 * Index into the periodo_tiempo array: 0 week, 1 fifteen days, 2 month, 3 quarter. It also
	 * picks the mean line's legend label.
	 */
	private int selectedPeriod = 0;

	/**
	 * Keeps the current query so loadRecords can detach it before observing a new one.
	 */
	private LiveData controlsLiveData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.mp_graf_glucosamedia);
		setTitle(getString(R.string.glucose_avg_per_day),
				(Toolbar) findViewById(R.id.toolbar));

		AnalyticsManager.getInstance().trackEvent("PageView.ChartAverage");

		viewModel = ViewModelProviders.of(this).get(GraficasViewModel.class);
		// Every new Config rebuilds the chart from scratch, so a settings change such as the
		// glucose unit is reflected without restarting the activity.
		viewModel.getConfig().observe(this, new Observer() {
			@Override
			public void onChanged(@Nullable Object o) {
				setConfig((Config) o);
			}

			public void setConfig(@Nullable Config config) {
				MPGlucosaMedia.this.config = config;
				setupChart();
			}
		});
	}

	private void setupChart() {
		// Contruir Grafica
		chart = (LineChart) findViewById(R.id.chart1);
		chart.setBackgroundColor(Color.WHITE);

		// background color
		chart.setGridBackgroundColor(gridColor);

		// enable grid background
		chart.setDrawGridBackground(true);
		chart.setDrawBorders(true);
		chart.getDescription().setEnabled(false);

		// enable touch gestures
		chart.setPinchZoom(true);

		// Se le asigna la separacion customizada
		chart.setMaxHighlightDistance(300);

		// enable scaling and dragging
		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);

		chart.animateY(500);
		Legend l = chart.getLegend();

		// modify the legend ...
		l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
		l.setFormSize(8f);
		l.setFormToTextSpace(4f);
		l.setXEntrySpace(6f);
		l.setEnabled(true);

		// create a custom MarkerView (extend MarkerView) and specify the layout
		// to use for it
		MyMarkerView mv = new MyMarkerView(getApplicationContext(),
				R.layout.custom_marker_view);

		// set the marker to the chart
		mv.setChartView(chart);
		chart.setMarker(mv);

		// Reloads with the remembered period, so a config change keeps the interval the user
		// chose.
		loadRecords(selectedPeriod);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
		// Items handled here return true; anything else defers to the superclass result.
		boolean retorno = true;
		SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case 10001:
			final String[] list = getResources()
					.getStringArray(R.array.periodo_tiempo);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.intervalo);
			// A tap only records the choice; Accept makes it selectedPeriod, while Cancel keeps
			// the earlier value.
			final int[] chosen = { selectedPeriod };
			builder.setSingleChoiceItems(list, selectedPeriod,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							chosen[0] = which;
						}
					})
					.setPositiveButton(R.string.accept,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Only an accepted choice becomes the period; the new query
									// then replaces the old observer inside loadRecords.
									selectedPeriod = chosen[0];
									loadRecords(selectedPeriod);
									chart.animateY(500);
								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Do nothing
								}
							});
			builder.show();

			break;
		case 10002:
			// The name is a fixed prefix plus today's date, so saves on the same day reuse a name;
			// 95 is the image quality.
			chart.saveToGallery("2131230877-"
					+ spf.format(new Date()) + ".png", 95);
			break;
		case 10003:
			String nombreArchivo = "2131230877-"
					+ spf.format(new Date());
			// Sharing happens only if the file was written; the URI points at the app's external
			// files folder, and the read grant lets the receiving app open it.
			if (chart.saveToPath(nombreArchivo, "/glucoapp/graficas")) {
				Uri uri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(
						getExternalFilesDir(null),
						"glucoapp/graficas/" + nombreArchivo + ".png"));
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/png");
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						getString(R.string.glucose_avg_per_day));
				shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(shareIntent,
						getString(R.string.share)));
			}
			break;
		default:
			retorno = super.onOptionsItemSelected(item);
		}

		return retorno;
	}

	/**
	 * Resolves the period to a start time at local midnight, then observes readings from that
	 * time. Each emitted list is drawn with the period it was requested for.
	 */
	private void loadRecords(final int period) {
		int unidad_medida = config.getGlucosa().intValue();
		Calendar xHoraInicial;
		xHoraInicial = Calendar.getInstance();
		xHoraInicial.set(Calendar.HOUR_OF_DAY, 0);
		xHoraInicial.set(Calendar.MINUTE, 0);
		xHoraInicial.set(Calendar.SECOND, 0);
		xHoraInicial.set(Calendar.MILLISECOND, 0);
		// Example: with period 0, the start is midnight seven days before today; period 2 moves
		// back one calendar month instead. An index outside 0 to 3 leaves the start at 0.
		Long tiempo_inicial = (long) 0;

		switch (period) {
		case 0:// Una semana
			xHoraInicial.add(Calendar.DATE, -7);
			tiempo_inicial = xHoraInicial.getTimeInMillis();
			break;

		case 1:// Media Mes
			xHoraInicial.add(Calendar.DATE, -15);
			tiempo_inicial = xHoraInicial.getTimeInMillis();
			break;

		case 2:// Un mes
			xHoraInicial.add(Calendar.MONTH, -1);
			tiempo_inicial = xHoraInicial.getTimeInMillis();
			break;
		case 3:// Trimestre
			xHoraInicial.add(Calendar.MONTH, -3);
			tiempo_inicial = xHoraInicial.getTimeInMillis();
			break;
		default:
			break;
		}

		// Without removing the old observers, a previous period's query would keep redrawing the
		// chart when its data changed.
		if (controlsLiveData != null) {
			controlsLiveData.removeObservers(this);
		}
		controlsLiveData = viewModel.getControlsSince(tiempo_inicial);
		controlsLiveData.observe(this, new Observer() {
			@Override
			public void onChanged(@Nullable Object o) {
				setControls((List) o);
			}

			public void setControls(@Nullable List<Control> records) {
				// An empty result leaves whatever the chart already shows, because drawChart reads
				// records.get(0).
				if(records.size() != 0) {
					drawChart(period, records);
				}
			}
		});
	}

	/**
	 * Makes one pass over the records, summing consecutive readings that share a date string. When
	 * the date changes, the finished group becomes one mean point plus upper and lower band points
	 * at the same x index. A date that reappears after a different date starts a new point rather
	 * than merging with the earlier one.
	 */
	private void drawChart(int period, List<Control> records) {

		int unidad_medida = config.getGlucosa();

		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		ArrayList<Entry> yVals3 = new ArrayList<Entry>();

		xLabels = new ArrayList<String>();

		float glucosa = 0;
		float Promedio = 0;
		int cuenta = 0;
		int iValLabel = 0;
		ArrayList<Float> vals_desv = new ArrayList<Float>();

		float dGlucosa = 0;

		// Seeding with the first record's date makes the first iteration fall into the accumulate
		// branch.
		String tiempo_comparacion = records.get(0).getCfecha();

		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM");

		// Readings are converted before grouping, so means, bands and the axis all use the
		// configured unit: 0 keeps stored values, 1 converts them to mmol/L.
		for (int i = 0; i < records.size(); i++) {
			// Variables y preparativos para la grafica.
			if (unidad_medida == 0)
				dGlucosa = records.get(i).getGlucosa();
			else
				dGlucosa = AppUtils.mgdlToMmol(records.get(i).getGlucosa().floatValue());

			// Example: dates A, A, B. At i=2 the A group (count 2) is flushed as point 0, then B
			// starts a new group with count 1.
			if (!tiempo_comparacion.equals(records.get(i).getCfecha())) {
				Promedio = (float) (glucosa / cuenta);

				xLabels.add(AppUtils.formatDate(tiempo_comparacion));
				// Example: readings 100, 120 and 140 give a mean of 120.
				yVals.add(new Entry(iValLabel, Promedio));

				// Both bands use the square root of the group's variance. A variance of 400 around
				// a mean of 120 puts the bands at 140 and 100.
				float desvest_alta = (float) (Promedio
						+ Math.sqrt(AppUtils.variance((List) vals_desv)));
				float desvest_baja = (float) (Promedio
						- Math.sqrt(AppUtils.variance((List) vals_desv)));
				yVals2.add(new Entry(iValLabel, desvest_alta));
				yVals3.add(new Entry(iValLabel, desvest_baja));
				iValLabel++;

				tiempo_comparacion = records.get(i).getCfecha();
				// The current reading opens the new group, so it is not lost when the previous
				// group is flushed.
				glucosa = dGlucosa;
				cuenta = 1;
				vals_desv.clear();
				vals_desv.add(dGlucosa);

			} else {
				cuenta++;
				glucosa += dGlucosa;
				vals_desv.add(dGlucosa);
			}

			// The last record closes its group here, in either branch, because no further date
			// change will flush it.
			if (i == records.size() - 1) {
				Promedio = (float) (glucosa / cuenta);

				xLabels.add(AppUtils.formatDate(tiempo_comparacion));
				yVals.add(new Entry(iValLabel, Promedio));

				yVals2.add(new Entry(iValLabel, (float) (Promedio
						+ Math.sqrt(AppUtils.variance((List) vals_desv)))));

				yVals3.add(new Entry(iValLabel, (float) (Promedio
						- Math.sqrt(AppUtils.variance((List) vals_desv)))));

			}
		}

		// The datasets built below are the lower band, the upper band and the mean line. Both
		// bands are orange, with white fills whose edge comes from the left axis through the fill
		// formatters.
		final String[] sPeriodos = getResources().getStringArray(
				R.array.periodo_tiempo);

		// create a dataset and give it a type
		LineDataSet set2 = new LineDataSet(yVals3, getString(R.string.standarddeviation));
		set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set2.setAxisDependency(YAxis.AxisDependency.LEFT);
		set2.b_5(Color.rgb(217, 229, 247));
		set2.setDrawCircles(false);
		set2.setLineWidth(1.0f);
		set2.setCircleRadius(3f);
		set2.setFillAlpha(255);
		set2.setDrawValues(false);
		set2.setCubicIntensity(0.2f);
		set2.setDrawFilled(true);
		set2.setFillColor(Color.WHITE);
		set2.a_23(Color.rgb(255, 140, 0));
		set2.setDrawCircleHole(false);
		set2.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().e_3();
			}
		});

		// create a dataset and give it a type
		LineDataSet set3 = new LineDataSet(yVals2, "");
		// Upper band; its empty label keeps the legend to one standard deviation entry, shared
		// with the lower band.
		set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set3.setAxisDependency(YAxis.AxisDependency.LEFT);
		set3.b_5(Color.rgb(217, 229, 247));
		set3.setDrawCircles(false);
		set3.setLineWidth(1.0f);
		set3.setCircleRadius(3f);
		set3.setFillAlpha(255);
		set3.setDrawFilled(true);
		set3.setDrawValues(false);
		set3.setCubicIntensity(0.2f);
		set3.setFillColor(Color.WHITE);
		set3.setDrawCircleHole(false);
		set3.a_23(Color.rgb(255, 140, 0));
		set3.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return chart.getAxisLeft().d_3();
			}
		});

		// create a dataset and give it a type
		LineDataSet set1 = new LineDataSet(yVals, sPeriodos[period]);
		// The mean line is labelled with the selected period's name from the same array the dialog
		// shows.
		set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set1.setCubicIntensity(0.2f);
		set1.b_5(Color.rgb(140, 234, 255));
		set1.setCircleColor(Color.rgb(140, 234, 255));
		set1.setLineWidth(2.0f);
		set1.setCircleRadius(4f);
		set1.setFillAlpha(160);
		set1.setFillColor(Color.rgb(140, 234, 255));
		// For month and quarter periods the points are dense, so value labels are hidden.
		if (period > 1)
			set1.setDrawValues(false);

		float glucosa_alta = config.getGl_alta();
		float glucosa_baja = config.getGl_baja();

		// Limit lines follow the same unit conversion as the readings, so they line up with the
		// plotted values.
		if (unidad_medida == 1) {
			glucosa_alta = AppUtils.mgdlToMmol(config.getGl_alta().floatValue());
			glucosa_baja = AppUtils.mgdlToMmol(config.getGl_baja().floatValue());
		}

		// Datasets are drawn in list order, so the mean line is added last to paint over the band
		// fills.
		ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
		dataSets.add(set2); // add the datasets
		dataSets.add(set3); // add the datasets
		dataSets.add(set1); // add the datasets

		LineData data = new LineData(dataSets);

		LimitLine ll1;
		ll1 = new LimitLine(glucosa_alta);// max ento
		ll1.setLineColor(Color.rgb(19, 178, 93));
		ll1.setLineWidth(0.5f);

		LimitLine ll2 = new LimitLine(glucosa_baja);// min ento

		ll2.setLineColor(Color.rgb(19, 178, 93));
		ll2.setLineWidth(0.5f);

		// Only the left axis is used; every dataset depends on it and the limit lines are added to
		// it.
		chart.getAxisRight().setEnabled(false);
		YAxis yax = chart.getAxisLeft();

		yax.setEnabled(true);
		yax.a_7();
		yax.addLimitLine(ll1);
		yax.addLimitLine(ll2);
		yax.setDrawGridLines(false);

		// The axis range is fixed per unit, so charts for different periods use the same vertical
		// scale.
		if (unidad_medida == 0) {
			yax.setAxisMaximum(500f);
			yax.setAxisMinimum(10f);
		} else {
			yax.setAxisMaximum(25.0f);
			yax.setAxisMinimum(0.555f);
		}

		// Eight labels, with the count forced so they are spread evenly across the fixed range.
		yax.setLabelCount(8, true);

		XAxis xax = chart.getXAxis();

		// Granularity 1 keeps x labels on whole indices, which are the only positions with a date
		// in xLabels.
		xax.setGranularity(1f);

		// The formatter gets a snapshot array of this pass's labels.
		xax.setValueFormatter(new StringAxisFormatter(xLabels.toArray(new String[xLabels
				.size()])));
		xax.setGranularityEnabled(true);
		xax.setDrawGridLines(false);

		data.setValueTextSize(12f);
		chart.setData(data);

	}

	/**
	 * Maps an x position to the date label built for it by drawChart.
	 */
	public class StringAxisFormatter implements IAxisValueFormatter {

		/**
		 * labels shown on the axis, one per x position
		 */
		private String[] labels;

		public StringAxisFormatter(String[] labels) {
			this.labels = labels;
		}

		/**
		 * Returns the label for the given axis position, or an empty
		 * string if there is no label at that position.
		 *
		 * @param value the position on the axis
		 * @param axis  the axis the value is formatted for
		 * @return the label text
		 */
		@Override
		public String getFormattedValue(float value, AxisBase axis) {

			// "value" represents the position of the label on the axis (x or y)
			if (labels.length > 0 && value < labels.length && (int) value > -1) {
				// The cast truncates toward zero, so 2.7 reads labels[2], and -0.5 passes the
				// check and reads labels[0].
				return labels[(int) value];
			} else {
				// no label for this position
				return "";
			}

		}
	}
}
