/*
 * Shows one week as a row of day cells, each with a short day name, a day-of-month number and an
 * underline on the selected day. The constructor starts with an empty list, so nothing appears
 * until setWeek fills it from a date. Selection lives in each Day's selected flag. A tap clears
 * all flags, sets the tapped one and rebinds every cell.
 */
package com.lorlemex.android.ui.adapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlemex.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarHolder> {

    private ArrayList<Day> mListDays;

    public CalendarAdapter() {
        mListDays = new ArrayList<>();
    }

    @NonNull
    @Override
    public CalendarHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_calendar_day, parent, false);
        CalendarHolder holder = new CalendarHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarHolder calendarHolder, final int position) {
        calendarHolder.nameTv.setText(mListDays.get(position).name);
        calendarHolder.numberTv.setText(mListDays.get(position).number);
        calendarHolder.setSelected(mListDays.get(position).selected);
        calendarHolder.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one day selected. notifyDataSetChanged
                // then rebinds all cells, so the old day loses its underline.
                for (Day day : mListDays) {
                    day.selected = false;
                }
                mListDays.get(position).selected = true;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListDays.size();
    }

    public class CalendarHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_textView)
        TextView nameTv;
        @BindView(R.id.number_textView)
        TextView numberTv;
        @BindView(R.id.underline_view)
        View underLineView;
        View v;

        public CalendarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            v = itemView;
        }

        /**
         * A selected cell shows the underline and blue text. Other cells use grey text and
         * INVISIBLE for the underline, which keeps its space so the layout does not shift.
         */
        public void setSelected(boolean selected) {
            Resources res = nameTv.getContext().getResources();
            underLineView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            nameTv.setTextColor(selected ? res.getColor(R.color.blue) : res.getColor(R.color.general_grey));
            numberTv.setTextColor(selected ? res.getColor(R.color.blue) : res.getColor(R.color.general_grey));
        }
    }

    public class Day {
        private String number;
        private String name;
        private boolean selected;

        public Day(String number, String name) {
            this.number = number;
            this.name = name;
            selected = false;
        }
    }

    public void setWeek(Calendar currentDay){

        // The clone leaves the caller's Calendar unmoved. The time is reset to midnight, then the
        // date moves to the locale's first day of that week.
        Calendar weekDay = (Calendar) currentDay.clone();
        weekDay.set(Calendar.HOUR_OF_DAY, 0);
        weekDay.clear(Calendar.MINUTE);
        weekDay.clear(Calendar.SECOND);
        weekDay.clear(Calendar.MILLISECOND);
        weekDay.set(Calendar.DAY_OF_WEEK, weekDay.getFirstDayOfWeek());
        mListDays.clear();

        // SUNDAY to SATURDAY spans seven passes whatever day the week starts on, and weekDay
        // advances one day each pass.
        for(int i  = Calendar.SUNDAY; i<= Calendar.SATURDAY; i++) {
            // The name is the first three letters of the locale's long day name, uppercased, so
            // "Monday" gives "MON".
            String dayName = weekDay.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()).substring(0, 3).toUpperCase();
            Day day = new Day(String.valueOf(weekDay.get(Calendar.DAY_OF_MONTH)),dayName);
            // Only the day of month is compared, so the cell with currentDay's date starts
            // selected.
            if (weekDay.get(Calendar.DAY_OF_MONTH) == currentDay.get(Calendar.DAY_OF_MONTH)) {
                day.selected  = true;
            }
            mListDays.add(day);
            weekDay.add(Calendar.DAY_OF_YEAR,1);
        }
        notifyDataSetChanged();
    }


}
