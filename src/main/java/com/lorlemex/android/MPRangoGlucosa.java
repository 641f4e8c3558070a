/*
 * Shows a pie chart of how glucose readings split into five bands, from very low to very high,
 * over a chosen recent period. onCreate styles the chart and then calls updateChart once with
 * periodIndex, which starts at 1, the 15-day case. updateChart works out the start of the window
 * and reads four band limits from the "config" record. It then counts readings in each band
 * through GlucoseStatistics and turns the counts into labelled slices. The options menu opens a
 * single-choice dialog over the periodo_tiempo names, wired to three listener classes, and hands
 * the chart a PNG file name that includes today's date.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.github.mikephil.charting.charts.PieChart;
import com.lorlemex.android.utils.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPRangoGlucosa extends GAnalyticsActivity {
	/**
	 * Five slice labels in band order, rebuilt on each updateChart call; they also become the
	 * chart's x values.
	 */
	private String[] legendLabels;

	PieChart pieChart;
	/**
	 * Index into the periodo_tiempo array and into updateChart's switch; it is also the item
	 * preselected in the interval dialog.
	 */
	int periodIndex = 1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mp_graf_rangoglucosa);

		pieChart = (PieChart) findViewById(R.id.chart1);

		pieChart.setHoleColor(Color.rgb(235, 235, 235));
		pieChart.setHoleRadius(60f);
		pieChart.setTransparentCircleRadius(65f);
		pieChart.setDescription("");
		pieChart.setDrawYValues(false);
		pieChart.setDrawXValues(false);
		pieChart.setDrawCenterText(true);
		pieChart.setDrawHoleEnabled(true);
		pieChart.setRotationAngle(0);
		pieChart.setRotationEnabled(true);
		pieChart.setUsePercentValues(true);
		pieChart.setUnit("");
		pieChart.setDrawUnitsInChart(true);

		// The chart is given data here, before the following call and the legend setup run.
		updateChart(periodIndex);
		pieChart.a(1000, 1000);

		com.github.mikephil.charting.utils.d legend = pieChart.getLegend();
		legend.g(12f);
		legend.a(com.github.mikephil.charting.utils.f.RIGHT_OF_CHART);
		legend.a(7f);
		legend.b(5f);
	}

	final void updateChart(int period) {
		Long since = 0L, till = 0L;

		// The window starts at local midnight today, moved back by the period; for period 2 on 31
		// March that gives midnight on the last day of February, because Calendar clamps the day
		// when a month is subtracted.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		String[] tabletitles;
		// A period outside 0 to 3 matches no case and leaves since at 0.
		switch (period) {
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
		// The centre text comes from the same string array that the interval dialog lists.
		tabletitles = getResources().getStringArray(R.array.periodo_tiempo);
		pieChart.setCenterText(tabletitles[periodIndex]);
		ArrayList<com.github.mikephil.charting.a.l> yVals1 = new ArrayList<com.github.mikephil.charting.a.l>();

		// The four limits gl_muybaja, gl_baja, gl_alta and gl_muyalta all come from this one
		// record; each consecutive pair bounds a band, with 1 and 800 as the outer ends.
		com.android.dataframework.b prefs = com.android.dataframework.a_2.b()
				.b("config", "", "");

		// Neighbouring bands share their boundary values, so countInRange decides which band gets
		// a reading that sits exactly on a limit.
		double veryLowCount = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a,
				Float.valueOf(1.0F), Float.valueOf(prefs.e("gl_muybaja")), -1, since, till);
		double lowCount = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a,
				Float.valueOf(prefs.e("gl_muybaja")), Float.valueOf(prefs.e("gl_baja")), -1, since,
				till);
		double normalCount = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a,
				Float.valueOf(prefs.e("gl_baja")), Float.valueOf(prefs.e("gl_alta")), -1, since, till);
		double highCount = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a,
				Float.valueOf(prefs.e("gl_alta")), Float.valueOf(prefs.e("gl_muyalta")), -1, since,
				till);
		double veryHighCount = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a,
				Float.valueOf(prefs.e("gl_muyalta")), Float.valueOf(800.0F), -1, since, till);
		// Each count's share below is taken of this sum.
		double total = veryLowCount + lowCount + normalCount + highCount + veryHighCount;
		// Each label is the localized band text with its count, plus the share rounded to a whole
		// number and printed as a float; with counts 2, 3, 10, 4 and 1 the total is 20, and the
		// normal label ends in "(50.0%)". Each share is rounded on its own, so the five figures
		// need not add up to 100: three equal bands show 33.0% each.
		this.legendLabels = new String[] {
				String.valueOf(String.format(this.getString(R.string.muybajo),
						(int) veryLowCount))
						+ " ("
						+ ((float) Math.round(veryLowCount * 100d / total)) + "%)",
				String.valueOf(String.format(this.getString(R.string.bajo),
						(int) lowCount))
						+ " ("
						+ ((float) Math.round(lowCount * 100d / total)) + "%)",
				String.valueOf(String.format(this.getString(R.string.normal),
						(int) normalCount))
						+ " ("
						+ ((float) Math.round(normalCount * 100d / total)) + "%)",
				String.valueOf(String.format(this.getString(R.string.alto),
						(int) highCount))
						+ " ("
						+ ((float) Math.round(highCount * 100d / total)) + "%)",
				String.valueOf(String.format(this.getString(R.string.muyalto),
						(int) veryHighCount))
						+ " ("
						+ ((float) Math.round(veryHighCount * 100d / total)) + "%)" };

		// Slice values are the unrounded percentages, and the second argument is the x index that
		// ties each slice to the label at the same position in xVals.
		yVals1.add(new com.github.mikephil.charting.a.l((float) (veryLowCount * 100d / total), 0));
		yVals1.add(new com.github.mikephil.charting.a.l((float) (lowCount * 100d / total), 1));
		yVals1.add(new com.github.mikephil.charting.a.l((float) (normalCount * 100d / total), 2));
		yVals1.add(new com.github.mikephil.charting.a.l((float) (highCount * 100d / total), 3));
		yVals1.add(new com.github.mikephil.charting.a.l((float) (veryHighCount * 100d / total), 4));
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < legendLabels.length; i++)
			xVals.add(legendLabels[i % legendLabels.length]);

		com.github.mikephil.charting.a.q dataSet1 = new com.github.mikephil.charting.a.q(yVals1, "");
		dataSet1.a(5f);
		// Colours are applied in slice order, so the first goes to very low and the last to very
		// high; reordering the slices needs the same reordering here.
		dataSet1.a(new int[] { Color.RED,
				Color.parseColor("#F5A91D"), Color.parseColor("#26B526"),
				Color.parseColor("#3AA4DE"), Color.parseColor("#135D85") });

		com.github.mikephil.charting.a.p data = new com.github.mikephil.charting.a.p(xVals, dataSet1);
		pieChart.setData(data);
		pieChart.a((com.github.mikephil.charting.utils.b[]) null);

		// Forces a redraw so that a changed period shows at once after setData.
		pieChart.invalidate();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 10001 and 10002 are matched in onOptionsItemSelected, so changing one here needs the
		// same change there.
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
					new PeriodSelectListener(this))
					.setPositiveButton(R.string.accept,
							new PeriodConfirmListener(this))
					.setNegativeButton(R.string.cancel,
							new PeriodCancelListener(this));

			builder.show();
			return true;
		case 10002:
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			// The file name is a fixed prefix, a dash and today's date as dd-MM-yyyy, so saving
			// twice on one day produces the same name.
			pieChart.a(
					"2131230865" + "-" + sdf.format(new Date()) + ".png", 95);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
