/*
 * Plots the daily average glucose over a chosen recent period as a line chart in landscape, with a
 * second line for the standard deviation. onCreate opens the data store for the app package,
 * configures the chart and its marker view, reads the "config" settings and loads period 0. The
 * options menu opens a period dialog or saves the chart image. loadChart splits each row into a
 * day, an average and a deviation, and gives both values the same x index for that day. The
 * average is converted when the unit setting is non-zero, and lines are added at the configured
 * high and low limits.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.android.dataframework.a_2;
import com.android.dataframework.b;
import com.github.mikephil.charting.a.l;
import com.github.mikephil.charting.a.m;
import com.github.mikephil.charting.a.n;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.g;
import com.github.mikephil.charting.utils.h;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.utils.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPGlucosaMedia extends GAnalyticsActivity {

	LineChart chart;
	private b settings;
	/**
	 * Index into periodo_tiempo. The dialog opens on it and the loaded period follows it.
	 */
	int selectedPeriod = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.mp_graf_glucosamedia);

		setTitle(getString(R.string.graficaglucosamediadiaria));

		// Opened before the settings read and before loadChart queries averages. A failure is only
		// printed.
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

		// create a custom MarkerView (extend MarkerView) and specify the
		// layout
		// to use for it
		MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
		mv.a(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());

		// set the marker to the chart
		chart.setMarkerView(mv);
		chart.setHighlightIndicatorEnabled(true);

		// Must come before loadChart, which reads the unit and the limits from these settings.
		settings = a_2.b().b("config", "", "");
		
		loadChart(selectedPeriod);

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
					new MediaPeriodChoiceListener(this))
					.setPositiveButton(R.string.accept,
							new MediaPositiveListener(this))
					.setNegativeButton(R.string.cancel,
							new MediaNegativeListener(this));

			builder.show();
			break;

		case 10002:
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			String name = "" + R.id.graficaglucosamediadiaria + "-"
					+ df.format(new Date()) + ".png";
			chart.a(name, 95);
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
	}

	final void loadChart(int selection) {

		// glucose unit setting; 1 means stored values are converted
		int glucoseUnit = settings.a("glucosa");

		String[] intervals = getResources().getStringArray(
				R.array.periodo_tiempo);

		Calendar dating = Calendar.getInstance();
		dating.set(Calendar.HOUR_OF_DAY, 0);
		dating.set(Calendar.MINUTE, 0);
		dating.set(Calendar.SECOND, 0);
		dating.set(Calendar.MILLISECOND, 0);

		Long startDate = (long) 0;

		// Same period offsets from today's midnight: 7 or 15 days, or 1 or 3 months. Any other
		// index keeps the start at 0.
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
		default:
			break;
		}

		// Each row splits on commas: [0] is the day in milliseconds, [1] is the average and [2] is
		// the deviation.
		String[] glucosas = GlucoseStatistics.getAverages(a_2.a, startDate,
				(long) 0);

		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<l> yVals = new ArrayList<l>();
		ArrayList<l> yStVals = new ArrayList<l>();
		for (int n = 0; n < glucosas.length; n++) {
			String glucosa[] = glucosas[n].split("\\,");

			Long fecha = Long.valueOf(glucosa[0]);

			Date date = new Date(fecha);

			float y;
			int st;

			// Only a unit of 0 keeps the stored average unchanged; any other value is converted.
			if (glucoseUnit == 0)
				y = Float.valueOf(glucosa[1]);
			else
				y = AppPrefs.convertGlucose(Float.valueOf(glucosa[1]));

			// The deviation must be a whole number, since Integer.valueOf throws otherwise and
			// nothing here catches the exception. It is plotted without unit conversion.
			st = Integer.valueOf(glucosa[2]);

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
			xVals.add(sdf.format(date));
			// Both points use the loop index n as x. No row is skipped, so n always matches the
			// position of the day label just added, and a day's average and deviation line up.
			yVals.add(new l(y, n));
			yStVals.add(new l(st, n));

			AppLog.log("Glucosa media diaria: " + y);
		}

		ArrayList<n> dataSets = new ArrayList<n>();
		
		
		// The deviation set is added to dataSets first and the average set second.
		n st = new n(yStVals, getString(R.string.standarddeviation));

		st.c(Color.rgb(244, 218, 131));
		st.f(Color.rgb(244, 218, 131));
		st.b(1f);
		st.a(4f);
		st.h(5);
		st.g(Color.rgb(244, 218, 131));
		st.b(true);
		st.a(true);

		dataSets.add(st);

		// Labelled with the chosen period's name, so selection must index periodo_tiempo.
		n set = new n(yVals, intervals[selection]);

		set.c(Color.rgb(140, 234, 255));
		set.f(Color.rgb(140, 234, 255));
		set.b(1f);
		set.a(4f);
		set.h(95);
		set.g(Color.rgb(140, 234, 255));
		set.b(true);
		set.a(true);

		dataSets.add(set);
		m data = new m(xVals, dataSets);

		float upper, lower;

		// Limits are converted only when the unit is exactly 1, while the averages are converted
		// for any non-zero unit.
		upper = settings.e("gl_alta");
		lower = settings.e("gl_baja");

		if (glucoseUnit == 1) {
			upper = AppPrefs.convertGlucose(settings.e("gl_alta"));
			lower = AppPrefs.convertGlucose(settings.e("gl_baja"));
		}
		// add a lower and upper limit line
		g ll1 = new g(upper);
		ll1.a(2f);
		ll1.a(Color.GREEN);
		ll1.a(true);
		ll1.a(h.RIGHT);
		g ll2 = new g(lower);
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
