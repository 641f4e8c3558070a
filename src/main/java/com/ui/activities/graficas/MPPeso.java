/*
 * Shows a landscape line chart of weight readings for a chosen time window. onCreate configures
 * the chart and calls loadPeriod with the default index. loadPeriod turns the index into a start
 * timestamp, swaps the observed LiveData, and hands each emission to showChart. showChart builds
 * one entry per reading and fills dates, which IndexAxisFormatter maps back onto the x axis. The
 * options menu picks another window, saves the chart image to the gallery, or saves it to a folder
 * and shares it through a FileProvider URI.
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

import com.lorlemex.android.database.model.Control;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.data.LineData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class MPPeso extends GAnalyticsActivity {

	private LineChart mChart;

	/**
	 * Index into the periodo_tiempo string array and into the cases of loadPeriod; 1 selects the
	 * 15-day window on first load and is the preselected item of the interval dialog.
	 */
	private int periodIndex=1;

	/**
	 * The LiveData currently observed, kept so loadPeriod can detach it before subscribing to the
	 * query for a new window.
	 */
	private LiveData<List<Control>> controlsData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.mp_graf_peso);

		AnalyticsManager.getInstance().trackScreen("PageView.ChartWeight");

		setTitle(getString(R.string.weight), (Toolbar) findViewById(R.id.toolbar));

		mChart = (LineChart) findViewById(R.id.chart1);
		mChart.getDescription().setEnabled(false);
		mChart.setMaxHighlightDistance(300);//FIXME para que sirve esto?

		mChart.setTouchEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setPinchZoom(true);
		mChart.setDrawBorders(false);


		Legend legend=mChart.getLegend();
		legend.setEnabled(true);

		// Starts the first query; the chart is filled later in showChart, when the LiveData
		// delivers its list.
		loadPeriod(periodIndex);

		mChart.animateY(500);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Ids 10001 to 10003 are matched literally in onOptionsItemSelected, so a change here
		// needs the same change there.
		menu.add(0, 10001, 1, R.string.intervalo);
		menu.add(0, 10002, 1, R.string.save);
		menu.add(0, 10003, 1, R.string.share);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Day-month-year stamp for file names; two saves on the same day produce the same name.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		switch (item.getItemId()) {
			case 10001: {
				String[] timePeriod = getResources().getStringArray(R.array.periodo_tiempo);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.intervalo);
				builder.setSingleChoiceItems(timePeriod, periodIndex, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The tapped index is stored at once, but the chart reloads only when
						// Accept is pressed.
						periodIndex = which;

					}
				})
						.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								loadPeriod(periodIndex);
								mChart.animateY(500);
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
				// The name is the fixed prefix, the formatted date and .png; 95 is the image
				// quality passed to the save call.
				mChart.saveToGallery("2131231017-" + sdf.format(new Date()) + ".png", 95);
				break;
			case 10003:
				String fileName = "2131231017-" + sdf.format(new Date());
				// A share intent is built only when the save reports success; the File below
				// repeats this folder and name with .png appended, so both must change together.
				if (mChart.saveToPath(fileName, "/lorlemex/graficas")) {
					// FileProvider requires this authority to match a provider declared in the
					// manifest.
					Uri uri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null), "lorlemex/graficas" + "/" + fileName + ".png"));

					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/png");
					// Lets the receiving app open the content URI for reading.
					share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					share.putExtra(Intent.EXTRA_TEXT,getString(R.string.weight));
					share.putExtra(Intent.EXTRA_STREAM, uri);
					startActivity(Intent.createChooser(share, getString(R.string.share)));
				}
				break;
			case android.R.id.home:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Sets the window start to local midnight today minus 7 days, 15 days, 1 month or 3 months for
	 * indexes 0 to 3; any other index leaves from at 0, the epoch. Example: index 1 gives midnight
	 * fifteen days before today. The right axis is disabled on every load.
	 */
	private void loadPeriod(final int period){
		mChart.getAxisRight().setEnabled(false);

		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Long from = 0L;
		switch (period) {
			case 0://week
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
        GraficasViewModel viewModel= ViewModelProviders.of(this).get(GraficasViewModel.class);
		// Detaching first stops the previous window's LiveData from calling showChart and
		// overwriting the newer chart.
		if (controlsData != null) {
			controlsData.removeObservers(this);
		}
		controlsData = viewModel.getControlsByDay(from);
		controlsData.observe(this, new Observer<List<Control>>() {
			@Override
			public void onChanged(@Nullable List<Control> data) {
				// period is final so the legend label matches the window this query was made for.
				showChart(data,period);
			}
		});
	}


	/**
	 * Rebuilds all chart data from the list. An empty list only shows a toast and leaves any
	 * earlier chart in place.
	 */
	private void showChart(List<Control> controls,int periodo){
		String[] timePeriod = getResources().getStringArray(R.array.periodo_tiempo);
		if (controls.size() == 0) {
			AppUtils.showToast(this, "no data to generate chart");
		} else {
			ArrayList<Entry> vals1 = new ArrayList<>();
			// dates is replaced rather than cleared; the formatter gets its own array from
			// toArray.
			dates = new ArrayList<>();
			for (int i = 0; i < controls.size(); i++) {
				Long dataMillis = controls.get(i).getFecha();
				Date date = new Date(dataMillis);
				float peso = controls.get(i).getPeso();
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
				String text = sdf.format(date);
				dates.add(text);
				// x is the list position, not the timestamp, so readings are spaced evenly
				// whatever the gaps between days. For three readings x is 0, 1 and 2, and dates
				// holds their three labels in that order, which IndexAxisFormatter relies on.
				vals1.add(new Entry(i, peso));
				DebugLog.log("Peso: " + peso);
			}

			XAxis xAxis = mChart.getXAxis();
			// Granularity 1, enabled below, keeps axis labels on whole x values, where each index
			// has a date label.
			xAxis.setGranularity(1f);
			if (dates.size() > 0) {
				xAxis.setValueFormatter(new IndexAxisFormatter(dates.toArray(new String[dates.size()])));
			}
			xAxis.setGranularityEnabled(true);
			LineDataSet set1;
			// The legend label is the chosen window's name from the same array the dialog lists.
			set1 = new LineDataSet(vals1, timePeriod[periodo]);
			set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

			set1.setCubicIntensity(0.2f);
			set1.b_5(Color.rgb(140, 234, 255));
			set1.setCircleColor(Color.rgb(140, 234, 255));
			set1.setLineWidth(1f);
			set1.setCircleRadius(4f);

			LineData data = new LineData(set1);
			data.setValueTextSize(12f);

			// set data
			mChart.setData(data);
		}
	}

	private ArrayList<String> dates;

	/**
	 * Maps an x value to its label by truncating to int. Values at or above the array length, and
	 * values of -1 or less, give an empty string; with 3 labels, 1.7 returns labels[1], 3.0
	 * returns "", and -0.5 truncates to 0 and returns labels[0].
	 */
	public class IndexAxisFormatter implements IAxisValueFormatter {

		private String[] labels;
		public IndexAxisFormatter(String[] labels) {
			this.labels = labels;
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			if (labels.length > 0 && (value < labels.length) && (((int) value) > -1))
				return labels[(int) value];
			else
				return "";
		}
	}
}
