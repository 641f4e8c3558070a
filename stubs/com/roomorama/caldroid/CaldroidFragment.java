// Stand-in for com.roomorama.caldroid.CaldroidFragment (Caldroid; the registry's build needs the
// old support library). The arguments give the month, year and startDayOfWeek; getExtraData()
// is handed to the grid adapters and refreshView() redraws the month with it.
// It shows the month's title over a seven-column grid; a tap on a day tells the listener.
package com.roomorama.caldroid;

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
    public static final int MONDAY = Calendar.MONDAY;

    protected HashMap<String, Object> extraData = new HashMap<>();
    private CaldroidListener listener;
    private GridView grid;
    private TextView title;
    private int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    public HashMap<String, Object> getExtraData() {
        return extraData;
    }

    /** The calendar's own settings, as its grid adapters read them. */
    public HashMap<String, Object> getCaldroidData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("month", month);
        data.put("year", year);
        Bundle args = getArguments();
        data.put("startDayOfWeek", args != null ? args.getInt("startDayOfWeek", Calendar.SUNDAY) : Calendar.SUNDAY);
        return data;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        month = args.getInt("month", month);
        year = args.getInt("year", year);
    }

    public void restoreStatesFromKey(Bundle state, String key) {
        Bundle saved = state.getBundle(key);
        if (saved != null) {
            setArguments(saved);
        }
    }

    public void setCaldroidListener(CaldroidListener listener) {
        this.listener = listener;
    }

    /** The grid adapter of a month (1-12). */
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
    }

    /** Draws the shown month again, with the current extra data. */
    public void refreshView() {
        if (grid == null) {
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        title.setText(new SimpleDateFormat("MMMM yyyy").format(cal.getTime()));
        grid.setAdapter(getNewDatesGridAdapter(month, year));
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
        refreshView();
        return root;
    }
}
