/*
 * Shows systolic and diastolic blood pressure readings from a recent period as two lines on one
 * landscape chart. onCreate sets up the data framework and styles the chart with touch, zoom and a
 * marker. It then stores the "config" record and calls loadChartData with periodIndex, which
 * starts at 0, the one-week case. loadChartData works out the window start and gets readings from
 * GlucoseStatistics as comma-separated strings. It splits each string into a date label and two
 * values that share one x index. The options menu matches the glucose pie screen: a period dialog
 * driven by three listener classes, and a PNG file name with today's date passed to the chart.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.github.mikephil.charting.charts.LineChart;
import com.lorlemex.android.utils.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPTension extends GAnalyticsActivity {

	/**
	 * Assigned in onCreate and read at the start of loadChartData, so the first loadChartData call
	 * must stay after the assignment.
	 */
	private com.android.dataframework.b config;
	LineChart chart;
	/**
	 * Selects the case in loadChartData's switch and is preselected in the interval dialog.
	 */
	int periodIndex = 0;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requested before the layout is set, so the chart is laid out for landscape.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.mp_graf_glucosamedia);
		this.setTitle(getString(R.string.bloodpressure));

		// Initialize framework
		try {
			// A failure here is only printed; onCreate goes on, and the later config lookup relies
			// on this setup.
			com.android.dataframework.a_2.b()
					.a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		chart = (LineChart) findViewById(R.id.chart1);
		chart.setDrawUnitsInChart(false);
		chart.setStartAtZero(true);
		chart.setDrawYValues(false);
		chart.setDrawBorder(true);
		chart.setBorderPositions(new com.github.mikephil.charting.charts.a_2[] { com.github.mikephil.charting.charts.a_2.BOTTOM });

		// no description text
		chart.setDescription("");
		chart.setNoDataTextDescription("You need to provide data for the chart.");

		// enable value highlighting
		chart.setHighlightEnabled(true);

		// enable touch gestures
		chart.setTouchEnabled(true);

		// enable scaling and dragging
		chart.setDragEnabled(true);
		chart.setPinchZoom(true);

		// create a custom MarkerView (extend MarkerView) and specify the layout
		// to use for it
		MyMarkerView mv = new MyMarkerView(MPTension.this,
				R.layout.custom_marker_view);

		// set the marker to the chart
		mv.a(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());
		chart.setMarkerView(mv);

		chart.setHighlightIndicatorEnabled(true);

		config = com.android.dataframework.a_2.b().b("config", "", "");

		// Runs only after the chart is styled and config is set.
		loadChartData(periodIndex);

		chart.a(500);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 10001, 1, R.string.intervalo);
		menu.add(Menu.NONE, 10002, 1, R.string.save);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case 10001:
			String[] tabletitles = getResources().getStringArray(
					R.array.periodo_tiempo);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.intervalo);

			// The dialog opens with the current periodIndex already selected.
			builder.setSingleChoiceItems(tabletitles, periodIndex,
					new TensionPeriodSelectListener(this))
					.setPositiveButton(R.string.accept,
							new TensionPeriodConfirmListener(this))
					.setNegativeButton(R.string.cancel,
							new TensionPeriodCancelListener(this));

			builder.show();
			return true;
		case 10002:
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			// The file name is a fixed prefix, a dash and today's date as dd-MM-yyyy, so saving
			// twice on one day produces the same name.
			chart.a(
					"2131231155" + "-" + sdf.format(new Date()) + ".png", 95);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * timeFrame uses the same codes as the period array: 0 to 3 move the start back 7 days, 15
	 * days, one month or three months from local midnight today.
	 */
	final void loadChartData(int timeFrame) {

		config.a("glucosa").intValue();

		Long since = 0L, till = 0L;

		getResources().getStringArray(R.array.periodo_tiempo);
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		// Any other value matches no case and leaves since at 0.
		switch (timeFrame) {
		case 0: // Last week
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			since = calendar.getTimeInMillis();
			break;
		case 1: // Last 15 days
			calendar.add(Calendar.DAY_OF_MONTH, -15);
			since = calendar.getTimeInMillis();
			break;
		case 2: // Last month
			calendar.add(Calendar.MONTH, -1);
			since = calendar.getTimeInMillis();
			break;
		case 3: // Last 3 months
			calendar.add(Calendar.MONTH, -3);
			since = calendar.getTimeInMillis();
			break;
		}

		String[] glucosas = GlucoseStatistics.getBloodPressureReadings(com.android.dataframework.a_2.a,
				since, till);

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<com.github.mikephil.charting.a.l> yVals1 = new ArrayList<com.github.mikephil.charting.a.l>();
		ArrayList<com.github.mikephil.charting.a.l> yVals2 = new ArrayList<com.github.mikephil.charting.a.l>();

		// each reading is "timestamp,systolic,diastolic"
		for (int i = 0; i < glucosas.length; ++i) {
			// A string with exactly three fields, such as a time in milliseconds, 120 and 80,
			// yields one label and one entry in each set; a string with any other field count is
			// skipped.
			String[] values = glucosas[i].split("\\,");
			// Indices come from xVals.size() - 1 and not from i, so skipped strings leave no gaps:
			// if the second of three strings is skipped, the third reading gets x index 1.
			if (values.length == 3) {
				Long sinceMillis = Long.valueOf(values[0]);
				Date since2 = new Date(sinceMillis);
				float minValue = Float.valueOf(values[1]);
				float maxValue = Float.valueOf(values[2]);

				// Labels hold only day and month, so two readings from one day, or from the same
				// date in different years, get identical labels.
				xVals.add((new SimpleDateFormat("dd/MM")).format(since2));
				// The second field goes to set1 (systolic) and the third to set2 (diastolic). Both
				// use the index of the label just added as their x position.
				yVals1.add(new com.github.mikephil.charting.a.l(minValue, xVals.size() - 1));
				yVals2.add(new com.github.mikephil.charting.a.l(maxValue, xVals.size() - 1));
			}
		}

		// create a dataset and give it a type
		com.github.mikephil.charting.a.n set1 = new com.github.mikephil.charting.a.n(yVals1, getString(R.string.sistolica));
		// set2 below gets the same styling calls as set1 and differs only in colour, so a change
		// to one usually belongs in both.
		set1.c(Color.rgb(140, 234, 255));
		set1.f(Color.rgb(140, 234, 255));
		set1.b(1f);
		set1.a(4f);
		set1.h(45);
		set1.g(Color.rgb(140, 234, 255));
		set1.b(true);
		set1.a(true);

		ArrayList<com.github.mikephil.charting.a.n> dataSets = new ArrayList<com.github.mikephil.charting.a.n>();
		dataSets.add(set1); // add the datasets

		// create a dataset and give it a type
		com.github.mikephil.charting.a.n set2 = new com.github.mikephil.charting.a.n(yVals2,
				getString(R.string.diastolica));
		set2.c(Color.rgb(244, 218, 131));
		set2.f(Color.rgb(244, 218, 131));
		set2.b(1f);
		set2.a(4f);
		set2.h(45);
		set2.g(Color.rgb(244, 218, 131));
		set2.b(true);
		set2.a(true);
		dataSets.add(set2); // add the datasets

		// create a data object with the datasets
		com.github.mikephil.charting.a.m data = new com.github.mikephil.charting.a.m(xVals, dataSets);
		// set data
		chart.setData(data);
	}
}
