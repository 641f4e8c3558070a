// Stand-in for com.roomorama.caldroid.CaldroidFragment (Caldroid; the registry's build needs the
// old support library), with the one-letter names the oldest caller uses: J() the extra data,
// N() redraws, a(Bundle, key) restores the month saved under key, a(listener) the date listener,
// b(month, year) the month's grid adapter, I() the calendar's own data, at the extra data, aa the
// Monday start, g(args) the arguments (month, year, startDayOfWeek) and k() the activity.
// It shows the month's title over a seven-column grid; a tap on a day tells the listener.
package com.roomorama.caldroid;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CaldroidFragment extends DialogFragment {
    public static final int aa = Calendar.MONDAY;

    protected HashMap<String, Object> at = new HashMap<>();
    private CaldroidListener listener;
    private GridView grid;
    private TextView title;
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    public HashMap<String, Object> J() {
        return at;
    }

    /** The calendar's own settings, as its grid adapters read them. */
    public HashMap<String, Object> I() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("month", month);
        data.put("year", year);
        Bundle args = getArguments();
        data.put("startDayOfWeek", args != null ? args.getInt("startDayOfWeek", Calendar.SUNDAY) : Calendar.SUNDAY);
        return data;
    }

    public Activity k() {
        return getActivity();
    }

    public void g(Bundle args) {
        setArguments(args);
        month = args.getInt("month", month);
        year = args.getInt("year", year);
    }

    public void a(Bundle state, String key) {
        Bundle saved = state.getBundle(key);
        if (saved != null) {
            g(saved);
        }
    }

    public void a(CaldroidListener listener) {
        this.listener = listener;
    }

    /** The grid adapter of a month (1-12). */
    public f b(int month, int year) {
        return new f(getActivity(), month, year, I(), at);
    }

    /** Draws the shown month again, with the current extra data. */
    public void N() {
        if (grid == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        title.setText(new SimpleDateFormat("MMMM yyyy").format(cal.getTime()));
        grid.setAdapter(b(month, year));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(getActivity());
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        grid = new GridView(getActivity());
        grid.setNumColumns(7);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Date day = (Date) parent.getItemAtPosition(position);
            if (day != null && listener != null) {
                listener.onSelectDate(day, view);
            }
        });
        root.addView(grid);
        N();
        return root;
    }
}
