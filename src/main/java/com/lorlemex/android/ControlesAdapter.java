/*
 * Renders stored control records as list rows and reuses recycled views; the glucose unit is
 * decided once in the constructor from the config lookup and applied to every row in getView.
 */
package com.lorlemex.android;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.dataframework.b;
import com.lorlemex.android.utils.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The logbook's rows: the control's time, meal and glucose (in the unit set in config), over the
 * row layout the screen names. The item id is the control's _id.
 */
public class ControlesAdapter extends ArrayAdapter<b> {

	private final Activity activity;
	private final int layout;
	private final boolean mgdl;

	public ControlesAdapter(Context context, Activity activity, int layout, List<b> controls) {
		super(context, layout, controls);
		this.activity = activity;
		this.layout = layout;
		b config = com.android.dataframework.a_2.b().b("config", "", "");
		// This is read only here, so a unit change in config shows up only in a newly built
		// adapter; a missing config means whole-number display.
		this.mgdl = config == null || config.a("glucosa") == 0;
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).b();
	}

	@Override
	public boolean hasStableIds() {
		// Lets the list track rows by the ids getItemId returns.
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
		b control = getItem(position);
		String[] meals = activity.getResources().getStringArray(R.array.categories_array);
		// A meal index outside the categories array leaves just the time in the row.
		int meal = control.a("ingesta");
		((TextView) row.findViewById(R.id.rowControlHora)).setText(new SimpleDateFormat("HH:mm").format(control.c("hora"))
				+ " " + (meal >= 0 && meal < meals.length ? meals[meal] : ""));
		float glucosa = control.e("glucosa");
		String value = "";
		// A reading of 0 or less shows blank; otherwise 123.6 shows as "124" when mgdl is set, or
		// as the converted value with one decimal.
		if (glucosa > 0) {
			value = mgdl ? String.valueOf(Math.round(glucosa))
					: String.format("%.1f", AppPrefs.convertGlucose(glucosa));
		}
		((TextView) row.findViewById(R.id.rowControlGlucosa)).setText(value);
		return row;
	}
}
