/*
 * Shows a landscape line chart of monthly HbA1c estimates for about the last year. loadData sets
 * the axis range and two limit lines, then observes monthly glucose statistics from a start date.
 * Each delivery of those statistics swaps the nested observer onto fresh HbA1c control records
 * from the same date. plotData runs only after both lists have arrived. It turns each month's
 * average glucose into an HbA1c value, smooths it with the previous month, and lets a recorded
 * HbA1c for that month take precedence. The menu saves or shares the chart as an image.
 */
package com.ui.activities.graficas;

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

import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.database.model.ControlMin;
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

import java.io.File;
import java.text.DecimalFormat;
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
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class MPHbA1cAnual extends GAnalyticsActivity {

	private LineChart chart;
	private List<Control> controls;
	/**
	 * Per-month statistics (month, year, average glucose, count) in the order the view model
	 * delivers them; plotData reads them by index.
	 */
	private List<ControlMin> monthlyStats;
	private ArrayList<String> months;
	/**
	 * Kept so the previous subscription can be removed before a new one is made.
	 */
	private LiveData hba1cControlsData;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.setContentView(R.layout.mp_graf_hba1canual);
		AnalyticsManager.getInstance().track("PageView.ChartHbA1c");
		this.setTitle(getString(R.string.annual_HbA1C), (Toolbar) findViewById(com.lorlemex.android.R.id.toolbar));

		chart = (LineChart) findViewById(R.id.chart1);
		chart.getDescription().setEnabled(false);

		chart.setMaxHighlightDistance(300);

		chart.setTouchEnabled(true);
		chart.setDragEnabled(true);

		// scaling can now only be done on x- and y-axis separately
		chart.setPinchZoom(true);

		Legend l = chart.getLegend();
		l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
		l.setFormSize(8f);
		l.setFormToTextSpace(4f);
		l.setXEntrySpace(6f);
		l.setEnabled(true);

		chart.setDrawBorders(false);

		loadData();
		chart.animateY(500);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, 10002, 1, R.string.save);
		menu.add(0, 10003, 1, R.string.share);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

		switch (item.getItemId()) {

		case android.R.id.home:
			finish();
			return true;

		case 10002:
			chart.saveToGallery("2131230796-" + df.format(new Date()) + ".png", 95);
			return true;

		case 10003:
			String nombre = "2131230796-" + df.format(new Date());
			// The share intent is only built when saveToPath reports success.
			if (chart.saveToPath(nombre, "/glucotrack/graficas")) {

				Uri screenshotUri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null),
						"glucotrack/graficas/" + nombre + ".png"));

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share.putExtra(Intent.EXTRA_TEXT, getString(R.string.annual_HbA1C));
				share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(share, getString(R.string.share)));
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}


	/**
	 * Must run after chart is assigned, since it configures the chart's axes before subscribing.
	 */
	private void loadData() {
		months = new ArrayList<String>();

		// Reference lines at 5.0 and 7.0 on a left axis fixed to the range 2 to 15.
		LimitLine llUp = new LimitLine(7.0f);
		llUp.setLineWidth(0.5f);
		llUp.setLineColor(Color.rgb(19, 178, 93));
		LimitLine llDown = new LimitLine(5.0f);
		llDown.setLineWidth(0.5f);
		llDown.setLineColor(Color.rgb(19, 178, 93));

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setEnabled(true);

		leftAxis.a_7();
		leftAxis.addLimitLine(llUp);
		leftAxis.addLimitLine(llDown);
		leftAxis.setAxisMaximum(15.0f);
		leftAxis.setAxisMinimum(2.0f);
		chart.getLegend().setEnabled(true);

		Calendar today = Calendar.getInstance();

		today.add(Calendar.YEAR, -1);
		Date resjson = today.getTime();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
		// The start is the first day of the month one year back, formatted as that month's yyyyMM
		// followed by "01".
		final String startDate = df.format(resjson) + "01";

		GraficasViewModel viewModel = ViewModelProviders.of(this).get(GraficasViewModel.class);
		// viewModel is a local captured by the nested observer, which fetches the control records
		// again each time the monthly statistics change.
		viewModel.getControlMins(startDate).observe(this, new Observer() {
			@Override
			public void onChanged(@Nullable Object o) {
				applyControlMins((List) o);
			}

			public void applyControlMins(@Nullable List<ControlMin> newControlMins) {

				monthlyStats = newControlMins;
				// Without this removal each new emission would leave another observer on an old
				// LiveData, and stale ones would keep calling plotData.
				if (hba1cControlsData != null) {
					hba1cControlsData.removeObservers(MPHbA1cAnual.this);
				}
				hba1cControlsData = viewModel.getHba1cControls(startDate);
				hba1cControlsData.observe(MPHbA1cAnual.this, new Observer() {
					@Override
					public void onChanged(@Nullable Object o) {
						applyControls((List) o);
					}

					public void applyControls(@Nullable List<Control> newControls) {

						controls = newControls;
						plotData();
					}
				});
			}
		});
	}


	/**
	 * Needs both monthlyStats and controls to be set; when there are no monthly statistics the
	 * chart keeps whatever data it had.
	 */
	private void plotData() {

		String[] month_names = getResources().getStringArray(R.array.shortmonth);

		if (monthlyStats.size() > 0) {

			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			months.clear();

			int startPos = 0;
			int numMeses = monthlyStats.size();
			// Only the last 12 months are plotted; with 14 entries startPos is 2, so indexes 2 to
			// 13 become x positions 0 to 11.
			if (numMeses > 12) {
				startPos = numMeses - 12;
			}

			DebugLog.log("numMeses: " + numMeses);
			DebugLog.log("Inicio: " + startPos);
			int cont = 0;
			for (int i = startPos; i < numMeses; i++) {

				int mes = monthlyStats.get(i).getMes();
				float ch = Double.valueOf(AppUtils.glucoseToHba1c(monthlyStats.get(i).getAvgGlucosa())).floatValue();
				float datos = monthlyStats.get(i).getCount();
				float ano = monthlyStats.get(i).getYear();

				DebugLog.log("average hba1c: " + ch + ", mes " + mes + "  datos: " + datos + "   year: " + ano);
				DebugLog.log(String.valueOf((int)ano) + AppUtils.twoDigits(mes) + "01" + " 000001");

				float val = ch;

				// Any month after the first list entry is averaged with the preceding entry, even
				// when that entry is not plotted; estimates of 6.8 and 7.2 give 7.0.
				if (i > 0) {
					Double inicio = AppUtils.glucoseToHba1c(monthlyStats.get(i - 1).getAvgGlucosa());
					float hninicio = inicio.floatValue();
					val = (ch + hninicio) / 2f;
				}

				// A control with the same month and year replaces the estimate; if several match,
				// the last one in the list wins.
				for (int j = 0; j < controls.size(); j++) {
					int m = Integer.valueOf(controls.get(j).getMes());
					float hb = controls.get(j).getHba1c();
					float y = controls.get(j).getYear();

					if ((mes == m) && (ano == y)) {
						val = hb;
					}
				}

				DebugLog.log("A\u00f1adir entrada: " + ano + " / " + mes + " - " + val);
				yVals1.add(new Entry(cont, val));
				// The month number indexes the shortmonth array from 1, so it must be 1 to 12.
				months.add(month_names[mes - 1]);

				cont++;
			}

			XAxis xAxis = chart.getXAxis();
			xAxis.setGranularity(1f);
			if (months.size() > 0) {
				xAxis.setValueFormatter(new MonthLabelFormatter(months.toArray(new String[months.size()])));
			}
			xAxis.setLabelCount(months.size(), true);
			xAxis.setGranularityEnabled(true);

			LineDataSet set1;

			set1 = new LineDataSet(yVals1, getString(R.string.annual_HbA1C));
			set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

			set1.setCubicIntensity(0.2f);
			set1.b_5(Color.rgb(140, 234, 255));
			set1.setCircleColor(Color.rgb(140, 234, 255));

			set1.setLineWidth(1f);
			set1.setCircleRadius(4.0f);
			set1.setFillAlpha(100);
			set1.setFillColor(Color.rgb(140, 234, 255));
			set1.setDrawFilled(false);

			set1.setValueFormatter(new Hba1cFormatter());

			// create a data object with the datasets
			LineData data = new LineData(set1);

			data.setValueTextSize(12f);

			// set data
			chart.setData(data);
		}
	}

	/**
	 * Maps an x position to the month name at the same index, returning an empty string outside
	 * the array.
	 */
	public class MonthLabelFormatter implements IAxisValueFormatter {

		private String[] labels;

		public MonthLabelFormatter(String[] labels) {
			this.labels = labels;
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis) {

			// "value" represents the position of the label on the axis (x or y)
			String textLabel = "";

			if (labels.length > 0 && value < labels.length && (int) value > -1) {

				textLabel = labels[(int) value];
			}

			return textLabel;
		}
	}

	/**
	 * Hides axis labels by returning an empty string and formats point values truncated to one
	 * decimal.
	 */
	public class Hba1cFormatter implements IAxisValueFormatter, IValueFormatter {

		@Override
		public String getFormattedValue(float value, AxisBase axis) {

			return "";
		}

		@Override
		public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

			// The value is floored rather than rounded: 7.46 becomes floor(74.6) / 10 = 7.4 and
			// prints as "7.4".
			return new DecimalFormat("#.0").format(Math.floor(value * 10) / 10);
		}
	}
}
