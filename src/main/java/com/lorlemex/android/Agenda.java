/*
 * Shows a month calendar of appointments kept in the local agenda table, and syncs with the server
 * on the first opening of each day until a sync succeeds. onCreate loads the current month's
 * events into the calendar fragment's extra data under "eventosMes", attaches the fragment, and
 * calls syncWithServer when the stored "agendaUpdated" day differs from today. The sync's callback
 * writes the returned records, saves the new sync time, redraws the month and dismisses the
 * dialog, so it relies on the calendarFragment and syncDialog fields being set first. Tapping a
 * day lists that day's events in a dialog.
 */
package com.lorlemex.android;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.roomorama.caldroid.CaldroidFragment;
import com.lorlemex.android.utils.AppLog;
import com.lorlemex.android.utils.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Agenda extends AppCompatActivity {

	ProgressDialog syncDialog;
	/**
	 * Supplies the value sent under "username" and the "apikey" that goes only into the request
	 * hash.
	 */
	private com.android.dataframework.b userTable;
	CaldroidFragment calendarFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidx.appcompat.app.ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.agenda);
		this.setTitle(this.getString(R.string.calendar));

		// Send screen view to Google Analytics
		GoogleAnalytics mGaInstance = GoogleAnalytics.getInstance(this);
		Tracker mGaTracker = mGaInstance
				.getTracker("UA-XXXXXXXX-1");
		mGaTracker.send(MapBuilder.createAppView()
				.set("&cd", "/" + this.getLocalClassName()).build());

		// Open ORM database
		try {
			com.android.dataframework.a_2.b()
					.a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		userTable = com.android.dataframework.a_2.b().b("user", "", "");

		// Current years and month
		Calendar cal = Calendar.getInstance();
		int currentYear = cal.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so March gives 2 and the +1 turns it into the 1-12
		// month that getEventsForMonth and the fragment arguments expect.
		int currentMonth = cal.get(Calendar.MONTH) + 1;
		AgendaEvent[] eventosMes = getEventsForMonth(currentYear, currentMonth);

		// Caldroid
		calendarFragment = new AgendaCustomFragment();
		// MonthGridAdapter receives this extraData through AgendaCustomFragment, so the month's
		// events must be put here before the grid is built; the sync callback later replaces the
		// same key.
		calendarFragment.getExtraData().put("eventosMes", eventosMes);
		calendarFragment.refreshView();

		// On a recreated activity the fragment's saved state is restored instead of the starting
		// arguments.
		if (savedInstanceState != null) {
			// Restore state
			calendarFragment
					.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
		} else {
			Bundle args = new Bundle();
			Calendar cal2 = Calendar.getInstance();
			args.putInt("month", cal2.get(Calendar.MONTH) + 1);
			args.putInt("year", cal2.get(Calendar.YEAR));
			args.putBoolean("enableSwipe", true);
			args.putBoolean("sixWeeksInCalendar", false);
			// Weeks start on Monday, and months change only by swiping because the arrows are
			// hidden.
			args.putBoolean("showNavigationArrows", false);
			args.putInt("startDayOfWeek",
					CaldroidFragment.MONDAY);
			this.calendarFragment.setArguments(args);
		}

		// Attach to the activity
		androidx.fragment.app.FragmentTransaction fragmentTransaction = this
				.getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.calendar1, calendarFragment);
		fragmentTransaction.commit();

		// Date selection listener
		CaldroidDateListener dialogCaldroidListener = new CaldroidDateListener(
				Agenda.this);
		calendarFragment.setCaldroidListener(dialogCaldroidListener);

		// agendaUpdated holds the day part of the last successful sync time, so comparing it with
		// today's yyyy-MM-dd string allows at most one successful sync per day; after a failure it
		// still holds an older day, and the next opening tries again.
		String agendaUpdated = AppPrefs.getString(Agenda.this, "agendaUpdated");
		String updateDayCurrent = new SimpleDateFormat("yyyy-MM-dd")
				.format(Calendar.getInstance().getTime());

		// Sync once per day
		if (!agendaUpdated.equals(updateDayCurrent)) {
			syncWithServer();
		}

	} // End onCreate

	@Override
	public void onStart() {
		super.onStart();
		// Google Analytics
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Google Analytics
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.activityStop(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Close database
		com.android.dataframework.a_2.b().a();
	}// End of onDestroy

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void syncWithServer() {

		// Progress dialog
		syncDialog = new ProgressDialog(this);
		// The user can't cancel the dialog; both AgendaSyncCallback outcomes dismiss it.
		syncDialog.setCancelable(false);
		syncDialog.setTitle(R.string.wait_pls);
		syncDialog.setMessage(this.getString(R.string.clouddiabetes_sync));
		syncDialog.setIndeterminate(true);
		syncDialog.show();

		String lastSync = AppPrefs.getString(this, "agendaLastSync");
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// The new sync time is taken before the request is sent; the callback stores it only on
		// success, and it then becomes the next sync_date.
		String lastSyncUpdate = sdf.format(Calendar.getInstance().getTime());

		AppLog.log("LastSync: " + lastSync);
		AppLog.log("lastSyncUpdate: " + lastSyncUpdate);

		com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
		client.setTimeout(25000);
		client.setUserAgent("Mozilla/5.0 (Android; GlucoTrackPro)");

		// Generamos el token para esta petición
		String token = AppPrefs.hash(userTable.b("username") + "agenda/syncget"
				+ AppPrefs.getDeviceId(this) + lastSync + userTable.b("apikey"));

		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("username", userTable.b("username"));
		params.put("device_id", AppPrefs.getDeviceId(this));
		params.put("sync_date", lastSync);
		params.put("HTTP_OAUTH", token);

		AppLog
				.log("username: "
						+ userTable.b("username"));
		AppLog.log("device_id: " + AppPrefs.getDeviceId(this));

		try {
			client.post(
					com.lorlemex.android.common.ServerUrl.of("https://api.health-sync.example/1" + "/agenda/sync"),
					params, new AgendaSyncCallback(this, this, lastSyncUpdate));
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}// End sync

	/**
	 * Returns the day's events ordered by start, an empty array when there are none, and null when
	 * the query gives no cursor.
	 */
	final AgendaEvent[] getEventsForDay(int year, int month, int day) {

		AgendaEvent[] arrayEventos = null;
		String fechaIni = year + "-" + AppPrefs.twoDigits(month) + "-"
				+ AppPrefs.twoDigits(day) + " 00:00:00";
		String fechaFin = year + "-" + AppPrefs.twoDigits(month) + "-"
				+ AppPrefs.twoDigits(day) + " 23:59:59";

		// The bounds are zero-padded "yyyy-MM-dd HH:mm:ss" strings, whose text order matches time
		// order; month 3, day 7 gives a range from "-03-07 00:00:00" to "-03-07 23:59:59", both
		// ends included.
		String where = "start >= '" + fechaIni + "' AND " + "start <= '"
				+ fechaFin + "'";

		List<AgendaEvent> myList = new ArrayList<AgendaEvent>();
		Cursor eventos = com.android.dataframework.a_2.b().a("agenda",
				new String[] { "doctor, title, start, end" }, where, null,
				"start", null, null, null);

		if (eventos != null) {
			for (boolean hasItem = eventos.moveToFirst(); hasItem; hasItem = eventos
					.moveToNext()) {

				AgendaEvent evento = new AgendaEvent(this, eventos
						.getString(0), eventos.getString(1),
						eventos.getString(2), eventos.getString(3));
				myList.add(evento);
			}
			arrayEventos = myList
					.toArray(new AgendaEvent[myList.size()]);
			// The cursor is closed only after every row has been copied into AgendaEvent objects.
			eventos.close();
		}
		return arrayEventos;
	}

	final AgendaEvent[] getEventsForMonth(int year, int month) {

		AgendaEvent[] arrayEventos = null;
		String fechaIni = year + "-"
				+ AppPrefs.twoDigits(month) + "-01 00:00:00";
		String fechaFin = year + "-"
				+ AppPrefs.twoDigits(month + 1) + "-01 00:00:00";

		// The range is half-open: month 3 takes starts from "-03-01 00:00:00" up to but not
		// including "-04-01 00:00:00".
		String where = "start >= '" + fechaIni + "' AND " + "start < '"
				+ fechaFin + "'";

		List<AgendaEvent> myList = new ArrayList<AgendaEvent>();
		Cursor eventos = com.android.dataframework.a_2.b().a("agenda",
				new String[] { "doctor, title, start, end" }, where, null,
				"start", null, null, null);

		if (eventos != null) {
			for (boolean hasItem = eventos.moveToFirst(); hasItem; hasItem = eventos
					.moveToNext()) {

				AgendaEvent evento = new AgendaEvent(this, eventos.getString(0),
						eventos.getString(1), eventos.getString(2),
						eventos.getString(3));
				myList.add(evento);
			}
			arrayEventos = myList.toArray(new AgendaEvent[myList.size()]);
			eventos.close();
		}
		return arrayEventos;
	}

	/** A tapped day lists its appointments. */
	static class CaldroidDateListener extends com.roomorama.caldroid.CaldroidListener {
		private final Agenda activity;

		CaldroidDateListener(Agenda activity) {
			this.activity = activity;
		}

		@Override
		public void onSelectDate(java.util.Date date, android.view.View view) {
			Calendar day = Calendar.getInstance();
			day.setTime(date);
			// The +1 turns the zero-based Calendar month into the 1-12 month from which
			// getEventsForDay builds its strings.
			AgendaEvent[] events = activity.getEventsForDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
					day.get(Calendar.DAY_OF_MONTH));
			// A null result gives an empty list, so the dialog still opens with just the date
			// title and the button.
			String[] lines = new String[events == null ? 0 : events.length];
			for (int i = 0; i < lines.length; i++) {
				lines[i] = events[i].toString();
			}
			new android.app.AlertDialog.Builder(activity)
					.setTitle(new SimpleDateFormat("dd/MM/yyyy").format(date))
					.setItems(lines, null)
					.setPositiveButton(R.string.accept, null).show();
		}
	}

	/**
	 * The server's appointments since the last sync (a JSON array of records with guid, doctor,
	 * title, start and end): each replaces the one with its guid; the month is drawn again.
	 */
	static class AgendaSyncCallback extends com.loopj.android.http.TextHttpResponseHandler {
		private final Agenda activity;
		private final String syncTime;

		AgendaSyncCallback(android.content.Context context, Agenda activity, String syncTime) {
			this.activity = activity;
			this.syncTime = syncTime;
		}

		@Override
		public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response) {
			try {
				org.json.JSONArray events = new org.json.JSONArray(response);
				for (int i = 0; i < events.length(); i++) {
					org.json.JSONObject event = events.getJSONObject(i);
					com.android.dataframework.a_2.b().a("DELETE FROM agenda WHERE guid = ?",
							new String[] {event.optString("guid")});
					com.android.dataframework.b row = new com.android.dataframework.b("agenda");
					row.j(event.toString());
					row.h();
				}
				// These preferences are written only after every record is handled; a JSON or
				// SQLite error skips them, so the same sync_date is sent on the next attempt.
				AppPrefs.putString(activity, "agendaLastSync", syncTime);
				// The first ten characters of the "yyyy-MM-dd HH:mm:ss" time are its day, the
				// value onCreate compares with today.
				AppPrefs.putString(activity, "agendaUpdated", syncTime.substring(0, 10));
			} catch (org.json.JSONException e) {
				AppLog.log("agenda sync: " + e);
			} catch (android.database.sqlite.SQLiteException e) {
				AppLog.log("agenda sync: " + e);
			}
			// The redraw and the dismissal run whether or not the reply could be stored; the
			// current month is read again from the table.
			Calendar now = Calendar.getInstance();
			activity.calendarFragment.getExtraData().put("eventosMes",
					activity.getEventsForMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1));
			activity.calendarFragment.refreshView();
			activity.syncDialog.dismiss();
		}

		@Override
		public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String response, Throwable error) {
			AppLog.log("agenda sync failed: " + statusCode);
			// A failed request leaves both preferences as they were, so the next opening of the
			// screen syncs again.
			activity.syncDialog.dismiss();
		}
	}
} // En of class
