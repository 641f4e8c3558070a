/*
 * Draws a landscape stacked bar chart of per-meal glucose statistics for a chosen period.
 * loadChart turns periodIndex into a start time, asks GlucoseStatistics.getMealStats for one
 * comma-separated string per bar, and converts the values when the configured unit is not 0. It
 * then replaces the chart data. The interval dialog updates periodIndex as items are picked, and
 * the chart is rebuilt only when Accept is pressed.
 */
package com.lorlemex.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.android.dataframework.a_2;
import com.github.mikephil.charting.charts.BarChart;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.utils.GAnalyticsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MPGlucosaComida extends GAnalyticsActivity{
	/**
	 * Index into periodo_tiempo. Values 0 to 3 go back 7 days, 15 days, one month or three months.
	 * Any other index leaves the start time at 0.
	 */
	int periodIndex = 0;
	BarChart chart;
	private com.android.dataframework.b configRecord;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.mp_graf_glucosacomida);
	    this.setTitle(this.getString(R.string.graficaglucosacomidas));

		try {
			a_2.b().a(this, "com.lorlemex.android");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		chart = (BarChart) findViewById(R.id.chart1);      
		chart.setDrawYValues(true);
		chart.setDescription("");
		// Values are drawn on bars only while no more than 60 are visible.
		chart.setMaxVisibleValueCount(60);
		chart.setDrawValuesForWholeStack(true);
		chart.setStartAtZero(true);
		
		chart.set3DEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
         
        com.github.mikephil.charting.utils.o yl = chart.getYLabels();
        yl.a(com.github.mikephil.charting.utils.p.BOTH_SIDED);
        yl.a(5);
         
        com.github.mikephil.charting.utils.m xl = chart.getXLabels();
        xl.a(com.github.mikephil.charting.utils.n.TOP);        
        xl.a(true);

        configRecord = a_2.b().b("config","","");
        
		loadChart(periodIndex);
		chart.a(500);
		}
		
		@Override
		public void onDestroy(){
			super.onDestroy();		  
			a_2.b().a();
		}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu){
			menu.add(0, 10001, 1, R.string.intervalo);
			menu.add(0, 10002, 1, R.string.save);
			return super.onCreateOptionsMenu(menu);
		}
		
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	boolean toret = true;
			switch (item.getItemId()) {
				case android.R.id.home:
	                this.finish();
	                break;
				case 10001: {
					String[] items = this.getResources().getStringArray(R.array.periodo_tiempo);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(R.string.intervalo);
					// Picking an item changes periodIndex at once; only the Accept button calls
					// loadChart and redraws.
					builder.setSingleChoiceItems(items, periodIndex, new DialogInterface.OnClickListener() {
					      public void onClick(DialogInterface dialog, int selection) {
					    	  periodIndex = selection;
					      }})
					.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
					      public void onClick(DialogInterface dialog, int id) {
					    	loadChart(periodIndex);
					    	chart.invalidate();
					      }})
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					      public void onClick(DialogInterface dialog, int id) {}});
					builder.show();
					break;
				}
				case 10002: {
					// The saved file name ends with today's date in dd-MM-yyyy followed by .png;
					// 95 is passed along with the name.
					SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
					chart.a("2131230946-" + format.format(new Date()) + ".png", 95);
					break;
				}
				default:{
					toret = super.onOptionsItemSelected(item);
					break;
				}
			}
			return toret;
		}	 
	    
	    /**
	     * The start is local midnight today moved back by the period; for example, index 1 gives
	     * midnight fifteen days ago. 0 is passed to getMealStats as the second time argument.
	     */
	    public void loadChart(int periodoIndex){
	    	int unit = configRecord.a("glucosa");
	    	String[] periodoArray = getResources().getStringArray(R.array.periodo_tiempo);
	    	Calendar cal = Calendar.getInstance();
	    	cal.set(Calendar.HOUR_OF_DAY, 0);
	    	cal.set(Calendar.MINUTE, 0);
	    	cal.set(Calendar.SECOND, 0);
	    	cal.set(Calendar.MILLISECOND, 0);
    		Long first = (long)0;
    		switch(periodoIndex){
    			case 0:   //*** 7 días
    				cal.add(Calendar.DAY_OF_MONTH, -7);
    				first = cal.getTimeInMillis();
    				break;
    			case 1:  //*** 15 días
    				cal.add(Calendar.DAY_OF_MONTH, -15);
    				first = cal.getTimeInMillis();
    				break;
    			case 2:  //*** 1 mes
    				cal.add(Calendar.MONTH, -1);
    				first = cal.getTimeInMillis();
    				break;
    			case 3:  //*** 3 meses
    				cal.add(Calendar.MONTH, -3);
    				first = cal.getTimeInMillis();
    				break;
    		}
	        String[] catArray = getResources().getStringArray(R.array.categories_array);
	        String[] periodArray = getResources().getStringArray(R.array.periodo_tiempo);
	        String[] result = GlucoseStatistics.getMealStats(a_2.a, first, (long) 0);
	        ArrayList<String> xVals = new ArrayList<String>();	         
	        // Builds twelve x labels: each of the first six categories, followed each time by the
	        // post string.
	        for(int i = 0; i < 6; i++) {
	            xVals.add(catArray[i]);
	            xVals.add(this.getString(R.string.post));
	        }
	        ArrayList<com.github.mikephil.charting.a.c> yVal1 =new ArrayList<com.github.mikephil.charting.a.c>();
	        for(int i = 0; i < result.length; i++){
	        	// Each stats string is split on commas. Field 1 becomes the first stack value and
	        	// field 0 the second, and bar i sits at x index i. Example: "12,140" gives the
	        	// stack {140, 12}. Unit 0 keeps the values as stored; any other unit passes both
	        	// through AppPrefs.convertGlucose.
	        	String[] data = result[i].split("\\,");
	        	float yVals1 = 0;
	        	float yVals2 = 0;
				if(unit==0){
					yVals1 = Float.valueOf(data[1]);
		        	yVals2 = Float.valueOf(data[0]);
				}
				else{
					yVals1 = AppPrefs.convertGlucose(Float.valueOf(data[1]));
		        	yVals2 = AppPrefs.convertGlucose(Float.valueOf(data[0]));
				}
	        	yVal1.add(new com.github.mikephil.charting.a.c(new float[] { yVals1, yVals2 }, i));
	        }
	                 
	        // The data set is labelled with the period name for the index that was used to build
	        // it.
	        com.github.mikephil.charting.a.b barDataSet = new com.github.mikephil.charting.a.b(yVal1, periodArray[periodoIndex]);
	        barDataSet.a(new int[] { Color.rgb(140, 234, 255), Color.rgb(244, 218, 131)});
	        barDataSet.a(new String[] { this.getString(R.string.standarddeviation), this.getString(R.string.valoresmedios)});
	 
	        ArrayList<com.github.mikephil.charting.a.b> dataSets = new ArrayList<com.github.mikephil.charting.a.b>();
	        dataSets.add(barDataSet);
	         
	        com.github.mikephil.charting.a.a_2 data = new com.github.mikephil.charting.a.a_2(xVals, dataSets); 
	        chart.setData(data);
	        chart.invalidate();
	    }	    
}
