/*
 * Shows, as a horizontal bar chart, what share of continuous glucose readings falls into five
 * bands (very low, low, in target, high, very high) for the date key in the static selectedDate.
 * newInstance puts the Config in the argument bundle. onCreateView reads it back, inflates the
 * layout, defaults selectedDate to seven days before now and calls setDate. setDate updates the
 * target and date texts and observes FreeStyleViewModel's readings for that date; each delivery
 * goes to updateChart, which shows the chart or the no-data view, and then to fillChartData, which
 * turns band counts into percentages. Because selectedDate is static, every instance shares the
 * chosen date, and it outlives fragment recreation while the process lives.
 */
package com.ui.fragments.freestyle.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.database.model.Cgm;
import com.database.model.Config;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.lorlemex.android.R;
import com.ui.viewmodel.FreeStyleViewModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AxisBase;
import unnamed.BarData;
import unnamed.BarDataSet;
import unnamed.IBarDataSet;
import unnamed.LiveDataObserver;
import unnamed.ViewModelProviders;
import unnamed.ViewPortHandler;
import unnamed.hz;
import unnamed.ib;

public class FSTargetFragment extends Fragment
{
	/**
	 * Static, so all instances share it; 0 means unset, which onCreateView replaces with a time
	 * seven days back. Each setDate call overwrites it.
	 */
	public static long selectedDate = 0;
	private View rootView;
	private Config config;
	/**
	 * Unit labels from resources, indexed in setDate by config.getGlucosa(); an index outside the
	 * array throws.
	 */
	private String[] glucoseLevels;
	private HorizontalBarChart chart;
	/**
	 * Holds the yyyyMMdd key from the latest setDate call. Observers from earlier calls compare
	 * their own key against it, so a slower, older query cannot redraw the chart for a date no
	 * longer shown.
	 */
	private String shownDay;
	
	/**
	 * The Config goes into the arguments as Serializable so it comes back when the framework
	 * recreates the fragment through the no-argument constructor; onCreateView reads it under the
	 * same "config_key".
	 */
	public static FSTargetFragment newInstance(Config config) 
	{
        FSTargetFragment fragment = new FSTargetFragment();
        Bundle args = new Bundle();
        args.putSerializable("config_key", config);
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		// getArguments() is only filled when the fragment was built with newInstance. config must
		// be set before setDate runs, because setDate reads its thresholds.
		config = (Config) getArguments().getSerializable("config_key");
		glucoseLevels = getResources().getStringArray(R.array.glucosa_array);
		rootView = inflater.inflate(R.layout.fsl_objetivo, container, false);
		
		// First use only: for example, at 10:00 it gives 10:00 on the same weekday one week
		// earlier, in epoch milliseconds.
		if(selectedDate==0)
		{
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			c.add(Calendar.DATE, -7);
			selectedDate = c.getTimeInMillis();
		}
		
		chart = (HorizontalBarChart) rootView.findViewById(R.id.chart1);
		chart.setDrawGridBackground(false);
		chart.getDescription().e(false);
		// Must come last, since setDate uses rootView, chart, config and glucoseLevels, all
		// assigned above.
		setDate(selectedDate);
		return rootView;
	}
	
	/**
	 * Each call registers another observer, with this fragment as lifecycle owner, on the LiveData
	 * returned for the new key. Observers from earlier calls are not removed here; the shownDay
	 * check stops them from drawing.
	 */
	public void setDate(final long dateApply)
	{
		selectedDate = dateApply;
		// Target text is built from the low and high thresholds and the unit label chosen by
		// config.getGlucosa().
		final String target = String.format(getString(R.string.fsl_range_target), String.valueOf(config.getGl_baja()),
				String.valueOf(config.getGl_alta()),
				glucoseLevels[config.getGlucosa()]);
		TextView targetText = (TextView)rootView.findViewById(R.id.target);
		targetText.setText(target);
		Date date = new Date(selectedDate);
		
		// Formats in the default time zone, so the key is the local calendar day of selectedDate.
		final String fechasql = new SimpleDateFormat("yyyyMMdd").format(date);
		shownDay = fechasql;

		TextView fecha = (TextView)rootView.findViewById(R.id.fecha);
		
		// Day name, day number and month name, in the device locale.
		SimpleDateFormat mDateFormat = new SimpleDateFormat( "EEEE dd, MMMM", Locale.getDefault() );
		fecha.setText(getString(R.string.from) + " " + mDateFormat.format(Long.valueOf(date.getTime())));

		final FreeStyleViewModel viewModel = ViewModelProviders.of(getActivity()).get(FreeStyleViewModel.class);
        viewModel.getCgmsByDate(fechasql).observe(this, new LiveDataObserver()
        {
            @Override
            public void onChanged(@Nullable Object cgmList) {
                // fechasql is the key captured by this call; a mismatch means a newer setDate has
                // replaced it.
                if (!fechasql.equals(shownDay))
                    return;
                forwardChartData((List<Cgm>) cgmList);
            }

            public void forwardChartData(@Nullable List<Cgm> cgmList) {
                updateChart(cgmList);
            }
        });
		
	}
	
	/**
	 * A non-empty list hides the no-data view, shows the chart, reapplies the display settings and
	 * fills the data. A null or empty list does the reverse and leaves the chart data untouched.
	 */
	private void updateChart(List<Cgm> cgmList)
	{
		if(cgmList!=null && cgmList.size()!=0)
		{
			rootView.findViewById(R.id.nodata).setVisibility(View.GONE);
			chart.setVisibility(View.VISIBLE);
			
			chart.setDrawBarShadow(false);
			chart.setDrawValueAboveBar(true);

			chart.getDescription().e(false);

			// if more than 60 entries are displayed in the chart, no values will be drawn
			chart.setMaxVisibleValueCount(60);

			// scaling can now only be done on x- and y-axis separately
			chart.setPinchZoom(false);

			chart.setDrawGridBackground(false);

			chart.setScaleEnabled(false);
			chart.setHighlightFullBarEnabled(false);
			// With touch, scaling and pinch zoom off, the chart is a static display.
			chart.setTouchEnabled(false);

			XAxis xAxis = chart.getXAxis();
			xAxis.a(XAxis.XAxisPosition.BOTTOM);
			xAxis.b(true);
			xAxis.a(false);
			xAxis.a(10f);
			// The same formatter class that labels the bars maps the x positions 0 to 40 to band
			// names.
			xAxis.a(new ChartLabelFormatter());

			YAxis leftAxis = chart.getAxisLeft();
			leftAxis.b(false);
			leftAxis.a(true);
			leftAxis.b(0f);
			leftAxis.e(false);

			YAxis rightAxis = chart.getAxisRight();
			rightAxis.e(false);
			rightAxis.b(false);
			rightAxis.a(false);
			rightAxis.b(0f);

			fillChartData(cgmList);

			chart.setFitBars(true);

			chart.a(2500);

			chart.getLegend().e(false);
			
		}
		else
		{
			rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
			chart.setVisibility(View.GONE);
		}
	}
	
	/**
	 * With thresholds ordered very low ≤ low < high ≤ very high, each reading lands in exactly one
	 * band, and values equal to the low or high threshold count as low or high, not in target. For
	 * thresholds 54/70/180/250 and readings 50, 70, 120, 180, 260, each band gets 1, which is 20%.
	 */
	private void fillChartData(List<Cgm> cgmList)
	{
		if(cgmList!=null && cgmList.size()!=0)
		{
			float muy_baja = 0;
			float baja = 0;
			float objetivo = 0;
			float alta = 0;
			float muy_alta = 0;

	        for(int i=0; i<cgmList.size(); i++)
	        {
	        	if(cgmList.get(i).getGlucose()<=config.getGl_muybaja())
	        		muy_baja++;
	        	else if(cgmList.get(i).getGlucose()<=config.getGl_baja())
	        		baja++;
	        	
	        	if(cgmList.get(i).getGlucose()>=config.getGl_muyalta())
	        		muy_alta++;
	        	else if(cgmList.get(i).getGlucose()>=config.getGl_alta())
	        		alta++;
	        	
	        	if (cgmList.get(i).getGlucose() > config.getGl_baja() && cgmList.get(i).getGlucose() < config.getGl_alta())
					objetivo ++;
	        }
	        
	        // bar positions follow the axis labels: very low, low, in target, high, very high
	        ArrayList<BarEntry> yVals = new ArrayList<>();
	        // Percent is count*100/size in float: 3 of 12 readings gives 25. X positions 0, 10,
	        // 20, 30, 40 match the values ChartLabelFormatter turns into band names.
	        yVals.add(new BarEntry(0 * 10f, muy_baja*100 / cgmList.size()));				
			yVals.add(new BarEntry(1 * 10f, baja*100 / cgmList.size()));
			yVals.add(new BarEntry(2 * 10f, objetivo*100 / cgmList.size()));
			yVals.add(new BarEntry(3 * 10f, alta*100 / cgmList.size()));
			yVals.add(new BarEntry(4 * 10f, muy_alta*100 / cgmList.size()));
			
			
			// Later updates work on the chart's existing first data set; the first fill builds a
			// new set in the else branch.
			if (chart.getData() != null &&  ((BarData) chart.getData()).a_4() > 0) 
			{
	            BarDataSet set = (BarDataSet)((BarData) chart.getData()).a(0);
				set.a(yVals);
				((BarData) chart.getData()).a();
				chart.e();
			} 
			else
			{
				BarDataSet set = new BarDataSet(yVals, "");
				set.a(-65536, Color.parseColor("#F5A91D"), Color.parseColor("#26B526"), Color.parseColor("#3AA4DE"), Color.parseColor("#135D85"));

			    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
				dataSets.add(set);
				BarData data = new BarData(dataSets);
				data.b(10f);
				data.a(9f);
				chart.setData(data);
			}
		}
	}
	
	/**
	 * Its two getFormattedValue overloads print bar values as whole numbers and x-axis positions
	 * as band names.
	 */
	class ChartLabelFormatter implements hz, ib
	{
		private DecimalFormat decimalFormat;

		public ChartLabelFormatter() {
			// "###" prints no decimals and no grouping: 33.33 becomes "33" and 66.67 becomes "67".
			decimalFormat = new DecimalFormat("###");
		}

		@Override
		public String getFormattedValue(float value, Entry entry, int dataSetIndex,
				ViewPortHandler viewPortHandler) {
			// Math.abs keeps the printed percentage non-negative.
			return decimalFormat.format(Math.abs(value));
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			// Any position other than exactly 0, 10, 20, 30 or 40 gets an empty label. The exact
			// float comparisons match because the bars are placed at those exact values.
			String returnValue = "";
			if(value == 0)
				returnValue = getString(R.string.fsl_very_low);

			if(value == 10)
				returnValue = getString(R.string.fsl_low);

			if(value == 20)
				returnValue = getString(R.string.fsl_in_target);

			if(value == 30)
				returnValue = getString(R.string.fsl_high);

			if(value == 40)
				returnValue = getString(R.string.fsl_very_high);

			return returnValue;
		}
	}
}
