/*
 * Plots one value per month for about the last year as a line chart in landscape, with fixed
 * reference lines at 7.0 and 5.0. onCreate opens the data store for the app package, configures
 * the chart and loads the data once. There is no period choice, and the only menu action besides
 * home saves the chart image. loadAnnualData requests monthly rows from
 * GlucoseStatistics.getMonthlyAverages, starting at the first day of the month twelve months back.
 * It labels each point with a short month name and plots the row's third field.
 */
package com.lorlemex.android;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.android.dataframework.a_2;
import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.g;
import com.github.mikephil.charting.utils.h;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPHbA1cAnual extends GAnalyticsActivity {

	private LineChart chart;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.mp_graf_hba1canual);

		setTitle(getString(R.string.graficahba1c));

		// The store is opened before loadAnnualData queries it; a failure is only printed.
		try {
			a_2 manager = a_2.b();
			manager.a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		chart = (LineChart) findViewById(R.id.chart1);
		chart.setUnit("");
		chart.setDrawUnitsInChart(true);

		 chart.setStartAtZero(false);
		
		 chart.setDrawYValues(false);
		
		 chart.setDrawBorder(true);
		 chart.setBorderPositions(new com.github.mikephil.charting.charts.a_2[] {com.github.mikephil.charting.charts.a_2.BOTTOM});

		// no description text
		chart.setDescription("");
		chart.setNoDataTextDescription("You need to provide data for the chart.");
		
		// // enable value highlighting
		chart.setHighlightEnabled(true);
		
		// // enable touch gestures
		chart.setTouchEnabled(true);
		
		// // enable scaling and dragging
		chart.setDragEnabled(true);
		chart.setPinchZoom(true);

		// Replaces the false set above, so values are drawn on the points.
		chart.setDrawYValues(true);
		chart.a(3f, 13f, false);

		chart.setHighlightIndicatorEnabled(false);

		loadAnnualData();
		
		chart.a(500);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 10002, 1, R.string.save);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case 10002:
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String name = "" + R.id.graficahba1canual + "-"
					+ df.format(new Date()) + ".png";
			chart.a(name, 95);
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
	}

	private void loadAnnualData() {
		// Today's midnight is moved to day 1 and then back twelve months. Any day in a month gives
		// the first of that month a year earlier, so the window covers the current partial month
		// plus the twelve before it.
		Calendar dating = Calendar.getInstance();
		dating.set(Calendar.HOUR_OF_DAY, 0);
		dating.set(Calendar.MINUTE, 0);
		dating.set(Calendar.SECOND, 0);
		dating.set(Calendar.MILLISECOND, 0);
		dating.set(Calendar.DATE, 1);
		
		Long startDate = (long) 0;
		dating.add(Calendar.MONTH, -12);
		startDate = dating.getTimeInMillis();

		// Each row splits on commas: [1] is a 1-based month number and [2] is the plotted value.
		// [0] is not read here.
		String[] glucosas = GlucoseStatistics.getMonthlyAverages(a_2.a, startDate);
		String[] months = getResources().getStringArray(R.array.shortmonth);
		

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<l> yVals = new ArrayList<l>();
		
		int total = glucosas.length;
		// At most twelve rows are plotted; any row after the twelfth, in returned order, is
		// dropped.
		if(total > 12)
			total = 12;
		
		for (int n = 0; n < total; n++) {
			String glucosa[] = glucosas[n].split("\\,");

			// Turns the month into a 0-based index for shortmonth: month 3 gives index 2. Math.abs
			// turns a negative result positive, so month 0 gives -1 and then index 1.
			int mes = Integer.valueOf(glucosa[1]) - 1;
			float a1c = Float.valueOf(glucosa[2]);

			xVals.add(months[Math.abs(mes)]);
			// The x index is the row position n, which matches the label just added.
			yVals.add(new l(a1c, n));

			AppLog.log("Glucosa media diaria: " + a1c);
		}

		n set = new n(yVals, getString(R.string.graficahba1c));

		set.c(Color.rgb(140, 234, 255));
		set.f(Color.rgb(140, 234, 255));
		set.b(1f);
		set.a(4f);
		set.h(45);
		set.g(Color.rgb(140, 234, 255));
		set.b(true);
		set.a(true);

		ArrayList<n> dataSets = new ArrayList<n>();
		dataSets.add(set);
		m data = new m(xVals, dataSets);
		
		// add a lower and upper limit line
		g ll1 = new g(7.0f);
		ll1.a(2f);
		ll1.a(Color.GREEN);
		ll1.a(true);
		ll1.a(h.RIGHT);
		g ll2 = new g(5.0f);
		ll2.a(2f);
		ll2.a(true);
		ll2.a(Color.RED);
		ll2.a(h.RIGHT);

		data.a(ll1);
		data.a(ll2);
		
		// set data
		chart.setData(data);
		
	}


}
