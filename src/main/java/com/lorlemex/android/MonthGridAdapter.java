/*
 * Extends the Caldroid grid so each day cell is tinted when any appointment in the extra data
 * falls on that day.
 */
package com.lorlemex.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * The calendar's month grid, with the days that hold an appointment (extra data "eventosMes")
 * marked.
 */
public class MonthGridAdapter extends com.roomorama.caldroid.CaldroidGridAdapter {

	public MonthGridAdapter(Context context, int month, int year, HashMap<String, Object> caldroidData,
			HashMap<String, Object> extraData) {
		super(context, month, year, caldroidData, extraData);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) super.getView(position, convertView, parent);
		Date day = getItem(position);
		// Cleared first because cells are recycled and may still carry the tint of a day shown
		// earlier.
		cell.setBackgroundColor(Color.TRANSPARENT);
		Object events = extraData.get("eventosMes");
		if (day != null && events instanceof AgendaEvent[]) {
			// Same yyyy-MM-dd form as AgendaEvent.getDay, so the strings compare directly.
			String key = new SimpleDateFormat("yyyy-MM-dd").format(day);
			for (AgendaEvent event : (AgendaEvent[]) events) {
				if (key.equals(event.getDay())) {
					cell.setBackgroundColor(Color.rgb(135, 196, 231));
					// One match is enough to tint the cell.
					break;
				}
			}
		}
		return cell;
	}
}
