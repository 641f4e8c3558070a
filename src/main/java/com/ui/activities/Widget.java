package com.ui.activities;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.common.LorleMexApplication;
import com.database.model.Config;
import com.database.model.Control;
import com.lorlemex.android.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.DataManager;

/**
 * Home-screen widget showing the next mandatory meal control, today's average glucose and the last
 * reading.
 */
public class Widget extends android.appwidget.AppWidgetProvider{

	public static Widget instance;

	//Datos guardados para cuando se reciba un onUpdate con valores null
	public static Context context;
	public static AppWidgetManager appWidgetManager;
	public static int[] appWidgetIds;

	public static int fixedNumber = 15061970;
	public static String widgetUpdateAction = "MY_OWN_WIDGET_UPDATE";

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		// The custom action refreshes every widget of this provider, using the context received
		// here and the ids currently bound to the provider.
		if (Widget.widgetUpdateAction.equals(intent.getAction())) {
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			Widget.this.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Widget.class)));
		}
	}

	@Override
	public void onDeleted(Context context, int[] appWidgetIds){}

	@Override
	public void onDisabled(Context context) {}

	@Override
	public void onEnabled(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget);
		ComponentName widget = new ComponentName(context.getPackageName(),Widget.class.getName());
		appWidgetManager.updateAppWidget(widget,remoteViews);
	}

	/**
	 * Guardaremos los parámetros que nos dé Android en variables estáticas
	 * (context, appWidgetManager y appWidgetIds).
	 * Esto nos servirá para cuando se llame a onUpdate con valores null.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {

		//Completamos los nulls con las variables que tenemos guardadas con los últimos valores que
		//nos ha dado Android para el onUpdate
		if(context == null){
			context = Widget.context;
		}
		if(appWidgetManager == null){
			appWidgetManager = Widget.appWidgetManager;
		}
		if(appWidgetIds == null){
			appWidgetIds = Widget.appWidgetIds;
		}

		//Guardamos los últimos valores recibidos por si luego hay que hacer llamadas tipo onUpdate(null,null, null)
		Widget.instance = this;
		Widget.context = context;
		Widget.appWidgetManager = appWidgetManager;
		Widget.appWidgetIds = appWidgetIds;

		super.onUpdate(context, appWidgetManager, appWidgetIds);

		try {
			final int N = appWidgetIds.length;

			for(int i=0;i<N;i++){
				updateWidget(context, appWidgetManager, appWidgetIds[i]);
			}
		}catch (NullPointerException e){
			//appWidgetIds es null si aún no se ha recibido ningún onUpdate de Android
		}

	}

	public static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId){
		DataManager repository =
				((LorleMexApplication)context.getApplicationContext())
								.getRepository();
		//Obtenemos la configuración para saber cuál es el próximo control a hacer
		Config config = repository.getConfig();

		// Without a config nothing is pushed, and the widget keeps its previous content.
		if(config==null) return;

		PendingIntent pendingIntent;
		Intent intent;

		intent = new Intent(context,HomeActivity.class);
		// The widget id is the request code, so each widget gets its own PendingIntent.
		// FLAG_UPDATE_CURRENT replaces the extras of an existing one. The two intents differ by
		// component, so they do not collide.
		pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),R.layout.widget);
		remoteViews.setOnClickPendingIntent(R.id.showApp,pendingIntent);

		intent = new Intent(context,NewControlActivity.class);
		pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteViews.setOnClickPendingIntent(R.id.newControl, pendingIntent);

		//Calculamos el día de hoy, el proposito es obtener la media de hoy
		java.util.Calendar c = java.util.Calendar.getInstance();
		// Rebuilds today as d/M/yyyy and parses it back, giving midnight of the current day as the
		// start for today's average.
		String fecha = c.get(java.util.Calendar.DATE) + "/" + (c.get(Calendar.MONTH)+1) + "/" + c.get(Calendar.YEAR);
		java.text.DateFormat sdf = new java.text.SimpleDateFormat("dd/MM/yyyy");
		Date date = null;
		try {
			date = sdf.parse(fecha);
		} catch (ParseException e) {	}

		/**
		 * Ahora se va a sacar el siguiente control a realizar el día actual
		 */
		int posicionIngesta = -1;
		String etiquetaProximoControl = null;

		Calendar calendar = Calendar.getInstance();
		// Zero-padded "HH:mm" makes string comparison follow clock order, e.g. "09:05" < "13:30".
		// The config meal times must use the same format.
		String ahora = AppUtils.padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + AppUtils.padTwoDigits(calendar.get(Calendar.MINUTE));

		String[] arrayCategorias = context.getResources().getStringArray(R.array.categories_array);

		Control control = repository.getLastControl();
		//Si tiene controles
		if(control != null){
			//Comprobamos si la recena ya ha sido realizada hoy
			if(config.getRecena_hora().compareTo(ahora) >= 0 && config.getRecena_obligatorio() == 1 && (control.getIngesta() != 5)){
				posicionIngesta = 5;
			}

			//Comprobamos si la cena ya ha sido realizada hoy
			if(config.getCena_hora().compareTo(ahora) >= 0 && config.getCena_obligatorio() == 1 && (control.getIngesta() != 4)){
				posicionIngesta = 4;
			}

			//Comprobamos si la merienda ya ha sido realizada hoy
			if(config.getMerienda_hora().compareTo(ahora) >= 0 && config.getMerienda_obligatorio() == 1 && (control.getIngesta() != 3)){
				posicionIngesta = 3;
			}

			//Comprobamos si la comida ya ha sido realizada hoy
			if(config.getComida_hora().compareTo(ahora) >= 0 && config.getComida_obligatorio() == 1 && (control.getIngesta() != 2)){
				posicionIngesta = 2;
			}

			//Comprobamos si el almuerzo ya ha sido realizado hoy
			if(config.getAlmuerzo_hora().compareTo(ahora) >= 0 && config.getAlmuerzo_obligatorio() == 1 && (control.getIngesta() != 1)){
				posicionIngesta = 1;
			}

			//Comprobamos si el desayuno aún no ha sido realizado hoy
			if(config.getDesayuno_hora().compareTo(ahora) >= 0 && config.getDesayuno_obligatorio() == 1 && (control.getIngesta() != 0)){
				posicionIngesta = 0;
			}
		}

		// -1 means no slot qualified, and the "no information" text is used.
		if( posicionIngesta>=0 ){
			etiquetaProximoControl = arrayCategorias[posicionIngesta];
		}

		if(etiquetaProximoControl == null) etiquetaProximoControl = context.getString(R.string.sinInformacion);
		if (etiquetaProximoControl != null) {
			remoteViews.setTextViewText(R.id.proximo_control, context.getString(R.string.next_control) +" "+etiquetaProximoControl);
		} else {
			remoteViews.setViewVisibility(R.id.proximo_control, View.VISIBLE);
		}

		/**
		 *  Ahora se va a obtener toda la información necesaria para el widget
		 */
		String ultimo = "0" ;
		String media = "0" ;
		float average;

		control = repository.getControl(-1); //--> obtenemos el último control
		if( control != null ){
			// Unit 0 shows a rounded mg/dL value. Any other unit converts to mmol.
			if (config.getGlucosa() == 0) ultimo = String.valueOf(Math.round(control.getGlucosa()))  + AppUtils.unitLabel(0);
			else ultimo = String.valueOf(AppUtils.toMmol(control.getGlucosa()))  + AppUtils.unitLabel(1);
		}

		average = repository.getAverageGlucose(date.getTime());
		if (config.getGlucosa() == 0) media = String.valueOf(Math.round(average)+AppUtils.unitLabel(config.getGlucosa()));
		else media = String.valueOf(AppUtils.toMmol(average)+AppUtils.unitLabel(config.getGlucosa()));

		if( average == 0 ) media = context.getString(R.string.sinInformacion);
		if( ultimo=="0" ) ultimo = context.getString(R.string.sinInformacion);

		remoteViews.setTextViewText(R.id.media_hoy,
								context.getString(R.string.glu_average_today)+" "+media);
		remoteViews.setTextViewText(R.id.ultimo_control,
								context.getString(R.string.glu_last_control)+" "+ultimo
		);

		// Push update for this widget to the home screen
		ComponentName thisWidget = new ComponentName(context.getPackageName(), Widget.class.getName());
		// Pushes the same views to every instance of this provider, not only appWidgetId.
		appWidgetManager.updateAppWidget(thisWidget, remoteViews);
	}

}
