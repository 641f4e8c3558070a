// Stand-in for com.roomorama.caldroid.CaldroidGridAdapter (Caldroid; the registry's build needs the
// old support library): the days of one month laid out in weeks from the first day of the week,
// each a plain text cell (days of the next and last month are left blank). getView can be
// overridden to draw a day differently.
package com.roomorama.caldroid;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CaldroidGridAdapter extends BaseAdapter {
    protected final Context context;
    protected final int month;
    protected final int year;
    protected final HashMap<String, Object> caldroidData;
    protected final HashMap<String, Object> extraData;
    /** The grid's days; null for a blank cell. */
    protected final List<Date> days = new ArrayList<>();

    public CaldroidGridAdapter(Context context, int month, int year, HashMap<String, Object> caldroidData,
            HashMap<String, Object> extraData) {
        this.context = context;
        this.month = month;
        this.year = year;
        this.caldroidData = caldroidData;
        this.extraData = extraData;
        Object start = caldroidData.get("startDayOfWeek");
        int firstDay = start instanceof Integer ? (Integer) start : Calendar.SUNDAY;
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int blanks = (cal.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        for (int i = 0; i < blanks; i++) {
            days.add(null);
        }
        int length = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= length; day++) {
            cal.set(Calendar.DAY_OF_MONTH, day);
            days.add(cal.getTime());
        }
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Date getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        Date day = getItem(position);
        if (day == null) {
            cell.setText("");
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(day);
            cell.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        }
        return cell;
    }
}
