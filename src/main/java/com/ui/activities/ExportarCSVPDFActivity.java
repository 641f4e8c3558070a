/*
 * Exports the glucose controls between two chosen dates as a CSV file, a detailed PDF with charts,
 * or a summary PDF with one row per day, then shares, emails or opens the result. A click on the
 * export button shows a progress dialog and reads the controls for the date range once from
 * ExportarViewModel into the shared controls list. For a detailed PDF with data, three charts are
 * drawn and saved as PNG files first. The line and pie charts each call chartSaved, and the second
 * of those calls starts ExportTask; in every other case ExportTask starts at once. ExportTask
 * writes and sends the files on a background thread, then closes the dialog on the UI thread.
 * Dates travel as dd/MM/yyyy text on the buttons and as yyyyMMdd strings in the query and the day
 * keys.
 */
package com.ui.activities;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.lorlemex.android.R;
import com.ui.viewmodel.ExportarViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.lorlemex.android.common.utils.DebugLog;
import unnamed.AppUtils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.csvreader.CsvWriter;
import io.reactivex.disposables.Disposable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import unnamed.PdfDrawer;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.github.mikephil.charting.data.PieData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.ViewModelProviders;

/**
 * The fields set by exportData and by the ViewModel observers are read later by the chart
 * builders, ExportTask and the writers, so they carry one export's state across its asynchronous
 * steps.
 */
public class ExportarCSVPDFActivity extends GAnalyticsActivity {
	@BindView(R.id.toolbar_actionbar)
	Toolbar mActionBarToolbar;
	/**
	 * Filled by the getConfig observer in onCreate. Every chart and writer reads the unit switch,
	 * thresholds and decimal settings from it, so it must be set before an export reaches them.
	 */
	private Config config;
	
	private CandleStickChart candleChart;
	private LineChart lineChart;
	private PieChart pieChart;
	// indica si el usuario quiere un PDF
	private boolean isPdfExport;
	// indica si quiere un PDF resumido
	private boolean summaryOnly;
    /**
     * Built once in onCreate in dd-MM-yyyy_HH-mm form and used in the CSV and PDF file names, so
     * every export from the same activity instance writes to the same SD-stamp file names.
     */
    private String fileStamp;
    /**
     * Same instant as fileStamp, in dd-MM-yyyy HH:mm form, passed to every PDF page header.
     */
    private String reportDateTime;
    
    private ProgressDialog progressDialog;
    /**
     * Background of the line chart's grid area, with alpha 150 out of 255.
     */
    private int gridColor = Color.argb(150, 217, 229, 247);

    /**
     * Controls of the chosen range, in the order the ViewModel returned them; updateControls
     * refills this same list object, and the charts and writers all read it.
     */
    private List<Control> controls = new ArrayList<Control>();
    /**
     * Chart saves still awaited before the export starts: set to 2 in updateControls and lowered
     * by chartSaved, which starts ExportTask when it reaches 0.
     */
    private int pendingCharts;
    /**
     * Reset at the start of exportFiles and set by writeCsv when writing fails; while it is true,
     * exportFiles skips sharing and emailing and finishExport skips the success toast.
     */
    private boolean exportFailed;
    
    @BindView(R.id.fromDate)
    Button fromDateButton;
    @BindView(R.id.toDate)
	Button toDateButton;
    @BindView(R.id.pdftype)
	CheckBox mPdfSummarizedCheckBox;
    @BindView(R.id.pdf_yes)
	CheckBox mCompletePdfCheckBox;
	/**
	 * Source of both the user Config and the controls for the date range; obtained through
	 * ViewModelProviders in onCreate, so it is scoped to this activity.
	 */
	private ExportarViewModel viewModel;
    
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With portrait forced, turning the device does not recreate the activity and reset the
        // export fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        setContentView(R.layout.exportcsv);

        // Binding must follow setContentView, because it looks up the annotated views in that
        // layout; the toolbar passed to setTitle comes from it.
        ButterKnife.bind(this);

        setTitle(getString(R.string.opt_export_data), mActionBarToolbar);
		
		viewModel = ViewModelProviders.of(this).get(ExportarViewModel.class);
		//Obtiene la configuración del usuario
		viewModel.getConfig().observe(this, new Observer<Config>() {
			@Override
			public void onChanged(@Nullable Config configData) {

				updateConfig(configData);
			}

			// Later emissions replace the field as well; charts and writers use whatever value it
			// holds at the moment they run.
			public void updateConfig(@Nullable Config configData) {
				config = configData;
			}
		});

		// Sets the default range and the button clicks that open dialogs 100 and 101; it must run
		// after binding because it uses the bound buttons.
		setupDatePickers();

		//Obtiene en dos string los instantes de tiempo actuales
		Long now = System.currentTimeMillis();
		SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy_HH-mm");
		// The stamp has no slashes or colons, which keeps it usable inside a file name.
		fileStamp = s.format(now);
		s = new SimpleDateFormat("dd-MM-yyyy HH:mm");
		reportDateTime = s.format(now);
		// PDFBox on Android needs its resources initialised with a context before the writers
		// create documents or load fonts.
		PDFBoxResourceLoader.init(this.getApplicationContext());
        
    }
    
    
    @Override
	public void onDestroy() {
    	super.onDestroy();
	}

	/**
	 * Bound to the export button. The dialog cannot be cancelled by the user; it is dismissed by
	 * the no-data branch of updateControls or by ExportTask's finishExport.
	 */
	@OnClick(R.id.bExportCSV)
	public void exportData(){

		// Creates the top folder under external storage before the charts save their PNG files
		// below it; exportFiles creates the CSV and PDF subfolders later.
		File dir = new File(Environment.getExternalStorageDirectory(), "lorlemex");
		if (!dir.exists()) dir.mkdirs();
		
        progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.export_db));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

		// Either PDF checkbox means a PDF export; with neither checked, the CSV path is taken
		// whatever the CSV box shows.
		isPdfExport = mCompletePdfCheckBox.isChecked() || mPdfSummarizedCheckBox.isChecked();

		// If both PDF boxes were checked the summary would win, though csvYES unchecks the other
		// format boxes.
		summaryOnly = mPdfSummarizedCheckBox.isChecked();
		loadControls();

	}

	private void loadControls() {
		// Button texts are dd/MM/yyyy, the form written by setupDatePickers and by both date
		// listeners.
		Date startDate = null;
		Date endDate = null;
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		try {
			startDate = dateFormat.parse(fromDateButton.getText().toString());
			endDate = dateFormat.parse(toDateButton.getText().toString());
		}
		catch (ParseException e) {
		}
		// Both values are midnight at the start of the chosen day in the device time zone, in
		// milliseconds; only setupPieChart uses them.
		final long startTime = startDate.getTime();
		final long endTime = endDate.getTime();
		// The query takes yyyyMMdd strings, the same form formatDate parses from getCfecha.
		String startDateString = new SimpleDateFormat("yyyyMMdd").format(startDate);
		String endDateString = new SimpleDateFormat("yyyyMMdd").format(endDate);
		DebugLog.log("cDesde: "+startDateString);
		DebugLog.log("cHasta: "+endDateString);

		// The first emission replaces the contents of controls. If controls is not empty, it
		// also starts a new ExportTask. If it is empty, the progress dialog is closed and "no
		// data" is shown.
		final LiveData<List<Control>> controlsData = viewModel.getControlsBetween(startDateString, endDateString);
		// controlsData is final so that the anonymous observer can remove itself from it.
		controlsData.observe(this, new Observer<List<Control>>() {
		@Override
		public void onChanged(@Nullable List<Control> controlData) {
			// Removing the observer first makes this a one-shot read: a later change to the stored
			// controls cannot start a second export on its own.
			controlsData.removeObserver(this);
			updateControls(controlData);
		}

		public void updateControls(@Nullable List<Control> controlData) {
			// Clearing and refilling keeps the same list object that the charts and writers read.
			controls.clear();
			controls.addAll(controlData);

			// Only a full PDF needs chart images. The summary PDF and the CSV go straight to
			// ExportTask, and a full-PDF request with no controls falls through to the no-data
			// branch below.
			if (isPdfExport) {
				if (!summaryOnly) {
					if (controls.size() > 0) {
						// The export starts once the line and pie chart images are saved.
						pendingCharts = 2;
						renderCharts(startTime, endTime);
						return;
					}
				}
			}

			// inicia la exportación de los ficheros
			if (controls != null && controls.size() > 0) {
				// ExportTask runs exportFiles off the main thread; the progress dialog stays up
				// until its onPostExecute.
				new ExportTask().execute();
			} else {
				if (progressDialog.isShowing()) progressDialog.dismiss();
				AppUtils.showMessage(ExportarCSVPDFActivity.this, "no data");
			}
		}
	});

	}

		/**
	 * Renderiza los 3 gráficos del PDF
	 */
	private void renderCharts(long startTime, long endTime) {
		// formato de las gráficas de barras
		setupCandleChart();
		//formato de las gráficas de líneas
		setupLineChart();
		// formato de las gráficas de tarta
		setupPieChart(startTime, endTime);
	}
	
	/**
     * Genera las gráficas de barras
     */
    private void setupCandleChart(){
    	
    	//importamos los títulos para el eje X
    	String[] STitles = getResources().getStringArray(R.array.categories_array);
    	// Twelve x labels, two per category: the name at categories_array index f, then the post
    	// label. They line up with the twelve stats rows below, whose second index is 0 then 1 for
    	// each category.
    	ArrayList<String> Tlabels = new ArrayList<String>();
    	for (int f=0;f<6;f++) {
	    	Tlabels.add(STitles[f]);     
	    	Tlabels.add(getString(R.string.post));
    	}

	        // The charts are views in this activity's layout; each is configured, filled and then
	        // written to an image file.
	        candleChart = (CandleStickChart) findViewById(R.id.chart1);

	        // no descripción text
	        candleChart.getDescription().setEnabled(false);

	        // activar el uso de valores de entrada
	        candleChart.setTouchEnabled(true);

	        // activar arrastrar
	        candleChart.setDragEnabled(true);

	        // permitir escala y pinch
	        candleChart.setPinchZoom(true);
	        // no dibuja ningún borde desde el gráfico barchart
	        candleChart.setDrawBorders(false);
	        // no dibuja el fondo de la cuadrícula
	        candleChart.setDrawGridBackground(false);
	        // max número de etiquetas visibles al tiempo
	        candleChart.setMaxVisibleValueCount(12);
	        // scaling can now only be done on x- and y-axis separately
	        candleChart.setPinchZoom(false);

	        // desactivar el eje derecho del gráfico
	        YAxis yaxisRight = candleChart.getAxisRight();
	        yaxisRight.setEnabled(false);
	        yaxisRight.setEnabled(false);
	      
	        //leyendas
	        
	        Legend l = candleChart.getLegend();
	        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
			l.setFormSize(8f);
			l.setFormToTextSpace(4f);
	        l.setXEntrySpace(6f);
    	
    	//lista de Eventos por día y categoría
    	ArrayList<Float []> cbg = new ArrayList<Float []>();
    	// Each call asks AppUtils.glucoseStats for one category (first index 0 to 5) and one
    	// before-or-after value (second index 0 or 1); the loop below uses element 0 as a candle's
    	// centre and element 1 as its half-range.
    	cbg.add(AppUtils.glucoseStats(controls,0,0));
    	cbg.add(AppUtils.glucoseStats(controls,0,1));
    	cbg.add(AppUtils.glucoseStats(controls,1,0));
    	cbg.add(AppUtils.glucoseStats(controls,1,1));
    	cbg.add(AppUtils.glucoseStats(controls,2,0));
    	cbg.add(AppUtils.glucoseStats(controls,2,1));
    	cbg.add(AppUtils.glucoseStats(controls,3,0));
    	cbg.add(AppUtils.glucoseStats(controls,3,1));
    	cbg.add(AppUtils.glucoseStats(controls,4,0));
    	cbg.add(AppUtils.glucoseStats(controls,4,1));
    	cbg.add(AppUtils.glucoseStats(controls,5,0));
    	cbg.add(AppUtils.glucoseStats(controls,5,1));
    	    	
    	getResources().getStringArray(R.array.periodo_tiempo);

    	//Creamos las entradas para el gráfico
    	ArrayList<CandleEntry> candleEntries = new ArrayList<CandleEntry>();
    	float val1,val2,val3,val4 = 0f;
    	// Unit switch from Config: 0 keeps readings in the stored unit, any other value converts
    	// them with AppUtils.convertGlucose and selects the smaller body offset and axis range.
    	int um = config.getGlucosa();
    	//Para cada evento que haya ocurrido en un día y categoría agregamos una entrada
    	for(int i=0; i < cbg.size(); i++) {
    		
    		if (um==0) {
    	    	val1 = cbg.get(i)[1];
    	    	val2 = cbg.get(i)[0];
    	    }else{
    	    	val1 = AppUtils.convertGlucose(cbg.get(i)[1]);
    	    	val2 = AppUtils.convertGlucose(cbg.get(i)[0]);    	
    	    }
    		   		
    		DebugLog.log("añadir: ("+i+") g: "+val2+" d: "+val1);
    		// For a zero centre the body stays at 0 to 0 instead of receiving the usual offset.
    		if (val2==0) {
    			val3=0.0f;
    			val4=val2;
    		}else{
    			if (um==0){
    				val3=val2+4.0f;
    				val4=val2;
    			}else{
    				val3=val2+0.3f;
    				val4=val2;
    			}
	    	}
    		// Each candle sits at x = i, under label i. Its high and low are val2 ± val1. Its body runs from
    		// val2 up to val2+4 (stored unit) or val2+0.3 (converted unit), so it marks the value
    		// with a short bar. For example, val2=120 and val1=15 give a shadow from 105 to 135
    		// and a body from 120 to 124.
    		candleEntries.add(new CandleEntry(i, (val1 + val2), (val2 - val1), val3, val4));
    	}
    	
    	//ajustar el nivel para mediciones altas y bajas
    	float cl_alta = config.getGl_alta();
    	float cl_baja = config.getGl_baja();
    	// Thresholds are held in the stored unit in Config and converted here for unit 1, so the
    	// limit lines sit on the same scale as the converted candles.
    	if (um==1){
        	cl_alta=AppUtils.convertGlucose(config.getGl_alta());
        	cl_baja=AppUtils.convertGlucose(config.getGl_baja());
        }
    	
    	//Nivel máximo
    	LimitLine ll1 = new LimitLine(cl_alta);
        ll1.setLineWidth(0.5f);
        ll1.setLineColor(Color.rgb(19, 178, 93));
    	//Nivel mínimo
    	LimitLine ll2 = new LimitLine(cl_baja);
        ll2.setLineWidth(0.5f);
        ll2.setLineColor(Color.rgb(19, 178, 93));
	        
	        // Despite its name this is the left axis, which set1 depends on; the two limit lines
	        // mark the high and low thresholds on it.
	        YAxis rightAxis = candleChart.getAxisLeft();
	        rightAxis.setDrawAxisLine(true);
	        rightAxis.setDrawZeroLine(false);
	        rightAxis.setDrawGridLines(false);
	        rightAxis.setLabelCount(10);
	        rightAxis.setEnabled(true);
	        rightAxis.a_7();
	        rightAxis.addLimitLine(ll1);
	        rightAxis.addLimitLine(ll2);
	        
	        // Fixed ranges keep the scale the same from one export to the next: 10 to 400 in the
	        // stored unit, 0.555 to 25 when converted.
	        if (um==0) {
		        rightAxis.setAxisMaximum(400f);
		        rightAxis.setAxisMinimum(10f);
	        }else{
	        	rightAxis.setAxisMaximum(25f);
		        rightAxis.setAxisMinimum(0.555f);
	        }
    	
	        // formatter
	        XAxis xAxis = candleChart.getXAxis();
	        xAxis.setGranularity(1f);
	        // StringAxisFormatter maps x = i to Tlabels[i], so candle i gets the i-th of the
	        // twelve labels; toArray returns all twelve labels even though the array passed in is
	        // one element short.
	        xAxis.setValueFormatter(new StringAxisFormatter(Tlabels.toArray(new String[Tlabels.size()-1])));
	        xAxis.setLabelCount(12);
	        xAxis.setGranularityEnabled(true);
	        xAxis.setLabelRotationAngle(-70f);
	        xAxis.setDrawGridLines(false);
	        xAxis.setDrawAxisLine(false);
	        
	        CandleDataSet set1;

	        set1 = new CandleDataSet(candleEntries, "");
	        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
	        set1.b_5(Color.rgb(244, 218, 131));
	        set1.setDrawIcons(false);
	        set1.setShadowColor(Color.rgb(102, 102, 102));
	        set1.setShadowWidth(1.7f);
	        set1.setDecreasingColor(Color.rgb(102, 185 ,232));
	        set1.setNeutralColor(Color.rgb(102, 185 ,232));
	        set1.setBarSpace(0.25f);
	        set1.setColors(new int[]{Color.rgb(140, 234, 255), Color.rgb(244, 218, 131)});

	        CandleData data = new CandleData(set1);
	        candleChart.setData(data);
	 
		    // Saved at once, unlike the other two charts, so it is not counted in pendingCharts;
		    // writePdf later reads it as graficas/g01.png under external storage.
		    candleChart.saveToPath("g01","/lorlemex/graficas");
	     
    }
    
    /**
     * Genera las gráficas de líneas
     */
    private void setupLineChart(){
		    	
		    	lineChart = (LineChart) findViewById(R.id.chart2);
		    	lineChart.setGridBackgroundColor(gridColor);
		    	lineChart.setDrawGridBackground(true);
		    	lineChart.setDrawBorders(true);
		    	
		    	// no descripción text
		    	lineChart.getDescription().setEnabled(false);
		    	lineChart.setMaxHighlightDistance(300);
	
		        lineChart.animateY(500);
		    	
		        Legend l = lineChart.getLegend();
		        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
				l.setFormSize(8f);
				l.setFormToTextSpace(4f);
		        l.setXEntrySpace(6f);
		        l.setEnabled(true);
		    	
		    	//lista de Eventos por día y categoría
		    	int um = config.getGlucosa();
		    	

		        // yVals1 holds each day's mean, yVals2 the mean plus one standard deviation and
		        // yVals3 the mean minus one, all at x = day index f.
		        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
		        ArrayList<Entry> yVals3 = new ArrayList<Entry>();
		         
		    	
		    	// valores en ejex
		    	ArrayList<String> xVals = new ArrayList<String>();
		    	
		    	//valores eje de dispersón
		    	ArrayList<Float> disper = new ArrayList<Float>();
		    	
		    	float val1 = 0.0f;
		    	float disp = 0.0f;
		    	float sum1 = 0.0f;
		    	float xc = 0.0f;
		    	
		    	//calculos inicilaes
		    	String pdate = controls.get(0).getCfecha();
		    	// The loop groups consecutive controls sharing a getCfecha value, so it expects
		    	// the controls ordered by day; a date that returns after another date starts a new
		    	// point. It also needs at least one control, which updateControls ensures before
		    	// calling here.
		    	SimpleDateFormat pFormat = new SimpleDateFormat("dd/MM");
		    	int f =0;
		    	for (int x=0; x < controls.size();x++) {
		    		if (um==0) {
		    	    	val1 = controls.get(x).getGlucosa();
		    	    }else{
		    	    	val1 = AppUtils.convertGlucose(controls.get(x).getGlucosa());    	
		    	    }
		    		// A new date closes the previous day: its sum becomes a mean, the mean and
		    		// band points are added, and the current reading starts the next day with
		    		// count 1. Example: 100 and 140 on the first day give a mean of 120 at x = 0,
		    		// and the next day starts at x = 1.
		    		if (!pdate.equals(controls.get(x).getCfecha())){
		    			sum1 = sum1/xc;
		    			xVals.add(AppUtils.shortDate(pdate));
		    			yVals1.add(new Entry(f,sum1));
		    			// The band half-width is the square root of AppUtils.variance over that
		    			// day's readings in disper.
		    			disp = (float) (sum1+Math.sqrt(AppUtils.variance(disper)));
		    			//outer line
		    			yVals2.add(new Entry(f,disp));
		    			
		    			disp = (float) (sum1-Math.sqrt(AppUtils.variance(disper)));
		    			yVals3.add(new Entry(f,disp));
		    			// disper is cleared only after both band values have used it, then
		    			// receives the new day's first reading.
		    			disper.clear();
		    			
		    			sum1 = val1;
		    			disper.add(val1);
		    			xc= 1;
		    			pdate = controls.get(x).getCfecha();
		    			f++;
		     		}else{
		    			xc ++;
		    			sum1 = sum1+val1;
		    			disper.add(val1);
		    		}
		    			// The last day has no following change of day. It is closed here, after
		    			// the final control has been counted in it.
		    			if (x==controls.size()-1){
		    				sum1 = sum1/xc;
		    				xVals.add(AppUtils.shortDate(pdate));
		    				yVals1.add(new Entry(f,sum1));
		    				
		    				disp = (float) (sum1+Math.sqrt(AppUtils.variance(disper)));
			    			//outer line
		    				yVals2.add(new Entry(f,disp));
			    			
			    			disp = (float) (sum1-Math.sqrt(AppUtils.variance(disper)));
			    			yVals3.add(new Entry(f,disp));
		    			
		    		}
		    	}
		    	//ajustar el nivel para mediciones altas y bajas
		    	float cl_alta = config.getGl_alta();
		    	float cl_baja = config.getGl_baja();
		    	if (um==1){
		        	cl_alta=AppUtils.convertGlucose(config.getGl_alta());
		        	cl_baja=AppUtils.convertGlucose(config.getGl_baja());
		        }
		        

		        getResources().getStringArray(R.array.periodo_tiempo);

		        
		        LineDataSet set1, set2 ,set3;
		        
		        // Lower band, built from yVals3 and filled in white, with its fill edge taken from
		        // the left axis by the formatter below; it is the only line set with a legend
		        // label, the standard deviation text.
		        set3 = new LineDataSet(yVals3, getString(R.string.standarddeviation));
		        set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		        set3.setAxisDependency(YAxis.AxisDependency.LEFT);
		        set3.b_5(Color.rgb(217, 229, 247));
				set3.setDrawCircles(false);
				set3.setLineWidth(1f);
				set3.setCircleRadius(3f);
				set3.setFillAlpha(255);
				set3.setDrawValues(false);
				set3.setCubicIntensity(0.2f);
				set3.setDrawFilled(true);
				set3.setFillColor(Color.WHITE);
				set3.a_23(Color.rgb(255,140,0));
				set3.setDrawCircleHole(false);
				// Eject a función matemática
		        set3.setFillFormatter(new IFillFormatter() {
		            @Override
		            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
		                return lineChart.getAxisLeft().e_3();
		            }		            
		        });

		        
		        // Upper band, built from yVals2 and styled like set3, with an empty label.
		        set2 = new LineDataSet(yVals2, "");
		        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
		        set2.b_5(Color.rgb(217, 229, 247));
				set2.setDrawCircles(false);
				set2.setLineWidth(1f);
				set2.setCircleRadius(3f);
				set2.setFillAlpha(255);
				set2.setDrawFilled(true);
				set2.setDrawValues(false);
				set2.setCubicIntensity(0.2f);
				set2.setFillColor(Color.WHITE);
				set2.setDrawCircleHole(false);
				set2.a_23(Color.rgb(255,140,0));
		        // Eject a función matemática
				set2.setFillFormatter(new IFillFormatter() {
		            @Override
		            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
		                return lineChart.getAxisLeft().d_3();
		            }
		        });
				
		        
		        // crear un conjunto de datos y dar formato
		        set1 = new LineDataSet(yVals1, "");
		        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		        set1.setCubicIntensity(0.2f);
		        set1.b_5(Color.rgb(140, 234, 255));
		        set1.setCircleColor(Color.rgb(140, 234, 255));
				set1.setLineWidth(2f);
				set1.setCircleRadius(4f);
		        set1.setFillAlpha(160);
		        set1.setFillColor(Color.rgb(140, 234, 255));
		        set1.setDrawValues(false);
		        
		        // The list order is the drawing order: both white-filled bands go first, so the
		        // mean line set1 is painted over them.
		        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
		        dataSets.add(set3);
		        dataSets.add(set2);
		        dataSets.add(set1);
		        
		        LineData data = new LineData(dataSets);
		        
		        LimitLine ll1 = new LimitLine(cl_alta);
		        ll1.setLineColor(Color.rgb(19, 178, 93));
		        ll1.setLineWidth(0.5f);
		        
		        LimitLine ll2 = new LimitLine(cl_baja);
		        ll2.setLineColor(Color.rgb(19, 178, 93));
		        ll2.setLineWidth(0.5f);

		        
		        // The right axis is switched off and the variable is then reused for the left
		        // axis, which all three line sets draw against.
		        YAxis leftAxis = lineChart.getAxisRight();
		        leftAxis.setEnabled(false);
		        
		        leftAxis = lineChart.getAxisLeft();
		        leftAxis.setEnabled(true);
		        leftAxis.a_7();
		        leftAxis.addLimitLine(ll1);
		        leftAxis.addLimitLine(ll2);
		        leftAxis.setDrawGridLines(false);

		        // The line chart spans 10 to 500 in the stored unit, wider than the candle chart's
		        // 400; converted values use 0.555 to 25.
		        if (um==0) {
		        	leftAxis.setAxisMaximum(500f);
		        	leftAxis.setAxisMinimum(10f);
		        }else{
		        	leftAxis.setAxisMaximum(25f);
		        	leftAxis.setAxisMinimum(0.555f);
		        }
		       
		        // Passing true forces exactly 8 labels spread evenly over the fixed range.
		        leftAxis.setLabelCount(8, true);
		        
		        // formatter
		        XAxis xAxis = lineChart.getXAxis();
		        xAxis.setGranularity(1f);
		        xAxis.setValueFormatter(new StringAxisFormatter(xVals.toArray(new String[xVals.size()])));
		        // One forced label per day point, each taken from the shortDate text collected in
		        // xVals at the same index.
		        xAxis.setLabelCount(yVals1.size(), true);
		        xAxis.setGranularityEnabled(true);
		        xAxis.setDrawGridLines(false);
		        xAxis.setLabelRotationAngle(-70f);
		        data.setValueTextSize(12f);
		        lineChart.setData(data);

		        // The Handler is created on the main thread, so the save runs there 5000 ms later,
		        // well after the 500 ms Y animation started above; chartSaved then counts this
		        // chart once.
		        final Handler handler = new Handler();
		        Runnable runnable = new Runnable() {
		          @Override
		          public void run() {
		        	  lineChart.saveToPath("g02","/lorlemex/graficas");
		        	  chartSaved();
		          }
		        };
		        handler.postDelayed(runnable, 5000);

		    }
    
    /**
     * Genera las gráficas de pastel
     */
    private void setupPieChart(long startTime, long endTime){
    	
    	pieChart = (PieChart) findViewById(R.id.chart3);
    	pieChart.getDescription().setEnabled(false);
    	pieChart.setHoleColor(Color.rgb(235, 235, 235));
		pieChart.setTransparentCircleAlpha(110);
		
		pieChart.setHoleRadius(58f);
		pieChart.setTransparentCircleRadius(61f);
		
		pieChart.setExtraOffsets(5, 10, 50, 10);
		
		pieChart.setDrawCenterText(false);
		
		pieChart.setDrawHoleEnabled(true);
		pieChart.setRotationAngle(0);
		
		// activar la rotación de la carta mediante el touch
		pieChart.setDragDecelerationFrictionCoef(0.95f);
		pieChart.setRotationEnabled(true);
		pieChart.setUsePercentValues(false);
	    pieChart.setDrawEntryLabels(false);
	    
	    Legend l = pieChart.getLegend();
	    l.setEnabled(false);
	    
	    pieChart.setCenterText("");
	    
	    // The pie counts come from the ViewModel, not from the controls list. The query runs on an
	    // IO thread with the config and the millisecond bounds, and results arrive on the main
	    // thread, where the chart can be updated.
	    viewModel.getExportData(config, startTime, endTime)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<ArrayList<Integer>>() {
					@Override
					public void onSubscribe(Disposable disposable) {

					}

					@Override
					public void onNext(ArrayList<Integer> counts) {
						// Seven counts are read by position and merged into five slices: index 0,
						// indices 1 and 5, index 2, indices 3 and 6, and index 4.
						double muybajo = counts.get(0).intValue();
						double bajo = counts.get(1).intValue();
						double normal = counts.get(2).intValue();
						double alto = counts.get(3).intValue();
						double muyalto = counts.get(4).intValue();
						double extraLow = counts.get(5).intValue();
						double extraHigh = counts.get(6).intValue();
						// Each slice is its count over the total of all seven. Example: counts 2,
						// 5, 20, 8, 1, 1, 3 give a total of 40; low = 5 + 1 = 6 is 15%, and high =
						// 8 + 3 = 11 is 27.5%, which its label shows rounded as 28.0%.
						double total = muybajo+bajo+normal+alto+muyalto+extraLow+extraHigh;
						double percentage = extraHigh+alto;
						double low = bajo+extraLow;
						ArrayList<PieEntry> entries = new ArrayList<>();

						entries.add(new PieEntry((float) (100.0 * muybajo / total),String.format(getString(R.string.muybajo), (int)muybajo) +" ("+(float)Math.round((muybajo * 100) / total)+"%)" ));
						entries.add(new PieEntry((float) (100.0 * low / total),String.format(getString(R.string.bajo), (int)low) +" ("+(float)Math.round((low * 100) / total)+"%)" ));
						entries.add(new PieEntry((float) (100.0 * normal / total), String.format(getString(R.string.normal), (int)normal)+ " ("+(float)Math.round((normal * 100) / total)+"%)"));
						entries.add(new PieEntry((float) (100.0 * percentage / total), String.format(getString(R.string.alto), (int)percentage)+" ("+(float)Math.round((percentage * 100) / total)+"%)"));
						entries.add(new PieEntry((float) (100.0 * muyalto / total),String.format(getString(R.string.muyalto), (int)muyalto)+" ("+(float)Math.round((100.0 * muyalto) / total)+"%)" ));

						PieDataSet pieDataSet = new PieDataSet(entries, "");
						pieDataSet.setSliceSpace(5f);
						// Five colours in slice order: very low, low, normal, high, very high.
						pieDataSet.setColors(Color.parseColor("#135D85"), Color.parseColor("#3AA4DE"), Color.parseColor("#26B526"),Color.parseColor("#F5A91D"), Color.RED);

						pieDataSet.setDrawValues(false);
						PieData pieData = new PieData(pieDataSet);
						pieChart.setData(pieData);
						// The image is saved only after data arrives; chartSaved follows, so this
						// chart counts toward pendingCharts whether it finishes before or after
						// the line chart.
						pieChart.saveToPath("g03","/lorlemex/graficas");
						chartSaved();
					}

					@Override
					public void onError(Throwable throwable) {
						// An error still lowers pendingCharts, so the export goes on; writePdf
						// draws g03 and the range summary only if that image file exists.
						chartSaved();

					}

					@Override
					public void onComplete() {

					}
				});

    }
    
    /**
     * Click handler for the three format checkboxes. It unchecks the other two, so at most one
     * format stays chosen, and it shows the PDF options layout only for the two PDF choices.
     */
    public void csvYES(View v){
    	CheckBox csv = (CheckBox) (ExportarCSVPDFActivity.this).findViewById(R.id.csv_yes);
		LinearLayout llpdf = (LinearLayout) findViewById(R.id.llViewPDF);
    	
    	switch (v.getId()){
    		case R.id.pdf_yes:
    				llpdf.setVisibility(View.VISIBLE);
    				csv.setChecked(false);
    				mPdfSummarizedCheckBox.setChecked(false);
    			break;
    		case R.id.csv_yes:
    				mCompletePdfCheckBox.setChecked(false);
    				mPdfSummarizedCheckBox.setChecked(false);
    				llpdf.setVisibility(View.GONE);
    			break;
    		case R.id.pdftype:
				llpdf.setVisibility(View.VISIBLE);
				csv.setChecked(false);
				mCompletePdfCheckBox.setChecked(false);
			break;
			default:
				break;
    	}
    }

	/**
	 * monthOfYear is zero-based, hence the + 1; the text is written as dd/MM/yyyy, the form
	 * loadControls and onCreateDialog parse.
	 */
	private android.app.DatePickerDialog.OnDateSetListener toDateListener = new android.app.DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

        	toDateButton.setText(AppUtils.zeroPad(dayOfMonth)+"/"+AppUtils.zeroPad(monthOfYear+1)+"/"+AppUtils.zeroPad(year));     
            
        }
    };

	private android.app.DatePickerDialog.OnDateSetListener fromDateListener = new android.app.DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

			// Same format as the end date, so both buttons parse alike.
			fromDateButton.setText(AppUtils.zeroPad(dayOfMonth)+"/"+AppUtils.zeroPad(monthOfYear+1)+"/"+AppUtils.zeroPad(year));

		}
	};
    
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	
    	DatePickerDialog dialog_date_from = null;
    	DatePickerDialog dialog_date_to = null;
    	DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
    	Date dateCal;
    	
    	// Ids 100 and 101 come from the click listeners in setupDatePickers; each picker opens on
    	// the date its button currently shows.
    	switch (id) {
    
    	case 100:
    		try {
				dateCal = df.parse(fromDateButton.getText().toString());
				// Date.getYear counts from 1900, and getMonth is zero-based like
				// DatePickerDialog's month argument.
				dialog_date_from = new DatePickerDialog(this, fromDateListener, dateCal.getYear()+1900, dateCal.getMonth(), dateCal.getDate());
	    		// Without unrestricted access the earliest selectable date is AppUtils.minDate();
	    		// in both cases the latest selectable date is now.
	    		if (!AppUtils.isUnrestricted(this))
	    		{
	    			dialog_date_from.getDatePicker().setMinDate(AppUtils.minDate());
	    		}
	    		dialog_date_from.getDatePicker().setMaxDate(new Date().getTime());
			} catch (ParseException e) {}
		    
			// If the button text fails to parse, the dialog stays null and null is returned.
			return dialog_date_from;
            
    	case 101:
    		try {
				dateCal = df.parse(toDateButton.getText().toString());
				dialog_date_to = new DatePickerDialog(this, toDateListener, dateCal.getYear()+1900, dateCal.getMonth(), dateCal.getDate());
	    		if (!AppUtils.isUnrestricted(this))
	    		{
	    			dialog_date_to.getDatePicker().setMinDate(AppUtils.minDate());
	    		}
	    		dialog_date_to.getDatePicker().setMaxDate(new Date().getTime());
			} catch (ParseException e) {}
    		return dialog_date_to;
    		
    	}
    	return null;
    	
    }
    
    /**
     * Called once from onCreate, after binding.
     */
    protected void setupDatePickers() {
 
        // Get the calendar
        Calendar calendar = Calendar.getInstance();

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
 
        // capturar la fecha de inicio
        fromDateButton.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {
                showDialog(100);
            }
        });
 
        
        // capturar la fecha de fin
        toDateButton.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {
                showDialog(101);
            }
        });
        
        // set current date into textview
        toDateButton.setText(formatter.format(calendar.getTime()));
        // set current date minus 7 days into textview
        calendar.add(Calendar.DATE, -7);
        // calendar was moved back 7 days after the end date was written, so the default range
        // covers 8 calendar days including today.
        fromDateButton.setText(formatter.format(calendar.getTime()));
        
    }

	/**
	 * Runs on ExportTask's background thread, which is why the email branches show their toasts
	 * through runOnUiThread.
	 */
	private void exportFiles() {

		// The share and email boxes are read when the task runs, so their state at that moment
		// decides what happens.
		Boolean EmailFile = ((CheckBox) ExportarCSVPDFActivity.this.findViewById(R.id.email_yes)).isChecked();
		Boolean ShareFile = ((CheckBox) ExportarCSVPDFActivity.this.findViewById(R.id.share_yes)).isChecked();
		Boolean SendFile = true;
		// Cleared before writing, so a failure from an earlier export does not block this one.
		exportFailed = false;
		String PathExport = Environment.getExternalStorageDirectory().toString();
		File dir = new File(PathExport+"/lorlemex/CSV");
		dir.mkdirs();
		dir = new File(PathExport+"/lorlemex/PDF");
		dir.mkdirs();

		// These paths repeat the names the writers build from fileStamp, so the files attached
		// below are the ones just written.
		String pdfPath = Environment.getExternalStorageDirectory()+"/lorlemex/PDF/SD-"+fileStamp+".pdf";
		File filepdf = new File(pdfPath);

		String csvPath = Environment.getExternalStorageDirectory()+"/lorlemex/CSV/SD-"+fileStamp+".csv";
		File filecsv = new File(csvPath);

		// Exactly one writer runs: the detailed PDF, the summary PDF or the CSV.
		if (isPdfExport) {
			if(!summaryOnly) {
				writePdf(controls);
			} else {
				writeSummaryPdf(controls);
			}
		}else{
			writeCsv(controls);
		}

		// Only writeCsv sets exportFailed; after that failure nothing is shared or emailed.
		if (exportFailed) return;

		if (ShareFile) {
			if (isPdfExport) {
				Intent shareIntent = new Intent( Intent.ACTION_SEND );
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				shareIntent.setType( "application/pdf" );
				// The file is handed over as a FileProvider content URI with a read grant; the
				// authority string must match the provider declared for the app.
				Uri path = FileProvider.getUriForFile(this, "com.lorlemex.android", filepdf);
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.putExtra( Intent.EXTRA_STREAM, path );
				shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
				shareIntent.putExtra(Intent.EXTRA_TEXT, "");
				try
				{
					startActivity(Intent.createChooser( shareIntent, getString(R.string.share) ));
				}
				catch (ActivityNotFoundException e) {
					Toast.makeText(this, getString(R.string.no_pdf_application), Toast.LENGTH_LONG).show();
				}
			}else {
				Intent shareIntent = new Intent( Intent.ACTION_SEND );
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				shareIntent.setType( "application/csv" );
				Uri path = FileProvider.getUriForFile(this, "com.lorlemex.android", filecsv);
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				shareIntent.putExtra( Intent.EXTRA_STREAM, path );
				shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
				shareIntent.putExtra(Intent.EXTRA_TEXT, "");
				startActivity(Intent.createChooser( shareIntent, getString(R.string.share) ));
			}
		}


		// Email is independent of sharing, so both intents start when both boxes are checked.
		if(EmailFile){
			if (isPdfExport) {
				try {
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.subject));
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
					Uri pdf = FileProvider.getUriForFile(this, "com.lorlemex.android", filepdf);
					emailIntent.putExtra(Intent.EXTRA_STREAM, pdf);
					emailIntent.setType("message/rfc822");
					// setPackage targets a single mail app; when it is not installed,
					// startActivity throws ActivityNotFoundException and a toast is shown instead.
					emailIntent.setPackage ("com.google.android.gm");

					startActivity(emailIntent);

				}
				catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ExportarCSVPDFActivity.this, R.string.gmail404, Toast.LENGTH_SHORT).show();
						}
					});
				}
			}else {
				try {
					final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.subject));
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
					Uri csv = FileProvider.getUriForFile(this, "com.lorlemex.android", filecsv);
					emailIntent.putExtra(Intent.EXTRA_STREAM, csv);
					emailIntent.setType("message/rfc822");
					emailIntent.setPackage ("com.google.android.gm");
					startActivity(emailIntent);

				}
				catch (ActivityNotFoundException ex) {
					ex.printStackTrace();
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ExportarCSVPDFActivity.this, R.string.gmail404, Toast.LENGTH_SHORT).show();
						}
					});
				}

			}
		}

	}

	/**
	 * Holds no state of its own; it works entirely through the activity's fields.
	 */
	class ExportTask extends AsyncTask<Void, Void, Void> {

		private ExportTask() {
		}

		@Override
		protected void onPreExecute() {

		}

		/**
		 * Background half: exportFiles writes the file, then shares and emails it.
		 */
		@Override
		protected Void doInBackground(Void... voids) {
			exportInBackground(voids);
			return null;
		}

		protected void exportInBackground(Void... voids) {
			exportFiles();

		}

		@Override
		protected void onPostExecute(Void aVoid) {
			finishExport(aVoid);
		}

		/**
		 * Runs on the UI thread after exportFiles returns, so the dialog can be dismissed here;
		 * the success toast is skipped when writeCsv failed.
		 */
		protected void finishExport(Void unused) {
			super.onPostExecute(unused);
			if (progressDialog.isShowing()) progressDialog.dismiss();
			if (!exportFailed) Toast.makeText(ExportarCSVPDFActivity.this, R.string.export_finished, Toast.LENGTH_SHORT).show();
		}
	}
	// CSV
	private void writeCsv(List<Control> cnt) {
    	
    	File directory = Environment.getExternalStorageDirectory();

		String CsvPath= "/lorlemex/CSV/SD-"+fileStamp+".csv";
		File file = new File(directory, CsvPath);
	   SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	   // A null or empty list writes no file at all.
	   if (cnt != null && cnt.size() > 0) {
		   CsvWriter csvw = null;
 		  try 
	 		{
		           // Semicolon-separated and UTF-8 encoded; the first record holds the 14 column
		           // names from string resources.
		           csvw = new CsvWriter (new OutputStreamWriter(new FileOutputStream(file), "UTF-8"), ';');
	      		 //Column names
		           csvw.writeRecord(new String[] {"id",getString(R.string.export_date),getString(R.string.export_time),getString(R.string.category_prompt),getString(R.string.comida),getString(R.string.glucose),getString(R.string.fast_insuline),getString(R.string.slow_insuline),getString(R.string.hidratos),getString(R.string.exercise),getString(R.string.comments),getString(R.string.sistolica),getString(R.string.diastolica),getString(R.string.auto)});
	    			
	    		  for(Control elem: cnt){
	    			  String hora_ = timeFormat.format(elem.getHora());    			  
	    			  // When is written as its number plus the before or after label, and ingesta
	    			  // as its number plus category name, so ingesta 2 gives "2." followed by
	    			  // categories_array[2]. A glucose of -1 leaves its cell empty; otherwise the
	    			  // stored value or the converted one with one decimal is written.
	    			  // Carbohydrates are divided by 10 when ch is not 0, and auto "N" becomes the
	    			  // no label while anything else becomes yes.
	    			  csvw.writeRecord(new String[]{String.valueOf(elem.get_id()),AppUtils.formatDate(elem.getFecha(), 0),hora_,elem.getCuando()+"."+(elem.getCuando() == 0 ? getString(R.string.antesde) : getString(R.string.despuesde)),elem.getIngesta() + "."+categoryName(elem.getIngesta()),(elem.getGlucosa()==-1f ? "" : (config.getGlucosa() == 0 ? String.valueOf(elem.getGlucosa()) : String.format("%.1f", AppUtils.convertGlucose(elem.getGlucosa())))),String.valueOf(elem.getRapida()), String.valueOf(elem.getLenta()), (config.getCh() == 0 ? String.valueOf(elem.getHidratos()) : String.format("%.1f",elem.getHidratos().floatValue()/10f)),String.valueOf(elem.getEjercicio()),elem.getComentarios(),String.valueOf(elem.getTension_alta()),String.valueOf(elem.getTension_baja()),(elem.getAuto().equals("N") ? getString(R.string.dlgNo) : getString(R.string.dlgYes))});

	    		 }
	    		  csvw.close();
	   	       }
	   	       catch(IOException e)
  	       {
  	           e.printStackTrace();
  	           // The flag makes exportFiles and finishExport skip their success steps.
  	           exportFailed = true;
  	       }
  	       finally
  	       {
  	           if (csvw != null) csvw.close();
  	       }

	   }
		
	}
	 /// Escribir PDF
    private void writePdf(List<Control> cnts){
        // Incremented after each header, so it always holds the number of the next page to be
        // headed.
        int page_number = 1;

		String pdfPath= Environment.getExternalStorageDirectory()+"/lorlemex/PDF/SD-"+fileStamp+".pdf";

    	PDDocument document = new PDDocument();
        // Width and height are swapped, so every page is landscape A4.
        PDPage page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
        document.addPage(page);

		PDPageContentStream canvas = null;
		try {
		    canvas = new PDPageContentStream(document, page);

			// Page 1 carries the header, the three chart images and the range summary; the detail
			// table starts on a new page.
			PdfDrawer.drawHeader(this, document, canvas, reportDateTime,page_number);
			page_number ++;
			String PathExport = Environment.getExternalStorageDirectory().toString();
            
            //Graficos
			if (new File(PathExport+"/lorlemex/graficas/g01.png").exists()) {
				// PDF coordinates start at the bottom left, so g01 at y = A4 width minus 320 sits
				// top left, g02 at y = 20 sits bottom left, and g03 goes in a tall box on the
				// right.
				Bitmap g = BitmapFactory.decodeFile(PathExport+"/lorlemex/graficas/g01.png");				
				PdfDrawer.drawImage(document, canvas, g, 10, PDRectangle.A4.getWidth()-320f, 420, 240);
			}
			if (new File(PathExport+"/lorlemex/graficas/g02.png").exists()) {
				Bitmap g = BitmapFactory.decodeFile(PathExport+"/lorlemex/graficas/g02.png");				
				PdfDrawer.drawImage(document, canvas, g, 10, 20f, 420, 240);
			}
			if (new File(PathExport+"/lorlemex/graficas/g03.png").exists()) {
				Bitmap g = BitmapFactory.decodeFile(PathExport+"/lorlemex/graficas/g03.png");				
				PdfDrawer.drawImage(document, canvas, g, 510, 100f, 240, 420);	
				
				// These counts use the controls and the Config thresholds in the stored unit, from
				// 1 up to 800, and are drawn only when the pie image exists.
				int muybajo = AppUtils.countInRange(cnts, 1f, config.getGl_muybaja());
				int bajo = AppUtils.countInRange(cnts,config.getGl_muybaja(), config.getGl_baja());
				int normal = AppUtils.countInRange(cnts,config.getGl_baja(), config.getGl_alta());
				int alto = AppUtils.countInRange(cnts,config.getGl_alta(), config.getGl_muyalta());
				int muyalto = AppUtils.countInRange(cnts,config.getGl_muyalta(), 800f);
				int total = muybajo+bajo+normal+alto+muyalto;
				PdfDrawer.drawRangeSummary(canvas, total, muybajo, bajo, normal,alto, muyalto, this);
			}       			
			// The first page's stream is closed before the next page gets a stream of its own.
			canvas.close();	
            if (cnts != null && cnts.size() > 0) {	
                //Dibuja una nueva página
            	
            	page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
    	        document.addPage(page);
    	        canvas = new PDPageContentStream(document, page);
                PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
                page_number ++;
                // detailTableTop draws the table head and returns the y position rows start from;
                // each row then moves 20 points down.
                float lPos = PdfDrawer.detailTableTop(this,document, canvas);
    			canvas.setFont(PDType0Font.load(document,getAssets().open("fonts/Roboto-Bold.ttf")), 9f);
    			
    			// Rows are grouped by consecutive getCfecha values, as in the line chart, and an
    			// average row closes each day.
    			String pdate = cnts.get(0).getCfecha();
    			
    			float val1 = 0.0f;
    			float sum1 = 0.0f;
    			float xc = 0.0f;
    			// 1 mientras la fila es la primera del día
    			int firstRow = 1;
    			String elms = "";

    			for(Control elem: cnts){
    				if (!pdate.equals(elem.getCfecha())) {
    	    			// Only controls with glucose above 0 enter the average, so xc can be 0,
    	    			// and the row then shows the label alone. Example: 100, -1 and 140 on one
    	    			// day give 240 / 2 = 120.
    	    			sum1 = xc > 0 ? sum1/xc : 0f;
    	    			elms = xc == 0 ? getString(R.string.glu_average_today) : config.getGlucosa() == 0 ? (getString(R.string.glu_average_today)+" "+String.format("%.0f", sum1)) : (getString(R.string.glu_average_today)+" "+String.format("%.1f", AppUtils.convertGlucose(sum1)));
    	    			// The highlight compares the stored-unit average with the stored-unit
    	    			// gl_alta, whatever display unit is chosen.
    	    			boolean isodd = (sum1 > config.getGl_alta()) ? true : false;
    	    			lPos -= 20;
    	    			// Average rows may go down to y = 20, while detail rows break below 60; on
    	    			// a break the new page gets the font, the table head and its page header,
    	    			// and page_number moves on.
    	    			if (lPos < 20) {
    	    				canvas.close();
    	    				page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
		    		        document.addPage(page);
		    		        canvas = new PDPageContentStream(document, page);
		    		        canvas.setFont(PDType0Font.load(document, getAssets().open("fonts/Roboto-Bold.ttf")), 9f);
		                    lPos = PdfDrawer.detailTableTop(this,document, canvas);
		                    lPos -= 20;
		                    PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
		                    page_number += 1;   
		    			}
    	    			PdfDrawer.drawAverageRow(this, document, canvas, lPos, elms, isodd);
    				pdate = elem.getCfecha();
    				sum1=0.0f;
    				xc =0.0f;
    				// The next row is again the first of its day, so it will show the date.
    				firstRow = 1;
    				}
    				
    				 List<Integer> alts = new ArrayList();
                     String hora_ = elem.getChora();
                     
                     SimpleDateFormat parseForma = new SimpleDateFormat("HH:mm");
                     try {
                         // getChora holds HH:mm text; it is reparsed and formatted by
                         // AppUtils.formatTime, and kept as stored if parsing fails.
                         hora_ = AppUtils.formatTime(this,parseForma.parse(hora_));
                     } catch (ParseException e) {
                         e.printStackTrace();
                     }
                     List<String> rowTval = new ArrayList();
                     rowTval.add((firstRow != 0 ? formatDate(pdate) : ""));
                     rowTval.add(hora_);
                     // Categories below 6 get a before or after prefix chosen by getCuando; higher
                     // categories show their name alone.
                     rowTval.add(elem.getIngesta() < 6 ? (elem.getCuando() == 0 ? getString(R.string.antesde)+" "+categoryName(elem.getIngesta()) : getString(R.string.despuesde)+" "+categoryName(elem.getIngesta())) : categoryName(elem.getIngesta()));   
     				
     				
     				int flagC = 0;
     				// Category 11 rows show the HbA1c value with one decimal instead of a glucose
     				// value.
     				if (elem.getIngesta() == 11)
                    {            					
     					elms = String.format("%.1f", elem.getHba1c());
                    }
     				else
     				{
     					if (config.getGlucosa() == 0) {
     						elms = String.format("%.0f", elem.getGlucosa());
     						if (elem.getGlucosa() > config.getGl_alta()) flagC = 1;
     					}
                        else
                        {
                        	elms = String.format("%.1f", AppUtils.convertGlucose(elem.getGlucosa()));
                            if (elem.getGlucosa() > config.getGl_alta())flagC =1;
                        }
     				}
     				rowTval.add(elms);
     				
     				// Only positive glucose values feed this day's average, matching the xc guard
     				// used when the day closes.
     				if (elem.getGlucosa() > 0) {
     					val1 = elem.getGlucosa();
     					sum1 = sum1+val1;
     					xc ++;
     				}
     				String elms1;
     				// insulin_decimal 0 rounds both doses to whole units; any other value keeps
     				// two decimals.
     				if(config.getInsulin_decimal() == 0){
      				   elms = String.valueOf(Math.round(elem.getRapida())); 
      				   elms1 = String.valueOf(Math.round(elem.getLenta())); 
      			   }else{ 
      				   elms = String.format("%.2f", elem.getRapida());
      				   elms1 = String.format("%.2f", elem.getLenta());
      			   }
                    rowTval.add(elms);
                    rowTval.add(elms1);
                    // With ch not 0, carbohydrates are divided by 10 and shown with one decimal,
                    // as in the CSV.
                    rowTval.add((config.getCh() == 0 ? String.valueOf(elem.getHidratos()) : String.format("%.1f",elem.getHidratos()/10f)));
                    rowTval.add(elem.getComentarios()); 				

         			// Space is taken before the break check, so a row that would fall below y = 60
         			// is drawn on the next page instead.
         			lPos -= 20;	
    				
    				// flagC is 1 when the stored glucose exceeds gl_alta; drawRow receives 3 in
    				// that case and -1 otherwise.
    				if (flagC==1) alts.add(3); else alts.add(-1);
    				if (lPos < 60) {
						canvas.close();
						page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
				        document.addPage(page);
				        canvas = new PDPageContentStream(document, page);
				        canvas.setFont(PDType0Font.load(document, getAssets().open("fonts/Roboto-Bold.ttf")), 9f);
		                lPos = PdfDrawer.detailTableTop(this,document, canvas);
		                lPos -= 20;
		                PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
		                page_number += 1;   
	    			} 
    				// DETAIL_COLUMNS with size 9 matches the 9-point font set on every detail
    				// page.
    				PdfDrawer.drawRow(this, document, canvas, lPos, rowTval, alts, PdfDrawer.DETAIL_COLUMNS, 9,null);
    				// firstRow stays 0 until the next change of date resets it.
    				firstRow = 0;
    			}

    			// promedio del último día
    			sum1 = xc > 0 ? sum1/xc : 0f;
    			elms = xc == 0 ? getString(R.string.glu_average_today) : config.getGlucosa() == 0 ? (getString(R.string.glu_average_today)+" "+String.format("%.0f", sum1)) : (getString(R.string.glu_average_today)+" "+String.format("%.1f", AppUtils.convertGlucose(sum1)));
    			boolean isodd = (sum1 > config.getGl_alta()) ? true : false;
    			lPos -= 20;
    			if (lPos < 20) {
    				canvas.close();
    				page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
    				document.addPage(page);
    				canvas = new PDPageContentStream(document, page);
    				lPos = PdfDrawer.detailTableTop(this,document, canvas);
    				lPos -= 20;
    				PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
    				page_number += 1;
    			}
    			PdfDrawer.drawAverageRow(this, document, canvas, lPos, elms, isodd);
    			canvas.close();
    	}
			// Saved before the viewer starts, so the viewer opens the finished file.
			document.save(pdfPath);
			document.close();
			
			File filepdf = new File(pdfPath);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri pdf = FileProvider.getUriForFile(this, "com.lorlemex.android", filepdf);
			intent.setDataAndType(pdf, "application/pdf");
			// NO_HISTORY keeps the viewer out of the back stack once the user leaves it; the read
			// grant lets it open the FileProvider URI.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			try {
				  startActivity(intent);
			 }
			 catch(ActivityNotFoundException e) {
				  // No application to view
				  runOnUiThread(new Runnable() {
					  @Override
					  public void run() {
						  Toast.makeText(ExportarCSVPDFActivity.this, getString(R.string.no_pdf_application), Toast.LENGTH_LONG).show();
					  }
				  });
			}
			
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// Each close is attempted separately, so a failure closing the stream does not stop
			// the document from being closed.
			try {
				if (canvas != null) canvas.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				document.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
			
	}
    
    
  //// inicio escribir PDF resumida
  	private void writeSummaryPdf(List<Control> cnt) {
		int page_number = 1;

		String pdfPath = Environment.getExternalStorageDirectory()+"/lorlemex/PDF/SD-"+fileStamp+".pdf";
		ArrayList<Object> object = null;

		PDDocument document = new PDDocument();
		try {

			// document.save below runs even when cnt is empty, on a document with no pages.
			if(cnt != null && cnt.size() > 0){
				//Dibuja una nueva pág.
				PDPage page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
				document.addPage(page);
				PDPageContentStream canvas = new PDPageContentStream(document, page);
                canvas.setFont(PDType0Font.load(document,getAssets().open("fonts/Roboto-Bold.ttf")), 6f);
                PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
                // summaryTableTop draws the summary head and returns the y position of the first
                // row.
                float lPos = PdfDrawer.summaryTableTop(this, document, canvas);
                page_number += 1;
                
				// Twelve slots per day, one for each category 0 to 5 before and after. The four
				// arrays hold glucose, rapid insulin, slow insulin and carbohydrates for the same
				// slot.
				float ssum1 [] = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
				float ssumh [] = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
				float ssumc [] = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
				float sum1h [] = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};

				String pdate = cnt.get(0).getCfecha();

				for(Control elem: cnt){
    					// A change of date prints the finished day as one row, then clears the
    					// slots for the new day.
    					if (!pdate.equals(elem.getCfecha())){
    						//el dia cambia imprimir
    						object = new ArrayList();
    						List<Integer> s_alts_l = new ArrayList();
    						List<Integer> s_alts_h = new ArrayList();
    		        		object.add(formatDate(pdate));
    		        		// Cells start at 1 because 0 is the date column. So the slot indices
    		        		// added to s_alts_l and s_alts_h are i+1. Slots with a reading under gl_baja go to
    		        		// the low list, and slots over gl_muyalta go to the high list. Both
    		        		// comparisons use the stored, unconverted unit.
    		        		for (int i=0; i < 12; i++) {
    		        			object.add(formatReading(ssum1[i], ssumh[i], ssumc[i], sum1h[i]));
	         			        if (ssum1[i] > 0 && ssum1[i] < config.getGl_baja()) {
	        			        	s_alts_l.add((i+1));
	    						} else {
	    							if (ssum1[i]>config.getGl_muyalta()) s_alts_h.add((i+1));
	    						}
    		        		}
    		        		
    		        		lPos -= 20;
    		        		// Rows break below y = 60; a new page gets the 6-point font, its
    		        		// header and the summary head.
    		        		if (lPos < 60){
        						canvas.close();
        						page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
        				        document.addPage(page);
        				        canvas = new PDPageContentStream(document, page);
        				        canvas.setFont(PDType0Font.load(document,getAssets().open("fonts/Roboto-Bold.ttf")), 6f);                         
        		                PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
        		                lPos = PdfDrawer.summaryTableTop(this, document, canvas);
        		                lPos -= 20;
        		                page_number += 1;   
        	    			}
        		        	PdfDrawer.drawRow(this, document, canvas, lPos, object, (List)s_alts_h, PdfDrawer.SUMMARY_COLUMNS, 6,(List)s_alts_l);

    		        		//reiniciar variables
    		        		for (int i=0; i < 12; i++) {
         			      		ssum1[i] = 0f;
         			      		ssumh[i] = 0f;
         			      		ssumc[i] = 0f;
         			      		sum1h[i] = 0f;
         			      		}
    		        		pdate = elem.getCfecha();
    					}

    					// Only categories 0 to 5 fill slots. The slot is ingesta * 2 + cuando, so
    					// with cuando 0 or 1, ingesta 2 after gives slot 5, shown in cell 6. A
    					// later control for the same day and slot overwrites the earlier one.
    					if (elem.getIngesta()<6 && elem.getIngesta() >= 0 ) { 	  			      		
    						ssum1[(elem.getIngesta() *2)+ elem.getCuando()]= elem.getGlucosa();
    						ssumh[(elem.getIngesta() *2)+ elem.getCuando()]= elem.getRapida();
    						ssumc[(elem.getIngesta() *2)+ elem.getCuando()]= elem.getLenta();
    						sum1h[(elem.getIngesta() *2)+ elem.getCuando()]= elem.getHidratos();
    					}
    	      }

				//ultima fila
				lPos -= 20;
    			// The final day is printed after the loop, because inside it a row is printed only
    			// on a change of date.
    			if (lPos < 60){
					canvas.close();
					page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
			        document.addPage(page);
			        canvas = new PDPageContentStream(document, page);
					PdfDrawer.drawHeader(this, document, canvas, reportDateTime, page_number);
					page_number += 1;
                    lPos = PdfDrawer.summaryTableTop(this, document, canvas);
                    lPos -= 20;

    			}
    				object = new ArrayList();
					List<Integer> s_alts_l = new ArrayList();
					List<Integer> s_alts_h = new ArrayList();
    				object.add(formatDate(pdate));
    				for (int i=0; i < 12; i++) {
    					object.add(formatReading(ssum1[i], ssumh[i], ssumc[i], sum1h[i]));
        			        if (ssum1[i] > 0 && ssum1[i] < config.getGl_baja()) {
    			        		s_alts_l.add((i+1));
    						} else {
    							if (ssum1[i]>config.getGl_muyalta()) s_alts_h.add((i+1));
    						}
    		        		
    				}
    		        PdfDrawer.drawRow(this, document, canvas, lPos, object, (List)s_alts_h, PdfDrawer.SUMMARY_COLUMNS, 6,(List)s_alts_l);
    		        canvas.close();
			}
			document.save(pdfPath);
			document.close();


			DebugLog.log("document.close();");
			DebugLog.log(pdfPath);
			// Unlike writePdf, the viewer opens here only when the view checkbox is checked.
			Boolean ViewPdf = ((CheckBox) ExportarCSVPDFActivity.this.findViewById(R.id.viewpdf_yes)).isChecked();
			DebugLog.log(pdfPath);
			if(ViewPdf){
				File filepdf = new File(pdfPath);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				Uri pdf = FileProvider.getUriForFile(this, "com.lorlemex.android", filepdf);
				intent.setDataAndType(pdf, "application/pdf");
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// No application to view
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(ExportarCSVPDFActivity.this, getString(R.string.no_pdf_application), Toast.LENGTH_LONG).show();
						}
					});
				}
			}

		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				document.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		///fin Resumida
	}

	/**
	 * Builds one summary cell from a slot's glucose, rapid insulin, slow insulin and
	 * carbohydrates. Parts that are zero or negative are left out, and a slot with none above zero
	 * gives an empty string.
	 */
	private String formatReading (float value1, float value2, float value3, float value4){

       String value = "";
       if ((value1 > 0) || (value2>0) ||(value3 > 0) || (value4 > 0)) {
           if (value1>0){
			  if ( config.getGlucosa()==0){
				   value += String.format("%.0f",value1)+" / ";
			   }else{
				   value += String.format("%.1f",AppUtils.convertGlucose(value1))+" / ";
			   }
          }
          if (value2 > 0) {
               if (config.getInsulin_decimal() == 0){
				   // Insulin parts end with the first character of the rapid or slow label string.
				   value += String.format("%.0f",value2)+getString(R.string.rapida).charAt(0)+" / ";
			   } else {
				   value += String.format("%.2f",value2)+getString(R.string.rapida).charAt(0)+" / ";
			   }
           }
           if (value3 > 0) {
               if (config.getInsulin_decimal() == 0){
				   value += String.format("%.0f",value3)+getString(R.string.lenta).charAt(0)+" / ";
			   } else {
				   value += String.format("%.2f",value3)+getString(R.string.lenta).charAt(0)+" / ";
			   }
           }
           // Carbohydrates come last with no separator after them; with ch not 0 they are divided
           // by 10 and shown with two decimals.
           if (value4 > 0) {
               if (config.getCh() == 0){
				   value += String.format("%.0f",value4)+getString(R.string.cho);
			   }else {
				   value += String.format("%.2f",value4/10f)+getString(R.string.cho);
			   }
           }
       }
       // Cuts the separator left after the last part. Example: glucose 120 and rapid 4 with whole
       // doses give 120 / 4 followed by the rapid label's first character, with the trailing " / "
       // removed.
       if (value.endsWith(" / ")) {
           value = value.substring(0, value.length()-3);
       }
       return value;

  }
  
  /**
   * Turns a yyyyMMdd day key into AppUtils.formatDayLabel text; on a parse error the key is
   * returned unchanged.
   */
  private String formatDate (String isodate){
		SimpleDateFormat pFormat = new SimpleDateFormat("yyyyMMdd");
		String p = isodate;
		try {
			p = AppUtils.formatDayLabel(this,pFormat.parse(isodate), false);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return p;
  }
   
    /**
     * Pre-decrement: from 2, the first call leaves 1 and does nothing, and the second leaves 0 and
     * starts ExportTask. Both callers run on the main thread, so the count is never changed
     * concurrently.
     */
    private void chartSaved() {
    	if (--pendingCharts == 0) new ExportTask().execute();
    }

    /**
     * -1 gives an empty name; any other value is used directly as an index into categories_array.
     */
    private String categoryName (Integer category){
    	String resultado = "";  	
    	String[] categorias = getResources().getStringArray(R.array.categories_array);
    	if (category != -1) resultado = categorias[category];   	
    	return resultado;
    }

	/**
	 * Maps an axis position to a fixed list of labels by truncating the position to an int.
	 */
	public class StringAxisFormatter implements IAxisValueFormatter {

		private String[] labels;

		public StringAxisFormatter(String [] _labels) {
			this.labels = _labels;
		}

		/**
		 * Example: with 12 labels, 3.0 gives labels[3], 11.9 gives labels[11] and 12 gives an
		 * empty string; -0.5 truncates to 0 and gives labels[0].
		 */
		@Override
		public String getFormattedValue(float value, AxisBase axis) {

			// "value" represents the position of the label on the axis (x or y)
			return labels.length > 0 && value < labels.length && (int) value > -1 ? labels[(int) value] : "";
		}
	}

	
    
}
