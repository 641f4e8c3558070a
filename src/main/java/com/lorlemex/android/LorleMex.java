/*
 * Drives the app's home screen. onCreate picks a layout from the stored token's prefix, attaches
 * the side menu, schedules the alarm broadcast, registers for push messages, wires the buttons,
 * and starts the daily refresh and the billing bind. onResume then shows the disclaimer or runs
 * checkFirstRun, which fills the statistics banner and the before-sleep average. Glucose figures
 * come from SQL over the controles table, and the residual insulin bars are redrawn on resume and
 * again after the background sync, through handler and uiUpdate. Subscription state lives in the
 * encoded iatoken preference, which checkPurchases or the server's status reply writes and
 * isPremiumActive reads.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.crashlytics.android.Crashlytics;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.ui.activities.NewLogActivity;
import com.lorlemex.android.common.utils.Alarm;
import com.lorlemex.android.utils.GPSLocation;
import com.lorlemex.android.utils.SensorTracker;
import com.lorlemex.android.utils.SensorTrackerListener;
import com.lorlemex.android.utils.TokenCodec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * As a SensorTrackerListener it gets onSensorTriggered from sensorTracker, which opens the new-log
 * screen. Tracking is registered only between onResume and onPause.
 */
public class LorleMex extends GAnalyticsActivity implements SensorTrackerListener {
    
	/**
	 * Set in checkFirstRun. 0 shows stored values rounded, and any other value passes them through
	 * AppPrefs.convertGlucose before display.
	 */
	private int glucoseUnit = 0;
	private SlidingMenu slidingMenu;
	/**
	 * These ids are final fields with literal initialisers, so they are constant expressions.
	 * onOptionsItemSelected uses them as case labels, so they must stay that way.
	 */
	private final int loginItemId = 1000;
	private final int syncItemId = 1001;
	private TextView banner;
    /**
     * Assigned only when onCreateOptionsMenu takes the sync branch; otherwise it stays null.
     */
    MenuItem syncItem = null;
	/**
	 * Created in onCreate together with intentFilter, registered in onResume and unregistered in
	 * onPause. Both must exist before the first onResume.
	 */
	private ConnectivityReceiver receiver;
    private com.android.dataframework.b configRecord;
    com.android.dataframework.b userRecord;
    private IntentFilter intentFilter;
    /**
     * Threshold for the below-threshold counts in computeBanner. checkFirstRun sets it only after
     * computeBanner has already run.
     */
    private Float lowGlucose;
    /**
     * Non-null only while BillingConnection holds a live service. checkPurchases,
     * UpdateNoticeThread and onDestroy all test or use it.
     */
    IInAppBillingService billingService;
    int counter = 0;
    /**
     * Started at most once, from onCreate, when the last update is more than a day old. A Thread
     * object cannot be started twice.
     */
    private Thread refreshThread = new UpdateCheckThread(this);
    /**
     * Created on the main thread just before refreshThread starts, so that thread can post
     * uiUpdate back to the UI. It stays null when no refresh is due.
     */
    Handler handler;
    /**
     * Static, so they outlive this instance. onCreate stores the running activity and a
     * PendingIntent that relaunches it with a copy of its starting intent.
     */
    protected static Activity currentActivity = null;
    protected static PendingIntent restartIntent = null;
    private SensorTracker sensorTracker;
	
	Runnable uiUpdate = new UiRefreshRunnable(this);
	
	/**
	 * Started by DelayedStartRunnable two seconds after onCreate, and only while it is still in
	 * the NEW state.
	 */
	private Thread checkUpdate = new UpdateNoticeThread(this);
	
	ServiceConnection billingConnection = new BillingConnection(this);
	
	/**
	 * Needs the content view set and slidingMenu built, as onCreate does before calling it. Every
	 * button id below is looked up unconditionally, so each must exist in whichever layout was
	 * chosen.
	 */
	protected void setupMainButtons() {
		
        slidingMenu.setOnOpenListener(new MenuOpenListener(this));
        slidingMenu.setOnCloseListener(new MenuCloseListener(this));

        Long now = AppPrefs.currentTimeSeconds();
        // installdate is written once, only while the stored value is still 0, so later launches
        // keep the first recorded time in seconds.
        if (AppPrefs.getLong(this, "installdate") == 0) {
	    	 AppPrefs.setLong(this, "installdate", now);
	     }
	
        String authToken = AppPrefs.getString(this, "token");
        // This is the same test onCreate uses to choose mainmenu_db: the token must be longer than
        // two characters and its first two, upper-cased, must be DB. "db12" qualifies; "DB" alone
        // does not.
        if (authToken.length() > 2 && authToken.substring(0,2).toUpperCase().equals("DB")) {
               	 Button dbButton = (Button) findViewById(R.id.btnDiabalance);
                 dbButton.setVisibility(View.VISIBLE);
        }

		Button registro_alimentos = (Button) findViewById(R.id.MainMenuButton02);
		registro_alimentos.setOnClickListener(new Menu02ClickListener(this));
		
		Button insulinas = (Button) findViewById(R.id.MainMenuButton04);
		insulinas.setOnClickListener(new Menu04ClickListener(this));
		
        Button calendario = (Button) findViewById(R.id.MainMenuButtonCalendar);
        calendario.setOnClickListener(new CalendarClickListener(this));

        Button graficas = (Button) findViewById(R.id.btnGraficas);
        graficas.setOnClickListener(new GraficasClickListener(this));

		
		Button ultimos_datos = (Button) findViewById(R.id.MainMenuButton03);
		ultimos_datos.setOnClickListener(new Menu03ClickListener(this));
		
		Button asistente = (Button) findViewById(R.id.btnAsistente);
		asistente.setOnClickListener(new AsistenteClickListener(this));

		Button contacto = (Button) findViewById(R.id.btnContactus);
		contacto.setOnClickListener(new ContactusClickListener(this));
		
		Button diabalance = (Button) findViewById(R.id.btnDiabalance);
		diabalance.setOnClickListener(new DiabalanceClickListener(this));
		
		Button acercade = (Button) findViewById(R.id.btnAcercade);
		acercade.setOnClickListener(new AcercadeClickListener(this));

		Button premium = (Button) findViewById(R.id.btnPremium);
		premium.setOnClickListener(new PremiumClickListener(this));

		Button copiaCloud = (Button) findViewById(R.id.backup);
		copiaCloud.setOnClickListener(new BackupClickListener(this));

		Button exportarDatos = (Button) findViewById(R.id.btnExport);
		exportarDatos.setOnClickListener(new ExportClickListener(this));
		
		Button sincroWeb = (Button) findViewById(R.id.btnSincroWeb);
		sincroWeb.setOnClickListener(new SincroWebClickListener(this));
		

	}

    /**
     * Pairs late-night records (ingesta 5) with a following breakfast record (ingesta 0) from the
     * last 15 days. It then averages the late-night glucose over qualifying pairs and stores the
     * result as the before_sleep preference.
     */
    private void computeBeforeSleep() {
		Calendar calendar = Calendar.getInstance();  
		calendar.set(Calendar.HOUR, 0); 
		calendar.set(Calendar.MINUTE, 0); 
		calendar.set(Calendar.SECOND, 0); 
		calendar.set(Calendar.MILLISECOND, 0); 
		Long month_before = Long.valueOf(0);
		// resta un número de días a la fecha actual 
		calendar.add(Calendar.DAY_OF_MONTH, - 15);
		month_before = calendar.getTimeInMillis();
		
		// The condition compares fecha with a millisecond timestamp and orders oldest first, so a
		// breakfast record is met after the evening record that precedes it.
		List<com.android.dataframework.b> rs2 = com.android.dataframework.a_2.b().a("controles", "fecha >= " + month_before, "fecha asc");
		    
		// Calcula la media de la glucosa antes de dormir en las noches sin hidratos y con desayuno en rango.
	    
		if (rs2 != null) {
			Iterator<com.android.dataframework.b> itr2 = rs2.iterator();
			
			int total_size = rs2.size();
			// One row per possible pair: column 0 is late-night glucose, 1 is the following
			// breakfast glucose, 2 is late-night carbs. Sized to the record count; lastIndex
			// cannot exceed it, because each increment uses up one breakfast record.
			float [][] ayunos = new float [total_size][3];

		    Boolean ties_data = false;

		    // ties_data is set by the first late-night record that has any record after it and is
		    // never cleared. From then on, every breakfast record closes the current row.
		    int lastIndex = 0;
		    
		    while (itr2.hasNext()) {
		        com.android.dataframework.b realm = itr2.next();
		        if (realm.a("ingesta").intValue() == 5) { // Toma el registro de recena
		        	// A second late-night record before any breakfast overwrites the first one in
		        	// the same row.
		        	ayunos[lastIndex][0] = realm.e("glucosa");
		        	ayunos[lastIndex][2] = realm.e("hidratos");
		        	if (itr2.hasNext()) {
		        		ties_data = true;
		        	}
		        }
		        if (ties_data && realm.a("ingesta").intValue() ==0) { // Si tiene siguiente registro y es un registro de desayuno lo toma para ajustar las 8 horas
		        	ayunos[lastIndex][1] = realm.e("glucosa");
		        	++lastIndex;
		        }
		    }
			AppLog.log("registros procesados: " + String.valueOf(lastIndex));
		    int validCount = 0;
		    float average = 0.0f;
		    for (int i = 0; i < lastIndex; i++) {
		        AppLog.log(String.valueOf(ayunos[i][0]) + " - " + String.valueOf(ayunos[i][1]) + " - " + String.valueOf(ayunos[i][2]));
		        // A pair counts only if breakfast is above 79 and below 111, carbs are exactly 0,
		        // and late-night glucose is above 80. Rows (130, 95, 0) and (150, 120, 0) give one
		        // valid pair and an average of 130.
		        if (ayunos[i][1] > 79 && ayunos[i][1] < 111 && ayunos[i][2] == 0 && ayunos[i][0] > 80) {
		        	AppLog.log(String.valueOf(ayunos[i][0]));
		        	average += ayunos[i][0];
		            validCount++;
		        }
		    }
		    average = average / validCount;
		    
		    // Stored with AppPrefs.setFloat under before_sleep whenever the query result is
		    // non-null.
		    AppPrefs.setFloat(this, "before_sleep", average);
		   
		    AppLog.log("before sleep: " + String.valueOf(average) + " / " + String.valueOf(validCount));
		}

		
		banner = (TextView) findViewById(R.id.Banner); 
		banner.requestFocus();
		
	}


	/**
	 * Fills the scrolling banner and the statistics grid. The banner shows the next pending meal,
	 * today's average, the latest reading, and an estimate from the three-month average. The grid
	 * shows per-period averages, counts and below-threshold counts from GlucoseStatistics.
	 */
	private void computeBanner() {
		
		Calendar qdo = Calendar.getInstance();
		qdo.add(Calendar.MONTH, -3);

		// The cut-off is rounded down to a multiple of 100,000 ms before the query. For example,
		// 1,234,567 becomes 1,200,000, so the window may start up to 100 seconds earlier.
		final Cursor cursor = com.android.dataframework.a_2.b().a("SELECT AVG(glucosa) FROM controles WHERE glucosa > 0 AND status = 'O' AND fecha >= " + String.valueOf(qdo.getTimeInMillis() / 100000 * 100000 ), (String[]) null);
		
		// Rounded to a whole number but kept as a float, because the estimate below does float
		// arithmetic on it.
		float media	= Math.round(cursor.getFloat(0));

    	cursor.close();

    	
		Calendar week_ago = Calendar.getInstance();
		week_ago.add(Calendar.DAY_OF_MONTH, -7);  
		
	
		Calendar month_ago = Calendar.getInstance();
		month_ago.add(Calendar.MONTH, -1);

      
		Calendar meses = Calendar.getInstance();
		meses.add(Calendar.MONTH, -3);
    	
		
	   	// Built as d/M/yyyy from Calendar fields (MONTH is zero-based, hence + 1) and parsed back,
	   	// which yields today at local midnight. cursor4 matches only fecha values equal to that
	   	// exact timestamp.
	   	Calendar cal = Calendar.getInstance();
	   	String fecha_act = String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + "/" + String.valueOf(cal.get(Calendar.MONTH)+ 1) + "/" + String.valueOf(cal.get(Calendar.YEAR));  

	   	SimpleDateFormat parseFechaOut = new SimpleDateFormat("dd/MM/yyyy");
    	Date date_hoy  = null;

    	try {
    		date_hoy = parseFechaOut.parse(fecha_act);
    	} catch (ParseException e) {
    		
    	}
    	
	   	// Same Calendar moved back one day, so date_ayer is yesterday at midnight. It is the lower
	   	// bound for the tvGlucosaHoy average below.
	   	cal.add(Calendar.DATE, -1); 
	   	String fecha_ayer = String.valueOf(cal.get(Calendar.DAY_OF_MONTH)) + "/" + String.valueOf(cal.get(Calendar.MONTH)+ 1) + "/" + String.valueOf(cal.get(Calendar.YEAR));  
	   	
    	Date date_ayer = null;

    	try {
    		date_ayer = parseFechaOut.parse(fecha_ayer);
    	}catch (ParseException e) {}
	   	
    	
	   	double resa1c = Math.floor((46.7f + media) / 28.7f * 100f) / 100.0;
	   	// Example: media 154 gives (154 + 86) / 33.3 ≈ 7.207, which is shown as 7.21 after
	   	// rounding to two decimals.
	   	double mean = (media + 86.0f) / 33.3;
	   	
	
	   	
	 // Solo se muestra la estimación si alcanza 4.0.
	   	String media1Est = "";
	   	if (mean >= 4.0 ) {
	   		media1Est = String.valueOf(Math.round(mean * 100.0) / 100.0);
	   	} else {
	   		media1Est = getString(R.string.sinInformacion);
	   	}
	   	
	
		Calendar ccal = Calendar.getInstance();

		
		
		// Current hour and minute, joined with a colon, used for string comparison against the
		// configured meal hours.
		String tt =  String.valueOf(AppPrefs.twoDigits(ccal.get(Calendar.HOUR_OF_DAY))) + ":" + AppPrefs.twoDigits(ccal.get(Calendar.MINUTE));

    	String time = "0";
    	int ingesta = 0;
    	String comida = getString(R.string.sinInformacion);

    	
    	Cursor cursor2 = com.android.dataframework.a_2.b().a("SELECT _id, ingesta, fecha, hora FROM controles WHERE status = 'O' AND glucosa > 0 AND ingesta < 6 ORDER BY fecha DESC, hora DESC LIMIT 1", (String[]) null); 
		// Six checks run from late-night (5) down to breakfast (0), and each later match
		// overwrites ingesta. So the earliest meal whose hour string is not before tt wins, unless
		// the newest reading already has that intake. At 13:00, with breakfast at 08:00 and comida
		// at 14:00 both required, comida (2) is chosen. If nothing matches, ingesta keeps 0. The
		// comparison is lexicographic, so it follows clock order only for equal-width HH:MM
		// strings.
		if (configRecord.b("recena_hora").compareTo(tt) >= 0 && configRecord.a("recena_obligatorio").intValue() == 1 && cursor2.getInt(1) != 5) {
			ingesta = 5;
		}
		
		if (configRecord.b("cena_hora").compareTo(tt) >= 0 && configRecord.a("cena_obligatorio").intValue() == 1 && cursor2.getInt(1) != 4) {
			ingesta = 4;
		}
		
		if (configRecord.b("merienda_hora").compareTo(tt) >= 0 && configRecord.a("merienda_obligatorio").intValue() == 1 && cursor2.getInt(1) != 3) {
			ingesta = 3;
		} 

		if (configRecord.b("comida_hora").compareTo(tt) >= 0 && configRecord.a("comida_obligatorio").intValue() == 1 && cursor2.getInt(1) != 2) {
			ingesta = 2;
		}
		
		if (configRecord.b("almuerzo_hora").compareTo(tt) >= 0 && configRecord.a("almuerzo_obligatorio").intValue() == 1 && cursor2.getInt(1) != 1) {
			ingesta = 1;
		}

		if (configRecord.b("desayuno_hora").compareTo(tt) >= 0 && configRecord.a("desayuno_obligatorio").intValue() == 1 && cursor2.getInt(1) != 0) {
			ingesta = 0;
		}
		
		cursor2.close();

    	// Despite its name, time ends up holding the latest glucose value as text, or "0" when no
    	// row exists.
    	final Cursor cursor3 = com.android.dataframework.a_2.b().a("SELECT _id, ingesta, hora, glucosa FROM controles WHERE status = 'O' AND glucosa > 0 ORDER BY fecha DESC, hora DESC LIMIT 1", (String[]) null); 

		if (cursor3.getCount() > 0) {
			if (this.glucoseUnit == 0) {
				time = String.valueOf(Math.round(cursor3.getFloat(3)));
			} else {
				time = String.valueOf(AppPrefs.convertGlucose(cursor3.getFloat(3)));
			}
		}
		
		// ingesta indexes this array directly, so categories_array needs at least six entries.
		String [] array = getResources().getStringArray(R.array.categories_array);

    	comida = array[ingesta];

    	cursor3.close();
    	
		final Cursor cursor4 = com.android.dataframework.a_2.b().a("SELECT AVG(glucosa) FROM controles WHERE status = 'O' AND glucosa > 0 AND fecha = " + String.valueOf(date_hoy.getTime()), (String[]) null);
		
		if (this.glucoseUnit == 0) {
			tt = String.valueOf(Math.round(cursor4.getFloat(0))); 
		} else {
			tt = String.valueOf(AppPrefs.convertGlucose(cursor4.getFloat(0))); 

		}

	    cursor4.close();

	    // A "0" result is taken to mean there is no data and is replaced by the no-information
	    // text, as is a "0" in time below.
	    if ("0".equals(tt)) {
	    	tt = getString(R.string.sinInformacion);
	    }

	    if ("0".equals(time)) {
	    	time = getString(R.string.sinInformacion);
	    } 

		TextView bnrdisplay = (TextView)findViewById(R.id.Banner);
		
        // Spaces pad the four parts inside a single line of text. Each glucose part is followed by
        // the unit label chosen by glucoseUnit.
        bnrdisplay.setText(
	    		 "              " + String.format(getString(R.string.banner_home_1), comida) 
	    		 + "          " + String.format(getString(R.string.banner_home_2), tt) + AppPrefs.glucoseUnitLabel(glucoseUnit) + "          "
	    		 + String.format(getString(R.string.banner_home_3), time) + AppPrefs.glucoseUnitLabel(glucoseUnit)  + "          "
	    		 + String.format(getString(R.string.banner_home_4), media1Est)  + "          "   );
     
        // Both branches fill the same six views. The first rounds raw values; the second passes
        // values through AppPrefs.convertGlucose. Each cell reads value/count, with -1 as the
        // second argument for the all-readings cells and 0, 2 or 4 for the breakfast, lunch and
        // dinner cells, matching the category indexes used above.
        if (glucoseUnit == 0) {

			//Glucosa hoy
	        TextView currentGlucose	= (TextView) findViewById(R.id.tvGlucosaHoy);
			// The lower bound here is yesterday's midnight, not today's.
			currentGlucose.setText(String.valueOf(
					Math.round(
							GlucoseStatistics.averageSince(com.android.dataframework.a_2.a, date_ayer.getTime()))
							));

			//Glucosa 1 semana
	        TextView glucosa1w	= (TextView) findViewById(R.id.tvGlucosaSemana);
			glucosa1w.setText(
					String.valueOf(
							Math.round(
									GlucoseStatistics.averageSince(
											com.android.dataframework.a_2.a, 
											Long.valueOf(week_ago.getTimeInMillis()))
											)
											)
					+ "/" + String.valueOf(
							GlucoseStatistics.countSince(
									com.android.dataframework.a_2.a,
									-1,
									week_ago.getTimeInMillis(),
									Integer.valueOf(0),
									Integer.valueOf(0),
									Integer.valueOf(0))));

			//Glucosa 1 mes
	        TextView glucosa1m	= (TextView) findViewById(R.id.tvGlucosaMes);
			glucosa1m.setText(
					String.valueOf(
							Math.round(
									GlucoseStatistics.averageSince(
											com.android.dataframework.a_2.a,
											Long.valueOf(month_ago.getTimeInMillis()))
											)
											)
					+ "/" + String.valueOf(
							GlucoseStatistics.countSince(
									com.android.dataframework.a_2.a,
									-1,
									month_ago.getTimeInMillis(),
									Integer.valueOf(0),
									Integer.valueOf(0),
									Integer.valueOf(0))));

			//Media glucosa desayuno
	        TextView mediaDesayuno	= (TextView) findViewById(R.id.tvMediaDesayuno);
	        mediaDesayuno.setText(
	        		String.valueOf(
	        		Math.round(
	        				GlucoseStatistics.averageForIntakeSince(
	        						com.android.dataframework.a_2.a, 
	        						0, 
	        						Long.valueOf(month_ago.getTimeInMillis()))
	        						)
	        						)
					+ "/" + String.valueOf(
							GlucoseStatistics.countSince(
									com.android.dataframework.a_2.a,
									0,
									month_ago.getTimeInMillis(),
									Integer.valueOf(0),
									Integer.valueOf(0),
									Integer.valueOf(0))));

			//Media glucosa comida
	        TextView mediaComida	= (TextView) findViewById(R.id.tvMediaComida);
	       mediaComida.setText(
	    		   String.valueOf(
	    		   Math.round(
	    				   GlucoseStatistics.averageForIntakeSince(
	    						   com.android.dataframework.a_2.a, 
	    						   2, 
	    						   Long.valueOf(month_ago.getTimeInMillis()))
	    						   )
	    						   )
		        	+ "/" +  String.valueOf(
		        			GlucoseStatistics.countSince(
		        					com.android.dataframework.a_2.a,
		        					2,
		        					month_ago.getTimeInMillis(),
		        					Integer.valueOf(0),
		        					Integer.valueOf(0),
		        					Integer.valueOf(0))));

			//Media glucosa cena
	        TextView mediaCena	= (TextView) findViewById(R.id.tvMediaCena);
	        mediaCena.setText(
	        		String.valueOf(
	        		Math.round(
	        				GlucoseStatistics.averageForIntakeSince(
	        						com.android.dataframework.a_2.a, 
	        						4, 
	        						Long.valueOf(month_ago.getTimeInMillis()))
	        						)
	        						)
		        	+ "/" +  String.valueOf(
		        			GlucoseStatistics.countSince(
		        					com.android.dataframework.a_2.a,
		        					4,
		        					month_ago.getTimeInMillis(),
		        					Integer.valueOf(0),
		        					Integer.valueOf(0),
		        					Integer.valueOf(0))));

        } else {
    		// Mostrar convertido a la unidad configurada
			//Glucosa hoy
	        TextView currentGlucose	= (TextView) findViewById(R.id.tvGlucosaHoy);
			currentGlucose.setText(
					String.valueOf(
							AppPrefs.convertGlucose(
									GlucoseStatistics.averageSince(com.android.dataframework.a_2.a, date_ayer.getTime())
											)
											)
											);

			//Glucosa 1 semana
	        TextView glucosa1w	= (TextView) findViewById(R.id.tvGlucosaSemana);
			glucosa1w.setText(
					String.valueOf(
							AppPrefs.convertGlucose(
									GlucoseStatistics.averageSince(com.android.dataframework.a_2.a, Long.valueOf(week_ago.getTimeInMillis())
											))) + "/" + String.valueOf(
													AppPrefs.convertGlucose(
															(float) GlucoseStatistics.countSince(com.android.dataframework.a_2.a,
																	-1,
																	week_ago.getTimeInMillis(),
																	Integer.valueOf(0),
																	Integer.valueOf(0),
																	Integer.valueOf(0)))));

			//Glucosa 1 mes
	        TextView glucosa1m	= (TextView) findViewById(R.id.tvGlucosaMes);
			glucosa1m.setText(
					String.valueOf(
							AppPrefs.convertGlucose(
									GlucoseStatistics.averageSince(com.android.dataframework.a_2.a, Long.valueOf(month_ago.getTimeInMillis())
											))) + "/" + String.valueOf(
													AppPrefs.convertGlucose(
															(float) GlucoseStatistics.countSince(com.android.dataframework.a_2.a,
																	-1,
																	month_ago.getTimeInMillis(),
																	Integer.valueOf(0),
																	Integer.valueOf(0),
																	Integer.valueOf(0)))));

			//Media glucosa desayuno
	        TextView mediaDesayuno	= (TextView) findViewById(R.id.tvMediaDesayuno);
	        mediaDesayuno.setText(
	        		String.valueOf(
	        				AppPrefs.convertGlucose(
	        						GlucoseStatistics.averageForIntakeSince(com.android.dataframework.a_2.a, 0, Long.valueOf(month_ago.getTimeInMillis())
	        								))) + "/" + String.valueOf(
	        										AppPrefs.convertGlucose(
	        												(float) GlucoseStatistics.countSince(com.android.dataframework.a_2.a,
	        														0,
	        														month_ago.getTimeInMillis(),
	        														Integer.valueOf(0),
	        														Integer.valueOf(0),
	        														Integer.valueOf(0)))));

			//Media glucosa comida
	        TextView mediaComida	= (TextView) findViewById(R.id.tvMediaComida);
	       mediaComida.setText(
	    		   String.valueOf(
	    				   AppPrefs.convertGlucose(
	    						   GlucoseStatistics.averageForIntakeSince(com.android.dataframework.a_2.a, 2, Long.valueOf(month_ago.getTimeInMillis())
	    								   ))) + "/" + String.valueOf(
	    										   AppPrefs.convertGlucose(
	    												   (float) GlucoseStatistics.countSince(com.android.dataframework.a_2.a,
	    														   2,
	    														   month_ago.getTimeInMillis(),
	    														   Integer.valueOf(0),
	    														   Integer.valueOf(0),
	    														   Integer.valueOf(0)))));

			//Media glucosa cena
	        TextView mediaCena	= (TextView) findViewById(R.id.tvMediaCena);
	        mediaCena.setText(
	        		String.valueOf(
	        				AppPrefs.convertGlucose(
	        						GlucoseStatistics.averageForIntakeSince(com.android.dataframework.a_2.a, 4, Long.valueOf(month_ago.getTimeInMillis())
	        								))) + "/" + String.valueOf(
	        										AppPrefs.convertGlucose(
	        												(float) GlucoseStatistics.countSince(com.android.dataframework.a_2.a,
	        														4,
	        														month_ago.getTimeInMillis(),
	        														Integer.valueOf(0),
	        														Integer.valueOf(0),
	        														Integer.valueOf(0)))));


		} 

		// Counts below lowGlucose over the last month for the same three intakes, 0, 2 and 4.
		// These cells are never unit-converted.
		TextView glucosaHipoDesayuno	= (TextView) findViewById(R.id.tvHipoDesayuno);
		glucosaHipoDesayuno.setText(
				String.valueOf(
						GlucoseStatistics.countBelowSince(
								com.android.dataframework.a_2.a, 
								lowGlucose,
								0,
								Long.valueOf(month_ago.getTimeInMillis()),
								Integer.valueOf(0),
								Integer.valueOf(0),
								Integer.valueOf(0))));


		TextView glucosaHipoComida	= (TextView) findViewById(R.id.tvHipoComida);
		glucosaHipoComida.setText(
				String.valueOf(
						GlucoseStatistics.countBelowSince(
								com.android.dataframework.a_2.a, 
								lowGlucose,
								2,
								Long.valueOf(month_ago.getTimeInMillis()),
								Integer.valueOf(0),
								Integer.valueOf(0),
								Integer.valueOf(0))));

		TextView glucosaHipoCena	= (TextView) findViewById(R.id.tvHipoCena);
		glucosaHipoCena.setText(
				String.valueOf(
						GlucoseStatistics.countBelowSince(
								com.android.dataframework.a_2.a, 
								lowGlucose,
								4,
								Long.valueOf(month_ago.getTimeInMillis()),
								Integer.valueOf(0),
								Integer.valueOf(0),
								Integer.valueOf(0))));

	}

	/* Called when the activity is first created. */  
    @Override  
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);
		Crashlytics.start(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout choice uses the same DB-prefix test as setupMainButtons, which later looks up
        // every button id in whichever layout is set here.
        String authToken = AppPrefs.getString(this, "token");
        if (authToken.length() > 2 && authToken.substring(0,2).toUpperCase().equals("DB")) {
               	 setContentView(R.layout.mainmenu_db);
        } else {
            	 setContentView(R.layout.mainmenu);
        }
        
        
        // The side menu is built before setupMainButtons, which attaches open and close listeners
        // to it. A failure to attach it is ignored, leaving the plain content view.
        slidingMenu = new SlidingMenu(this);
        slidingMenu.setMenu(R.layout.config_sliding);
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        
        try {
        	slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        } catch(Exception e) {}
        
		Intent alarmIntent = new Intent(this, Alarm.class);
        // FLAG_NO_CREATE returns null when no matching broadcast PendingIntent exists, so the
        // alarm is scheduled only if none is pending. It fires 300,000 ms (five minutes) from now
        // and wakes the device.
        boolean alarmExist = (PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE) != null); 
        
        if (!alarmExist) {
        	AlarmManager alarmMgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        	
        	Intent intent = new Intent(this, Alarm.class);
        	PendingIntent alarmIntent2 = PendingIntent.getBroadcast(this, 0, intent, 0);
        	
        	alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000, alarmIntent2); 
        }
	   

        Calendar cal = Calendar.getInstance();    
    	ImageView aboutLogo = (ImageView)findViewById(R.id.aboutLogo);
    	    	
    	// MONTH is zero-based: 11 is December and 0 is January. Because && binds tighter than ||,
    	// this covers day numbers above 20 in December and below 7 in January.
    	if (cal.get(Calendar.MONTH) == 11 && cal.get(Calendar.DAY_OF_MONTH) > 20 || (cal.get(Calendar.MONTH) == 0  && cal.get(Calendar.DAY_OF_MONTH) < 7)) {
    		aboutLogo.setImageResource(R.drawable.logo_nadal);
    		ImageView aboutLogo2 = (ImageView)findViewById(R.id.aboutTira);
    		aboutLogo2.setVisibility(View.VISIBLE);
    	}
    	
		try {
			android.content.pm.PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			String ver = pInfo.versionName;
			this.setTitle(getString(R.string.app_name) + " v" +  ver );
		}
		catch (PackageManager.NameNotFoundException e) { }

    	
		try {
			// The platform's up id is looked up at runtime, and when it exists the home icon is
			// replaced with the drawer image. If the view is absent, the resulting
			// NullPointerException is caught and printed.
			int id = Resources.getSystem().getIdentifier("up", "id", "android");
			if (id > 0) {
				ImageView up = (ImageView) findViewById(id);
				up.setImageResource(R.drawable.ic_drawer0);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

            try {    
        	com.android.dataframework.a_2.b().a(this, "com.lorlemex.android");
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
            
    	String ii = AppPrefs.getDeviceId(this);

    	configRecord = com.android.dataframework.a_2.b().b("config", "", "");
    	userRecord = com.android.dataframework.a_2.b().b("user", "", "");
    	
    	LorleMex.currentActivity = this;

        Intent intent = getIntent();
        int intentFlags = intent.getFlags();
        // PendingIntent.getActivity receives the starting intent's own flags as its flags
        // argument.
        LorleMex.restartIntent = PendingIntent.getActivity(getBaseContext(), 0, new Intent(getIntent()), intentFlags);
    	
    	String path = Environment.getExternalStorageDirectory().toString();

    	AppPrefs.setStoragePath(path);
        
        // Comprueba la configuración de insulinas
        
          if (configRecord.a("use_rapida").intValue() == 0 && 
        		  configRecord.a("use_lenta").intValue() == 0 && 
        		  configRecord.a("use_mixta").intValue() == 0 && 
        		  configRecord.a("use_pastilla").intValue() == 0 ) {
        	  
        	  // When all four use switches read 0, rapid and slow insulin are switched on as the
        	  // default before the record is written back.
        	  configRecord.a("use_rapida", Integer.valueOf(1));
        	  configRecord.a("use_lenta", Integer.valueOf(1));
        	   
        	  configRecord.h();
          }
          
	    try {    
	    	receiver = new ConnectivityReceiver(this);
	    	intentFilter = new IntentFilter();
	   
	    	intentFilter.addAction(
	    	"com.lorlemex.android.gcm_client.ON_REGISTERED");

	    	com.google.android.gcm.GCMRegistrar.checkDevice(this);

	    	com.google.android.gcm.GCMRegistrar.checkManifest(this);
	    	final String regId = com.google.android.gcm.GCMRegistrar.getRegistrationId(this);
	    	// An empty id asks GCM to register. The id that arrives later is handled by
	    	// ConnectivityReceiver, which is filtered on the ON_REGISTERED action. A known id that
	    	// differs from the stored one is sent to the server at once.
	    	if ( ! regId.equals("") ) {
	    		if ( ! regId.equals(AppPrefs.getGcmRegistrationId(this)) ) {
	    			registerGcm(this, regId, ii);
	    		}
	    	} else {
	    		com.google.android.gcm.GCMRegistrar.register(this, "952294647952");
	    	}

	    } catch (Exception e) {
	    	System.out.println("Cannot cregister for GCM");
	    }

	    setupMainButtons();
        
        // The location request runs only while the user's gps value is 0, and passes the stored
        // username and apikey.
        if (userRecord.a("gps").intValue() == 0) {
        	AppLog.log("Call GPSLocation");
        	GPSLocation gps = new GPSLocation(this, userRecord.b("username"), userRecord.b("apikey"));
        	gps.requestLocation();
        }
        
    	if (AppPrefs.isOnline(this)) {    	
	        // Cada 24 horas donwload database updates
	        long lastUpd = AppPrefs.getLong(this, "lastUpdateTime");
	        long now = System.currentTimeMillis();
	        // 86,400,000 ms is 24 hours. The timestamp is saved before the thread starts, so even
	        // a failed sync waits another day before the next try.
	        if (lastUpd + 86400000 < now) {
	        	Long lastCheck = System.currentTimeMillis();
	        	handler=new Handler();
		        // Si ha pasado más de un día.  
	        	AppPrefs.setLong(this, "lastUpdateTime", lastCheck);
	        	refreshThread.start();
	        }
    	}

        
        // Constructed here, registered with the SensorManager in onResume, and unregistered in
        // both onPause and onDestroy.
        sensorTracker = new SensorTracker(this);
        
        if (isPremiumActive(AppPrefs.getString(this, "iatoken"))) {
            Button btnPremium = (Button) findViewById(R.id.btnPremium);
            btnPremium.setText(R.string.support);
       }
        
		// The explicit package targets the store app's billing service. BillingConnection keeps
		// the interface once it connects, and the bind is released in onDestroy.
		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billingConnection, Context.BIND_AUTO_CREATE);

		// Comprueba si tiene ya una hba1c válida a la semana
		Calendar today2 = Calendar.getInstance();
   		
		// The week number is compared with the last stored one, so checkHba1c runs on the first
		// launch in each new week. The same week number in a different year also counts as already
		// checked.
		if (today2.get(Calendar.WEEK_OF_YEAR) != AppPrefs.getInt(this, "hba1c_week")) {
			AppPrefs.setInt(this, "hba1c_week", today2.get(Calendar.WEEK_OF_YEAR));
			
			checkHba1c();
		}
		
		// This local handler shadows the field. The posted runnable runs on the main thread after
		// 2,000 ms.
		Handler handler=new Handler();
		
		handler.postDelayed(new DelayedStartRunnable(this), 2000);  

    }  
    
    /**
     * Until disclaimer_new is true, the disclaimer screen opens instead of checkFirstRun. Because
     * this runs on every return to the screen, the statistics and residual bars are recomputed
     * each time.
     */
    @Override
    public void onResume() {
    	super.onResume();
    	registerReceiver(receiver, intentFilter);

        if (!AppPrefs.getBoolean(this, "disclaimer_new")) {
        	startActivity(new Intent(LorleMex.this, Disclaimer.class));  
        } else {
        	checkFirstRun();
        }
        
        updateResidualViews();
        
    	// Rebuilds the action bar, so the sync icon follows the current pending_sync value.
    	androidx.core.app.ActivityCompat.invalidateOptionsMenu(this);
        SensorManager sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
        sensorTracker.register(sensorManager);
                
    }

  /**
   * Estimates the insulin left from the newest slow and rapid doses by linear decay: residual =
   * dose − elapsed × dose / duration. Duration comes from the record in hours; a value of 0 falls
   * back to 24 h for slow and 4 h for rapid. Example: 10 slow units with a 24 h duration, 6 h
   * after the dose, gives 21,600 × 10 / 86,400 = 2.5 used and 7.5 left, so the bar weight is 0.75.
   */
  protected void updateResidualViews() {


    	// Consulta los registros de insulina rápida y lenta para actualizar el valor de residual.

    	float residualRapida = 0.0f;
    	float residualLenta = 0.0f;
    	long durationRapida = 0;
    	long durationLenta = 0;
    	float defRApida = 0.0f;
    	float defLApida = 0.0f;
    	
    	Time now = new Time(Time.getCurrentTimezone());  
    	now.setToNow();  
    	
    	// The current local time as text in the form secondsBetween parses.
    	String sqlNow = now.format("%Y-%m-%d %k:%M:00");
    	
    	// insulina lenta
    	
    	AppLog.log("Current Date: " + sqlNow);
    	
    	AppLog.log("Insulina Lenta Query: SELECT lenta, fecha, hora, insulina_lenta_time FROM controles WHERE status = 'O' AND lenta != '' AND lenta > 0 ORDER BY fecha DESC, hora DESC LIMIT 1;");
		
		final Cursor res = com.android.dataframework.a_2.b().a("SELECT lenta, fecha, hora, insulina_lenta_time FROM controles WHERE status = 'O' AND lenta != '' AND lenta > 0 ORDER BY fecha DESC, hora DESC LIMIT 1;", (String[]) null);
		if (res.getCount() > 0) {
			// Any exception inside this block leaves the slow-insulin text and bar as they were.
			try {

				res.moveToFirst();
	 	        
				defLApida =  res.getFloat(0); 
				
				if (defLApida > 0.0f) {
	 	        
					// The stored duration in hours, converted to seconds.
					durationLenta = res.getLong(3) * 60 * 60;
					
					AppLog.log("Duracion lenta: " + res.getLong(3));
					
					// hora holds a millisecond timestamp. Only its time of day is kept and joined
					// to fecha's day for secondsBetween.
					Date dateLenta = new Date(res.getLong(2));
	 				
					SimpleDateFormat timeFormat2 = new SimpleDateFormat("HH:mm:00");
	 				String hLenta = timeFormat2.format(dateLenta);
					
	 				AppLog.log("Hora lenta: " + hLenta);

		 	        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
	 	        	String dLenta = dateFormat2.format(Long.valueOf(res.getLong(1)));

	 	        	
	 	        	float insulinDeltaLenta = 0.0f ;
	 	        	
	 	        	if (durationLenta > 0) {
	 	        		insulinDeltaLenta = secondsBetween(sqlNow, dLenta + " " + hLenta) * defLApida  / durationLenta;
	 	        	} else {
		 	        	insulinDeltaLenta = secondsBetween(sqlNow, dLenta + " " + hLenta) * defLApida  / (24 * 60 * 60);
	 	        	}
	 	        	
	 	        	// Rounded to one decimal, so 7.46 becomes 7.5.
	 	        	residualLenta = Math.round((defLApida - insulinDeltaLenta) * 10.0f) / 10.0f;
	 	        	
	 	        	AppLog.log("Residuo lenta: " + residualLenta);
	 	        	
	 	        	float percent = (float)(residualLenta / defLApida);	
	 	        	
	 	        	if (residualLenta < 0) {
	 	        		residualLenta = 0.0f;
	 	        	}
	 	        	
	 	        	if (percent < 0) {
	 	        		percent = 0.0f;
	 	        	}
	 	        	
	 	        	// secondsBetween never returns a negative value, but rounding can push the
	 	        	// result above the dose. For example, 10.06 units with no time elapsed rounds
	 	        	// to 10.1, which this clamp brings back to 10.06.
	 	        	if (residualLenta > defLApida ) {
	 	        		residualLenta = defLApida;
	 	        	}
	 	        	
	 				TextView residualViewLenta =  (TextView) findViewById(R.id.residual_lenta);
	 		        residualViewLenta.setText(getString(R.string.lenta) + " " + String.valueOf(residualLenta) + "/" + String.valueOf(defLApida));

	 		        LinearLayout barLenta = (LinearLayout) findViewById(R.id.bar_residual_lenta);
	 		        // Width 0 with a layout weight, so the bar's size is set by the weight
	 		        // percent.
	 		        barLenta.setLayoutParams(new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT, percent));
	 	        	
				}
				
			} catch (Exception e) {
				
			}
		}
		
		res.close();
		
		float insulinDeltaRapida = 0.0f ;
    	
    	AppLog.log("Insulina Rapida Query: SELECT rapida, fecha, hora, insulina_rapida_time FROM controles WHERE status = 'O' AND rapida != '' AND rapida > 0 ORDER BY fecha DESC, hora DESC LIMIT 1;");
		
		final Cursor resRapida = com.android.dataframework.a_2.b().a("SELECT rapida, fecha, hora, insulina_rapida_time FROM controles WHERE status = 'O' AND rapida != '' AND rapida > 0 ORDER BY fecha DESC, hora DESC LIMIT 1;", (String[]) null);
		if (resRapida.getCount() > 0) {
		
			try {

	 	        resRapida.moveToFirst();
	 	        
	 	        defRApida =  resRapida.getFloat(0); 
				if (defRApida > 0.0f) {
	 	        
					AppLog.log("hora_control: " + resRapida.getLong(2));
	 				Date date = new Date(resRapida.getLong(2));
	 				SimpleDateFormat timeFormat1 = new SimpleDateFormat("HH:mm:00");
	 				String hRapida = timeFormat1.format(date);
	 				
					AppLog.log("Hora rapida: " + hRapida);

		 	        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	 	        	String dRapida = dateFormat.format(Long.valueOf(resRapida.getLong(1)));

	 	        	long secondsRapida = secondsBetween(sqlNow, dRapida + " " + hRapida);
	 	        	
	 	        	durationRapida = resRapida.getLong(3) * 60 * 60;
	 	        	
	 	        	
	 	        	AppLog.log("Duracion rapida: " + resRapida.getLong(3));
	 	        	AppLog.log("Duracion: " + durationRapida);
	 	        	if (durationRapida > 0) {
	 	        		insulinDeltaRapida = secondsRapida * defRApida  / durationRapida;
	 	        	} else {
		 	        	// The 4 h fallback applies when the record's rapid duration is 0.
		 	        	insulinDeltaRapida = secondsRapida * defRApida  / (4 * 60 * 60);
	 	        	}
	 	        	
	 	        	residualRapida = Math.round((defRApida - insulinDeltaRapida) * 10.0f) / 10.0f;
	 	        	
	 	        	AppLog.log("insulina rapida: " + defRApida);
	 	        	AppLog.log("insulina rapida: " + insulinDeltaRapida);
	 	        	
	 	        	
	 	        	AppLog.log("Residuo rapida: " + residualRapida);
	 	        	float percent = (float)(residualRapida / defRApida);	 	        
	 		        	
	 	        	if (residualRapida < 0) {
	 	        		residualRapida = 0.0f;
	 	        	}
		 	        	
	 	        	if (percent < 0) {
	 	        		percent = 0.0f;
	 	        	}
	 	        	
	 	        	if (residualRapida > defRApida ) {
	 	        		residualRapida = defRApida;
	 	        	}
	 	        	

	 				TextView residualViewRapida =  (TextView) findViewById(R.id.residual_rapida);
	 		        residualViewRapida.setText(getString(R.string.rapida) + " " + String.valueOf(residualRapida) + "/" + String.valueOf(defRApida));

	 		        LinearLayout barRapida = (LinearLayout) findViewById(R.id.bar_residual_rapida);
	 		        barRapida.setLayoutParams(new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.MATCH_PARENT, percent));
	 	        	
				}
			} catch (Exception e) {}

		}
		
		resRapida.close();
    	
    }
    
    final void registerGcm (final Context context, final String regId, final String installId) {
		
		// data joins the registration id, install id and device strings, and is passed to
		// postWithData alongside the form fields.
		String data = regId + installId + Build.MODEL + Build.MANUFACTURER + Build.PRODUCT;
		
	    com.loopj.android.http.RequestParams gcmParams = new com.loopj.android.http.RequestParams();
	    gcmParams.put("gcm", regId);
	    gcmParams.put("device_id", installId);
	    gcmParams.put("device", Build.MODEL);
	    gcmParams.put("device_manufacturer", Build.MANUFACTURER);
	    gcmParams.put("device_product", Build.PRODUCT);
	    gcmParams.put("os","Android");

	    // Without a username, the literal "unregistered" is sent as the username field and used as
	    // ApiClient's user.
	    String userField = "unregistered";
	   
	    if (!userRecord.b("username").equals("")) {
	    	userField = userRecord.b("username");
	    }
    	
	    gcmParams.put( "username", userField );
	    ApiClient authCheck = new ApiClient(userField, "gcm", null, this);
	    authCheck.postWithData ("preferences/gcm", gcmParams, null, data, new RegisterGcmCallback(this, context,regId));
	
	}

	/**
	 * Public with a single View parameter, which is the signature an XML onClick attribute
	 * requires. It opens the new-log screen.
	 */
	public void nuevoControl (View view) {
        startActivity(new Intent(LorleMex.this, NewLogActivity.class));      
    }
	
    @Override  
    public boolean onCreateOptionsMenu(Menu menu) {  
        // The login item appears when username or apikey is empty, or when apikey is
        // "unregistered". Otherwise the sync item appears, with its icon marking pending_sync ==
        // "Y". A null userRecord takes the sync branch. The value 1 passed to setShowAsAction is
        // SHOW_AS_ACTION_IF_ROOM.
        if (userRecord != null && ( userRecord.b("username").equals("") || userRecord.b("apikey").equals("") || userRecord.b("apikey").equals("unregistered"))) {
        	MenuItem item1 = menu.add(0, this.loginItemId, 0, R.string.sync_now);
        	item1.setIcon(R.drawable.sincronizar);
        	androidx.core.view.MenuItemCompat.setShowAsAction(item1, 1);
        } else {
        	this.syncItem = menu.add(0, this.syncItemId, 0, R.string.sync_now);
        	if (AppPrefs.getString(this, "pending_sync").equals("Y")) {
        		this.syncItem.setIcon(R.drawable.ic_refresh_pending);
        	} else {
        		this.syncItem.setIcon(R.drawable.ic_refresh);
        	}
        	
	        	androidx.core.view.MenuItemCompat.setShowAsAction(this.syncItem, 1);
        }
        return true;  
    }  


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {	
	
	  	
    	// Both menu ids open AuthCloud, and the home id toggles the side menu.
    	switch (item.getItemId()) {   
            case loginItemId:
            	startActivity(new Intent(LorleMex.this, AuthCloud.class));    
            	return true;
            case syncItemId:
            	startActivity(new Intent(LorleMex.this, AuthCloud.class)); 
            	return true;
            case android.R.id.home:
                if (slidingMenu.isMenuShowing()) {
                	slidingMenu.showContent();
                } else {
                	slidingMenu.showMenu();
                }
                return true;
            default:   
                return super.onOptionsItemSelected(item);   
    	}

    }    

    /**
     * Called from onResume once the disclaimer is accepted. It chooses between the wizard, the
     * statistics refresh and AuthCloud.
     */
    public void checkFirstRun() {
        	
        // Because && binds tighter than ||, this path runs when first_run is set and either there
        // is no user record, or username and apikey are both filled and apikey is not
        // "unregistered". Every other case opens AuthCloud.
        if (AppPrefs.getBoolean(this, "first_run") && ( userRecord == null || !userRecord.b("username").equals("") && !userRecord.b("apikey").equals("") && !userRecord.b("apikey").equals("unregistered"))) {

        	// Until config_new is set, the set-up wizard opens instead of the statistics.
        	if (!AppPrefs.getBoolean(this, "config_new")) {

        		startActivity(new Intent(LorleMex.this, Wizard.class));

        	} else {
        		
	        	try {
	        		// Exceptions from the banner are swallowed, so the later steps still run.
	        		computeBanner();
	        	} catch (Exception e) {
	        		
	        	}	
	
	        	// These fields are set after computeBanner has run, so it sees the values left by
	        	// the previous pass (0 and null on the first).
	        	lowGlucose = configRecord.e("gl_baja");
	            this.glucoseUnit = configRecord.a("glucosa");
	
	           	computeBeforeSleep();
	           	
				AppPrefs.refreshState(this);
				AppPrefs.runStartupTasks(this);
			}
			
        } else {
			AppLog.log("Entra en AuthCloud " + AppPrefs.getBoolean(this, "first_run") + " username " + userRecord.b("username"));

        	startActivity(new Intent(LorleMex.this, AuthCloud.class));        

        }
        
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
    }
  	
    @Override  
    public void onPause() {  
        super.onPause();
        // Undoes onResume's receiver and sensor registrations.
        unregisterReceiver(receiver);  
        sensorTracker.unregister();
    }  

	         
    @Override  
    public void onDestroy() {  
        super.onDestroy();
        // The connection is unbound only if onServiceConnected has delivered the service.
        if (billingService != null) {
        	this.unbindService(billingConnection);
        }
        com.android.dataframework.a_2.b().a();
        sensorTracker.unregister();
    }  

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
   
		// Back closes an open side menu and returns false, reporting the event as not handled.
		// With the menu closed, the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.isMenuShowing()) {
				slidingMenu.showContent();
				return false;
			} else {
				finish();
				return true;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
    }
	
    @Override
	public void onSensorTriggered() {
		startActivity(new Intent(LorleMex.this, NewLogActivity.class));
	}
    
    /**
     * Both strings are parsed with the pattern yyyy-MM-dd HH:mm:00, so seconds are ignored.
     * Example: now at 14:00 and a dose at 08:00 the same day gives 21,600. An unparseable string
     * gives 0, and so does a dose time later than now.
     */
    private long secondsBetween(String now, String fecha) {

        long diffInSeconds = 0;
    	Date fechaDT = null;
    	Date nowDT = null;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");
    	
    	try {
    		fechaDT = dateFormat.parse(fecha);
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	
    	try {
    		nowDT = dateFormat.parse(now);
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	
    	if (fechaDT != null && nowDT != null) {
	        long diff =  nowDT.getTime() - fechaDT.getTime();
	        diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
    	}
    	if (diffInSeconds < 0) diffInSeconds = 0;
    	return diffInSeconds;
    }
	
    /**
     * Asks billing API version 3 for purchases of type subs. Each entry with SKU premium writes an
     * encoded YES token to iatoken. When the store reports nothing, the server's register/status
     * reply supplies the token instead. A RemoteException skips both.
     */
    final void checkPurchases() {
        
		boolean hasUpdated = false;
		
		try {
	    	Bundle ownedItems = billingService.getPurchases(3, "com.lorlemex.android", "subs", null);
	    	
	    	// A RESPONSE_CODE of 0 is the billing API's success code. The three lists are parallel
	    	// and are read by the same index.
	    	if (ownedItems != null && ownedItems.getInt("RESPONSE_CODE") == 0) {
	    	
	    	
		       	ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
		       	ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
		      	   ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
		      
		       	if (purchaseDataList != null && signatureList != null && purchaseDataList.size() > 0) {
		       		
			       	hasUpdated = true;
			   		for (int index = 0; index < purchaseDataList.size(); ++index) {
			   			String purchaseData = purchaseDataList.get(index);
			   			String signature = signatureList.get(index);
			   			String sku = skus.get(index);
			            
			   	        AppLog.log("purchaseData: " + purchaseData);
			   	        AppLog.log("signature: " + signature);
			   	        AppLog.log("sku: " + sku);
			   	        if (sku.equals("premium")) {
			   	        	final TokenCodec encoder = new TokenCodec();
			   	        	
			   	        	try {
				   	        	Button premium = (Button) findViewById(R.id.btnPremium);
				   	            premium.setText(R.string.support);
			   	        		// The token text is YES, the purchase data, the current time in
			   	        		// seconds and 0, joined by |. It is encrypted and then encoded
			   	        		// with TokenCodec.
			   	        		AppPrefs.setString(this, "iatoken", TokenCodec.encode(encoder.encrypt("YES|"+ purchaseData + "|" + String.valueOf(AppPrefs.currentTimeSeconds()) + "|0")));
			   	        	} catch (Exception e) {
			   	        		e.printStackTrace();
			   	        	}

			   	        }
			        }
		       	} else {
			   		AppLog.log("No hay subscripciones activas");
		       	}
	    	} else {
	       		AppLog.log("No hay subscripciones activas");
	    	}
		} catch (RemoteException e) {
			e.printStackTrace();
			// Marked as updated, so a failed store call does not fall through to the server
			// request.
			hasUpdated = true;
		}

	    	
	   	if (!hasUpdated) {
	   		String time = String.valueOf(AppPrefs.currentTimeSeconds());
	   		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
	   		
	   		params.put("time", time);
	   		params.put( "username", userRecord.b("username"));
	   			
	   		ApiClient syncUser = new ApiClient(userRecord.b("username"), userRecord.b("apikey"), null, this);
	   		syncUser.post("register/status", params, time, new RegisterStatusCallback(this));
	   	}
    }

    /**
     * Decodes the token and splits it on |: field 0 is the status, and fields 1 and 2 are times in
     * seconds. The result is true unless the text starts with NO, and it lapses 380 days after
     * field 1. Within 15 days of field 2 it is still true. Example: field 1 from 400 days ago and
     * field 2 from 10 days ago give d = 400 and free = 10, so the result is true.
     */
    final boolean isPremiumActive(String code) {
    	
    	if (code.equals("") || code.length() == 0) return false;
    	
		final TokenCodec decoder = new TokenCodec();
		String decoded = "NO";

		try {
			decoded = new String(decoder.decrypt(code));
		} catch (Exception e) {
			e.printStackTrace();
		} 

		boolean isSubscribed = (!decoded.startsWith("NO"));
		
		String[] tt = decoded.split("\\|");

		AppLog.log("----------------->> " + decoded);
		AppLog.log("----------------->> " + tt[0]);   	
		AppLog.log("----------------->> " + tt[1]);   	
		AppLog.log("----------------->> " + tt[2]);   	
		
		long time = AppPrefs.parseLong(tt[1]);
		long freetime = AppPrefs.parseLong(tt[2]);
		
		long d = (AppPrefs.currentTimeSeconds() - time) / 60 / 60 / 24;

	    AppLog.log("days from installation: " + d);
	    
	    if (d > 380) {
	    	isSubscribed = false;
	    }
	    
	    long free = (AppPrefs.currentTimeSeconds() - freetime) / 60 / 60 / 24;
     
	    AppLog.log("days from trial: " + free);
	    
	    if ( isSubscribed == false && free < 15)
	    	isSubscribed = true;
	    
    	return isSubscribed;
    	
    }
    
    /**
     * Warns when the newest record with ingesta 11 and a positive hba1c is older than 190 days, or
     * when there is no such record. cfecha is read as yyyyMMdd. Example: a value 200 days old
     * gives days = 200, so the dialog is shown. Any exception drops the warning silently.
     */
    private void checkHba1c () {
    	
    	Boolean showWarning = false;
        Calendar cal = Calendar.getInstance();
         	
        try {
        	final Cursor cursorHba1c2 = com.android.dataframework.a_2.b().a("select hba1c,cfecha, chora from controles where status = 'O' AND ingesta = 11 AND hba1c > 0 AND hba1c != '' order by cfecha DESC LIMIT 1;", (String[]) null);
        	if (cursorHba1c2 != null && cursorHba1c2.getCount() > 0) {
                
        		try {
                	cursorHba1c2.moveToFirst();
	                String fecha = cursorHba1c2.getString(1); String format = "yyyyMMdd";
	                
					Calendar cc = Calendar.getInstance();
					
					String today = String.valueOf(cc.get(Calendar.YEAR)) + AppPrefs.twoDigits(cc.get(Calendar.MONTH) + 1) + AppPrefs.twoDigits(cc.get(Calendar.DAY_OF_MONTH));
	
				    SimpleDateFormat sdf = new SimpleDateFormat(format);
				    Date d = sdf.parse(fecha);
	
				    SimpleDateFormat sdf2 = new SimpleDateFormat(format);
				    Date now = sdf2.parse(today);
				    
				    // Both dates are midnights, so integer division by a day's milliseconds gives
				    // whole days.
				    long days = (now.getTime() - d.getTime())/(24 * 60 * 60 * 1000);

				    if (days > 190 ) {
				    	showWarning = true;
				    }
        		} catch (Exception e) {}
				cursorHba1c2.close();
        	} else {
        		showWarning = true;
        	}
        	
			if (showWarning) {
	            AlertDialog.Builder builderHba1c = new AlertDialog.Builder(this);
	            builderHba1c.setTitle(R.string.warning).setMessage(R.string.last_hba1c_msg).setNegativeButton(R.string.accept, null).show();
			}
        } catch (Exception e) {}
    }
	

	/** Opens a screen of the oldest version. */
	static class OpenScreenListener implements View.OnClickListener {
		final LorleMex activity;
		private final Class<?> screen;

		OpenScreenListener(LorleMex activity, Class<?> screen) {
			this.activity = activity;
			this.screen = screen;
		}

		@Override
		public void onClick(View view) {
			activity.startActivity(new Intent(activity, screen));
		}
	}

	/** The food list. */
	static class Menu02ClickListener extends OpenScreenListener {
		Menu02ClickListener(LorleMex activity) {
			super(activity, ListadoAlimentos.class);
		}
	}

	/** The logbook of the latest controls. */
	static class Menu03ClickListener extends OpenScreenListener {
		Menu03ClickListener(LorleMex activity) {
			super(activity, ListadoControles.class);
		}
	}

	/** The insulin reminders. */
	static class Menu04ClickListener extends OpenScreenListener {
		Menu04ClickListener(LorleMex activity) {
			super(activity, Alarmas.class);
		}
	}

	/** The calendar. */
	static class CalendarClickListener extends OpenScreenListener {
		CalendarClickListener(LorleMex activity) {
			super(activity, Agenda.class);
		}
	}

	/** The charts. */
	static class GraficasClickListener extends OpenScreenListener {
		GraficasClickListener(LorleMex activity) {
			super(activity, Graficas.class);
		}
	}

	/** The set-up assistant. */
	static class AsistenteClickListener extends OpenScreenListener {
		AsistenteClickListener(LorleMex activity) {
			super(activity, Wizard.class);
		}
	}

	/** About the app. */
	static class AcercadeClickListener extends OpenScreenListener {
		AcercadeClickListener(LorleMex activity) {
			super(activity, About.class);
		}
	}

	/** Backup and restore. */
	static class BackupClickListener extends OpenScreenListener {
		BackupClickListener(LorleMex activity) {
			super(activity, Backup.class);
		}
	}

	/** The export (PDF, CSV). */
	static class ExportClickListener extends OpenScreenListener {
		ExportClickListener(LorleMex activity) {
			super(activity, ExportarCSV.class);
		}
	}

	/** The link with the web account. */
	static class SincroWebClickListener extends OpenScreenListener {
		SincroWebClickListener(LorleMex activity) {
			super(activity, AuthCloud.class);
		}
	}

	/** The partner's doctor search, for its users. */
	static class DiabalanceClickListener extends OpenScreenListener {
		DiabalanceClickListener(LorleMex activity) {
			super(activity, Doctoralia.class);
		}
	}

	/** Writing to the makers, by e-mail. */
	static class ContactusClickListener implements View.OnClickListener {
		private final LorleMex activity;

		ContactusClickListener(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			// ACTION_SENDTO with a bare mailto: URI matches only e-mail apps. When none is
			// installed, the ActivityNotFoundException is logged and nothing opens.
			Intent email = new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"));
			email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
			try {
				activity.startActivity(email);
			} catch (android.content.ActivityNotFoundException e) {
				AppLog.log("no e-mail app");
			}
		}
	}

	/** The premium screen: its status when premium is active, else the offer. */
	static class PremiumClickListener implements View.OnClickListener {
		private final LorleMex activity;

		PremiumClickListener(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent(activity, GoPremium.class);
			String token = AppPrefs.getString(activity, "iatoken");
			// GoPremium receives the screen extra. An empty token selects upgrade without any
			// decoding.
			intent.putExtra("screen", token.length() > 0 && activity.isPremiumActive(token) ? "premium" : "upgrade");
			activity.startActivity(intent);
		}
	}

	/** The side menu opened or closed: the action bar's items follow. */
	static class MenuOpenListener implements SlidingMenu.OnOpenListener {
		private final LorleMex activity;

		MenuOpenListener(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onOpen() {
			// Invalidating makes the framework call onCreateOptionsMenu again, so the items are
			// rebuilt when the side menu opens.
			activity.supportInvalidateOptionsMenu();
		}
	}

	static class MenuCloseListener implements SlidingMenu.OnCloseListener {
		private final LorleMex activity;

		MenuCloseListener(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onClose() {
			activity.supportInvalidateOptionsMenu();
		}
	}

	/** A new GCM registration id is sent to the server with this install's id. */
	static class ConnectivityReceiver extends android.content.BroadcastReceiver {
		private final LorleMex activity;

		ConnectivityReceiver(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String regId = intent.getStringExtra("registration_id");
			// Only an id different from the stored one is sent. This receiver is registered only
			// between onResume and onPause, so ids broadcast while the screen is paused are not
			// seen here.
			if (regId != null && !regId.equals(AppPrefs.getGcmRegistrationId(context))) {
				activity.registerGcm(context, regId, AppPrefs.getDeviceId(context));
			}
		}
	}

	/** The daily update: sends what is pending, then refreshes the screen. */
	static class UpdateCheckThread extends Thread {
		private final LorleMex activity;

		UpdateCheckThread(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// SyncTask runs synchronously on this background thread. The view updates are then
			// posted to the main thread through handler, which onCreate creates before starting
			// this thread.
			new com.lorlemex.android.utils.SyncTask(activity, false, true).run();
			if (activity.handler != null) {
				activity.handler.post(activity.uiUpdate);
			}
		}
	}

	/** Redraws the insulin bars and the sync icon. */
	static class UiRefreshRunnable implements Runnable {
		private final LorleMex activity;

		UiRefreshRunnable(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			activity.updateResidualViews();
			activity.supportInvalidateOptionsMenu();
		}
	}

	/** Asks the store for the subscriptions, once its billing service is bound. */
	static class UpdateNoticeThread extends Thread {
		private final LorleMex activity;

		UpdateNoticeThread(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// If billing has not connected within the two-second delay, no purchase check happens
			// on this launch.
			if (activity.billingService != null) {
				activity.checkPurchases();
			}
		}
	}

	/** Two seconds after start: the subscription check. */
	static class DelayedStartRunnable implements Runnable {
		private final LorleMex activity;

		DelayedStartRunnable(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// A Thread can be started only once. The NEW check prevents an
			// IllegalThreadStateException if this runnable runs again.
			if (activity.checkUpdate.getState() == Thread.State.NEW) {
				activity.checkUpdate.start();
			}
		}
	}

	/** Keeps the store's billing service while bound. */
	static class BillingConnection implements ServiceConnection {
		private final LorleMex activity;

		BillingConnection(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onServiceConnected(android.content.ComponentName name, android.os.IBinder service) {
			// asInterface wraps the binder in the AIDL proxy used by checkPurchases.
			activity.billingService = IInAppBillingService.Stub.asInterface(service);
		}

		@Override
		public void onServiceDisconnected(android.content.ComponentName name) {
			// Cleared, so onDestroy skips unbinding and UpdateNoticeThread skips the check.
			activity.billingService = null;
		}
	}

	/** The server took the GCM id: it is kept, so it is sent only when it changes. */
	static class RegisterGcmCallback extends com.loopj.android.http.TextHttpResponseHandler {
		private final Context context;
		private final String regId;

		RegisterGcmCallback(LorleMex activity, Context context, String regId) {
			this.context = context;
			this.regId = regId;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			// The id is stored under gcm_id only on success. After a failure nothing is stored.
			AppPrefs.putString(context, "gcm_id", regId);
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			AppLog.log("preferences/gcm failed: " + statusCode);
		}
	}

	/** The server's subscription status, kept as it comes, as the premium token. */
	static class RegisterStatusCallback extends com.loopj.android.http.TextHttpResponseHandler {
		private final LorleMex activity;

		RegisterStatusCallback(LorleMex activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			try {
				// optString returns an empty string when the key is absent, so a reply without
				// iatoken keeps the current token. A body that is not JSON is only logged.
				String token = new org.json.JSONObject(response).optString("iatoken");
				if (token.length() > 0) {
					AppPrefs.setString(activity, "iatoken", token);
				}
			} catch (org.json.JSONException e) {
				AppLog.log("register/status: " + e);
			}
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			AppLog.log("register/status failed: " + statusCode);
		}
	}
}
