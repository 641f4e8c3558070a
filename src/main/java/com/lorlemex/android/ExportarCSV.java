/*
 * Exports the saved controles records between two chosen dates, either as a semicolon-separated
 * CSV or as a landscape A4 PDF, and then sends the file through a share chooser, the Gmail compose
 * screen and/or Dropbox. The PDF comes in two layouts: a list with one row per record and up to
 * three chart images, or a grid with one row per day. The menu action first parses the two date
 * buttons and builds three charts that save PNG files. It then starts ExportTask, whose background
 * call to exportData reads the checkboxes, fetches the records and passes them to writeCsv,
 * writePdf or writeGridPdf. fileTimestamp and displayTimestamp are fixed in onCreate and link the
 * local file names, the Dropbox names and the PDF page headers. writePdf can only find the chart
 * images because loadCharts runs before the task starts, and closeUnfinished removes a PDF that an
 * error left open.
 */
package com.lorlemex.android;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dropbox.sync.android.DbxAccountManager;
import com.dropbox.sync.android.DbxFile;
import com.dropbox.sync.android.DbxFileSystem;
import com.dropbox.sync.android.DbxPath;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.io.ByteArrayOutputStream;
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

/**
 * Export screen. The user picks a date range, CSV or PDF (list or grid layout), and delivery by
 * share, Gmail and/or Dropbox. Files go to lorlemex/CSV or lorlemex/PDF on external
 * storage, named SD-<fileTimestamp>.
 */
public class ExportarCSV extends GAnalyticsActivity {
	//ui elements
    ProgressDialog progressDialog;
	
    //data records
    private com.android.dataframework.b userRecord;
    /**
     * Set in onCreate from a_2.b().b("config", "", "") and set again in setupBarChart. writePdf
     * and writeGridPdf take gl_baja, gl_alta, gl_muyalta and the glucosa, insulin_decimal and ch
     * flags from whichever copy was set last.
     */
    private com.android.dataframework.b configRecord;
    
    //other
    private DbxAccountManager dropboxManager;
    /**
     * Both strings are made from one currentTimeMillis value in onCreate. fileTimestamp names
     * every export file and the Dropbox copies, and displayTimestamp goes into each PDF page
     * header. Since they are fixed when the screen is created, every export from one screen
     * instance writes to the same path, and the truncating FileOutputStream lets a later export
     * replace the earlier file.
     */
    String fileTimestamp, displayTimestamp;
    /**
     * Cleared just before each ExportTask starts. writePdf or writeGridPdf set it to true when
     * launching the PDF viewer component throws ActivityNotFoundException.
     */
    Boolean readerNotFound;
    
	//charts
	private BarChart barChart;
	/**
	 * Each chart view is looked up in its setup method and saves its image in /lorlemex/graficas
	 * as g01, g02 or g03. addChartImages reads those PNG files back into the list PDF.
	 */
	private LineChart lineChart;
	private PieChart pieChart;
	
	/**
	 * The order matters here. The data framework is set up before userRecord and configRecord are
	 * read, and userRecord must exist before setupViews uses it to decide whether the Dropbox row
	 * is shown. The timestamps are set last and stay the same for the life of this screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
		// force portrait orientation
	    setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);		
				
		// change ActionBar style to the custom style
    	View view = getWindow().findViewById(android.R.id.title);
    	// The title view may not be present, so the view and its parent are both checked before
    	// the parent's background is tinted.
    	if (view != null){
    	    ViewParent parent = view.getParent();
    	    if ( parent !=null && parent instanceof View){
    	        ((View)parent).setBackgroundColor(Color.rgb(135, 196, 231));
    	    }
    	}

        //set content file
	    setContentView(R.layout.exportarcsv);

	    //title
	    this.setTitle(getString(R.string.export_title));

	    // init the dataframework
	    try {
		    // An exception during this setup is only printed, and execution goes on to the record
		    // reads below.
		    com.android.dataframework.a_2 df = com.android.dataframework.a_2.b();
		    df.a(this, "com.lorlemex.android");	    	    	   
	    } catch (Exception ex) {
	    	ex.printStackTrace();
	    }
	    
	    // get the user's configuration
	    userRecord = com.android.dataframework.a_2.b().b("user", "", "");
	    configRecord = com.android.dataframework.a_2.b().b("config", "", "");

	    // getInstance runs inside a catch-all. If it throws, dropboxManager stays null and the
	    // screen still opens; exportData only uses it when the Dropbox box is checked.
	    try {
	    	//init dropbox manager
	    	dropboxManager = DbxAccountManager.getInstance(getApplicationContext(),"YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
	    } catch (Exception ex) {}
	    	    
	    //setup the interface
	    setupViews();
	    
	    //set the timestamp
	    Long tsLong = System.currentTimeMillis();
	    // Example: a screen created at 14:05 gets a fileTimestamp ending in _14-05 and a
	    // displayTimestamp ending in 14:05. The underscore and hyphens keep spaces and colons out
	    // of the file name.
	    fileTimestamp = (new SimpleDateFormat("dd-MM-yyyy_HH-mm")).format(tsLong);
	    displayTimestamp = (new SimpleDateFormat("dd-MM-yyyy HH:mm")).format(tsLong);	    
	}
	
	/**
	 * Pairs with onCreate. The object from a_2.b() that received a(this, package name) there
	 * receives the no-argument a() here, after the superclass teardown.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();

        com.android.dataframework.a_2 df = com.android.dataframework.a_2.b();
        df.a();
	}
	
    /**
     * Adds the single export action with id 1000, which onOptionsItemSelected checks for. It shows
     * in the action bar when there is room and otherwise goes to the overflow menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuItemCompat.setShowAsAction(
    		menu.add(Menu.NONE, 1000, 0, R.string.export)
      			.setIcon(R.drawable.abc_ic_cab_done_holo_dark), MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);          
    	
    	return true;
    }	
        
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only when the export task was started. A date that fails to parse breaks
        // out of the switch with result still false, so no progress dialog, charts or task are
        // created.
        boolean result = false;
        
        switch (item.getItemId()) {
        case 1000:			
        	//create the base folder	
			File sdRoot = new File(Environment.getExternalStorageDirectory(), "lorlemex");
	    	// mkdirs also creates any missing parent folders. Its boolean result is ignored here.
	    	if (!sdRoot.exists()) {
	    		sdRoot.mkdirs();
	    	}

	    	//check date validity
    		final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");    		
    		// The buttons hold dd/MM/yyyy text written by setupViews and by the date listeners.
    		// Parsing gives local midnight of each day, so toDate is the start of the last chosen
    		// day.
    		Date fromDate, toDate;
    		
		    // text boxes			    
		    Button fromButton = (Button) findViewById(R.id.export_from);
		    try {
				fromDate = formatter.parse(fromButton.getText().toString());
			} catch (ParseException e) {
				// A parse failure leaves the switch right away. Nothing has been shown yet, so
				// there is nothing to undo.
				break;
			}
		    
		    Button toButton = (Button) findViewById(R.id.export_to);
		    try {
				toDate = formatter.parse(toButton.getText().toString());
			} catch (ParseException e) {
				break;
			}
		    
		    //progress
	        progressDialog = new ProgressDialog(ExportarCSV.this);
	        // The dialog is closed by exportData at the end of a successful run, and by
	        // ExportTask.onPostExecute in every case where it is still showing.
	        progressDialog.setMessage(getString(R.string.export_db));
	        progressDialog.show();
	        
	        //create some charts in order to export them
			loadCharts(fromDate.getTime(), toDate.getTime());
		    
		    //launch the export task
	        readerNotFound = false;
		    // loadCharts has already run on this thread, so g01 to g03 are saved before the task's
		    // writePdf looks for them. readerNotFound was cleared for this run.
		    new ExportTask(this).execute();

		    result = true;
			break;
		    	
        // other items, run the default handler
        default:
            // Every other menu id goes to the superclass, which decides the return value.
            result = super.onOptionsItemSelected(item);
        }
    	
        return result;
    }
    
	/**
	 * Click handler for the CSV box. It keeps the CSV and PDF boxes opposite, so unchecking one
	 * checks the other and these handlers never leave both on or both off. The llViewPDF and
	 * llPDFtype rows are shown only while PDF is the checked format.
	 */
	public void csvYES(View target) {				
			boolean checked = ((CheckBox) findViewById(R.id.csv_yes)).isChecked();
	
			//determinar el checkbox que se ha seleccionado
			if (checked){
				((CheckBox) findViewById(R.id.pdf_yes)).setChecked(false);
				
			    LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.llViewPDF);
			    mLinearLayout.setVisibility(View.GONE);
			    
				LinearLayout mLinearLayout2 = (LinearLayout) findViewById(R.id.llPDFtype);
				mLinearLayout2.setVisibility(View.GONE);
			}
			else {
				((CheckBox) findViewById(R.id.pdf_yes)).setChecked(true);
				
			    LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.llViewPDF);
			    mLinearLayout.setVisibility(View.VISIBLE);
			    
				LinearLayout mLinearLayout2 = (LinearLayout) findViewById(R.id.llPDFtype);
				mLinearLayout2.setVisibility(View.VISIBLE);
			}
	}


	/**
	 * Mirror of csvYES driven by the PDF box. Checking it clears CSV and shows llViewPDF and
	 * llPDFtype; unchecking it checks CSV again and hides both rows.
	 */
	public void pdfYES(View target) {				
		boolean checked = ((CheckBox) findViewById(R.id.pdf_yes)).isChecked();

		//determinar el checkbox que se ha seleccionado
		if (checked){
			((CheckBox) findViewById(R.id.csv_yes)).setChecked(false);
			
		    LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.llViewPDF);
		    mLinearLayout.setVisibility(View.VISIBLE);
		    
			LinearLayout mLinearLayout2 = (LinearLayout) findViewById(R.id.llPDFtype);
			mLinearLayout2.setVisibility(View.VISIBLE);			
			}
			else {
				((CheckBox) findViewById(R.id.csv_yes)).setChecked(true);
				
			    LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.llViewPDF);
			    mLinearLayout.setVisibility(View.GONE);
			    
				LinearLayout mLinearLayout2 = (LinearLayout) findViewById(R.id.llPDFtype);
				mLinearLayout2.setVisibility(View.GONE);
			}
	}	

	/**
	 * Each listener is created once with this activity. onCreateDialog passes them to the pickers,
	 * and a picked date is written back to export_from or export_to as dd/MM/yyyy, the same format
	 * the parsers expect.
	 */
	private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateListener(this);
	private DatePickerDialog.OnDateSetListener toDateListener = new ToDateListener(this);

	/**
	 * Ids 100 and 101 come from FromButtonClickListener and ToButtonClickListener. With the
	 * managed showDialog API the platform calls this only the first time an id is shown and then
	 * reuses that dialog, so each picker opens at the date its button held at that first opening.
	 * The method returns null when the text does not parse or the id is unknown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog d = null;
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		Date fechaDate;
		
		switch (id) {
		case 100:
			Button fromButton = (Button) findViewById(R.id.export_from);
			try {
				fechaDate = formatter.parse(fromButton.getText().toString());
			} catch (ParseException e1) {
				break;
			}
			// Date.getYear counts from 1900 and getMonth from 0, and DatePickerDialog also takes a
			// 0-based month. So only the year needs 1900 added back; the listeners add 1 to the
			// month when they write the text.
			d = new DatePickerDialog(ExportarCSV.this, fromDateListener, fechaDate.getYear()+1900, fechaDate.getMonth(), fechaDate.getDate());
			break;
		case 101:
			Button toButton = (Button) findViewById(R.id.export_to);
			try {
				fechaDate = formatter.parse(toButton.getText().toString());
			} catch (ParseException e1) {
				break;
			}
			// Same construction for the end date, bound to toDateListener so the result goes to
			// export_to.
			d = new DatePickerDialog(ExportarCSV.this, toDateListener, fechaDate.getYear()+1900, fechaDate.getMonth(), fechaDate.getDate());
			break;		
		}
		return d;
	}
	
	/*
	 * setupViews
	 * 
	 * Prepara la interfaz según el usuario
	 * - Si el usuario no utiliza Dropbox, escondemos los checkboxes correspondientes
	 * - Establecemos valores iniciales de rango de fechas 
	 */
	protected void setupViews() {
		//Si el usuario no utiliza Dropbox, escondemos los checkboxes correspondientes
	    if (userRecord.a("dropbox")==0) {
	    	// When a("dropbox") on userRecord returns 0, the whole llDropbox row is hidden from
	    	// the form.
	    	LinearLayout mLinearLayout3 = (LinearLayout) findViewById(R.id.llDropbox);
	    	mLinearLayout3.setVisibility(View.GONE);	    	
	    }
	    
	    //Establecemos valores iniciales de rango de fechas (última semana)
	    Calendar c = Calendar.getInstance();
	    // Same dd/MM/yyyy pattern as every parser in this class, so the initial texts parse
	    // without error later.
	    final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	    
	    //set initial date texts 
	    Button fromButton = (Button) findViewById(R.id.export_from);
	    // Each button opens its own date picker through showDialog, with id 100 for the start and
	    // 101 for the end.
	    fromButton.setOnClickListener(new FromButtonClickListener(this));

	    Button toButton = (Button) findViewById(R.id.export_to);
	    toButton.setOnClickListener(new ToButtonClickListener(this));
	    
	    // The end text is set before the calendar is moved back, so it shows today and the start
	    // text shows seven days earlier. Calendar.add rolls the month when needed: day 3 of a
	    // month that follows a 31-day month becomes day 27 of that earlier month.
	    toButton.setText(formatter.format(c.getTime()));
	    c.add(Calendar.DAY_OF_MONTH, -7);
	    fromButton.setText(formatter.format(c.getTime()));
	}
	
//-------------------------Exportamos los datos--------------------------
	
	/*
	 * exportData
	 * 
	 * Exporta los datos de las fechas elegidas y por las vías elegidas por el usuario
	 */
	final Boolean exportData() {
	    //get the checks
		Boolean emailYes = ((CheckBox) findViewById(R.id.email_yes)).isChecked();
		// Called from ExportTask.doInBackground, and reads each checkbox state at that moment.
		// pdfYes chooses PDF over CSV, and pdftype then chooses the grid layout over the list.
		// emailYes, shareYes and dropboxYes are checked one after another, so several ways of
		// sending can run in one export.
		Boolean shareYes = ((CheckBox) findViewById(R.id.share_yes)).isChecked();
		Boolean pdfYes = ((CheckBox) findViewById(R.id.pdf_yes)).isChecked();
		Boolean dropboxYes = ((CheckBox) findViewById(R.id.dropbox_yes)).isChecked();
		Boolean pdftype = ((CheckBox) findViewById(R.id.pdftype)).isChecked();
				
		//text boxes
		Date fromDate, toDate;
		// The button text is parsed again here instead of reusing the dates from
		// onOptionsItemSelected. A failed parse returns false, which makes ExportTask show the
		// sinInformacion toast.
		final DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		
	    Button fromButton = (Button) findViewById(R.id.export_from);
	    try {
			fromDate = formatter.parse(fromButton.getText().toString());
		} catch (ParseException pe) {
			return false;
		}
	    
	    Button toButton = (Button) findViewById(R.id.export_to);
	    try {
			toDate = formatter.parse(toButton.getText().toString());
		} catch (ParseException pe) {
			return false;
		}
			
		try {
				// Both the CSV and the PDF folders are created whatever format is chosen; mkdirs
				// does nothing when a folder already exists.
				String extStoreDir = Environment.getExternalStorageDirectory().toString();
				
				//crear las carpetas
				File sdAppDirCSV = new File(extStoreDir+"/lorlemex/CSV");
		    	sdAppDirCSV.mkdirs();	    	
		    	File sdAppDirPDF = new File(extStoreDir+"/lorlemex/PDF");
		    	sdAppDirPDF.mkdirs();
		    	
		    	//some file names
		    	String pdfFileName = Environment.getExternalStorageDirectory() + "/lorlemex/PDF/SD-" + fileTimestamp + ".pdf";
		    	File pdfFileFile = new File(pdfFileName);
		    	String csvFileName = Environment.getExternalStorageDirectory() + "/lorlemex/CSV/SD-" + fileTimestamp + ".csv";
		    	File csvFileFile = new File(csvFileName);
		    	
		    	//recuperar la lista de controles
		    	List<com.android.dataframework.b> controles = com.android.dataframework.a_2.b().a("controles", "fecha >= " + fromDate.getTime() + " AND fecha <= " + toDate.getTime(), "fecha, hora");
		    	
		    	//exportar solo si hay datos
		    	if (controles != null) {
		    		// a("controles", ...) is given a condition on fecha between the two parsed
		    		// times, both ends included, and the order text "fecha, hora". When the result
		    		// is null or empty nothing is written or sent, yet the method still reaches
		    		// return true, so no toast appears.
		    		if (controles.size() > 0) {
		    			//escribir el fichero
		    			if (pdfYes) {
		    				// The PDF writers return nothing. Their errors are printed inside
		    				// them, and closeUnfinished removes a PDF left half written. Only the
		    				// CSV branch below checks the result on disk.
		    				if (pdftype) {
		    					writeGridPdf(controles, fromDate.getTime(), toDate.getTime());	
		    				}
		    				else {
		    					writePdf(controles, fromDate.getTime(), toDate.getTime());
		    				}
		    			} else {
		    				writeCsv(controles);
		    				// writeCsv deletes its file after an IOException, so a missing file
		    				// here means the write failed and the export stops before anything is
		    				// sent.
		    				if (!csvFileFile.exists()) {
		    					return false;
		    				}
		    			}
		    			
		    			//enviar el fichero
		    			if (shareYes) {
		    				// Share path: ACTION_SEND carrying a FileProvider content URI under
		    				// the authority com.lorlemex.android, which must match the provider
		    				// declared for the app. The chooser lists every app that accepts the
		    				// given MIME type.
		    				if (pdfYes) {
							   	Intent sendIntent = new Intent(Intent.ACTION_SEND);
							   	// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET marks the receiving screen
							   	// to be cleared from this task when the task is next reset, for
							   	// example by relaunching from the launcher.
							   	sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
							    sendIntent.setType("application/pdf");								    
								sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.lorlemex.android", pdfFileFile));
							    // EXTRA_EMAIL holds one empty recipient and EXTRA_TEXT is empty,
							    // so the receiving app fills both in. Only the subject comes from
							    // resources.
							    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
							    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
							    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
							    
							    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
		    				} else {
							   	Intent sendIntent = new Intent(Intent.ACTION_SEND);
							   	sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
							    // Same request as the PDF branch, with type application/csv and
							    // the CSV file's URI.
							    sendIntent.setType("application/csv");								    
								sendIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.lorlemex.android", csvFileFile));
							    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
							    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
							    sendIntent.putExtra(Intent.EXTRA_TEXT, "");
							    
							    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
		    				}
		    			}

		    			//enviar el fichero por email
		    			if (emailYes) {
		    				// The email path names the Gmail compose activity by package and
		    				// class, so no chooser appears. If that activity is not installed,
		    				// ActivityNotFoundException is caught and the gmail404 toast is shown,
		    				// and the export goes on to the Dropbox step.
		    				if (pdfYes) {
		        				try
		        				{
		                            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		                            emailIntent.setType("application/pdf");
		                            emailIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");                        
		                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
		                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.subject));
		                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");		                            
		                           	emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pdfFileName)));

		                           	startActivity(emailIntent);
		                        }
		                        catch(ActivityNotFoundException e)
		                        {
		                        	e.printStackTrace();
		                        	Toast.makeText(this, R.string.gmail404, Toast.LENGTH_SHORT).show();
		                        }
		    				} else {
		        				try
		        				{
		                            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		                            emailIntent.setType("application/csv");
		                            emailIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");                        
		                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
		                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.subject));
		                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");		                            
		                           	emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(csvFileName)));

		                           	startActivity(emailIntent);
		                        }
		                        catch(ActivityNotFoundException e)
		                        {
		                        	e.printStackTrace();
		                        	Toast.makeText(this, R.string.gmail404, Toast.LENGTH_SHORT).show();
		                        }		    					
		    				}
		    			}

		    			//enviar el fichero a Dropbox
		    			if (dropboxYes) {
		    				// Dropbox path: a file named Android_Export_ plus fileTimestamp, with
		    				// the matching extension, is created, filled from the local file and
		    				// closed in finally even when the copy throws. An IOException from
		    				// these calls reaches the outer catch and makes exportData return
		    				// false.
		    				if (pdfYes) {
				    			// The linked account comes from the manager built in onCreate.
				    			DbxFileSystem dbxFs = DbxFileSystem.forAccount(dropboxManager.getLinkedAccount());
				    		    DbxFile dfile = dbxFs.create(new DbxPath("Android_Export_" + fileTimestamp + ".pdf"));
				    		    try {
						    		dfile.writeFromExistingFile(pdfFileFile, false);
				    		    } finally {
				    		    	dfile.close();
				    		    }		    					
		    				} else {
				    			DbxFileSystem dbxFs = DbxFileSystem.forAccount(dropboxManager.getLinkedAccount());
				    		    DbxFile dfile = dbxFs.create(new DbxPath("Android_Export_" + fileTimestamp + ".csv"));
				    		    try {
						    		dfile.writeFromExistingFile(csvFileFile, false);
				    		    } finally {
				    		    	dfile.close();
				    		    }	
		    				}
		    			}
		    		}
		    	}
			} catch (IOException io) {
				return false;
			}		

			//hide the progress dialog
			if (progressDialog.isShowing()) {
				// The dialog is also closed in onPostExecute, where the isShowing check skips it
				// if it was already closed here.
				progressDialog.dismiss();
			}    			

			// Reached after a successful write and send, and also when the record list was empty.
			return true;
	}
	
	/*
	 * writeCsv
	 * 
	 * Escribe un fichero CSV con los datos de la lista especificada
	 */
private void writeCsv(List<com.android.dataframework.b> cursor) {
		
		// Builds the same path that exportData checks afterwards. A null or empty list creates no
		// file.
		File exportDir = Environment.getExternalStorageDirectory();
    	String tmpFile = "/lorlemex/CSV/SD-" + fileTimestamp + ".csv";
	    File file = new File(exportDir, tmpFile);
	    if (cursor != null) {
	    	int numRows = cursor.size();
	    	
		    try {
		        if (numRows > 0) {				    
				    final SimpleDateFormat timeFmt = new SimpleDateFormat("HH:mm");
				    
				    // The writer uses ';' as the field separator and UTF-8 text, so localized
				    // headers and comments keep their characters. close runs in finally so the
				    // stream is released even when a record fails, and a failure to open the
				    // stream falls into the catch below.
				    com.csvreader.CsvWriter csvWriter = new com.csvreader.CsvWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"), ';');
				    try {
				    
				    // Twelve header columns, in the same order as rowData below. Only id is a
				    // literal; the others come from localized resources.
				    String arrHeader[] = { 
				    			"id", 
				    			getString(R.string.export_date),
				    			getString(R.string.export_time),
				    			getString(R.string.category_prompt),
				    			getString(R.string.comida),
				    			getString(R.string.glucosa),
				    			getString(R.string.insulina_rapida),
				    			getString(R.string.insulina_lenta),
				    			getString(R.string.hidratos),
				    			getString(R.string.ejercicio),
				    			getString(R.string.comentarios),
				    			getString(R.string.auto)
							};
				    csvWriter.writeRecord(arrHeader);
				    
				    // One output line per record, in the order the list was given, which
				    // exportData asks for as fecha, then hora.
				    for (com.android.dataframework.b control : cursor) {
	    				//row'ish data
					    long xFecha = control.c("fecha");
					    long xHora = control.c("hora");
	    			    String xValorGlucosa = "";
	    			    int xAntesDesp = control.a("cuando");
					    Integer xIngesta = control.a("ingesta");
					    float xGlucosa = control.e("glucosa");
					    // An e("glucosa") value of -1 leaves the glucose cell empty. Any other
					    // value is written as the text returned by b("glucosa").
					    if (xGlucosa != -1) xValorGlucosa = control.b("glucosa");

					    String xAuto = control.b("auto");

					    //write a new line
			    		String entryLabel = getString(R.string.antesde); 
					    // An a("cuando") value of 0 gives the antesde label and any other value
					    // gives despuesde. The cell holds the raw b("cuando") text, a dot and that
					    // label, for example 0 followed by a dot and the antesde text.
					    if (xAntesDesp != 0) entryLabel = getString(R.string.despuesde);
					    
					    // control.b() fills the id column. fecha goes through AppPrefs.formatDate
					    // with style 0 and hora through the HH:mm formatter in local time. The
					    // ingesta cell joins the raw text and getCategoryName, so the ingesta
					    // value must be a valid index into categories_array.
					    String rowData[] = { 
					    		String.valueOf(control.b()) , 
					    		AppPrefs.formatDate(xFecha,0),  
					    		String.valueOf(timeFmt.format(xHora)),
					    		control.b("cuando") + "." + entryLabel,
					    		control.b("ingesta") + "." + getCategoryName(xIngesta),
					    		xValorGlucosa,
					    		control.b("rapida"),
					    		control.b("lenta"),
					    		control.b("hidratos"),
					    		control.b("ejercicio"),
					    		control.b("comentarios"),
					    		xAuto.equals("N") ? getString(R.string.dlgNo) : getString(R.string.dlgYes)
								};
					    // The auto column becomes dlgNo only for the exact text N, and dlgYes for
					    // any other value.
					    csvWriter.writeRecord(rowData);					    
				    }
				    
				    } finally {
				    	csvWriter.close();
				    }
		        }
		    } catch (IOException io) {
		    	// After an IOException the partial file is deleted, so exportData's exists() check
		    	// fails; the exception itself is not rethrown.
		    	file.delete();
		    	
		    }	    	
	    }
	}

/*
 * writePdf
 * 
 * Escribe un fichero PDF con los datos de la lista especificada
 */
private void writePdf(List<com.android.dataframework.b> cursor, long fromDate, long toDate) {
	//basic variables
	String tmpFile = Environment.getExternalStorageDirectory() + "/lorlemex/PDF/SD-" + fileTimestamp + ".pdf";
	// Landscape A4 (A4 rotated, 842 by 595 points), with left and right margins of 30, a top
	// margin of 40 and a bottom margin of 30. The page events draw in the top and bottom margins.
	Document document = new Document(PageSize.A4.rotate(), 30, 30, 40, 30);
	Font font9r = new Font(Font.HELVETICA, 9);
	
	try {
		// create the writer
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(tmpFile));
		// The events object is registered before document.open, so every page, the first included,
		// ends with the header and page number.
		ListPdfPageEvents events = new ListPdfPageEvents(this);
		
		// Indicamos la caja de impresión
        writer.setBoxSize("art", new Rectangle(0, 0, PageSize.A4.getHeight(), PageSize.A4.getWidth()));

	    // The art box set just above covers the whole rotated page, A4's height wide and A4's
	    // width high. ListPdfPageEvents reads it back with getBoxSize to place its text.
	    writer.setPageEvent(events);
	    document.open();
      
	    //metadata
	    addMetadata(document);
	    
	    //charts
	    addChartImages(document,writer,fromDate,toDate);
	    
	    //data rows
	    if (cursor != null) {	    	
	    	// The charts go in before the table. When at least one image was added, addChartImages
	    	// starts a new page, so the table begins on page 2.
	    	int numRows = cursor.size();
		    
	    	if (numRows > 0) {
			    final SimpleDateFormat timeFmt = new SimpleDateFormat("HH:mm");

			    //Create a table
				PdfPTable table = null;
    			// Nine columns whose relative widths add up to 1070 and fill the full page width.
    			// The comments column takes the largest share, 300 of 1070.
    			table = new PdfPTable(9);
    			table.setWidthPercentage(100);
    			table.setWidths(new int[]{100,70,160,80,80,100,80,100,300});
    			
    			//headers
				java.awt.Color grayColor = new java.awt.Color(220,220,220);
		        
				//Cabeceras centradas con fondo gris
				PdfPCell c1 = new PdfPCell(new Phrase(getString(R.string.export_date),font9r));
		        // Each header cell is centered on light gray. The column order here must match the
		        // order in which each record's cells are added below.
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.hora),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);		        
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.control),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.glucosa),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.rapida),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.insulina_mixta),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.lenta),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.hidratos),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        c1 = new PdfPCell(new Phrase(getString(R.string.comentarios),font9r));
		        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		        c1.setBackgroundColor(grayColor);
		        table.addCell(c1);
		        
		        // One header row, repeated at the top of each page the table continues onto.
		        // Clearing the default background keeps the cells added with a bare Phrase white.
		        table.setHeaderRows(1);
		        table.getDefaultCell().setBackgroundColor(null);
			    
			    // State for the daily summary. currentDate is the formatted date of the rows being
			    // printed and starts empty. glucoseAvg holds a running sum, not an average, until
			    // it is divided by glucoseCount.
			    String currentDate = "";
			    float glucoseAvg = 0;
			    int glucoseCount = 0;
			    for (com.android.dataframework.b control : cursor) {
    				//row'ish data
				    long xFecha = control.c("fecha");
				    long xHora = control.c("hora");
    			    int xAntesDesp = control.a("cuando");
				    Integer xIngesta = control.a("ingesta");
				    float xGlucosa = control.e("glucosa");

				    float xInsulinaMixta = control.e("mixta");
				    float xInsulinaRapida = control.e("rapida");
				    float xInsulinaLenta = control.e("lenta");
				    float xHidratos = control.e("hidratos");
				    				    
				    //date
			    	AppLog.log("Linea: " + 1);
			    	
			    	// A new formatted date starts a new day block. Unless currentDate still holds
			    	// its empty start value, the previous day's summary (when it had a reading)
			    	// and a borderless full-width spacer are added and the sums are reset, then
			    	// the date cell is written. A record on the same date gets a blank borderless
			    	// first cell instead.
			    	if (!currentDate.equals(AppPrefs.formatDate(xFecha,0))) {
				    	//Hay un cambio de día
				    	if (!currentDate.equals("")) {
					    	//Imprimimos resumen si ha habido al menos una lectura
				    		if (glucoseCount > 0) {
				    			///Celda vacía
				    			c1 = new PdfPCell(new Phrase(""));
				    			// The summary row is one blank cell plus one cell spanning 8
				    			// columns. It fills the 9 columns exactly, so the next record
				    			// starts in the first column.
				    			c1.setBorder(Rectangle.NO_BORDER);
						        table.addCell(c1);			    				
				    			
				    			//Celda con la media de ese día en la glucosa
				    			AppLog.log("Hay un cambio de dia, imprimir resumen de la media " + (glucoseAvg / glucoseCount));
				    			// Example: readings of 100 and 140 add up to 240 with a count of
				    			// 2, so the cell shows the glu_average_today text followed by 120.
				    			c1 = new PdfPCell(new Phrase(
			    						getString(R.string.glu_average_today) + " " + String.valueOf(Math.round(glucoseAvg / glucoseCount))
			    						,font9r));
					            c1.setColspan(8);
					            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
						        table.addCell(c1);
				    		}
				    		
				    		//Salto de línea
				    		c1 = new PdfPCell(new Phrase(""));
				    		// The spacer spans all 9 columns and has no border, which leaves a gap
				    		// between day blocks.
				    		c1.setColspan(9);
				    		c1.setBorder(Rectangle.NO_BORDER);
					        table.addCell(c1);				    		
					        
					        //reinicio variables
					        glucoseCount = 0;
					        glucoseAvg = 0;
				    	}
				    	
				    	//Actualizamos la fecha actual
					    currentDate = AppPrefs.formatDate(xFecha,0);
					    // Written after the summary and spacer, so the date sits in the first cell
					    // of the new day's first row.
					    table.addCell(new Phrase(currentDate, font9r));
			    	} else {
				    	//no hay cambio de día
			    		c1 = new PdfPCell(new Phrase(""));
			    		c1.setBorder(Rectangle.NO_BORDER);
				        table.addCell(c1);			    				
			    	}

				    //sumar la glucosa
				    if (xGlucosa > 0) {
				    	// Only glucose above 0 counts toward the day's average. A record with 0 or
				    	// -1 still gets a row but does not change the mean or the count.
				    	glucoseAvg = glucoseAvg + xGlucosa;
				    	glucoseCount++;
				    }
			    	
				    //time
				    String strContent = "";
				    // hora is formatted as HH:mm in local time and centered.
				    strContent = timeFmt.format(xHora);
		    		c1 = new PdfPCell(new Phrase(strContent,font9r));
		            c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		    		table.addCell(c1);
		    		
			    	//Antes-Desp-Into
				    strContent = "";
				    // The control cell joins the antesde or despuesde string, chosen by
				    // a("cuando") being 0 or not, with the category name that getCategoryName
				    // takes from categories_array.
				    if (xAntesDesp == 0) {
				    	strContent = getString(R.string.antesde) + " " + getCategoryName(xIngesta);
				    } else {
				    	strContent = getString(R.string.despuesde) + " " + getCategoryName(xIngesta);
				    }
		    		c1 = new PdfPCell(new Phrase(strContent,font9r));
		            c1.setHorizontalAlignment(Element.ALIGN_LEFT);
			        table.addCell(c1);

		    		//Límites de glucosa
		       	    Font font9ralto = new Font(Font.HELVETICA, 9, Font.NORMAL, java.awt.Color.RED);
					
				    //Valor de la glucosa
				    if (configRecord.a("glucosa") == 0) {
				    	// When a("glucosa") on configRecord is 0, the value is printed as a whole
				    	// number and compared with gl_alta directly. Otherwise both sides go
				    	// through AppPrefs.convertGlucose and one decimal is shown. Only values
				    	// strictly above gl_alta use the red font, so a value equal to the limit
				    	// keeps the normal font.
				    	if (xGlucosa > configRecord.e("gl_alta")) {				    		
				    		c1 = new PdfPCell(new Phrase(String.format("%.0f",xGlucosa),font9ralto));
				    	} else {
				    		c1 = new PdfPCell(new Phrase(String.format("%.0f",xGlucosa),font9r));
				    	}
				    } else {
				    	if (AppPrefs.convertGlucose(xGlucosa) > AppPrefs.convertGlucose(configRecord.e("gl_alta"))) {
				    		c1 = new PdfPCell(new Phrase(String.format("%.1f",AppPrefs.convertGlucose(xGlucosa)),font9ralto));				    		
				    	} else {
				    		c1 = new PdfPCell(new Phrase(String.format("%.1f",AppPrefs.convertGlucose(xGlucosa)),font9r));				    		
				    	}
				    }
		            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			        table.addCell(c1);
			        
				    //Valores de insulina
			        String strInsulinaRapida = "";
			        String strInsulinaLenta = "";
			        String strInsulinaMixta = "";
			        // With a("insulin_decimal") equal to 0, each dose is rounded with Math.round,
			        // so 2.5 becomes 3 because rounding goes half up. Otherwise two decimals are
			        // kept, as in 2.50.
			        if (configRecord.a("insulin_decimal")==0) {
			        	strInsulinaRapida = String.valueOf(Math.round(xInsulinaRapida));
			        	strInsulinaLenta = String.valueOf(Math.round(xInsulinaLenta));
			        	strInsulinaMixta = String.valueOf(Math.round(xInsulinaMixta));
			        } else {
			        	strInsulinaRapida = String.format("%.2f",xInsulinaRapida);
			        	strInsulinaLenta = String.format("%.2f",xInsulinaLenta);
			        	strInsulinaMixta = String.format("%.2f",xInsulinaMixta);
			        }
		    		// The cells are added as rapida, mixta, lenta to match the header order, even
		    		// though the strings above are built in a different order.
		    		c1 = new PdfPCell(new Phrase(strInsulinaRapida,font9r));
		            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			        table.addCell(c1);
		    		c1 = new PdfPCell(new Phrase(strInsulinaMixta,font9r));
		            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);		    		
			        table.addCell(c1);
		    		c1 = new PdfPCell(new Phrase(strInsulinaLenta,font9r));
		            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);		    		
			        table.addCell(c1);

			        //Cantidad de hidratos					    				    					    
				    if (configRecord.a("ch") == 0) {
			    		// With a("ch") equal to 0, the b("hidratos") text is printed as it is.
			    		// Otherwise the e("hidratos") number is divided by ten and shown with one
			    		// decimal, so 45 becomes 4.5.
			    		c1 = new PdfPCell(new Phrase(control.b("hidratos"),font9r));					    			    		
				    } else {
				    	c1 = new PdfPCell(new Phrase(String.format("%.1f", xHidratos / 10),font9r));					    			    		
				    }
		            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			        table.addCell(c1);
			        
			        //Comentarios
		    		table.addCell(new Phrase(control.b("comentarios"),font9r));
			    }
			    
			    //Si tenemos al menos una glucosa, entonces
		    	if (glucoseCount > 0) {
			    	//Creamos la celda vacía
	    			c1 = new PdfPCell(new Phrase(""));
	    			// The loop prints a summary only when the date changes, so the last day's
	    			// summary is added here, after the loop, with the same blank cell plus
	    			// 8-column layout.
	    			c1.setBorder(Rectangle.NO_BORDER);
			        table.addCell(c1);			    				
	    			
	    			//Creamos la celda con el resumen de la glucosa
	    			AppLog.log("Hay un cambio de dia, imprimir resumen de la media " + (glucoseAvg / glucoseCount));
	    			c1 = new PdfPCell(new Phrase(
		    						getString(R.string.glu_average_today) + " " + String.valueOf(Math.round(glucoseAvg / glucoseCount))
		    						,font9r));
		            c1.setColspan(8);
		            c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
			        table.addCell(c1);
		    	}

			    //add the table to the document
			    document.add(table);
	    	    AppLog.log("document.add(table)");
	    	}
	    }
		
		// Closing writes the file. On this normal path the document is no longer open when
		// closeUnfinished runs in finally, so the file is kept.
		document.close();
	    AppLog.log("document.close();");

	    //view the file?
		boolean viewPdf = ((CheckBox) findViewById(R.id.viewpdf_yes)).isChecked();
	    AppLog.log(tmpFile);
		if (viewPdf) {
			try {
				Intent intent = new Intent();

				intent.setPackage("com.adobe.reader");
				ComponentName cn = new ComponentName("com.adobe.reader", "com.adobe.reader.AdobeReader"); 
				intent.setComponent(cn);
				intent.setDataAndType(Uri.parse("file://" + tmpFile), "application/pdf");
				
				startActivity(intent);							
			} catch (ActivityNotFoundException ex) {
				ex.printStackTrace();
				readerNotFound = true;
			}
		}
		
	} catch (FileNotFoundException e) {
		// FileNotFoundException and DocumentException are only printed. The method returns
		// normally either way, so exportData goes on to the sending steps.
		e.printStackTrace();
	} catch (DocumentException e) {
		e.printStackTrace();
	} finally {
		// Runs on every exit. After a normal close it finds the document closed and does nothing;
		// after an error with the document still open it closes the document and deletes the
		// partial file.
		closeUnfinished(document, tmpFile);
	}
}


/*
 * writeGridPdf
 * 
 * Escribe un fichero PDF en formato de cuadrícula con los datos de la lista especificada
 */
private void writeGridPdf(List<com.android.dataframework.b> cursor, long fromDate, long toDate) {
//basic variables
String tmpFile = Environment.getExternalStorageDirectory() + "/lorlemex/PDF/SD-" + fileTimestamp + ".pdf";
// Same landscape A4 page and margins as writePdf, written to the same PDF path.
Document document = new Document(PageSize.A4.rotate(), 30, 30, 40, 30);
// 8-point text is used for the headers and 6-point text for the day rows. The blue and red 6-point
// fonts mark glucose below gl_baja and above gl_muyalta.
Font font8 = new Font(Font.HELVETICA, 8);
Font font6 = new Font(Font.HELVETICA, 6);
Font font6red = new Font(Font.HELVETICA, 6, Font.NORMAL, java.awt.Color.RED);
Font font6blue = new Font(Font.HELVETICA, 6, Font.NORMAL, java.awt.Color.BLUE);

try {
	// create the writer
	PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(tmpFile));
	// GridPdfPageEvents only inherits, so this layout gets exactly the same header and page number
	// as the list PDF.
	GridPdfPageEvents events = new GridPdfPageEvents(this);
	
	//Indicamos el tipo de caja de impresión
    writer.setBoxSize("art", new Rectangle(0, 0, PageSize.A4.getHeight(), PageSize.A4.getWidth()));

    writer.setPageEvent(events);
    document.open();
  
    //metadata
    addMetadata(document);
    
    //data rows
    if (cursor != null) {	    	
    	// Unlike writePdf, no chart images are added here, so the grid starts on page 1.
    	int numRows = cursor.size();
	    
    	if (numRows > 0) {
    		//Obtain the categories
		    Resources res = getResources();
		    // categories_array provides the six group titles at indexes 0 to 5, the same numbers
		    // the switch on a("ingesta") uses further down.
		    String arrCategorias[] = res.getStringArray(R.array.categories_array);
		    String arrComida[] = res.getStringArray(R.array.hidratos_array);
		    
		    //Create a table
			PdfPTable table = null;
			// Thirteen columns: one narrow date column (40) and twelve equal columns (55), giving
			// an antes/despues pair for each of the six categories. 40 + 12 × 55 = 700 relative
			// units spread over the full width.
			table = new PdfPTable(13);
			table.setWidthPercentage(100);
			table.setWidths(new int[]{40,55,55,55,55,55,55,55,55,55,55,55,55});
			
			//El color gris que usaremos para la cabecera
			java.awt.Color grayColor = new java.awt.Color(220,220,220);
	        
			//Cabeceras de comidas
			PdfPCell c1 = new PdfPCell(new Phrase("", font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        // First header row: a blank gray corner cell above the date column, then each category
	        // title spanning its two columns. That is 1 + 6 × 2 = 13 columns.
	        c1 = new PdfPCell(new Phrase(arrCategorias[0], font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        c1.setColspan(2);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(arrCategorias[1], font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
		    c1.setBackgroundColor(grayColor);
		    c1.setColspan(2);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(arrCategorias[2], font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        c1.setColspan(2);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(arrCategorias[3], font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        c1.setColspan(2);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(arrCategorias[4], font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        c1.setColspan(2);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(arrCategorias[5], font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        c1.setColspan(2);
	        table.addCell(c1);
	        
	        // setHeaderRows is called again after the second row is added. The final value of 2
	        // makes both the category row and the antesde/despuesde row repeat on each page.
	        table.setHeaderRows(1);
	        
	        //headers
	        c1 = new PdfPCell(new Phrase(getString(R.string.export_date), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);

	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);

	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);

	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);

	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);

	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);

	        c1 = new PdfPCell(new Phrase(getString(R.string.antesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        c1 = new PdfPCell(new Phrase(getString(R.string.despuesde), font8));
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        c1.setBackgroundColor(grayColor);
	        table.addCell(c1);
	        
	        table.setHeaderRows(2);
	        // Clearing the default background keeps the date cells added later free of the header
	        // gray.
	        table.getDefaultCell().setBackgroundColor(null);
	        
	        //auxiliares
		    String strContent = "";
		    
		    //some calculations
		    float xGlucosaDesayunoAntes = 0;
		    // Forty-eight slots, one for each value kind (glucose, rapida, lenta, hidratos) in
		    // each category and antes/despues side. Each slot holds the value of the latest record
		    // for the current day and is reset to 0 once the day's row is written. The cell
		    // builders treat 0 as nothing to show.
		    float xGlucosaDesayunoDespues = 0;
		    float xGlucosaAlmuerzoAntes = 0;
		    float xGlucosaAlmuerzoDespues = 0;
		    float xGlucosaMeriendaAntes = 0;
		    float xGlucosaMeriendaDespues = 0;
		    float xGlucosaCenaAntes = 0;
		    float xGlucosaCenaDespues = 0;
		    float xGlucosaSobreAntes = 0;
		    float xGlucosaSobreDespues = 0;
		    float xGlucosaCorreccionAntes = 0;
		    float xGlucosaCorreccionDespues = 0;
		    
		    //some calculations
		    float xRapidaDesayunoAntes = 0;
		    // rapida doses for each slot, filled by the same switch and printed with the first
		    // letter of the rapida string.
		    float xRapidaDesayunoDespues = 0;
		    float xRapidaAlmuerzoAntes = 0;
		    float xRapidaAlmuerzoDespues = 0;
		    float xRapidaMeriendaAntes = 0;
		    float xRapidaMeriendaDespues = 0;
		    float xRapidaCenaAntes = 0;
		    float xRapidaCenaDespues = 0;
		    float xRapidaSobreAntes = 0;
		    float xRapidaSobreDespues = 0;
		    float xRapidaCorreccionAntes = 0;
		    float xRapidaCorreccionDespues = 0;

		    //some calculations
		    float xLentaDesayunoAntes = 0;
		    // lenta doses for each slot, printed with the first letter of the lenta string.
		    float xLentaDesayunoDespues = 0;
		    float xLentaAlmuerzoAntes = 0;
		    float xLentaAlmuerzoDespues = 0;
		    float xLentaMeriendaAntes = 0;
		    float xLentaMeriendaDespues = 0;
		    float xLentaCenaAntes = 0;
		    float xLentaCenaDespues = 0;
		    float xLentaSobreAntes = 0;
		    float xLentaSobreDespues = 0;
		    float xLentaCorreccionAntes = 0;
		    float xLentaCorreccionDespues = 0;

		    //some calculations
		    float xHidratosDesayunoAntes = 0;
		    // hidratos for each slot. They are printed only when the same slot also has glucose or
		    // insulin.
		    float xHidratosDesayunoDespues = 0;
		    float xHidratosAlmuerzoAntes = 0;
		    float xHidratosAlmuerzoDespues = 0;
		    float xHidratosMeriendaAntes = 0;
		    float xHidratosMeriendaDespues = 0;
		    float xHidratosCenaAntes = 0;
		    float xHidratosCenaDespues = 0;
		    float xHidratosSobreAntes = 0;
		    float xHidratosSobreDespues = 0;
		    float xHidratosCorreccionAntes = 0;
		    float xHidratosCorreccionDespues = 0;
		    
		    //keep track of current date
		    String currentDate = "";
		    // currentDate is the formatted date whose values are being collected. currentFecha is
		    // the raw fecha of that day, kept to find its weekday for shading.
		    long currentFecha = 0;
		    
		    // Rows are written one day late. A record with a new date first writes the collected
		    // previous day and then starts collecting the new one, and the last day is written
		    // after the loop.
		    for (com.android.dataframework.b control : cursor) {
				//row'ish data
			    long xFecha = control.c("fecha");
			    
			    //date
		    	if (!currentDate.equals(AppPrefs.formatDate(xFecha,0))) {
			    	//there's a date change
			    	if (!currentDate.equals("")) {
			    		//write the row of the previous day
				        Calendar cal = Calendar.getInstance();
					    // The weekday comes from currentFecha in the device's default time zone,
					    // not from the new record's fecha.
					    cal.setTimeInMillis(currentFecha);
					    int day = cal.get(Calendar.DAY_OF_WEEK);				    

					    c1 = new PdfPCell(new Phrase(currentDate, font6));
				        // Saturday and Sunday date cells get a 0.9 gray fill, a light shade that
				        // sets weekends apart.
				        if (day==Calendar.SUNDAY || day==Calendar.SATURDAY) {
				        	c1.setGrayFill(0.9f);
					    }				  
				        
				        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
				        table.addCell(c1);
				        
				        //write the values
					    strContent = "";
			    		// Cell text is built from up to four parts joined by " / ": glucose
			    		// (whole, or converted with one decimal, depending on a("glucosa")), the
			    		// rapida dose with the first letter of the rapida string, and the lenta
			    		// dose with the first letter of the lenta string. hidratos with the cho
			    		// string comes last. Each part appears only when its value is above 0.
			    		if (xGlucosaDesayunoAntes > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaDesayunoAntes) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaDesayunoAntes)) + " / ";
			    			}
			    		}
			    		if (xRapidaDesayunoAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaDesayunoAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaDesayunoAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaDesayunoAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaDesayunoAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaDesayunoAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						// hidratos appear only alongside at least one other value in the same
						// slot, so a slot holding only carbohydrate leaves the cell empty. When
						// a("ch") is not 0 the value is divided by ten and shown with two
						// decimals.
						if (xHidratosDesayunoAntes > 0 && (xGlucosaDesayunoAntes > 0 || xRapidaDesayunoAntes > 0 || xLentaDesayunoAntes > 0)) { 
							if (configRecord.a("ch")==0) {
								strContent = strContent + String.format("%.0f", xHidratosDesayunoAntes) + getString(R.string.cho); 
							} else { 
								strContent = strContent + String.format("%.2f", xHidratosDesayunoAntes/10) + getString(R.string.cho); 
							}
						}
			    		// Each part before hidratos ends in " / ", so when hidratos was not added
			    		// the last three characters are cut off. Example: glucose 110 and rapida 4
			    		// with whole-number settings build "110 / 4" plus the letter plus " / ",
			    		// and trimming leaves "110 / 4" followed by the letter.
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		// The font depends only on the slot's glucose value: blue below gl_baja,
			    		// red above gl_muyalta, plain otherwise. gl_alta is not used in the grid.
			    		if (xGlucosaDesayunoAntes < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaDesayunoAntes > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Same construction for the despues side of category 0, table column 2 if
			    		// the date column is counted as 0. The blocks that follow repeat it for
			    		// each remaining slot in header order, so any change to the cell format
			    		// must be made in every block here and again in the last-row copy after
			    		// the loop.
			    		if (xGlucosaDesayunoDespues > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaDesayunoDespues) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaDesayunoDespues)) + " / ";
			    			}
			    		}
			    		if (xRapidaDesayunoDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaDesayunoDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaDesayunoDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaDesayunoDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaDesayunoDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaDesayunoDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosDesayunoDespues > 0 && (xGlucosaDesayunoDespues > 0 || xRapidaDesayunoDespues > 0 || xLentaDesayunoDespues > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosDesayunoDespues) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosDesayunoDespues/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaDesayunoDespues < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaDesayunoDespues > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 1, antes side: table column 3, built from the
			    		// xGlucosaAlmuerzoAntes group.
			    		if (xGlucosaAlmuerzoAntes > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaAlmuerzoAntes) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaAlmuerzoAntes)) + " / ";
			    			}
			    		}
			    		if (xRapidaAlmuerzoAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaAlmuerzoAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaAlmuerzoAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaAlmuerzoAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaAlmuerzoAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaAlmuerzoAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosAlmuerzoAntes > 0 && (xGlucosaAlmuerzoAntes > 0 || xRapidaAlmuerzoAntes > 0 || xLentaAlmuerzoAntes > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosAlmuerzoAntes) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosAlmuerzoAntes/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaAlmuerzoAntes < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaAlmuerzoAntes > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 1, despues side: table column 4.
			    		if (xGlucosaAlmuerzoDespues > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaAlmuerzoDespues) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaAlmuerzoDespues)) + " / ";
			    			}
			    		}
			    		if (xRapidaAlmuerzoDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaAlmuerzoDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaAlmuerzoDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaAlmuerzoDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaAlmuerzoDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaAlmuerzoDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosAlmuerzoDespues > 0 && (xGlucosaAlmuerzoDespues > 0 || xRapidaAlmuerzoDespues > 0 || xLentaAlmuerzoDespues > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosAlmuerzoDespues) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosAlmuerzoDespues/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaAlmuerzoDespues < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaAlmuerzoDespues > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 2, antes side: table column 5, built from the Merienda group.
			    		if (xGlucosaMeriendaAntes > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaMeriendaAntes) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaMeriendaAntes)) + " / ";
			    			}
			    		}
			    		if (xRapidaMeriendaAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaMeriendaAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaMeriendaAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaMeriendaAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaMeriendaAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaMeriendaAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosMeriendaAntes > 0 && (xGlucosaMeriendaAntes > 0 || xRapidaMeriendaAntes > 0 || xLentaMeriendaAntes > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosMeriendaAntes) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosMeriendaAntes/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaMeriendaAntes < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaMeriendaAntes > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 2, despues side: table column 6.
			    		if (xGlucosaMeriendaDespues > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaMeriendaDespues) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaMeriendaDespues)) + " / ";
			    			}
			    		}
			    		if (xRapidaMeriendaDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaMeriendaDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaMeriendaDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaMeriendaDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaMeriendaDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaMeriendaDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosMeriendaDespues > 0 && (xGlucosaMeriendaDespues > 0 || xRapidaMeriendaDespues > 0 || xLentaMeriendaDespues > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosMeriendaDespues) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosMeriendaDespues/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaMeriendaDespues < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaMeriendaDespues > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 3, antes side: table column 7, built from the Cena group.
			    		if (xGlucosaCenaAntes > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaCenaAntes) + " / ";
			    			} else {
			    				strContent = String.format("%.1f",AppPrefs.convertGlucose(xGlucosaCenaAntes)) + " / ";
			    			}
			    		}
			    		if (xRapidaCenaAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaCenaAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaCenaAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaCenaAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaCenaAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaCenaAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosCenaAntes > 0 && (xGlucosaCenaAntes > 0 || xRapidaCenaAntes > 0 || xLentaCenaAntes > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosCenaAntes) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosCenaAntes/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaCenaAntes < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaCenaAntes > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 3, despues side: table column 8.
			    		if (xGlucosaCenaDespues > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaCenaDespues) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCenaDespues)) + " / ";
			    			}
			    		}
			    		if (xRapidaCenaDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaCenaDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaCenaDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaCenaDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaCenaDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaCenaDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosCenaDespues > 0 && (xGlucosaCenaDespues > 0 || xRapidaCenaDespues > 0 || xLentaCenaDespues > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosCenaDespues) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosCenaDespues/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaCenaDespues < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaCenaDespues > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 4, antes side: table column 9, built from the Sobre group.
			    		if (xGlucosaSobreAntes > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaSobreAntes) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaSobreAntes)) + " / ";
			    			}
			    		}
			    		if (xRapidaSobreAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaSobreAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaSobreAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaSobreAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaSobreAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaSobreAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosSobreAntes > 0 && (xGlucosaSobreAntes > 0 || xRapidaSobreAntes > 0 || xLentaSobreAntes > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosSobreAntes) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosSobreAntes/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaSobreAntes < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaSobreAntes > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 4, despues side: table column 10.
			    		if (xGlucosaSobreDespues > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaSobreDespues) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaSobreDespues)) + " / ";
			    			}
			    		}
			    		if (xRapidaSobreDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaSobreDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaSobreDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaSobreDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaSobreDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaSobreDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosSobreDespues > 0 && (xGlucosaSobreDespues > 0 || xRapidaSobreDespues > 0 || xLentaSobreDespues > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosSobreDespues) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosSobreDespues/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaSobreDespues < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaSobreDespues > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 5, antes side: table column 11, built from the Correccion
			    		// group.
			    		if (xGlucosaCorreccionAntes > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaCorreccionAntes) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCorreccionAntes)) + " / ";
			    			}
			    		}
			    		if (xRapidaCorreccionAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaCorreccionAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaCorreccionAntes) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaCorreccionAntes > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaCorreccionAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaCorreccionAntes) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosCorreccionAntes > 0 && (xGlucosaCorreccionAntes > 0 || xRapidaCorreccionAntes > 0 || xLentaCorreccionAntes > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosCorreccionAntes) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosCorreccionAntes/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaCorreccionAntes < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaCorreccionAntes > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);

					    strContent = "";
			    		// Category 5, despues side: table column 12, the last cell of the row, so
			    		// the next cell added starts the next day.
			    		if (xGlucosaCorreccionDespues > 0) {
			    			if (configRecord.a("glucosa")==0) {
			    				strContent = String.format("%.0f", xGlucosaCorreccionDespues) + " / ";
			    			} else {
			    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCorreccionDespues)) + " / ";
			    			}
			    		}
			    		if (xRapidaCorreccionDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xRapidaCorreccionDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xRapidaCorreccionDespues) + getString(R.string.rapida).charAt(0) + " / ";
			    			}
			    		}
			    		if (xLentaCorreccionDespues > 0) {
			    			if (configRecord.a("insulin_decimal")==0) {
			    				strContent = strContent + String.format("%.0f", xLentaCorreccionDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			} else {
			    				strContent = strContent + String.format("%.2f", xLentaCorreccionDespues) + getString(R.string.lenta).charAt(0) + " / ";
			    			}
			    		}				    				
						if (xHidratosCorreccionDespues > 0 && (xGlucosaCorreccionDespues > 0 || xRapidaCorreccionDespues > 0 || xLentaCorreccionDespues > 0)) { 
							if (configRecord.a("ch")==0) {
				    			strContent = strContent + String.format("%.0f", xHidratosCorreccionDespues) + getString(R.string.cho);
							} else {
								strContent = strContent + String.format("%.2f", xHidratosCorreccionDespues/10) + getString(R.string.cho);
							}
						}
			    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
			    		
			    		if (xGlucosaCorreccionDespues < configRecord.e("gl_baja"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6blue));					    			    		
			    		}
			    		else if (xGlucosaCorreccionDespues > configRecord.e("gl_muyalta"))
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6red));					    			    		
			    		}
			    		else
			    		{
			    			c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
			    		}
					    
			    		AppLog.log(strContent);
					    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
				        table.addCell(c1);
				        
				    //begin anew
				    xGlucosaDesayunoAntes = 0;
				    // All 48 slots are set to 0 after the row is written. A category with no
				    // record on the next day then prints an empty cell instead of the previous
				    // day's values.
				    xGlucosaDesayunoDespues = 0;
				    xGlucosaAlmuerzoAntes = 0;
				    xGlucosaAlmuerzoDespues = 0;
				    xGlucosaMeriendaAntes = 0;
				    xGlucosaMeriendaDespues = 0;
				    xGlucosaCenaAntes = 0;
				    xGlucosaCenaDespues = 0;
				    xGlucosaSobreAntes = 0;
				    xGlucosaSobreDespues = 0;
				    xGlucosaCorreccionAntes = 0;
				    xGlucosaCorreccionDespues = 0;
				    
					//reset insulin
					xRapidaDesayunoAntes = 0;
					xRapidaDesayunoDespues = 0;
					xRapidaAlmuerzoAntes = 0;
					xRapidaAlmuerzoDespues = 0;
					xRapidaMeriendaAntes = 0;
					xRapidaMeriendaDespues = 0;
					xRapidaCenaAntes = 0;
					xRapidaCenaDespues = 0;
					xRapidaSobreAntes = 0;
					xRapidaSobreDespues = 0;
					xRapidaCorreccionAntes = 0;
					xRapidaCorreccionDespues = 0;

					//reset lenta
					xLentaDesayunoAntes = 0;
					xLentaDesayunoDespues = 0;
					xLentaAlmuerzoAntes = 0;
					xLentaAlmuerzoDespues = 0;
					xLentaMeriendaAntes = 0;
					xLentaMeriendaDespues = 0;
					xLentaCenaAntes = 0;
					xLentaCenaDespues = 0;
					xLentaSobreAntes = 0;
					xLentaSobreDespues = 0;
					xLentaCorreccionAntes = 0;
					xLentaCorreccionDespues = 0;

					//reset hidratos
					xHidratosDesayunoAntes = 0;
					xHidratosDesayunoDespues = 0;
					xHidratosAlmuerzoAntes = 0;
					xHidratosAlmuerzoDespues = 0;
					xHidratosMeriendaAntes = 0;
					xHidratosMeriendaDespues = 0;
					xHidratosCenaAntes = 0;
					xHidratosCenaDespues = 0;
					xHidratosSobreAntes = 0;
					xHidratosSobreDespues = 0;
					xHidratosCorreccionAntes = 0;
					xHidratosCorreccionDespues = 0;
			    	}
			    	
				    //set the new date
				    currentFecha = xFecha;
					currentDate = AppPrefs.formatDate(xFecha,0);
			    }

			    // a("ingesta") picks the column pair. The values 0 to 5 match the six header pairs
			    // in order; any other value matches no case, so that record adds nothing to the
			    // grid.
			    int categoriaId = (int)control.a("ingesta");
			    
				//different actions based on each category
				switch(categoriaId)
				{
					//Desayuno
					case 0:
				    	// An a("cuando") value of 0 fills the antes slot and any other value fills
				    	// the despues slot. A later record for the same slot on the same day
				    	// overwrites the earlier one, so with the fecha, hora ordering the latest
				    	// by time is shown.
				    	if (control.a("cuando") == 0) {
				    		xGlucosaDesayunoAntes = control.e("glucosa");
				    		xRapidaDesayunoAntes = control.e("rapida");
				    		xLentaDesayunoAntes = control.e("lenta");
				    		xHidratosDesayunoAntes = control.e("hidratos");
				    	} else {
				    		xGlucosaDesayunoDespues = control.e("glucosa");
				    		xRapidaDesayunoDespues = control.e("rapida");
				    		xLentaDesayunoDespues = control.e("lenta");
				    		xHidratosDesayunoDespues = control.e("hidratos");
				    	}
					break;
					// Category 1 fills the Almuerzo slots, which end up in table columns 3 and 4.
					case 1:
				    	if (control.a("cuando") == 0) {
				    		xGlucosaAlmuerzoAntes = control.e("glucosa");
				    		xRapidaAlmuerzoAntes = control.e("rapida");
				    		xLentaAlmuerzoAntes = control.e("lenta");
				    		xHidratosAlmuerzoAntes = control.e("hidratos");
				    	} else {
				    		xGlucosaAlmuerzoDespues = control.e("glucosa");
				    		xRapidaAlmuerzoDespues = control.e("rapida");
				    		xLentaAlmuerzoDespues = control.e("lenta");
				    		xHidratosAlmuerzoDespues = control.e("hidratos");
				    	}
					break;
					// Category 2 fills the Merienda slots, columns 5 and 6.
					case 2:
				    	if (control.a("cuando") == 0) {
				    		xGlucosaMeriendaAntes = control.e("glucosa");
				    		xRapidaMeriendaAntes = control.e("rapida");
				    		xLentaMeriendaAntes = control.e("lenta");
				    		xHidratosMeriendaAntes = control.e("hidratos");
				    	} else {
				    		xGlucosaMeriendaDespues = control.e("glucosa");
				    		xRapidaMeriendaDespues = control.e("rapida");
				    		xLentaMeriendaDespues = control.e("lenta");
				    		xHidratosMeriendaDespues = control.e("hidratos");
				    	}
					break;
					// Category 3 fills the Cena slots, columns 7 and 8.
					case 3:
				    	if (control.a("cuando") == 0) {
				    		xGlucosaCenaAntes = control.e("glucosa");
				    		xRapidaCenaAntes = control.e("rapida");
				    		xLentaCenaAntes = control.e("lenta");
				    		xHidratosCenaAntes = control.e("hidratos");
				    	} else {
				    		xGlucosaCenaDespues = control.e("glucosa");
				    		xRapidaCenaDespues = control.e("rapida");
				    		xLentaCenaDespues = control.e("lenta");
				    		xHidratosCenaDespues = control.e("hidratos");
				    	}
					break;
					// Category 4 fills the Sobre slots, columns 9 and 10.
					case 4:
				    	if (control.a("cuando") == 0) {
				    		xGlucosaSobreAntes = control.e("glucosa");
				    		xRapidaSobreAntes = control.e("rapida");
				    		xLentaSobreAntes = control.e("lenta");
				    		xHidratosSobreAntes = control.e("hidratos");
				    	} else {
				    		xGlucosaSobreDespues = control.e("glucosa");
				    		xRapidaSobreDespues = control.e("rapida");
				    		xLentaSobreDespues = control.e("lenta");
				    		xHidratosSobreDespues = control.e("hidratos");
				    	}
					break;
					// Category 5 fills the Correccion slots, columns 11 and 12.
					case 5:
				    	if (control.a("cuando") == 0) {
				    		xGlucosaCorreccionAntes = control.e("glucosa");
				    		xRapidaCorreccionAntes = control.e("rapida");
				    		xLentaCorreccionAntes = control.e("lenta");
				    		xHidratosCorreccionAntes = control.e("hidratos");
				    	} else {
				    		xGlucosaCorreccionDespues = control.e("glucosa");
				    		xRapidaCorreccionDespues = control.e("rapida");
				    		xLentaCorreccionDespues = control.e("lenta");
				    		xHidratosCorreccionDespues = control.e("hidratos");
				    	}
					break;
				}
		    }
		    
	        //write the last row
	        c1 = new PdfPCell(new Phrase(currentDate, font6));
	        // After the loop the last collected day is still unwritten, so its date cell is built
	        // here with the same weekend shading. numRows > 0 means the loop ran at least once.
	        Calendar cal = Calendar.getInstance();
	        cal.setTimeInMillis(currentFecha);
	        int day = cal.get(Calendar.DAY_OF_WEEK);
	        if (day==Calendar.SUNDAY || day==Calendar.SATURDAY) {
	        	c1.setGrayFill(0.9f);
	        }
	        c1.setHorizontalAlignment(Element.ALIGN_CENTER);
	        table.addCell(c1);
	        
	        //write the values
		    strContent = "";
    		// These are the same twelve cells as the flush inside the loop, in the same column
    		// order. Here the plain-font cell is made first and then replaced by the blue or red
    		// one when the glucose crosses gl_baja or gl_muyalta.
    		if (xGlucosaDesayunoAntes > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaDesayunoAntes) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaDesayunoAntes)) + " / ";
    			}
    		}
    		if (xRapidaDesayunoAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaDesayunoAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaDesayunoAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaDesayunoAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaDesayunoAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaDesayunoAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosDesayunoAntes > 0 && (xGlucosaDesayunoAntes > 0 || xRapidaDesayunoAntes > 0 || xLentaDesayunoAntes > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosDesayunoAntes) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosDesayunoAntes/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		// Both tests are strict. Example: with gl_baja at 70, a glucose of 65 gets the blue
    		// font and 70 itself stays plain.
    		if (xGlucosaDesayunoAntes < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaDesayunoAntes > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 0, despues side, table column 2.
    		if (xGlucosaDesayunoDespues > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaDesayunoDespues) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaDesayunoDespues)) + " / ";
    			}
    		}
    		if (xRapidaDesayunoDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaDesayunoDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaDesayunoDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaDesayunoDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaDesayunoDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaDesayunoDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosDesayunoDespues > 0 && (xGlucosaDesayunoDespues > 0 || xRapidaDesayunoDespues > 0 || xLentaDesayunoDespues > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosDesayunoDespues) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosDesayunoDespues/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaDesayunoDespues < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaDesayunoDespues > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 1, antes side, column 3.
    		if (xGlucosaAlmuerzoAntes > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaAlmuerzoAntes) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaAlmuerzoAntes)) + " / ";
    			}
    		}
    		if (xRapidaAlmuerzoAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaAlmuerzoAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaAlmuerzoAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaAlmuerzoAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaAlmuerzoAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaAlmuerzoAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosAlmuerzoAntes > 0 && (xGlucosaAlmuerzoAntes > 0 || xRapidaAlmuerzoAntes > 0 || xLentaAlmuerzoAntes > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosAlmuerzoAntes) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosAlmuerzoAntes/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaAlmuerzoAntes < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaAlmuerzoAntes > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 1, despues side, column 4.
    		if (xGlucosaAlmuerzoDespues > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaAlmuerzoDespues) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaAlmuerzoDespues)) + " / ";
    			}
    		}
    		if (xRapidaAlmuerzoDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaAlmuerzoDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaAlmuerzoDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaAlmuerzoDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaAlmuerzoDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaAlmuerzoDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosAlmuerzoDespues > 0 && (xGlucosaAlmuerzoDespues > 0 || xRapidaAlmuerzoDespues > 0 || xLentaAlmuerzoDespues > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosAlmuerzoDespues) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosAlmuerzoDespues/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaAlmuerzoDespues < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaAlmuerzoDespues > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 2, antes side, column 5.
    		if (xGlucosaMeriendaAntes > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaMeriendaAntes) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaMeriendaAntes)) + " / ";
    			}
    		}
    		if (xRapidaMeriendaAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaMeriendaAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaMeriendaAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaMeriendaAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaMeriendaAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaMeriendaAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosMeriendaAntes > 0 && (xGlucosaMeriendaAntes > 0 || xRapidaMeriendaAntes > 0 || xLentaMeriendaAntes > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosMeriendaAntes) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosMeriendaAntes/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaMeriendaAntes < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaMeriendaAntes > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 2, despues side, column 6.
    		if (xGlucosaMeriendaDespues > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaMeriendaDespues) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaMeriendaDespues)) + " / ";
    			}
    		}
    		if (xRapidaMeriendaDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaMeriendaDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaMeriendaDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaMeriendaDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaMeriendaDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaMeriendaDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosMeriendaDespues > 0 && (xGlucosaMeriendaDespues > 0 || xRapidaMeriendaDespues > 0 || xLentaMeriendaDespues > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosMeriendaDespues) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosMeriendaDespues/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaMeriendaDespues < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaMeriendaDespues > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 3, antes side, column 7.
    		if (xGlucosaCenaAntes > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaCenaAntes) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCenaAntes)) + " / ";
    			}
    		}
    		if (xRapidaCenaAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaCenaAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaCenaAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaCenaAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaCenaAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaCenaAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosCenaAntes > 0 && (xGlucosaCenaAntes > 0 || xRapidaCenaAntes > 0 || xLentaCenaAntes > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosCenaAntes) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosCenaAntes/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaCenaAntes < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaCenaAntes > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 3, despues side, column 8.
    		if (xGlucosaCenaDespues > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaCenaDespues) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCenaDespues)) + " / ";
    			}
    		}
    		if (xRapidaCenaDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaCenaDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaCenaDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaCenaDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaCenaDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaCenaDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosCenaDespues > 0 && (xGlucosaCenaDespues > 0 || xRapidaCenaDespues > 0 || xLentaCenaDespues > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosCenaDespues) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosCenaDespues/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaCenaDespues < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaCenaDespues > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 4, antes side, column 9.
    		if (xGlucosaSobreAntes > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaSobreAntes) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaSobreAntes)) + " / ";
    			}
    		}
    		if (xRapidaSobreAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaSobreAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaSobreAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaSobreAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaSobreAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaSobreAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosSobreAntes > 0 && (xGlucosaSobreAntes > 0 || xRapidaSobreAntes > 0 || xLentaSobreAntes > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosSobreAntes) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosSobreAntes/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaSobreAntes < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaSobreAntes > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 4, despues side, column 10.
    		if (xGlucosaSobreDespues > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaSobreDespues) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaSobreDespues)) + " / ";
    			}
    		}
    		if (xRapidaSobreDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaSobreDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaSobreDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaSobreDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaSobreDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaSobreDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosSobreDespues > 0 && (xGlucosaSobreDespues > 0 || xRapidaSobreDespues > 0 || xLentaSobreDespues > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosSobreDespues) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosSobreDespues/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaSobreDespues < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaSobreDespues > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 5, antes side, column 11.
    		if (xGlucosaCorreccionAntes > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaCorreccionAntes) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCorreccionAntes)) + " / ";
    			}
    		}
    		if (xRapidaCorreccionAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaCorreccionAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaCorreccionAntes) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaCorreccionAntes > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaCorreccionAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaCorreccionAntes) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosCorreccionAntes > 0 && (xGlucosaCorreccionAntes > 0 || xRapidaCorreccionAntes > 0 || xLentaCorreccionAntes > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosCorreccionAntes) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosCorreccionAntes/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaCorreccionAntes < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaCorreccionAntes > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);

		    strContent = "";
    		// Last day, category 5, despues side, column 12, which completes the table's final row
    		// before it is added to the document.
    		if (xGlucosaCorreccionDespues > 0) {
    			if (configRecord.a("glucosa")==0) {
    				strContent = String.format("%.0f", xGlucosaCorreccionDespues) + " / ";
    			} else {
    				strContent = String.format("%.1f", AppPrefs.convertGlucose(xGlucosaCorreccionDespues)) + " / ";
    			}
    		}
    		if (xRapidaCorreccionDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xRapidaCorreccionDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xRapidaCorreccionDespues) + getString(R.string.rapida).charAt(0) + " / ";
    			}
    		}
    		if (xLentaCorreccionDespues > 0) {
    			if (configRecord.a("insulin_decimal")==0) {
    				strContent = strContent + String.format("%.0f", xLentaCorreccionDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			} else {
    				strContent = strContent + String.format("%.2f", xLentaCorreccionDespues) + getString(R.string.lenta).charAt(0) + " / ";
    			}
    		}				    				
			if (xHidratosCorreccionDespues > 0 && (xGlucosaCorreccionDespues > 0 || xRapidaCorreccionDespues > 0 || xLentaCorreccionDespues > 0)) { 
				if (configRecord.a("ch")==0) {
	    			strContent = strContent + String.format("%.0f", xHidratosCorreccionDespues) + getString(R.string.cho);
				} else {
					strContent = strContent + String.format("%.2f", xHidratosCorreccionDespues/10) + getString(R.string.cho);
				}
			}
    		if (strContent.endsWith(" / ")) strContent = strContent.substring(0, strContent.length()-3);
    		
    		c1 = new PdfPCell(new Phrase(strContent,font6));					    			    		
		    
    		if (xGlucosaCorreccionDespues < configRecord.e("gl_baja")) c1 = new PdfPCell(new Phrase(strContent,font6blue));
    		else if (xGlucosaCorreccionDespues > configRecord.e("gl_muyalta")) c1 = new PdfPCell(new Phrase(strContent,font6red));
		    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        table.addCell(c1);


		    //add the table to the document
		    document.add(table);
    	    AppLog.log("document.add(table)");
    	}
    }
	
	// A normal close leaves nothing for closeUnfinished to do, so the file is kept for exportData
	// to send.
	document.close();
    AppLog.log("document.close();");

    //view the file?
	boolean viewPdf = ((CheckBox) findViewById(R.id.viewpdf_yes)).isChecked();
    AppLog.log(tmpFile);
	// Same optional viewer launch as in writePdf. A missing viewer activity only sets
	// readerNotFound.
	if (viewPdf) {
		try {
			Intent intent = new Intent();

			intent.setPackage("com.adobe.reader/.AdobeReader");
			ComponentName cn = new ComponentName("com.adobe.reader", "com.adobe.reader.AdobeReader"); 
			intent.setComponent(cn);
			intent.setDataAndType(Uri.parse("file://" + tmpFile), "application/pdf");
			
			startActivity(intent);							
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
			readerNotFound = true;
		}
	}
	
} catch (FileNotFoundException e) {
	e.printStackTrace();
} catch (DocumentException e) {
	e.printStackTrace();
} finally {
	// Runs on every exit. After an error that left the document open, it closes the document and
	// deletes the partial grid file.
	closeUnfinished(document, tmpFile);
}
}


	
    /** A PDF left open by a failure is closed (with no pages closing throws) and its partial file deleted. */
    private static void closeUnfinished(Document document, String tmpFile) {
        // isOpen tells an error exit from the normal one, where close has already run and the file
        // must stay.
        if (document.isOpen()) {
            try {
                document.close();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // The file is deleted even when close threw, so exportData does not send a
            // half-written PDF.
            new File(tmpFile).delete();
        }
    }

    /**
     * Both PDF writers call this right after document.open, so each exported PDF carries the same
     * subject, keywords, author and creator strings.
     */
    private static void addMetadata(Document document) {
        document.addSubject("GlucoNote");
        document.addKeywords("GlucoNote, diabetes, glucose");
        document.addAuthor("GlucoNote SL");
        document.addCreator("GlucoNote SL");
    }	
    
	/**
	 * Click handler for the email box. Checking it clears share; unchecking it changes nothing, so
	 * both can end up off, and then neither of those two ways sends the file.
	 */
	public void email(View target) {
		CheckBox email = (CheckBox) findViewById(R.id.email_yes);
		CheckBox share = (CheckBox) findViewById(R.id.share_yes);
		
		if (email.isChecked()) {
			share.setChecked(false);
		}
	}
	
	/**
	 * Mirror of email driven by the share box. Checking share clears email, so the two are never
	 * on together after either handler runs.
	 */
	public void share(View target) {
		CheckBox share = (CheckBox) findViewById(R.id.share_yes);
		CheckBox email = (CheckBox) findViewById(R.id.email_yes);
		
		if (share.isChecked()) {
			email.setChecked(false);
		}
	}

	/**
	 * Looks up the name in categories_array by position, so x must be between 0 and the array
	 * length minus one. The array is read from resources on every call, which happens once per
	 * record in writeCsv and writePdf.
	 */
	private String getCategoryName(Integer x) {
		String categoryName;

		Resources res = getResources();
	    String[] categories = res.getStringArray(R.array.categories_array);
	    
	    //categories of intake
	    categoryName = categories[x];
	
	    return categoryName;
	}

	//-----------------------------------------------------------------------------------
	private void loadCharts(long fromDate, long toDate) {
		//load all charts
		setupBarChart(fromDate, toDate);
		// All three charts use the same range, and each saves its image as a side effect. That is
		// why loadCharts is called on the menu action, before the task starts.
		setupLineChart(fromDate, toDate);
		setupPieChart(fromDate, toDate);
	}
	
	/**
	 * Builds the per-category chart and passes g01 and /lorlemex/graficas, the same name and
	 * folder from which addChartImages reads g01.png.
	 */
	private void setupBarChart(long fromDate, long toDate) {
        // bar graph - average glucose per control type
		barChart = (BarChart) findViewById(R.id.chart1);

		// The bars show their Y values, with no description text, values shown for the whole
		// stack, an axis starting at zero, and no pinch zoom, 3D or bar shadow.
		barChart.setDrawYValues(true);
		barChart.setDescription("");
		barChart.setMaxVisibleValueCount(60);
		barChart.setDrawValuesForWholeStack(true);
		barChart.setStartAtZero(true);
		barChart.set3DEnabled(false);
		barChart.setPinchZoom(false);
		barChart.setDrawBarShadow(false);
		
		com.github.mikephil.charting.utils.o yl = barChart.getYLabels();
		yl.a(com.github.mikephil.charting.utils.p.BOTH_SIDED);
		yl.a(5);
		
		com.github.mikephil.charting.utils.m xl = barChart.getXLabels();
		xl.a(com.github.mikephil.charting.utils.n.TOP);
		xl.a(true);

		//get user's configuration
		configRecord = com.android.dataframework.a_2.b().b("config", "", "");
		// configRecord is read again here, replacing the value from onCreate. setupLineChart,
		// which runs next, and the PDF writers later use this copy.
		Integer userUnits = configRecord.a("glucosa");
				
		//create an array of the categories
        String arrCategories[] = getResources().getStringArray(R.array.categories_array);
		
		// Each returned string is read as comma-separated fields: field 0 goes to sd and field 1
		// to mean below, and entry i is placed at x index i.
		String[] arrControles = GlucoseStatistics.getCategoryAverages(com.android.dataframework.a_2.a, fromDate, toDate);
		
		ArrayList<String> XVals = new ArrayList<String>();		
		// Twelve x labels: for each of the six categories, its name and then the post string. An
		// even index therefore carries a category name and the next odd index the post label.
		for (int i = 0; i < 6; i++) {
			XVals.add(arrCategories[i]);
			XVals.add(getString(R.string.post));
		}

		//lines formatting
		ArrayList<com.github.mikephil.charting.a.c> yVals = new ArrayList<com.github.mikephil.charting.a.c>();
        // Example: the string "15,120" gives sd 15 and mean 120. When userUnits is not 0, both
        // numbers go through AppPrefs.convertGlucose first.
        for (int i = 0; i < arrControles.length; i++) {
        	//read fields from the string array
        	String[] strControles = arrControles[i].split("\\,");						

  			float mean = 0f;
  			float sd = 0f;            	
        	
        	//process option
        	if (userUnits==0) {
        		mean = Float.valueOf(strControles[1]);
      			sd = Float.valueOf(strControles[0]);
        	}
        	else {
        		mean = AppPrefs.convertGlucose(Float.valueOf(strControles[1]));
      			sd = AppPrefs.convertGlucose(Float.valueOf(strControles[0]));
        	}
        	
        	//entry
        	com.github.mikephil.charting.a.c avg = new com.github.mikephil.charting.a.c(new float[] { mean, sd }, i);  			
        	
            //add to array
            yVals.add(avg);

        }

		// One stacked bar set. Two colors are given for the two values in each entry, and the data
		// object pairs the set with the twelve labels built above.
		com.github.mikephil.charting.a.b set1 = new com.github.mikephil.charting.a.b(yVals, getString(R.string.graficaglucosacomidas));
		set1.setColors(new int[] {Color.rgb(140, 234, 255),Color.rgb(244, 218, 131)});
		set1.setStackLabels(new String[] { getString(R.string.standarddeviation), getString(R.string.valoresmedios)});
		
		ArrayList<com.github.mikephil.charting.a.b> dataSets = new ArrayList<com.github.mikephil.charting.a.b>();
		dataSets.add(set1);

		com.github.mikephil.charting.a.a_2 data = new com.github.mikephil.charting.a.a_2(XVals, dataSets);
		
		barChart.setData(data);	
		barChart.saveToPath("g01", "/lorlemex/graficas");		
	}

	private void setupLineChart(long fromDate, long toDate) {
        // average glucose per day
    	lineChart = (LineChart) findViewById(R.id.chart2);
    	
    	// No units or Y values are drawn on the line chart; it has a bottom border and starts from
    	// zero.
    	lineChart.setDrawUnitsInChart(false);
    	lineChart.setStartAtZero(true);
    	lineChart.setDrawYValues(false);
    	lineChart.setDrawBorder(true);
    	lineChart.setBorderPositions(new com.github.mikephil.charting.charts.a_2[] { com.github.mikephil.charting.charts.a_2.BOTTOM });
    	lineChart.setDescription("");
    	lineChart.setNoDataTextDescription("You need to provide data for the chart.");
    	lineChart.setHighlightEnabled(true);

    	//get user's configuration
    	com.android.dataframework.b userConfig = configRecord;
		// Uses configRecord as just refreshed by setupBarChart, which loadCharts always calls
		// first.
		Integer userUnits = userConfig.a("glucosa");
    	
		// Each string is split on commas. Field 0 is a time in milliseconds, shown as dd/MM for
		// the x label; field 1 is the mean, converted when userUnits is not 0; field 2 is an
		// integer placed in the second series.
		String[] arrControles = GlucoseStatistics.getDailyAverages(com.android.dataframework.a_2.a, fromDate, toDate);

		// series
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<com.github.mikephil.charting.a.l> yVals = new ArrayList<com.github.mikephil.charting.a.l>();
		ArrayList<com.github.mikephil.charting.a.l> yVals2 = new ArrayList<com.github.mikephil.charting.a.l>();
		
        for (int i = 0; i < arrControles.length; i++) {
        	//read fields from the string array
        	String[] strControles = arrControles[i].split("\\,");
        	Long dt = Long.valueOf(strControles[0]);
        	Date fecha = new Date(dt);
      			
  			float mean = 0f;
  			int sd = 0;
        	
        	//process option
        	if (userUnits==0) {
        		mean = Float.valueOf(strControles[1]);        		
      			sd = Integer.valueOf(strControles[2]);
        	}
        	else {
        		mean = AppPrefs.convertGlucose(Float.valueOf(strControles[1]));
      			sd = Integer.valueOf(strControles[2]);
        	}
        	
            //add to x axis
            xVals.add((new SimpleDateFormat("dd/MM")).format(fecha));
            
        	//add to data set
            yVals.add(new com.github.mikephil.charting.a.l(mean, i));
            // Both series use x index i, so point i of each belongs to the same x label.
            yVals2.add(new com.github.mikephil.charting.a.l(sd, i));
        }
        
        ArrayList<com.github.mikephil.charting.a.n> dataSets = new ArrayList<com.github.mikephil.charting.a.n>();
        
		// The series labelled standarddeviation is added first and the daily mean series second,
		// each with a single color.
		com.github.mikephil.charting.a.n set2 = new com.github.mikephil.charting.a.n(yVals2, getString(R.string.standarddeviation));
		set2.c(Color.rgb(244, 218, 131));
		set2.f(Color.rgb(244, 218, 131));
		set2.b(1f);
		set2.a(4f);
		set2.h(5);
		set2.g(Color.rgb(244, 218, 131));
		set2.b(true);
		set2.a(true);
		dataSets.add(set2);
        
		com.github.mikephil.charting.a.n set1 = new com.github.mikephil.charting.a.n(yVals, getString(R.string.graficaglucosamediadiaria));
		set1.c(Color.rgb(140, 234, 255));
		set1.f(Color.rgb(140, 234, 255));
		set1.b(1f);
		set1.a(4f);
		set1.h(95);
		set1.g(Color.rgb(140, 234, 255));
		set1.b(true);
		set1.a(true);
		dataSets.add(set1);

		com.github.mikephil.charting.a.m ds = new com.github.mikephil.charting.a.m(xVals, dataSets);
		
		// The two limit lines sit at gl_alta (green) and gl_baja (red). They are converted only
		// when userUnits is exactly 1.
		Float upperLimit = userConfig.e("gl_alta");
		Float lowerLimit = userConfig.e("gl_baja");
		
		if (userUnits == 1) {
			upperLimit = AppPrefs.convertGlucose(userConfig.e("gl_alta"));
			lowerLimit = AppPrefs.convertGlucose(userConfig.e("gl_baja"));
		}
		
		com.github.mikephil.charting.utils.g upperLine = new com.github.mikephil.charting.utils.g(upperLimit);
		upperLine.setLineWidth(2f);
		upperLine.setLineColor(Color.GREEN);
		upperLine.a(true);
		upperLine.a(com.github.mikephil.charting.utils.h.RIGHT);

		com.github.mikephil.charting.utils.g lowerLine = new com.github.mikephil.charting.utils.g(lowerLimit);
		lowerLine.setLineWidth(2f);
		lowerLine.a(true);
		lowerLine.setLineColor(Color.RED);
		lowerLine.a(com.github.mikephil.charting.utils.h.RIGHT);

		ds.a(upperLine);
		ds.a(lowerLine);
		lineChart.setData(ds);	
		// Saved as g02, the line chart image that addChartImages places in the lower left of the
		// page.
		lineChart.saveToPath("g02", "/lorlemex/graficas");		
	}
	
	private void setupPieChart(long fromDate, long fecha) {
		pieChart = (PieChart) findViewById(R.id.chart3);
		
		// A donut chart with a hole of 60 and a translucent ring of 65, percentage values, and no
		// x labels or units drawn in the chart.
		pieChart.setHoleColor(Color.rgb(235, 235, 235));
    	pieChart.setHoleRadius(60f);
    	pieChart.setTransparentCircleRadius(65f);
    	pieChart.setDescription("");
    	pieChart.setDrawYValues(false);
    	pieChart.setDrawCenterText(true);
    	pieChart.setDrawHoleEnabled(true);
		pieChart.setRotationAngle(0);
		pieChart.setDrawXValues(false);
		pieChart.setUsePercentValues(true);
		pieChart.setUnit("");
		pieChart.setDrawUnitsInChart(false);

		ArrayList<com.github.mikephil.charting.a.l> yVals = new ArrayList<com.github.mikephil.charting.a.l>();
		
		// A fresh config record is read here rather than using configRecord. The five counts use
		// 1, gl_muybaja, gl_baja, gl_alta, gl_muyalta and 800 as consecutive range bounds.
		com.android.dataframework.b userConfig = com.android.dataframework.a_2.b().b("config", "","");
		
		//stats for this range
		double very_low = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, 1f, userConfig.e("gl_muybaja"), -1, fromDate, fecha);    		
		double low = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_muybaja"), userConfig.e("gl_baja"), -1, fromDate, fecha);
		double mid = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_baja"), userConfig.e("gl_alta"), -1, fromDate, fecha);
		double high = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_alta"), userConfig.e("gl_muyalta"), -1, fromDate, fecha);
    	double very_high = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_muyalta"), 800f, -1, fromDate, fecha);

		//labels
		String parties[] = new String[] { String.format(getString(R.string.muybajo), (int)very_low),
				String.format(getString(R.string.bajo), (int)low),
				String.format(getString(R.string.normal), (int)mid),
				String.format(getString(R.string.alto), (int)high),
				String.format(getString(R.string.muyalto), (int)very_high)};

		//percentages
		double total = very_low + low + mid + high + very_high;
		
        // Each slice is its count's share of the total in percent. Example: counts 1, 2, 10, 5 and
        // 2 add up to 20 and give slices of 5, 10, 50, 25 and 10.
        yVals.add(new com.github.mikephil.charting.a.l((float) (very_low * 100 / total), 0));
        yVals.add(new com.github.mikephil.charting.a.l((float) (low * 100 / total), 1));
        yVals.add(new com.github.mikephil.charting.a.l((float) (mid * 100 / total), 2));
        yVals.add(new com.github.mikephil.charting.a.l((float) (high * 100 / total), 3));
        yVals.add(new com.github.mikephil.charting.a.l((float) (very_high * 100 / total), 4));

		ArrayList<String> xVals = new ArrayList<String>();

		for (int i = 0; i < parties.length; i++) {
			// Since i stays below the array length, i % parties.length equals i. Each of the five
			// labels holds its count formatted into its range's string.
			xVals.add(parties[i % parties.length]);
		}
		
		com.github.mikephil.charting.a.q dataSet = new com.github.mikephil.charting.a.q(yVals, "");
		dataSet.a(5f);
		// The slice colors follow the value order, very_low to very_high. The legend boxes drawn
		// in addChartImages use the same colors in the same order.
		dataSet.setColors(new int[] { Color.RED, Color.parseColor("#F5A91D"), Color.parseColor("#26B526"),
				Color.parseColor("#3AA4DE"), Color.parseColor("#135D85")});
		com.github.mikephil.charting.a.p data = new com.github.mikephil.charting.a.p(xVals, dataSet);
		pieChart.setData(data);
		pieChart.getLegend().a(com.github.mikephil.charting.utils.f.NONE);
		pieChart.saveToPath("g03", "/lorlemex/graficas");		
	}
	
	private void addChartImages(Document document, PdfWriter writer, long fromDate, long fecha) {
		Bitmap bitmap;
		Bitmap bitmap3;
		ByteArrayOutputStream stream;
		ByteArrayOutputStream stream3;
		// Set to true once an Image was built from a file, even when adding it then failed. A new
		// page follows only in that case.
		Boolean imagesExist = false;

		//ChartView
        String extStoreDir = Environment.getExternalStorageDirectory().toString();
    	// The bar chart image is decoded and re-encoded as PNG into memory for Image.getInstance.
    	// PNG ignores the quality value of 100, so this only copies the pixels.
    	File chart1 = new File(extStoreDir + "/lorlemex/graficas/g01.png");
    	if (chart1.exists()) {
    		bitmap = BitmapFactory.decodeFile(extStoreDir + "/lorlemex/graficas/g01.png");
        	stream = new ByteArrayOutputStream();			
        	bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream); 
			try { 
				Image image1 = Image.getInstance(stream.toByteArray());
				image1.scaleAbsolute(420, 240);
	    		try {
					// On a landscape page 595 points high, y = 595 − 320 = 275 places the 420 by
					// 240 image between 275 and 515. That is above the line chart and below the
					// top margin at 555.
					image1.setAbsolutePosition(10, PageSize.A4.getWidth()-320);
					document.add(image1);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
				imagesExist = true;
			} catch (BadElementException e) {
				e.printStackTrace();
			} catch (IOException e) {
				// An IOException here ends the method, which skips the remaining charts and the
				// new page.
				return;
			}
    	}

		//LineChartView
    	File chart2 = new File(extStoreDir + "/lorlemex/graficas/g02.png");
    	if (chart2.exists()) {
    		bitmap = BitmapFactory.decodeFile(extStoreDir + "/lorlemex/graficas/g02.png");
        	stream = new ByteArrayOutputStream();			
        	bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream); 
			try { 
				Image image2 = Image.getInstance(stream.toByteArray());
				image2.scaleAbsolute(420, 240);
	    		try {
					// The line chart is placed at x 10, y 20, so it spans 20 to 260 under the bar
					// chart, with a gap of 15 points between them.
					image2.setAbsolutePosition(10, 20);
					document.add(image2);
				} catch (DocumentException e) {
					e.printStackTrace();
				}
				imagesExist = true;
			} catch (BadElementException e) {
				e.printStackTrace();
			} catch (IOException e) {
				return;
			}
    	}

    	//PieChartView
    	File chart3 = new File(extStoreDir + "/lorlemex/graficas/g03.png");
    	// The counts are recomputed with the same five bounds as setupPieChart, this time as ints,
    	// for the legend text drawn beside the pie image.
    	if (chart3.exists()) {
    		//some calculations
    		com.android.dataframework.b userConfig = com.android.dataframework.a_2.b().b("config", "","");
    		
    		//stats for this range
    		int very_low = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, 1f, userConfig.e("gl_muybaja"), -1, fromDate, fecha);    		
    		int low = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_muybaja"), userConfig.e("gl_baja"), -1, fromDate, fecha);
    		int mid = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_baja"), userConfig.e("gl_alta"), -1, fromDate, fecha);
    		int high = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_alta"), userConfig.e("gl_muyalta"), -1, fromDate, fecha);
        	int very_high = GlucoseStatistics.countInRange(com.android.dataframework.a_2.a, userConfig.e("gl_muyalta"), 800f, -1, fromDate, fecha);

			//total
			int total = Math.max(1, very_low + low + mid + high + very_high);
			
			// The total computed just above is at least 1, so the percentages below never divide
			// by zero. Integer division truncates each share: 3 of 7 readings gives 300 / 7 = 42%.
			bitmap3 = BitmapFactory.decodeFile(extStoreDir + "/lorlemex/graficas/g03.png");
        	stream3 = new ByteArrayOutputStream();			
        	bitmap3.compress(Bitmap.CompressFormat.PNG, 100, stream3); 

        	Image image3;

        	try {
				image3 = Image.getInstance(stream3.toByteArray());
            	// Scaled to 240 wide by 420 high and placed at x 510, y 100, to the right of the
            	// two stacked charts, which span x 10 to 430.
            	image3.scaleAbsolute(240, 420);
            	
        		try {
        			image3.setAbsolutePosition(510, 100);
        			document.add(image3);
        		} catch (DocumentException e) {
        			e.printStackTrace();
        		}
				imagesExist = true;
		    } catch (BadElementException e) {
				e.printStackTrace();
			} catch (IOException e) {
				return;
			}
		    
			// The legend boxes are drawn straight onto the page content: 40 by 20 at x 550,
			// stepping up by 30 points from y 40 to y 160. Their fill colors match the pie slice
			// colors in the same order.
			PdfContentByte cb = writer.getDirectContent();
			
			cb.setRGBColorFill(255, 0, 0);
			cb.rectangle(550, 40, 40, 20);
			cb.fill();
			
			cb.setRGBColorFill(245, 169, 29);
			cb.rectangle(550, 70, 40, 20);
			cb.fill();
			
			cb.setRGBColorFill(38, 181, 38);
			cb.rectangle(550, 100, 40, 20);
			cb.fill();
			
			cb.setRGBColorFill(58, 164, 222);
			cb.rectangle(550, 130, 40, 20);
			cb.fill();

			cb.setRGBColorFill(19, 93, 133);
			cb.rectangle(550, 160, 40, 20);
			cb.fill();
			
			// 8-point Helvetica for the legend labels. Each label holds the range string with its
			// count and truncated percentage, placed at x 600, 10 points right of its box, with
			// the baseline 5 points above the box's bottom edge.
			Font f = new Font(Font.HELVETICA, 8);
			
			//need a column text in order to write
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, 
		            new Phrase(
		            		String.format(getString(R.string.muybajo), very_low) + " (" + String.valueOf(very_low * 100 / total) + "%)",f),
		            600, 45, 0);
			
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, 
		            new Phrase(
		            		String.format(getString(R.string.bajo), low) + " (" + String.valueOf(low * 100 / total) + "%)",f),
		            600, 75, 0);
			
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, 
		            new Phrase(
		            		String.format(getString(R.string.normal), mid) + " (" + String.valueOf(mid * 100 / total) + "%)",f),
		            600, 105, 0);
			
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, 
		            new Phrase(
		            		String.format(getString(R.string.alto), high) + " (" + String.valueOf(high * 100 / total) + "%)",f),
		            600, 135, 0);

			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, 
		            new Phrase(
		            		String.format(getString(R.string.muyalto), very_high) + " (" + String.valueOf(very_high * 100 / total) + "%)",f),
		            600, 165, 0);
    	}
    	
    	//open a new page
    	if (imagesExist) {
    		// The charts are placed by absolute position, so the table is moved to the next page
    		// and does not run over them.
    		document.newPage();
    	}	
	}

	/** Runs the export away from the screen's thread; says so when nothing could be written. */
	static class ExportTask extends android.os.AsyncTask<Void, Void, Boolean> {
		/**
		 * Holds a strong reference to the activity for the task's whole life. doInBackground hands
		 * back the result of exportData, and onPostExecute runs on the main thread.
		 */
		private final ExportarCSV activity;

		ExportTask(ExportarCSV activity) {
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			return activity.exportData();
		}

		@Override
		protected void onPostExecute(Boolean exported) {
			// The null check covers a dialog that was never created. The isShowing check skips a
			// dialog that exportData has already closed.
			if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// Boolean.TRUE.equals treats both false and null as failure, so either one shows the
			// sinInformacion toast.
			if (!Boolean.TRUE.equals(exported)) {
				Toast.makeText(activity, R.string.sinInformacion, Toast.LENGTH_LONG).show();
			}
		}
	}

	/** Shows the date picked on its button (dd/MM/yyyy). */
	static class FromDateListener implements DatePickerDialog.OnDateSetListener {
		private final ExportarCSV activity;

		FromDateListener(ExportarCSV activity) {
			this.activity = activity;
		}

		/**
		 * month arrives 0-based, so month + 1 is printed, and %02d pads the numbers. Day 5 with
		 * month index 2 becomes 05/03 followed by the four-digit year, which matches the
		 * dd/MM/yyyy parsers.
		 */
		@Override
		public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
			((Button) activity.findViewById(R.id.export_from)).setText(String.format("%02d/%02d/%04d", day, month + 1, year));
		}
	}

	/** Shows the date picked on its button (dd/MM/yyyy). */
	static class ToDateListener implements DatePickerDialog.OnDateSetListener {
		private final ExportarCSV activity;

		ToDateListener(ExportarCSV activity) {
			this.activity = activity;
		}

		/**
		 * Writes the end button in the same padded form. exportData parses this text again, so its
		 * format must stay dd/MM/yyyy.
		 */
		@Override
		public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
			((Button) activity.findViewById(R.id.export_to)).setText(String.format("%02d/%02d/%04d", day, month + 1, year));
		}
	}

	/** Opens the date picker of its button. */
	static class FromButtonClickListener implements View.OnClickListener {
		private final ExportarCSV activity;

		FromButtonClickListener(ExportarCSV activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Id 100 reaches onCreateDialog's start-date case.
			activity.showDialog(100);
		}
	}

	/** Opens the date picker of its button. */
	static class ToButtonClickListener implements View.OnClickListener {
		private final ExportarCSV activity;

		ToButtonClickListener(ExportarCSV activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Id 101 reaches onCreateDialog's end-date case.
			activity.showDialog(101);
		}
	}

	/** Each page of the list PDF: the app and the export's time at the top, the page number at the foot. */
	static class ListPdfPageEvents extends com.lowagie.text.pdf.PdfPageEventHelper {
		/**
		 * Kept so each page can read app_name and displayTimestamp from the activity while the PDF
		 * is being written.
		 */
		final ExportarCSV activity;

		ListPdfPageEvents(ExportarCSV activity) {
			this.activity = activity;
		}

		/**
		 * iText calls this as each page is finished. With the art box at 842 by 595, the header is
		 * drawn left-aligned at (30, 570) and the page number right-aligned at (812, 15).
		 */
		@Override
		public void onEndPage(PdfWriter writer, Document document) {
			Rectangle box = writer.getBoxSize("art");
			Font font = new Font(Font.HELVETICA, 8);
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT,
					new Phrase(activity.getString(R.string.app_name) + " - " + activity.displayTimestamp, font),
					box.getLeft() + 30, box.getTop() - 25, 0);
			ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_RIGHT,
					new Phrase(String.valueOf(writer.getPageNumber()), font), box.getRight() - 30, box.getBottom() + 15, 0);
		}
	}

	/** Each page of the grid PDF: the same top and foot. */
	static class GridPdfPageEvents extends ListPdfPageEvents {
		/**
		 * Adds no behaviour of its own, so the grid PDF gets exactly the list PDF's header and
		 * page number.
		 */
		GridPdfPageEvents(ExportarCSV activity) {
			super(activity);
		}
	}
}
