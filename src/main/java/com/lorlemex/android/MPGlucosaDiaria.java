/*
 * Shows single glucose readings as a scatter plot for a chosen recent period, in landscape.
 * onCreate sets up the chart, opens the data store for the app package, reads the "config"
 * settings and draws period 0. The options menu opens a period dialog or saves the chart image.
 * loadChart turns each comma-separated reading into a point: the x label is its day and the y
 * value is the reading, converted when the unit setting is non-zero. It then adds lines at the
 * configured high and low limits. The three nested listeners share selectedPeriod: the choice
 * listener writes it and the accept listener reloads the chart with it.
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
import com.github.mikephil.charting.a.t;
import com.github.mikephil.charting.a.u;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.charts.d;
import com.github.mikephil.charting.utils.g;
import com.github.mikephil.charting.utils.h;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPGlucosaDiaria extends GAnalyticsActivity {

	ScatterChart chart;
	private b settings;
	/**
	 * Index into the periodo_tiempo array: 0 is seven days, 1 is fifteen days, 2 is one month and
	 * 3 is three months. Any other index leaves the start date at 0. The dialog opens on this
	 * index, and loadChart also uses it to pick the data set's label.
	 */
	int selectedPeriod = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		setContentView(R.layout.mp_graf_glucosadiaria);
		
		setTitle(getString(R.string.graficaglucosadiaria));

		chart = (ScatterChart) findViewById(R.id.chart1);
		chart.setDescription("");
		chart.setDrawGridBackground(false);

		// enable touch gestures
		chart.setTouchEnabled(true);

		chart.setHighlightEnabled(true);
		chart.setDrawYValues(false);
		chart.setDragEnabled(false);
		chart.setStartAtZero(true);
		chart.setPinchZoom(true);

		// The store is opened before the settings read below and before loadChart queries
		// readings. A failure is only printed, so those later steps still run.
		try {
			a_2 manager = a_2.b();
			manager.a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		settings = a_2.b().b("config", "", "");

		loadChart(selectedPeriod);
		chart.animateX(500);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		a_2.b().a();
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
		// Tapping an item only stores its index, and the chart is redrawn only on accept. After
		// cancel, selectedPeriod keeps the last tapped item, so the dialog reopens on it while the
		// chart still shows the period drawn before.
		case 10001:
			String[] intervals = getResources().getStringArray(
					R.array.periodo_tiempo);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.intervalo);
			builder.setSingleChoiceItems(intervals, selectedPeriod,
					new DiariaPeriodChoiceListener(this))
					.setPositiveButton(R.string.accept,
							new DiariaPositiveListener(this))
					.setNegativeButton(R.string.cancel,
							new DiariaNegativeListener(this));

			builder.show();
			break;

		case 10002:
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
			// The name is the resource id's numeric value, a dash, today's date as dd-MM-yyyy, and
			// ".png". The 95 passed next is the save quality.
			String name = "" + R.id.graficaglucosadiaria + "-"
					+ df.format(new Date()) + ".png";
			chart.saveToGallery(name, 95);
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
	}

	public void loadChart(int selection) {

		// glucose unit setting; 1 means stored values are converted
		int glucoseUnit = settings.a("glucosa");

		String[] intervals = getResources().getStringArray(
				R.array.periodo_tiempo);

		// Starts from today at local midnight, so the offset below lands on a midnight. For
		// example, selection 0 gives midnight seven days before today, whatever the current time
		// is.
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
		default:
			break;
		}

		String[] glucosas = GlucoseStatistics.getReadings(a_2.a, startDate,
				(long) 0);
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<l> yVals = new ArrayList<l>();
		long xMax = 0, xMin = 0;
		double yMax = 0, yMin = 0;

		for (int n = 0; n < glucosas.length; n++) {
			
			// Field [0] is the day as a millisecond timestamp, [1] is the time, and [2] is the
			// glucose value.
			String glucosa[] = glucosas[n].split("\\,");

			Long fecha = Long.valueOf(glucosa[0]);
			String hora = glucosa[1];
			// A reading with an empty time is skipped, so it adds neither a label nor a point.
			if (!hora.equals("")) {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

				// The time field is itself a millisecond timestamp. Only its local hour and minute
				// are kept and copied onto the reading's day: a time that formats as 14:30 moves
				// the date to 14:30 on that day. Any exception in this block drops only that
				// reading, and the loop goes on.
				try {
					String textHora = sdf.format(Long.valueOf(hora));
					String[] splitText = textHora.split("\\:");
					int horaNum = Integer.valueOf(splitText[0]);
					int minutoNum = Integer.valueOf(splitText[1]);
										
					Date date = new Date(fecha);
					date.setHours(horaNum);
					date.setMinutes(minutoNum);
					
					float y;
					
					// Unit 0 plots the stored value unchanged; any other unit value goes through
					// AppPrefs.convertGlucose.
					if(glucoseUnit == 0)
						y = Float.valueOf(glucosa[2]);
					else
						y = AppPrefs.convertGlucose(Float.valueOf(glucosa[2]));
					
					SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM");
					xVals.add(sdf1.format(date));
					// The x index is the position of this point's label in xVals.
					yVals.add(new l(y, xVals.size() - 1));

					Long dateInMili = date.getTime();
					if (xMax < dateInMili) {
						xMax = dateInMili;
					}
					if (xMin == 0) {
						xMin = dateInMili;
					} else if (xMin > dateInMili) {
						xMin = dateInMili;
					}

					if (yMax < y) {
						yMax = y;
					}
					if (yMin == 0) {
						yMin = y;
					} else if (yMin > y) {
						yMin = y;
					}
				} catch (Exception e) {
				}
			}
		}

		// The set is labelled with the chosen period's name, so selection must be a valid index
		// into periodo_tiempo.
		u set = new u(yVals, intervals[selection]);
		set.a(d.CIRCLE);
		set.c(Color.rgb(140, 234, 255));
		set.a(8f);
		
		ArrayList<u> dataSets = new ArrayList<u>();
		dataSets.add(set);
		t data = new t(xVals, dataSets);
		
		float upper, lower;
		
		// The limits are stored in the same unit as the readings. They are converted only when the
		// unit is exactly 1, so with unit 1 the lines share the points' scale.
		upper = settings.e("gl_alta");
		lower = settings.e("gl_baja");
		
		if(glucoseUnit == 1) {
			upper = AppPrefs.convertGlucose(settings.e("gl_alta"));
			lower = AppPrefs.convertGlucose(settings.e("gl_baja"));
		}
		// add a lower and upper limit line
		g ll1 = new g(upper);
		ll1.setLineWidth(2f);
		ll1.setLineColor(Color.GREEN);
		ll1.a(true);
		ll1.a(h.RIGHT);
		g ll2 = new g(lower);
		ll2.setLineWidth(2f);
		ll2.a(true);
		ll2.setLineColor(Color.RED);
		ll2.a(h.RIGHT);

		data.a(ll1);
		data.a(ll2);

		// set data
		chart.setData(data);
		// invalidate makes a reload started from the dialog redraw at once.
		chart.invalidate();
	}

	/** Remembers the period picked in the dialog. */
	static class DiariaPeriodChoiceListener implements android.content.DialogInterface.OnClickListener {
		/**
		 * Holds the activity so this static listener can write its selectedPeriod.
		 */
		private final MPGlucosaDiaria activity;

		DiariaPeriodChoiceListener(MPGlucosaDiaria activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			// which is the tapped item's index, in the same order as periodo_tiempo in loadChart.
			activity.selectedPeriod = which;
		}
	}

	/** Draws the chart again for the period picked. */
	static class DiariaPositiveListener implements android.content.DialogInterface.OnClickListener {
		private final MPGlucosaDiaria activity;

		DiariaPositiveListener(MPGlucosaDiaria activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			// Reloads with the stored selection rather than which, because for a dialog button
			// which is a button constant, not an item index.
			activity.loadChart(activity.selectedPeriod);
		}
	}

	/**
	 * Only closes the dialog; selectedPeriod stays at whatever item was last tapped.
	 */
	static class DiariaNegativeListener implements android.content.DialogInterface.OnClickListener {
		private final MPGlucosaDiaria activity;

		DiariaNegativeListener(MPGlucosaDiaria activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.content.DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
}
