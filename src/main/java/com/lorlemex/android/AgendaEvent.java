package com.lorlemex.android;

import android.content.Context;

/**
 * One appointment of the calendar: the doctor, its title and its start and end
 * ("yyyy-MM-dd HH:mm:ss").
 */
public class AgendaEvent {

	final String doctor;
	final String title;
	final String start;
	final String end;

	public AgendaEvent(Context context, String doctor, String title, String start, String end) {
		this.doctor = doctor;
		this.title = title;
		this.start = start;
		this.end = end;
	}

	/** The day of the start, "yyyy-MM-dd". */
	public String getDay() {
		return start == null || start.length() < 10 ? "" : start.substring(0, 10);
	}

	/** "HH:mm title (doctor)". */
	@Override
	public String toString() {
		String time = start != null && start.length() >= 16 ? start.substring(11, 16) + " " : "";
		return time + title + (doctor == null || doctor.length() == 0 ? "" : " (" + doctor + ")");
	}
}
