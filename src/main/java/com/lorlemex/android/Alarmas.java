/*
 * Edits one alarm record on a two-page ViewFlipper. nuevaAlarma slides to the second page, and the
 * hardware back key or the home button slides back while flipperPage is 1. Taps on the hour, type
 * and repeat rows open a time picker, a list and a multi-choice list. Each choice is written under
 * "hora", "tipo" or "repetir" on the record from alarm(), followed by a call to h on alarmsTable.
 */
package com.lorlemex.android;

import android.app.TimePickerDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.lorlemex.android.ui.activities.GAnalyticsActivity;

public class Alarmas extends GAnalyticsActivity {

	/**
	 * Created with the activity and shared by every time picker that HourClickListener opens.
	 */
	TimePickerDialog.OnTimeSetListener timeSetListener = new AlarmTimeSetListener2(this);
	private com.android.dataframework.b configTable;
	private com.android.dataframework.b alarmsTable;
	/**
	 * 0 is the flipper's first page and 1 the page nuevaAlarma shows; back and home slide back
	 * only when it is 1.
	 */
	private int flipperPage = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidx.appcompat.app.ActionBar ab = getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.alarmas);
		this.setTitle(this.getString(R.string.alarms));
		// Set activity title background
		View actionBarTitle = getWindow().findViewById(
				android.R.id.title);
		// The platform title view may be absent, so its parent's background is tinted only when
		// both are found.
		if (actionBarTitle != null) {
			ViewParent titleBarView = actionBarTitle
					.getParent();
			if (titleBarView != null
					&& titleBarView instanceof View) {
				((View) titleBarView)
						.setBackgroundColor(Color
								.rgb(135, 196, 231));
			}
		}

		// Abrir base de datos con dataframework
		try {
			com.android.dataframework.a_2.b()
			.a(this, "com.lorlemex.android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Obtenemos las tablas de config y alarmas
		configTable = com.android.dataframework.a_2.b().b("config", "", "");
		alarmsTable = com.android.dataframework.a_2.b().b("alarmas", "", "");

		// Handlers
		LinearLayout llHora = (LinearLayout) findViewById(R.id.llHora);
		llHora.setOnClickListener(new HourClickListener(this));

		LinearLayout llTipo = (LinearLayout) findViewById(R.id.llTipo);
		llTipo.setOnClickListener(new TypeClickListener(this));

		LinearLayout llRepetir = (LinearLayout) findViewById(R.id.llRepetir);
		llRepetir.setOnClickListener(new RepeatClickListener(this));
	}// End onCreate

	@Override
	// Handle the hardware back
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the second page the back key slides to the first page with right-push animations
		// instead of going to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& this.flipperPage == 1) {
			flipperPage = 0;
			ViewFlipper vf = (ViewFlipper) Alarmas.this
					.findViewById(R.id.alarmasFlipper);
			vf.setInAnimation(this, R.anim.push_right_in);
			vf.setOutAnimation(this, R.anim.push_right_out);
			vf.setDisplayedChild(flipperPage);
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// On the first page the home case falls through to default, which hands the item to
			// the superclass.
			if (this.flipperPage == 1) {
				flipperPage = 0;
				ViewFlipper vf = (ViewFlipper) Alarmas.this
						.findViewById(R.id.alarmasFlipper);
				vf.setInAnimation(this, R.anim.push_right_in);
				vf.setOutAnimation(this, R.anim.push_right_out);
				vf.setDisplayedChild(flipperPage);
				return true;
			}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Close database
		com.android.dataframework.a_2.b().a();
	}// End of onDestroy

	public void nuevaAlarma(View v) {
		this.flipperPage = 1;
		ViewFlipper vf = (ViewFlipper) findViewById(R.id.alarmasFlipper);
		// These left-push animations mirror the right-push ones used when going back.
		vf.setInAnimation(this, R.anim.push_left_in);
		vf.setOutAnimation(this, R.anim.push_left_out);
		vf.setDisplayedChild(flipperPage);
	}

	/** The alarm the pickers fill: the stored one, or a new record while there is none. */
	final com.android.dataframework.b alarm() {
		// The new record is kept in alarmsTable, so later picks write to the same object; each
		// listener calls alarm() before alarmsTable.h(), which keeps that field non-null there.
		if (alarmsTable == null) {
			alarmsTable = new com.android.dataframework.b("alarmas");
		}
		return alarmsTable;
	}

	/** Stores the time picked as the alarm's hour (HH:mm). */
	static class AlarmTimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
		private final Alarmas activity;

		AlarmTimeSetListener2(Alarmas activity) {
			this.activity = activity;
		}

		@Override
		public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
			// The hour and minute are zero-padded, so 7 and 5 are stored as "07:05".
			activity.alarm().a("hora", String.format("%02d:%02d", hourOfDay, minute));
			activity.alarmsTable.h();
		}
	}

	/** Asks for the alarm's hour. */
	static class HourClickListener implements View.OnClickListener {
		private final Alarmas activity;

		HourClickListener(Alarmas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			java.util.Calendar now = java.util.Calendar.getInstance();
			// The picker starts at the current time and uses the 24-hour format.
			new TimePickerDialog(activity, activity.timeSetListener, now.get(java.util.Calendar.HOUR_OF_DAY),
					now.get(java.util.Calendar.MINUTE), true).show();
		}
	}

	/** Asks for the kind of reminder. */
	static class TypeClickListener implements View.OnClickListener {
		private final Alarmas activity;

		TypeClickListener(Alarmas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			new android.app.AlertDialog.Builder(activity).setItems(R.array.reminder_options,
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog, int which) {
							// which is the chosen row's index in reminder_options, stored as a
							// number.
							activity.alarm().a("tipo", which);
							activity.alarmsTable.h();
						}
					}).show();
		}
	}

	/** Asks for the days the alarm repeats on, kept as the days' numbers joined by commas. */
	static class RepeatClickListener implements View.OnClickListener {
		private final Alarmas activity;

		RepeatClickListener(Alarmas activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			final String[] days = activity.getResources().getStringArray(R.array.days_of_week);
			final boolean[] checked = new boolean[days.length];
			new android.app.AlertDialog.Builder(activity).setMultiChoiceItems(days, checked, null)
					.setPositiveButton(R.string.accept, new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(android.content.DialogInterface dialog, int which) {
							StringBuilder repeat = new StringBuilder();
							// Indices 0, 2 and 4 checked give "0,2,4"; a comma is added only
							// before the second and later indices.
							for (int i = 0; i < checked.length; i++) {
								if (checked[i]) {
									repeat.append(repeat.length() == 0 ? "" : ",").append(i);
								}
							}
							activity.alarm().a("repetir", repeat.toString());
							activity.alarmsTable.h();
						}
					}).show();
		}
	}
} // En of class
