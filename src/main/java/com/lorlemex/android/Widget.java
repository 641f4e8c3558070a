/*
 * Renders a home-screen widget that shows the next meal control due, the latest glucose reading
 * and today's average glucose, with taps opening LorleMex or NuevoControl. System update
 * broadcasts and the custom updateAction broadcast both reach onUpdate, which stores its arguments
 * in static fields and calls refreshWidget for each widget id. refreshWidget reads the "config"
 * record and the controles table through com.android.dataframework, builds a RemoteViews and
 * pushes it to every instance of this provider by ComponentName.
 */
package com.lorlemex.android;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.RemoteViews;

import com.lorlemex.android.utils.AppPrefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Widget extends AppWidgetProvider {
	public static Widget instance = null;
    public static int originDate = 15061970;
    /**
     * These three keep the arguments of the last onUpdate in static fields, so they exist only
     * while the app process does and are null again after it restarts.
     */
    public static Context lastContext;
    public static AppWidgetManager lastManager;
    public static int[] lastWidgetIds;
    /**
     * Broadcast action that triggers a redraw using the received context and the provider's ids.
     */
    public static String updateAction = "MY_OWN_WIDGET_UPDATE";
    
    @Override
    public void onReceive(Context context, Intent intent)
    {    
    		super.onReceive(context, intent);
	        // This custom broadcast carries no widget ids, so onUpdate gets this context and the ids
	        // currently bound to this provider.
	        if (updateAction.equals(intent.getAction())) {
			 AppWidgetManager awm = AppWidgetManager.getInstance(context);
			 this.onUpdate(context, awm, awm.getAppWidgetIds(new ComponentName(context, Widget.class)));
	        }
    }

	@Override
    public void onDeleted(Context context, int[] appWidgetIds) {
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
        // Runs when the first instance is added and pushes the bare layout, with no click handlers
        // or text, to every instance of this provider until refreshWidget fills it in.
        AppWidgetManager awm = AppWidgetManager.getInstance(context);
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		ComponentName thisWidget = new ComponentName(context.getPackageName(), Widget.class.getName());			
		awm.updateAppWidget(thisWidget, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    	// Null arguments fall back to the stored values. If no system update has run yet, they
    	// stay null, the length read below throws, and the catch leaves the widgets untouched.
    	if (context == null) context = lastContext;
    	if (appWidgetManager == null) appWidgetManager = lastManager;
    	if (appWidgetIds == null) appWidgetIds = lastWidgetIds;
    	// Stored before drawing so a later call with null arguments can repeat exactly this update.
    	instance = this;
		lastContext = context;
		lastManager = appWidgetManager;
		lastWidgetIds = appWidgetIds;
    	super.onUpdate(context, appWidgetManager, appWidgetIds);
        try {        
        	final int N = appWidgetIds.length;        
         	for (int i=0; i<N; i++) {
        		int appWidgetId = appWidgetIds[i];
        		// Each refreshWidget call pushes its views to every instance of the provider, not
        		// only appWidgetId, so after the loop all instances show the views built for the
        		// last id in the array.
        		refreshWidget(context, appWidgetManager, appWidgetId);
         	}
        }
        catch(NullPointerException e)
        {
        }
    }
   	/**
   	 * Picks the next meal and formats the latest and average glucose onto a fresh RemoteViews;
   	 * nothing is drawn when the config lookup returns null.
   	 */
   	public static void refreshWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId)
   	{
		// Exceptions from this call are printed and swallowed, so the config lookup below still
		// runs.
		try { com.android.dataframework.a_2.b().a(context, "com.lorlemex.android");} catch (Exception e) {e.printStackTrace();}				
		//Get the DB Config
		com.android.dataframework.b config = com.android.dataframework.a_2.b().b("config", "", "");	
		try {
		if(config!=null)
		{
	        // Get the layout for the App Widget and attach an on-click listener
	        // to the buttons
	        Intent showIntent = new Intent(context, LorleMex.class);
	        // Using appWidgetId as the request code gives one PendingIntent per widget; the two
	        // intents target different activities, so they stay distinct despite sharing the code.
	        PendingIntent showPendingIntent = PendingIntent.getActivity(context, appWidgetId, showIntent,PendingIntent.FLAG_UPDATE_CURRENT);
	
	        Intent intentControl = new Intent(context, NuevoControl.class);
            PendingIntent intentSubmit = PendingIntent.getActivity(context, appWidgetId, intentControl, PendingIntent.FLAG_UPDATE_CURRENT);
	        
	        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
	    	views.setOnClickPendingIntent(R.id.showApp, showPendingIntent);
	    	views.setOnClickPendingIntent(R.id.newControl, intentSubmit);
		    
	    	//Today's date
		  	Calendar cal = Calendar.getInstance();
		  	// Calendar.MONTH counts from zero, hence the +1; the unpadded string still parses with
		  	// this pattern, giving local midnight today, whose milliseconds filter the average
		  	// query.
		  	String fecha = String.valueOf(cal.get(Calendar.DAY_OF_MONTH))+"/"+String.valueOf(cal.get(Calendar.MONTH)+1)+"/"+String.valueOf(cal.get(Calendar.YEAR));
		    Date date = null;
		    DateFormat formatter;
		    formatter = new SimpleDateFormat("dd/MM/yyyy");
		    try
		    { date = (Date)formatter.parse(fecha); }catch(ParseException e){}
	    	
		    //Calculate Current Hour
		  	Calendar current = Calendar.getInstance();
		  	// The meal checks compare currentHour with stored times as strings, so both must share
		  	// one fixed-width layout for text order to match clock order, e.g. "09:30" sorts
		  	// before "13:00".
		  	String currentHour = String.valueOf(AppPrefs.formatTimeUnit(current.get(Calendar.HOUR_OF_DAY)))+":"+String.valueOf(AppPrefs.formatTimeUnit(current.get(Calendar.MINUTE)));
	    	
		  	//Check what is the last control
		  	Cursor recordsCursor = com.android.dataframework.a_2.b().a("SELECT _id, ingesta, fecha, hora FROM controles WHERE status = 'O' AND glucosa > 0 AND ingesta < 6 ORDER BY fecha DESC, hora DESC LIMIT 1", (String[]) null);
		  	String proxIngesta = "";
		  	// 5 survives when the recena time is still ahead, recena is obligatory, the last
		  	// control was not meal 5 and no earlier meal passes its check; with no matching
		  	// control the else branch uses 0.
		  	int proxIngestaNum = 5;

		  	if(recordsCursor.getCount() > 0)
		  	{
		  		// Later checks win, so the earliest pending meal is picked
			  	if(config.b("recena_hora").compareTo(currentHour) < 0 || config.a("recena_obligatorio") != 1 || recordsCursor.getInt(1) == 5)
			  		proxIngestaNum = 0;
			  	if(config.b("cena_hora").compareTo(currentHour) >= 0 && config.a("cena_obligatorio") == 1 && !(recordsCursor.getInt(1) == 4))
			  		proxIngestaNum = 4;       
			  	if(config.b("merienda_hora").compareTo(currentHour) >= 0 && config.a("merienda_obligatorio") == 1 && !(recordsCursor.getInt(1) == 3))
			  		proxIngestaNum = 3;
			  	if(config.b("comida_hora").compareTo(currentHour) >= 0 && config.a("comida_obligatorio") == 1 && !(recordsCursor.getInt(1) == 2))
			  		proxIngestaNum = 2;
			  	if(config.b("almuerzo_hora").compareTo(currentHour) >= 0 && config.a("almuerzo_obligatorio") == 1 && !(recordsCursor.getInt(1) == 1))
			  		proxIngestaNum = 1;
			  	if(config.b("desayuno_hora").compareTo(currentHour) >= 0 && config.a("desayuno_obligatorio") == 1 && !(recordsCursor.getInt(1) == 0))
			  		proxIngestaNum = 0;
		  	}
		  	else
		  		proxIngestaNum = 0;
		  	
		  	recordsCursor.close();
		    
		    String[] categories = context.getResources().getStringArray(R.array.categories_array);
		  	// proxIngestaNum is always 0 to 5 here, so categories_array needs at least six
		  	// entries.
		  	proxIngesta = categories[proxIngestaNum];
		  	
	    	if(proxIngesta != null)
	    		views.setTextViewText(R.id.proximo_control, context.getString(R.string.next_control) + " " + proxIngesta);
	    	else
	    		views.setViewVisibility(R.id.proximo_control, View.VISIBLE);
	    		
		  	//Pull the last control
		  	recordsCursor = com.android.dataframework.a_2.b().a("SELECT _id, ingesta, hora, glucosa FROM controles WHERE status = 'O' AND glucosa > 0 ORDER BY fecha DESC, hora DESC LIMIT 1", (String[]) null);
		  	// The string "0" marks that no reading was found; it is swapped for the no-information
		  	// text further down.
		  	String ultimoControl = "0";
		  	if(recordsCursor.getCount() > 0){
				// A glucosa setting of 0 shows the stored value rounded, e.g. 123.6 becomes "124"
				// plus unit label 0; any other setting passes it through AppPrefs.convertGlucose
				// and uses label 1.
				if(config.a("glucosa") == 0)
		        {
					ultimoControl = String.valueOf(String.valueOf(Math.round(recordsCursor.getFloat(recordsCursor.getColumnIndex("glucosa"))))) + AppPrefs.glucoseUnitLabel(0);
		        }else{
		        	ultimoControl = String.valueOf(String.valueOf(AppPrefs.convertGlucose(recordsCursor.getFloat(recordsCursor.getColumnIndex("glucosa"))))) + AppPrefs.glucoseUnitLabel(1);
	        	}
	        }
            recordsCursor.close();
            
            // Averages only rows whose fecha equals today's midnight in milliseconds, so it
            // matches only controls stored with that exact value.
            recordsCursor = com.android.dataframework.a_2.b().a("SELECT AVG(glucosa) FROM controles WHERE status = 'O' AND glucosa > 0 AND fecha = " +String.valueOf(date.getTime()),(String[]) null);
            
            String promedioHoy;
		  	if(config.a("glucosa") == 0)
			  	promedioHoy = String.valueOf(String.valueOf(Math.round(recordsCursor.getFloat(0))))+AppPrefs.glucoseUnitLabel(config.a("glucosa"));
		  	else
		  		promedioHoy = String.valueOf(String.valueOf(AppPrefs.convertGlucose(recordsCursor.getFloat(0))))+AppPrefs.glucoseUnitLabel(config.a("glucosa"));
            
            // A zero average replaces the text built above with the no-information string.
            if(recordsCursor.getFloat(0) == 0)
            	promedioHoy = context.getString(R.string.sinInformacion);
            	
            if(ultimoControl == "0")
            	ultimoControl = context.getString(R.string.sinInformacion);
            	
            recordsCursor.close();        
            
	    	views.setTextViewText(R.id.media_hoy, context.getString(R.string.glu_average_today) + " " + promedioHoy);
	    	views.setTextViewText(R.id.ultimo_control, context.getString(R.string.glu_last_control) + " " + ultimoControl);
	    	        
	
	        // Tell the AppWidgetManager to update this widget's views
			AppWidgetManager awm = appWidgetManager;
			ComponentName thisWidget = new ComponentName(context.getPackageName(), Widget.class.getName());			
			awm.updateAppWidget(thisWidget, views);
		}
		} finally {
			// Runs once the config lookup has returned, whether drawing completes, is skipped for
			// a null config or throws.
			com.android.dataframework.a_2.b().a();
		}
	}
}
