/*
 * Plots body weight entries for a chosen recent period as a line chart in landscape. onCreate
 * opens the data store for the app package, configures the chart and loads period 0. The options
 * menu opens a period dialog or saves the chart image. loadWeightData finds the start of the
 * period from its index, fetches rows from GlucoseStatistics.getWeights and plots one point per
 * row, labelled with its day. It adds no limit lines and does no unit conversion.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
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
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPPeso extends GAnalyticsActivity  {

	LineChart chart;
	/**
	 * Index into periodo_tiempo. The dialog opens on it, and loadWeightData uses it for the start
	 * date and the set's label.
	 */
	int selectedPeriod = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.mp_graf_peso);

		setTitle(getString(R.string.weight));

		// Opened before loadWeightData queries weights. A failure is only printed, and no settings
		// are read in this screen.
		try {
			a_2 manager = a_2.b();
			manager.a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		chart = (LineChart) findViewById(R.id.chart1);
		
		 chart.setDrawUnitsInChart(false);
		 chart.setStartAtZero(true);
		 chart.setDrawYValues(false);
		 chart.setDrawBorder(true);
		 chart.setBorderPositions(new com.github.mikephil.charting.charts.a_2[] {com.github.mikephil.charting.charts.a_2.BOTTOM});
		
		 // no description text
		 chart.setDescription("");
		 chart.setNoDataTextDescription("You need to provide data for the chart.");
		
		 chart.setHighlightEnabled(true);
		
		 chart.setTouchEnabled(true);
		
		 chart.setDragEnabled(true);
		 chart.setPinchZoom(true);

		// Replaces the false set above, so weight values are drawn on the points.
		chart.setDrawYValues(true);
		chart.setHighlightIndicatorEnabled(false);

		loadWeightData(selectedPeriod);

		chart.a(500);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 10001, 1, R.string.intervalo);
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
		case 10001:
			String[] intervals = getResources().getStringArray(
					R.array.periodo_tiempo);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.intervalo);
			builder.setSingleChoiceItems(intervals, selectedPeriod,
					new PesoPeriodChoiceListener(this))
					.setPositiveButton(R.string.accept,
							new PesoPositiveListener(this))
					.setNegativeButton(R.string.cancel,
							new PesoNegativeListener(this));

			builder.show();
			break;

		case 10002:
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String name = "" + R.id.graficapeso + "-"
					+ df.format(new Date()) + ".png";
			chart.a(name, 95);
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
	}

	/**
	 * Rebuilds the whole chart data on each call. selection must index periodo_tiempo because it
	 * also names the data set.
	 */
	final void loadWeightData(int selection) {

		String[] intervals = getResources().getStringArray(
				R.array.periodo_tiempo);

		// The period starts at today's local midnight minus the offset. For example, selection 1
		// gives midnight fifteen days back.
		Calendar dating = Calendar.getInstance();
		dating.set(Calendar.HOUR_OF_DAY, 0);
		dating.set(Calendar.MINUTE, 0);
		dating.set(Calendar.SECOND, 0);
		dating.set(Calendar.MILLISECOND, 0);

		Long startDate = (long) 0;

		switch (selection) {
		case 0: // 07
			dating.add(Calendar.DATE, -7);
			startDate = dating.getTimeInMillis();
			break;
		case 1: // 15
			dating.add(Calendar.DATE, -15);
			startDate = dating.getTimeInMillis();
			break;
		case 2: // 1 mo
			dating.add(Calendar.MONTH, -1);
			startDate = dating.getTimeInMillis();
			break;
		case 3: // 3 mo
			dating.add(Calendar.MONTH, -3);
			startDate = dating.getTimeInMillis();
			break;
		// An index outside 0 to 3 leaves startDate at 0.
		default:
			break;
		}

		String[] pesos = GlucoseStatistics.getWeights(a_2.a, startDate,
				(long) 0);

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<l> yVals = new ArrayList<l>();
		for (int n = 0; n < pesos.length; n++) {
			// Field [0] is the entry's day in milliseconds and [1] is the weight. A row that fails
			// to parse throws out of the whole load, since nothing catches it here.
			String peso[] = pesos[n].split("\\,");

			Long fecha = Long.valueOf(peso[0]);

			Date date = new Date(fecha);

			float y;

			y = Float.valueOf(peso[1]);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
			xVals.add(sdf.format(date));
			// Every row adds exactly one label and one point, so n is also the label's position in
			// xVals.
			yVals.add(new l(y, n));

			AppLog.log("Glucosa media diaria: " + y);
		}

		n set = new n(yVals, intervals[selection]);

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
		// One data set with the day labels; no limit lines are attached to this data.
		m data = new m(xVals, dataSets);
		

		// set data
		chart.setData(data);
	}
}
