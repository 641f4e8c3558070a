// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
// (SingleDateAndTimePicker, not served). A row of number wheels for the date and time fields the
// dialog asks for; getDate() gives the chosen moment, never later than the maximum date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

public class SingleDateAndTimePicker extends LinearLayout {
    private final Calendar mCalendar = Calendar.getInstance();
    private Date mMaxDate;
    private NumberPicker mDayPicker;
    private NumberPicker mMonthPicker;
    private NumberPicker mYearPicker;
    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds the wheels; called once by the dialog before it is shown. */
    public void setup(Date defaultDate, Date maxDate, boolean days, boolean month, boolean years,
            boolean hours, boolean minutes) {
        removeAllViews();
        mMaxDate = maxDate;
        mCalendar.setTime(defaultDate != null ? defaultDate : new Date());
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int maxYear = maxDate != null ? yearOf(maxDate) : currentYear + 100;
        if (days) {
            mDayPicker = addWheel(1, 31, mCalendar.get(Calendar.DAY_OF_MONTH), null);
        }
        if (month) {
            String[] names = new DateFormatSymbols().getShortMonths();
            String[] twelve = new String[12];
            System.arraycopy(names, 0, twelve, 0, 12);
            mMonthPicker = addWheel(0, 11, mCalendar.get(Calendar.MONTH), twelve);
        }
        if (years) {
            mYearPicker = addWheel(Math.min(1900, mCalendar.get(Calendar.YEAR)), Math.max(maxYear, mCalendar.get(Calendar.YEAR)),
                    mCalendar.get(Calendar.YEAR), null);
        }
        if (hours) {
            mHourPicker = addWheel(0, 23, mCalendar.get(Calendar.HOUR_OF_DAY), null);
        }
        if (minutes) {
            mMinutePicker = addWheel(0, 59, mCalendar.get(Calendar.MINUTE), null);
        }
    }

    private NumberPicker addWheel(int min, int max, int value, String[] labels) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        if (labels != null) {
            picker.setDisplayedValues(labels);
        }
        picker.setValue(Math.max(min, Math.min(max, value)));
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static int yearOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    public Date getDate() {
        Calendar calendar = (Calendar) mCalendar.clone();
        if (mYearPicker != null) {
            calendar.set(Calendar.YEAR, mYearPicker.getValue());
        }
        if (mMonthPicker != null) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, mMonthPicker.getValue());
        }
        if (mDayPicker != null) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(mDayPicker.getValue(),
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (mHourPicker != null) {
            calendar.set(Calendar.HOUR_OF_DAY, mHourPicker.getValue());
        }
        if (mMinutePicker != null) {
            calendar.set(Calendar.MINUTE, mMinutePicker.getValue());
        }
        Date date = calendar.getTime();
        return mMaxDate != null && date.after(mMaxDate) ? mMaxDate : date;
    }
}
