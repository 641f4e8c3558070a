/*
 * Maintains a home-screen widget that shows the next pending mandatory meal reminder, the latest
 * glucose reading and today's glucose average, with tap targets that open the home and new-log
 * screens. Widget broadcasts and the custom MY_WIDGET_UPDATE action reach onUpdate. onUpdate
 * caches the context, manager, ids and instance in static fields and starts one background task
 * per widget id. Each task calls the static updateAppWidget, which reads the configuration and
 * controls from the application's repository, builds one RemoteViews and pushes it to every
 * instance of this provider at once. A call with null arguments depends on an earlier onUpdate
 * having filled the static cache.
 */
package com.lorlemex.android.ui.activities;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;

import com.lorlemex.android.R;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.common.utils.Utils;
import com.lorlemex.android.database.model.Config;
import com.lorlemex.android.database.model.Control;
import com.lorlemex.android.repository.LorleMexRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Widget extends AppWidgetProvider {
    /**
     * Static cache written on each onUpdate; the background task reads context and AWM from here
     * rather than from its own arguments.
     */
    public static Context context;
    public static AppWidgetManager AWM;
    /**
     * Custom broadcast action that onReceive turns into a full redraw.
     */
    public static String MY_WIDGET_UPDATE = "MY_OWN_WIDGET_UPDATE";
    /**
     * Passed by the task to every updateAppWidget call and used there as the request code of both
     * PendingIntents; it is not one of the ids reported by the manager.
     */
    public static int appWidgetId = 15061970;
    public static int[] IDs;
    public static Widget widget;

    @Override
    public void onReceive(Context contxt, Intent intent) {
        // The superclass routes the standard widget broadcasts to onUpdate and the other
        // callbacks; only the custom action is handled here.
        super.onReceive(contxt, intent);

        // A broadcast with this action redraws the widget, with the context received here and the
        // ids currently bound to this provider.
        if (MY_WIDGET_UPDATE.equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(contxt);
            onUpdate(contxt, manager, manager.getAppWidgetIds(new ComponentName(contxt, Widget.class)));
        }
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
        // Pushes the bare layout to all instances before any data is loaded, so the widget shows
        // its static layout until the first update task finishes.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.widget);
        ComponentName componentName = new ComponentName(context.getPackageName(),
                Widget.class.getName());
        widgetManager.updateAppWidget(componentName, remoteViews);
    }

    @Override
    public void onUpdate(Context _context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // Null arguments fall back to values cached by an earlier call; if the cache is still
        // empty, appWidgetIds stays null and the loop below throws, and the catch leaves no task
        // scheduled.
        if(_context==null){
            _context = context;
        }
        if(appWidgetManager==null){
            appWidgetManager = AWM;
        }
        if(appWidgetIds==null){
            appWidgetIds = IDs;
        }
        // Cached in static fields so null-argument refreshes and the background task can reach them
        // later.
        this.widget = this;
        this.context = _context;
        this.AWM = appWidgetManager;
        this.IDs = appWidgetIds;

        super.onUpdate(_context, appWidgetManager, appWidgetIds);
        try {
            // One task starts per id, but each task redraws the whole component, so n ids give n
            // identical refreshes.
            for (int i = 0; i < appWidgetIds.length; i++) {
                new updateAppWidgetAsynkTask().execute();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Runs updateAppWidget off the main thread because the repository reads it makes are
     * synchronous.
     */
    public class updateAppWidgetAsynkTask extends AsyncTask<Void, Void, Void> {
         @Override
        protected Void doInBackground(Void... params) {
            updateAppWidget(context, AWM, appWidgetId);
            return null;
        }
    }
    
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {
        // The application context must be a LorleMexApplication, since its repository is the only
        // data source used here.
        LorleMexApplication application = (LorleMexApplication) context.getApplicationContext();
        LorleMexRepository mRepository = application.mRepository;
        final Config configuration = mRepository.getConfiguration();

        // Without a stored configuration the widget is left untouched.
        if (configuration != null) {
            Intent intent = new Intent(context, HomeActivity.class);
            // Both intents share appWidgetId as request code but target different activities, so
            // they stay separate PendingIntents; FLAG_UPDATE_CURRENT refreshes an existing one in
            // place.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget);
            remoteViews.setOnClickPendingIntent(R.id.showApp, pendingIntent);

            Intent intentKcalManualmente = new Intent(context, NewLogActivity.class);
            PendingIntent pendingIntentKcalManualmente = PendingIntent.getActivity(context, appWidgetId, intentKcalManualmente, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.newControl, pendingIntentKcalManualmente);


            // Builds today's date as d/M/yyyy text and parses it back with dd/MM/yyyy, giving
            // today at local midnight as the start for the average query.
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            String dateInString = day+"/"+month+"/"+year;
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            Date dateStart = null;
            try {
                dateStart = formatter.parse(dateInString);
            } catch (ParseException e) {
            }

            // The reminder checks compare this hour:minute text to the configured meal times as
            // strings, which follows clock order only when both sides use two-digit fields.
            Calendar now = Calendar.getInstance();
            String strTime = Utils.pad(now.get(Calendar.HOUR_OF_DAY)) + ":" + Utils.pad(now.get(Calendar.MINUTE));

            // -1 means no reminder; it also stays -1 when there is no control with an intake.
            int proximoControl = -1;
            Control lastControlWithIngesta = mRepository.getLastControlWithIngesta();
            if(lastControlWithIngesta != null) {
                //Smart notification. Mostramos el próximo recordatorio obligatorio pendiente (el más temprano gana)
                if(configuration.getRecena_hora().compareTo(strTime)>= 0 && configuration.getRecena_obligatorio() == 1 && lastControlWithIngesta.getIngesta() != 5)
                    proximoControl = 5;
                // Checks run from the last meal (5) back to the first (0), so each later match
                // overwrites: at 13:30 with mandatory comida at 14:00 and cena at 21:00, cena sets
                // 4 and then comida sets 2. A meal is skipped when it was the intake of the last
                // control.
                if(configuration.getCena_hora().compareTo(strTime)>= 0 && configuration.getCena_obligatorio() == 1 && lastControlWithIngesta.getIngesta() != 4)
                    proximoControl = 4;
                if(configuration.getMerienda_hora().compareTo(strTime)>= 0 && configuration.getMerienda_obligatorio() == 1 && lastControlWithIngesta.getIngesta() != 3)
                    proximoControl = 3;
                if(configuration.getComida_hora().compareTo(strTime)>= 0 && configuration.getComida_obligatorio() == 1 && lastControlWithIngesta.getIngesta() != 2)
                    proximoControl = 2;
                if(configuration.getAlmuerzo_hora().compareTo(strTime)>= 0 && configuration.getAlmuerzo_obligatorio() == 1 && lastControlWithIngesta.getIngesta() != 1)
                    proximoControl = 1;
                if(configuration.getDesayuno_hora().compareTo(strTime)>= 0 && configuration.getDesayuno_obligatorio() == 1 && lastControlWithIngesta.getIngesta() != 0)
                    proximoControl = 0;
            }

            // proximoControl indexes this array directly, so its entries 0 to 5 must follow the
            // intake numbers used above.
            String categories [] = context.getResources().getStringArray(R.array.categories_array);

            String sproximoControl = context.getString(R.string.sinInformacion);
            if(proximoControl>=0)
                sproximoControl = categories[proximoControl];

            if (sproximoControl != null)
                remoteViews.setTextViewText(R.id.proximo_control, context.getString(R.string.next_control) + " " + sproximoControl);
            else
                remoteViews.setViewVisibility(R.id.proximo_control, View.VISIBLE);


            // ultimo control
            String svalue = "0";
            // With configuration glucose 0 the reading is rounded to an integer with unit 0;
            // otherwise it goes through Utils.convertmmol and is shown as a float with unit 1.
            Control lastControl = mRepository.getLastControlSync(-1L);
            if(lastControl!=null){
                if(configuration.getGlucosa()==0) {
                    Integer Ulast = Math.round(lastControl.getGlucosa().floatValue());
                    svalue = Ulast.toString() + Utils.glucoseUnit(0);
                }else{
                    float Ulast = (Utils.convertmmol(lastControl.getGlucosa().floatValue()));
                    svalue = Float.toString(Ulast) + Utils.glucoseUnit(1);
                }
            }
            try {
                // If dateStart is null this throws, and the catch below skips the whole push to
                // the widget, including the reminder text set above.
                float value = mRepository.getAvgGlucosafromToday(dateStart.getTime());
                String svalueToday = "";
                if (configuration.getGlucosa() == 0) {
                    Integer U = Math.round(value);
                    svalueToday += U.toString() + Utils.glucoseUnit(configuration.getGlucosa());
                } else {
                    float Ufloat = (Utils.convertmmol(value));
                    svalueToday += Float.toString(Ufloat) + Utils.glucoseUnit(configuration.getGlucosa());
                }

                // An average of exactly 0 is shown as no information.
                svalueToday = value == 0?context.getString(R.string.sinInformacion):svalueToday;
                // svalue still holds its initial literal only when no last control was found.
                svalue = svalue == "0"?context.getString(R.string.sinInformacion):svalue;

                remoteViews.setTextViewText(R.id.media_hoy, context.getString(R.string.glu_average_today) + " " + svalueToday);
                remoteViews.setTextViewText(R.id.ultimo_control, context.getString(R.string.glu_last_control) + " " + svalue);
                // Tell the widget manager
                appWidgetManager.updateAppWidget(new ComponentName(context.getPackageName(),
                        Widget.class.getName()), remoteViews);
            }catch (Exception e){}
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
    }
}
