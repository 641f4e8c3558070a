/*
 * Exports the "controles" records that fall between two chosen dates to a semicolon-separated CSV
 * file in lorlemex/CSV on external storage, and can hand the file to an email app. The date
 * buttons start at the last seven days, and each opens a managed DatePickerDialog whose listener
 * writes the picked date back as dd/MM/yyyy. The export menu item starts CsvExportTask, which
 * calls exportCsv off the main thread and reports the outcome by toast. The data store is opened
 * in onCreate and closed in onDestroy.
 */
package com.lorlemex.android;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.dataframework.DataFramework;
import com.android.dataframework.Entity;
import com.csvreader.CsvWriter;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ExportarPDF extends GAnalyticsActivity {	
	/**
	 * The first "config" entity, read once right after the store is opened.
	 */
	private Entity configRecord;
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);        
        
        /**
		 * Color the title bar background
		 */
		View androidContent = (View) getWindow().findViewById(android.R.id.title);
		// The platform title view may not exist, so the parent is colored only when both the view
		// and a View parent are found.
		if (androidContent != null) {
			ViewParent androidActionBar = androidContent.getParent();
		    if (androidActionBar != null && androidActionBar instanceof View) {
		    	((View) androidActionBar).setBackgroundColor(Color.rgb(0x87, 0xc4, 0xe7));
		    }
		}
		
        setContentView(R.layout.exportpdf);

        this.setTitle(getString(R.string.export_title));
        
        try {
			DataFramework.getInstance().open(
					this,
					"com.lorlemex.android");
		} catch (Exception e) {
            e.printStackTrace();
		}
        
        this.configRecord = DataFramework 
				.getInstance().getTopEntity("config", "", "");
        
        // Must run after setContentView because it looks up the date buttons.
        setupDateButtons();
    }
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		DataFramework.getInstance().close();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem mnuOk = menu.add(0, 1000, 0, R.string.export);
        mnuOk.setIcon(R.drawable.abc_ic_cab_done_holo_dark);
        
        androidx.core.view.MenuItemCompat.setShowAsAction(mnuOk, androidx.core.view.MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case 1000: { // Export button
		    // Ensure that the folder exists
		    File folder = new File(Environment.getExternalStorageDirectory(), "lorlemex");

		    if (!folder.exists()) {
				folder.mkdirs();
		    }

		    // Do the export
		    new CsvExportTask(this).execute();

		    return true;
		}
		}
		return super.onOptionsItemSelected(item);
	}
    
    @Override
    protected Dialog onCreateDialog(int id) {

    	// Each picker opens at the date currently shown on its button. Date.getYear counts from
    	// 1900, so 1900 is added back, and getMonth is 0-based as DatePickerDialog expects.
    	// showDialog builds a dialog for a given id once and reuses it, so this parse runs on the
    	// first open only.
    	DateFormat ft = new SimpleDateFormat ("dd/MM/yyyy");
    	Date date;

		switch(id) {
        case 100:        	
    		Button b = (Button)findViewById(R.id.export_from);
     			
    		try {
				date = ft.parse(b.getText().toString());

				DatePickerDialog from = new DatePickerDialog(this,
	    				fromDateListener,
						date.getYear()+(int)1900,
						date.getMonth(),
						date.getDate());
				
				return from;
    		} catch (ParseException e) {
				// Unparseable button text yields null instead of a picker.
				return null;
			}
        case 101:        	
    		b = (Button)findViewById(R.id.export_to);
     			
    		try {
				date = ft.parse(b.getText().toString());

				DatePickerDialog to = new DatePickerDialog(this,
	    				toDateListener,
						date.getYear()+(int)1900,
						date.getMonth(),
						date.getDate());
				
				return to;
    		} catch (ParseException e) {
				return null;
			}
    	}
    	
    	return null;
    }
    
    
    /**
     * Built when the activity is constructed, and referenced by onCreateDialog for ids 100 and
     * 101.
     */
    private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);
    private DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener(this);

    
    /**
     * Paint dates on buttons
     */
    protected void setupDateButtons() {
    	// To is set to today and From to seven days earlier. Calendar.add rolls the month and year
    	// back when needed.
    	Calendar c = Calendar.getInstance();
    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    	
    	Button from = (Button)findViewById(R.id.export_from);
		from.setOnClickListener(new FromDateClickListener(this));
		
		Button b = (Button)findViewById(R.id.export_to);
		b.setOnClickListener(new ToDateClickListener(this));
		b.setText(sdf.format(c.getTime()));
		
		c.add(Calendar.DATE, -7);
		from.setText(sdf.format(c.getTime()));
    }
    
    /**
     * Returns true only when at least one record was written. It returns false for an unparseable
     * date, an empty range or an IOException.
     */
    final Boolean exportCsv() {
    	
    	Boolean sendEmail = ((CheckBox)findViewById(R.id.email_yes)).isChecked();

    	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

    	Date from;
    	Date to;
    	Button b = (Button) findViewById(R.id.export_from);

		try {
			from = formatter.parse(b.getText().toString());
		} catch (ParseException e) {
			return false;
		}

		b = (Button) findViewById(R.id.export_to);
		
		try {
			to = formatter.parse(b.getText().toString());
		} catch (ParseException e) {
			return false;
		}
		
		Boolean exported = false;
		try {
			Long now = Long.valueOf(System.currentTimeMillis());
			// The file name has minute resolution, so a second export within the same minute
			// overwrites the earlier file.
			String datestring = new SimpleDateFormat("dd-MM-yyyy_HH-mm").format(now);
			File folder = Environment.getExternalStorageDirectory();
			
			File CSVFile = new File(folder, "/lorlemex/CSV/"+datestring+".csv");
			
			//Select the rows to fill the CSV
			List rows = DataFramework 
				.getInstance().getEntityList("controles",
						"fecha >= " + from.getTime() + " AND fecha <= " + to.getTime(),
						"");

		    // No rows means no file is created and exported stays false.
		    if (rows != null && rows.size() > 0) {
				///Builds the CSV
				SimpleDateFormat formatterIS24 = new SimpleDateFormat("HH:mm");
				exported = true;
				// Twelve header columns, in the same order as each row array below.
				String arrStr[] = { "id", getString(R.string.export_date), getString(R.string.export_time), getString(R.string.category_prompt), getString(R.string.comida), getString(R.string.glucosa), getString(R.string.insulina_rapida), getString(R.string.insulina_lenta), getString(R.string.hidratos), getString(R.string.ejercicio), getString(R.string.comentarios), getString(R.string.auto)};
				String arrStrRow[];
				String customTimeFormat; // Time of the record as HH:mm
				String customFoodTimeFormat;
				
				CsvWriter writer;
				// FileWriter does not create parent folders, which is why the task creates
				// lorlemex/CSV first.
				writer = new CsvWriter(new FileWriter(CSVFile), ';');
				writer.writeRecord(arrStr); //Header
				
				for (Entity registry : (List<Entity>) rows) {
					customTimeFormat = formatterIS24.format(registry.getLong("hora"));
					// A cuando of 0 means the "before" text and any other value means "after". The
					// cell is written as code, dot, text, e.g. "0." followed by the before text.
					customFoodTimeFormat = (registry.getInt("cuando")==0?getString(R.string.antesde):getString(R.string.despuesde));
		        	
		        	arrStrRow = new String[]{String.valueOf(registry.getId()),
		        			AppPrefs.formatDate(registry.getLong("fecha"),0),
		        			customTimeFormat,
		        			registry.getString("cuando")+"."+(customFoodTimeFormat),
		        			registry.getString("ingesta")+"."+categoryName(registry.getInt("ingesta")),
		        			(registry.getFloat("glucosa")==-1.0F?(""):(registry.getString("glucosa"))),
		        			registry.getString("rapida"),
		        			registry.getString("lenta"),
		        			registry.getString("hidratos"),
		        			registry.getString("ejercicio"),
		        			registry.getString("comentarios"),
		        			((registry.getString("auto").equals("N"))?(getString(R.string.dlgNo)):(getString(R.string.dlgYes)))};
		        	writer.writeRecord(arrStrRow); //Rest of rows
				}
				writer.close();
				if (sendEmail) {
					// The authority must match the FileProvider declared for the app. The
					// read-grant flag lets the chosen email app open the file.
					Uri uri = FileProvider.getUriForFile(this, "com.lorlemex.android", CSVFile);
					
					try{
						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						emailIntent.setType("plain/text");
						emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
                        
                        if(uri != null) {
                            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        }
                        
                        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.subject));
                        startActivity(Intent.createChooser(emailIntent, "Sending email..."));
					} catch (Throwable t) {
	                    // Runs on the task's background thread, so the toast is posted to the UI
	                    // thread.
	                    runOnUiThread(() -> Toast.makeText(this, "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show());
	                }
				}
			}
		} catch (IOException e) {
			return false;
		}
    	return exported;
    }

	private String categoryName(Integer category) {
		// The stored ingesta code is used directly as an index. A code outside the array throws
		// ArrayIndexOutOfBoundsException.
		return getResources().getStringArray(R.array.categories_array)[category];
	}

	/** Writes the CSV away from the screen's thread and says how it went. */
	static class CsvExportTask extends android.os.AsyncTask<Void, Void, Boolean> {
		private final ExportarPDF activity;

		CsvExportTask(ExportarPDF activity) {
			this.activity = activity;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// mkdirs also creates lorlemex if it is missing and does nothing if the folder already
			// exists.
			new File(Environment.getExternalStorageDirectory(), "lorlemex/CSV").mkdirs();
			return activity.exportCsv();
		}

		@Override
		protected void onPostExecute(Boolean exported) {
			// onPostExecute runs on the main thread. true shows the export text, and false shows
			// sinInformacion, which covers both an empty range and a failed write.
			Toast.makeText(activity, exported ? R.string.export : R.string.sinInformacion, Toast.LENGTH_LONG).show();
		}
	}

	/** Shows the date picked on its button (dd/MM/yyyy). */
	static class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
		private final ExportarPDF activity;

		FromDateSetListener(ExportarPDF activity) {
			this.activity = activity;
		}

		/**
		 * The picker's month is 0-based, hence month + 1; day 5 with month 2 is shown as 05/03
		 * followed by the four-digit year.
		 */
		@Override
		public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
			((Button) activity.findViewById(R.id.export_from)).setText(String.format("%02d/%02d/%04d", day, month + 1, year));
		}
	}

	/** Shows the date picked on its button (dd/MM/yyyy). */
	static class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
		private final ExportarPDF activity;

		ToDateSetListener(ExportarPDF activity) {
			this.activity = activity;
		}

		/**
		 * Same 0-based month correction as the From listener, applied to the To button.
		 */
		@Override
		public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
			((Button) activity.findViewById(R.id.export_to)).setText(String.format("%02d/%02d/%04d", day, month + 1, year));
		}
	}

	/** Opens the date picker of its button. */
	static class FromDateClickListener implements android.view.View.OnClickListener {
		private final ExportarPDF activity;

		FromDateClickListener(ExportarPDF activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// Id 100 selects the From picker in onCreateDialog.
			activity.showDialog(100);
		}
	}

	/** Opens the date picker of its button. */
	static class ToDateClickListener implements android.view.View.OnClickListener {
		private final ExportarPDF activity;

		ToDateClickListener(ExportarPDF activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(android.view.View v) {
			// Id 101 selects the To picker in onCreateDialog.
			activity.showDialog(101);
		}
	}
}
