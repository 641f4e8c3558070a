/*
 * Shows a landscape line chart of systolic and diastolic blood pressure readings in a chosen time
 * window. onCreate configures the chart and loads the window at the default index. loadPeriod
 * computes the window start and replaces the observed LiveData, and showChart renders each
 * emission as two data sets that share one x index per reading. Axis labels are kept in dates and
 * handed to IndexAxisFormatter. The menu changes the window, saves the chart image or shares it
 * through a FileProvider URI.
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
import unnamed.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class MPTension extends GAnalyticsActivity {

	private LineChart mChart;

	/**
	 * The LiveData currently observed, kept so loadPeriod can detach it before observing the query
	 * for a new window.
	 */
	private LiveData<List<Control>> controlsData;

	/**
	 * 0 selects the 7-day window on first load and is the preselected item of the interval dialog.
	 */
	private int periodIndex=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.mp_graf_glucosamedia);

		AnalyticsManager.getInstance().trackScreen("PageView.ChartBloodPressure");

        setTitle(getString(R.string.bloodpressure),(Toolbar) findViewById(R.id.toolbar));

		mChart = (LineChart) findViewById(R.id.chart1);
		mChart.getDescription().setEnabled(false);
		mChart.setMaxHighlightDistance(300);//FIXME para que sirve esto?

		mChart.setTouchEnabled(true);
		mChart.setDragEnabled(true);
		mChart.setPinchZoom(true);
		mChart.setDrawBorders(false);

		Legend legend=mChart.getLegend();
		legend.setEnabled(true);

		loadPeriod(periodIndex);
		mChart.animateY(500);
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
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case 10001:{
			String [] timePeriod=getResources().getStringArray(R.array.periodo_tiempo);
			// Final copy of the index taken before the dialog opens, captured by the Cancel
			// listener.
			final int previousIndex=periodIndex;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.intervalo);
			builder.setSingleChoiceItems(timePeriod,periodIndex,new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// A tap stores the choice at once. Cancel restores the earlier index.
					periodIndex=which;

				}
			})
			.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Reloads with the index the last tap stored.
					loadPeriod(periodIndex);
					mChart.animateY(500);
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// Cancel dialog
					periodIndex=previousIndex;
				}
			});
			builder.show();
			break;
		}
		case 10002:
			mChart.saveToGallery("2131230809-"+sdf.format(new Date())+".png", 95);
			break;
		case 10003:
			// Day-month-year stamp after the fixed prefix; saving twice on one day reuses the
			// name.
			String fileName="2131230809-"+sdf.format(new Date());
            // A share intent is built only when the save succeeds; the File below must repeat this
            // folder and name with .png.
            if (mChart.saveToPath(fileName,"/lorlemex/graficas")) {
            	// FileProvider requires this authority to match a provider declared in the
            	// manifest.
            	Uri uri = FileProvider.getUriForFile(this, "com.lorlemex.android", new File(getExternalFilesDir(null), "lorlemex/graficas"+"/"+fileName + ".png"));
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				share.putExtra(Intent.EXTRA_TEXT,getString(R.string.bloodpressure));
				share.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(share, getString(R.string.share)));
            }
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Sets the window start to local midnight today minus 7 days, 15 days, 1 month or 3 months for
	 * indexes 0 to 3; any other index leaves from at 0, the epoch. The right axis is disabled on
	 * each load.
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
		// Detaching first stops the previous window's data from redrawing over the new one.
		if (controlsData != null)
			controlsData.removeObservers(this);
		// Queries getControlsByTime with the window start; the period is not passed to showChart,
		// whose legends name the pressure kinds instead.
		controlsData = ViewModelProviders.of(this).get(GraficasViewModel.class).getControlsByTime(from);
		controlsData.observe(this, new Observer<List<Control>>() {
			@Override
			public void onChanged(@Nullable List<Control> data) {
				showChart(data);
			}
		});
	}

	private ArrayList<String> dates;

	/**
	 * An empty list only shows a toast and returns, leaving any earlier chart as it was.
	 */
	private void showChart(List<Control> data){
		String[] timePeriod = getResources().getStringArray(R.array.periodo_tiempo);

		//accedemos a los datos guardados
		if (data.size() == 0) {
			AppUtils.showToast(this, "no data to generate chart");
			return;
		}
		ArrayList<Entry> vals1=new ArrayList<Entry>(),vals2=new ArrayList<Entry>();
		dates = new ArrayList<String>();
		for (int i = 0; i < data.size(); i++) {

			Long dataMillis=data.get(i).getFecha(); // milisegundos del registro

			//creamos un Date con los milisegundos
			Date date = new Date(dataMillis);
			// Systolic and diastolic go to separate lists at the same x, so both lines share one
			// date label per reading.
			float alta = Float.valueOf(data.get(i).getTension_alta().floatValue());
			float baja = Float.valueOf(data.get(i).getTension_baja().floatValue());
			SimpleDateFormat sdf=new SimpleDateFormat("dd/MM");
			String text=sdf.format(date);

			dates.add(text);
			// x is the list position, so three readings sit at 0, 1 and 2 whatever the days
			// between them.
			vals1.add(new Entry( i, alta));
			vals2.add(new Entry(i,baja));

		}
		XAxis xAxis = mChart.getXAxis();
		// Granularity 1, enabled below, keeps labels on whole x values, where each index has a
		// date.
		xAxis.setGranularity(1f);
		if(dates.size()>0)
			xAxis.setValueFormatter(new IndexAxisFormatter(dates.toArray(new String[dates.size()])));
		xAxis.setGranularityEnabled(true);
		LineDataSet set1,set2;
		set1 = new LineDataSet(vals1, getString(R.string.sistolica));
		set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set1.setCubicIntensity(0.2f);
		set1.b_5(Color.rgb(140, 234, 255));
		set1.setCircleColor(Color.rgb(140, 234, 255));
		set1.setLineWidth(1f);
		set1.setCircleRadius(4f);

		set2 = new LineDataSet(vals2,getString(R.string.diastolica));
		set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		set2.setCubicIntensity(0.2f);
		set2.b_5(Color.rgb(244, 218, 131));
		set2.setCircleColor(Color.rgb(244, 218, 131));
		set2.setLineWidth(1f);
		set2.setCircleRadius(4f);

		ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
		// Diastolic is added first, so it leads the legend and systolic is drawn over it.
		sets.add(set2);
		sets.add(set1);

		LineData data2 = new LineData(sets);
		data2.setValueTextSize(12f);

// set data
		mChart.setData(data2);
	}

	/**
	 * Maps an x value to a label by truncating to int; values at or above the length, or -1 or
	 * less, give "".
	 */
	public class IndexAxisFormatter implements IAxisValueFormatter {
		private String[] labels;
		public IndexAxisFormatter(String[] labels) {
			this.labels = labels;
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			// With 3 labels, 2.4 returns labels[2], 3.0 returns "" and -0.5 truncates to 0 and
			// returns labels[0].
			if (labels.length>0 && (value<labels.length) && (((int) value)>-1))
				return labels[(int) value];
			else
				return "";
		}
	}
}
