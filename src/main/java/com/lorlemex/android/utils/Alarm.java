/*
 * Android BroadcastReceiver that holds a partial wake lock while it works. It may start a
 * GPSLocation lookup, then posts a notification for each agenda row starting between two hours and
 * two hours five minutes from now. It then checks the configured meal times, ingesta 0 (desayuno)
 * to 5 (recena), for a missed control. If one is still pending it posts a reminder, unless
 * NuevoControl is the top activity, and schedules Recordatorio to open five seconds later. The
 * finally block releases the lock and calls scheduleAlarm, so every run arms the next one five
 * minutes later.
 */
package com.lorlemex.android.utils;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.bf;
import android.support.v4.app.br;
import android.support.v4.app.cq;
import android.text.format.Time;

import com.android.dataframework.a_2;
import com.android.dataframework.b;
import com.lorlemex.android.Dialog;
import com.lorlemex.android.R;
import com.lorlemex.android.Recordatorio;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class Alarm extends BroadcastReceiver {

	private Context context;
	private b userData;

	@SuppressWarnings("deprecation")
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The lock is taken before any work and released only in the outer finally, so every exit
		// path, including exceptions, gives it back.
		final PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "YOUR TAG");
		mWakeLock.acquire();
		try {
		AppLog.log("----------------------> Entra en la nueva Alarm");

		try {
			// A failure here is only printed; the queries below still run.
			a_2.b().a(context, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		userData = a_2.b().b("user", "", "");

		AppLog.log("Call GPSLocation from alarm");
		if (userData != null && !userData.b("username").equals("") && !userData.b("apikey").equals("")) {
			if (userData.a("gps") == 0) {
				AppLog.log("ENTER GPSLocation from alarm");
				// Location lookup runs only with a stored user whose username and apikey are
				// non-empty and whose gps value is 0.
				GPSLocation gpsLocation = new GPSLocation(context, userData.b("username"), userData.b("apikey"));
				gpsLocation.locate();
			}
		}

		// CALENDAR ALARMS
		int minutes = 5;
		// Window example: a run at 10:00:00 queries starts from 12:00:00 to 12:05:00 the same day;
		// both bounds are inclusive in the where clause.
		int horas = 2;
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.HOUR_OF_DAY, horas);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String agendaFrom = sdf.format(cal.getTime());
		cal.add(Calendar.MINUTE, minutes);
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String agendaTo = sdf2.format(cal.getTime());

		AppLog.log("agendaFrom: " + agendaFrom + " agendaTo: " + agendaTo);

		// Comparing the text values gives time order only because yyyy-MM-dd HH:mm:ss is
		// fixed-width, so start must be stored in that same form.
		String whereClause = "start >= '" + agendaFrom + "' AND start <= '" + agendaTo + "'";
		Cursor c = a_2.b().a("agenda", new String[] { "doctor, title, start, end" }, whereClause, null, "start", null, null,
				null);
		if (c != null) {
			try {
			for (boolean hasItem = c.moveToFirst(); hasItem; hasItem = c.moveToNext()) {

				// Reading by index relies on the column order doctor, title, start, end: 1 is
				// title and 2 is start.
				AppLog.log("Titulo: " + c.getString(1));

				br style = new br().a(true);
				long when = System.currentTimeMillis();
				bf builder = new bf(context);

				builder.a(0xFF, 300, 1500).a(R.drawable.ic_stat_sd).a(when).b(19)
						.a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
						.a(context.getString(R.string.calendar)).b(c.getString(1) + ": " + c.getString(2).substring(11, 16));

				builder.a(style);
				builder.a(((BitmapDrawable) context.getResources().getDrawable(R.drawable.alarma)).getBitmap());

				NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				// Every agenda row uses id 888, so each notify replaces the previous one and only
				// the last row's notification stays in the shade.
				notificationManager.notify(888, builder.b());

				new Notifier(context).show("LorleMex", c.getString(1) + ": " + c.getString(2).substring(11, 16));
			}
			} finally {
				// Closing in finally releases the cursor even if building a notification throws.
				c.close();
			}
		}

		// FIN CALENDAR ALARMS

		Time today = new Time(Time.getCurrentTimezone());
		today.setToNow();
		today.format("%d/%m/%Y");
		// Zero-padded 24-hour HH:MM, the format the configured meal times are compared against.
		String todaytime = today.format("%H:%M");


		// Resetting to the same day drops the time of day, so todayLong is local midnight in
		// millis, the fecha value controles rows are matched on.
		today.set(today.monthDay, today.month, today.year);
		long todayLong = today.toMillis(false);
		AppLog.log(String.valueOf(today.toMillis(false)));

		Boolean pendingControl = false;
		// -1 means no meal chosen; 0 to 5 are used both as the ingesta column value and as the
		// index into categories_array.
		int ingesta = -1;
		b configData = a_2.b().b("config", "", "");
		if (configData != null) {
			AppLog.log("Hora Alarma: ");
			AppLog.log("Hora Actual: " + todaytime);
			AppLog.log("Diferencia: " + hoursBetween("00:00", todaytime));

			// Each of the six meal blocks runs only while no earlier block left pendingControl
			// true. A meal is marked pending when its time sorts before now and no controles row
			// exists for today with that ingesta. The flag is cleared again when hoursBetween is
			// above 2 or negative. Example: a meal at 08:00 checked at 10:59 gives 179/60 = 2 and
			// stays pending, while 11:00 gives 3 and is cleared. ingesta keeps its value after
			// clearing, but nothing is posted without the flag.
			if (configData.a("desayuno_obligatorio") == 1 && !pendingControl) {
				String desayunoHora = configData.b("desayuno_hora");
				AppLog.log("Hora Alarma: " + desayunoHora);
				AppLog.log("Hora Actual: " + todaytime);
				AppLog.log("Diferencia: " + hoursBetween(desayunoHora, todaytime));
				// The string comparison matches time order only when both sides are zero-padded
				// HH:MM.
				if (desayunoHora.compareTo(todaytime) < 0) {
					String whereClause2 = "fecha = " + String.valueOf(todayLong) + " AND ingesta = " + 0;
					b controlData = a_2.b().b("controles", whereClause2, "");
					if (controlData == null) {
						AppLog.log("Control pendiente desayuno: " + desayunoHora + " / " + String.valueOf(todayLong));
						pendingControl = true;
						ingesta = 0;
					}
				}
				if (hoursBetween(desayunoHora, todaytime) > 2 || hoursBetween(desayunoHora, todaytime) < 0) {
					pendingControl = false;
				}
				AppLog.log(desayunoHora + "   " + todaytime);
			}

			// Same steps with ingesta 1; it is reached only when no earlier meal is still pending.
			if (configData.a("almuerzo_obligatorio") == 1 && !pendingControl) {
				String almuerzoHora = configData.b("almuerzo_hora");
				AppLog.log("Hora Alarma: " + almuerzoHora);
				AppLog.log("Hora Actual: " + todaytime);
				AppLog.log("Diferencia: " + hoursBetween(almuerzoHora, todaytime));
				if (almuerzoHora.compareTo(todaytime) < 0) {
					String whereClause2 = "fecha = " + String.valueOf(todayLong) + " AND ingesta = " + 1;
					b controlData = a_2.b().b("controles", whereClause2, "");
					if (controlData == null) {
						AppLog.log("Control pendiente almuerzo: " + almuerzoHora + " / " + String.valueOf(todayLong));
						ingesta = 1;
						pendingControl = true;
					}
				}
				if (hoursBetween(almuerzoHora, todaytime) > 2 || hoursBetween(almuerzoHora, todaytime) < 0) {
					pendingControl = false;
				}
				AppLog.log(almuerzoHora + "   " + todaytime);
			}

			// Same steps with ingesta 2.
			if (configData.a("comida_obligatorio") == 1 && !pendingControl) {
				String comidaHora = configData.b("comida_hora");
				AppLog.log("Hora Alarma: " + comidaHora);
				AppLog.log("Hora Actual: " + todaytime);
				AppLog.log("Diferencia: " + hoursBetween(comidaHora, todaytime));
				if (comidaHora.compareTo(todaytime) < 0) {
					String whereClause2 = "fecha = " + String.valueOf(todayLong) + " AND ingesta = " + 2;
					b controlData = a_2.b().b("controles", whereClause2, "");
					if (controlData == null) {
						AppLog.log("Control pendiente comida: " + comidaHora + " / " + String.valueOf(todayLong));
						ingesta = 2;
						pendingControl = true;
					}
				}
				if (hoursBetween(comidaHora, todaytime) > 2 || hoursBetween(comidaHora, todaytime) < 0) {
					pendingControl = false;
				}
				AppLog.log(comidaHora + "   " + todaytime);
			}

			// Same steps with ingesta 3.
			if (configData.a("merienda_obligatorio") == 1 && !pendingControl) {
				String meriendaHora = configData.b("merienda_hora");
				AppLog.log("Hora Alarma: " + meriendaHora);
				AppLog.log("Hora Actual: " + todaytime);
				AppLog.log("Diferencia: " + hoursBetween(meriendaHora, todaytime));
				if (meriendaHora.compareTo(todaytime) < 0) {
					String whereClause2 = "fecha = " + String.valueOf(todayLong) + " AND ingesta = " + 3;
					b controlData = a_2.b().b("controles", whereClause2, "");
					if (controlData == null) {
						AppLog.log("Control pendiente merienda: " + meriendaHora + " / " + String.valueOf(todayLong));
						ingesta = 3;
						pendingControl = true;
					}
				}
				if (hoursBetween(meriendaHora, todaytime) > 2 || hoursBetween(meriendaHora, todaytime) < 0) {
					pendingControl = false;
				}
				AppLog.log(meriendaHora + "   " + todaytime);
			}

			// Same steps with ingesta 4.
			if (configData.a("cena_obligatorio") == 1 && !pendingControl) {
				String cenaHora = configData.b("cena_hora");
				AppLog.log("Hora Alarma: " + cenaHora);
				AppLog.log("Hora Actual: " + todaytime);
				AppLog.log("Diferencia: " + hoursBetween(cenaHora, todaytime));
				if (cenaHora.compareTo(todaytime) < 0) {
					String whereClause2 = "fecha = " + String.valueOf(todayLong) + " AND ingesta = " + 4;
					b controlData = a_2.b().b("controles", whereClause2, "");
					if (controlData == null) {
						AppLog.log("Control pendiente cena: " + cenaHora + " / " + String.valueOf(todayLong));
						ingesta = 4;
						pendingControl = true;
					}
				}
				if (hoursBetween(cenaHora, todaytime) > 2 || hoursBetween(cenaHora, todaytime) < 0) {
					pendingControl = false;
				}
				AppLog.log(cenaHora + "   " + todaytime);
			}

			// Last block, ingesta 5; its result decides what is posted below.
			if (configData.a("recena_obligatorio") == 1 && !pendingControl) {
				String recenaHora = configData.b("recena_hora");
				AppLog.log("Hora Alarma: " + recenaHora);
				AppLog.log("Hora Actual: " + todaytime);
				AppLog.log("Diferencia: " + hoursBetween(recenaHora, todaytime));
				if (recenaHora.compareTo(todaytime) < 0) {
					String whereClause2 = "fecha = " + String.valueOf(todayLong) + " AND ingesta = " + 5;
					b controlData = a_2.b().b("controles", whereClause2, "");
					if (controlData == null) {
						AppLog.log("Control pendiente recena: " + recenaHora + " / " + String.valueOf(todayLong));
						ingesta = 5;
						pendingControl = true;
					}
				}
				if (hoursBetween(recenaHora, todaytime) > 2 || hoursBetween(recenaHora, todaytime) < 0) {
					pendingControl = false;
				}
				AppLog.log(recenaHora + "   " + todaytime);
			}

			AppLog.log("pendingControl: " + pendingControl);
			AppLog.log("ingesta: " + ingesta);

			// The guard keeps -1 away from getCategoryName, where it would index outside the
			// array.
			if (ingesta > -1) {
				AppLog.log("Comida: " + getCategoryName(ingesta));
			}

			br style = new br().a(true);

			String activityName = "";
			if (pendingControl && ingesta > -1) {
				// GET RUNNING TASKS
				ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				// Asks for at most one task, the frontmost, whose top activity decides whether the
				// reminder is shown.
				List<ActivityManager.RunningTaskInfo> task = manager.getRunningTasks(1);

				if (!task.isEmpty()) {
					ComponentName componentInfo = task.get(0).topActivity;
					activityName = componentInfo.getClassName();
				}

				// The notification and the delayed Recordatorio launch are skipped while
				// NuevoControl is in front; the Notifier call after this block runs either way.
				if (!activityName.equals("com.lorlemex.android.NuevoControl")) {
					long when = System.currentTimeMillis();
					bf builder = new bf(context);

					// alarma 0 sets the default notification sound, while 1 and 2 pass a null
					// sound and differ only in the b argument. Any other value posts the bf
					// created above without these settings.
					if (configData.a("alarma") == 0) {
						builder.a(0xFF, 300, 1500)
								.a(R.drawable.ic_stat_sd)
								.a(when)
								.b(19)
								.a(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
								.a(context.getString(R.string.olvido) + " " + getCategoryName(ingesta))
								.b(context.getString(R.string.missedcontrol));
					}
					if (configData.a("alarma") == 1) {
						builder = new bf(context).a(0xFF, 300, 1500).a(R.drawable.ic_stat_sd).a(when).b(19).a((Uri) null)
								.a(context.getString(R.string.olvido) + " " + getCategoryName(ingesta))
								.b(context.getString(R.string.missedcontrol));
					}

					if (configData.a("alarma") == 2) {
						builder = new bf(context).a(0xFF, 300, 1500).a(R.drawable.ic_stat_sd).a(when)
								.b(17).a((Uri) null).a(context.getString(R.string.olvido) + " " + getCategoryName(ingesta))
								.b(context.getString(R.string.missedcontrol));
					}

					builder.a(style);

					builder.a(((BitmapDrawable) context.getResources().getDrawable(R.drawable.alarma)).getBitmap());

					// Creates an (Intent to an Activity)
					Intent resultIntent = new Intent(context, Recordatorio.class);
					// These extras mark the launch as coming from this reminder and carry the meal
					// index; nosound 1 here, against 0 in the delayed launch below.
					resultIntent.putExtra("ARRIVING_FROM", "ControlOlvidado");
					resultIntent.putExtra("comida", ingesta);
					resultIntent.putExtra("nosound", 1);
					resultIntent.putExtra("reminder", 0);
					resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					cq stackBuilder = cq.a(context);

					stackBuilder.a(Dialog.class);

					stackBuilder.a(resultIntent);

					PendingIntent resultPendingIntent = stackBuilder.a(0, PendingIntent.FLAG_UPDATE_CURRENT);
					builder.a(resultPendingIntent);

					NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
					// Id 100 differs from the agenda id 888, so the reminder does not replace an
					// agenda notification, but repeated reminders replace each other.
					notificationManager.notify(100, builder.b());

					Calendar calendar = Calendar.getInstance();
					int setAlarmAfterSeconds = 5;
					calendar.add(Calendar.SECOND, setAlarmAfterSeconds);

					Intent i = new Intent(context, Recordatorio.class);
					int comida = ingesta;
					i.putExtra("comida", comida);
					i.putExtra("nosound", 0);

					AlarmManager alarmManager;
					PendingIntent alarmIntent;

					// A fixed request code with FLAG_CANCEL_CURRENT cancels any earlier pending
					// launch, so only the latest meal index is delivered.
					alarmIntent = PendingIntent.getActivity(context, 12345 /* requestCode */, i, PendingIntent.FLAG_CANCEL_CURRENT);
					alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

					// RTC_WAKEUP fires by wall-clock time and wakes the device if it is asleep.
					alarmManager.set(AlarmManager.RTC_WAKEUP,
							calendar.getTimeInMillis(), // the time to trigger off alarm
							alarmIntent);

				}
				new Notifier(context).show("LorleMex", context.getString(R.string.olvido) + " " + getCategoryName(ingesta));
			}
		}

		} finally {
			mWakeLock.release(); // release wake lock
			a_2.b().a();
			// Re-arming in finally keeps the five-minute chain going even when the body throws.
			scheduleAlarm(context);
		}
	}

	public void scheduleAlarm(Context context) {

		// Set the alarm here.
		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Request code 0 and the same explicit Intent on every call yield a matching
		// PendingIntent, so each set replaces the previous alarm instead of adding another.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, Alarm.class), 0);
		// Wake up the device to fire the alarm in 5 minutes
		alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 5),
				alarmIntent);
	}

	private String getCategoryName(Integer index) {
		// index must be between 0 and the array length minus 1, or this throws.
		String[] ingestas = context.getResources().getStringArray(R.array.categories_array);
		return ingestas[index];
	}

	/**
	 * Returns whole hours from toma to horaActual, truncated toward zero. Example: 08:30 to 10:45
	 * is 510 and 645 minutes, so 135/60 = 2. Blank, short (three characters or fewer) or
	 * unparseable input returns 4, which the callers treat as outside the window.
	 */
	private int hoursBetween(String toma, String horaActual) {
		int min1 = 0;
		int min2 = 0;
		int hours = 0;
		hours = 4;
		try {
			if (!toma.trim().equals("") && toma.trim().length() > 3 && !horaActual.trim().equals("") && horaActual.trim().length() > 3) {
				min1 = Integer.parseInt(toma.substring(0, 2)) * 60 + Integer.parseInt(toma.substring(3, toma.length()));
				min2 = Integer.parseInt(horaActual.substring(0, 2)) * 60 + Integer.parseInt(horaActual.substring(3, horaActual.length()));
				hours = (min2 - min1) / 60;
			}
		} catch (NumberFormatException e) {
		}
		return hours;
	}
}
