// Stand-in for com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
// (SingleDateAndTimePicker, not served). The Builder shows a dialog with a coloured title and the
// picker; OK hands the chosen date to the listener.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private int mTitleTextColor = Color.WHITE;
        private int mMainColor = Color.parseColor("#ff33b5e5");
        private Date mDefaultDate;
        private Date mMaxDate;
        private boolean mDisplayDays = true;
        private boolean mDisplayDaysOfMonth = false;
        private boolean mDisplayMonth = false;
        private boolean mDisplayYears = false;
        private boolean mDisplayHours = true;
        private boolean mDisplayMinutes = true;
        private Listener mListener;
        private DisplayListener mDisplayListener;
        private AlertDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder title(String title) {
            mTitle = title;
            return this;
        }

        public Builder titleTextColor(int color) {
            mTitleTextColor = color;
            return this;
        }

        public Builder mainColor(int color) {
            mMainColor = color;
            return this;
        }

        public Builder defaultDate(Date date) {
            mDefaultDate = date;
            return this;
        }

        public Builder maxDateRange(Date maxDate) {
            mMaxDate = maxDate;
            return this;
        }

        public Builder displayDays(boolean display) {
            mDisplayDays = display;
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            mDisplayDaysOfMonth = display;
            return this;
        }

        public Builder displayMonth(boolean display) {
            mDisplayMonth = display;
            return this;
        }

        public Builder displayYears(boolean display) {
            mDisplayYears = display;
            return this;
        }

        public Builder displayHours(boolean display) {
            mDisplayHours = display;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            mDisplayMinutes = display;
            return this;
        }

        public Builder listener(Listener listener) {
            mListener = listener;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            mDisplayListener = displayListener;
            return this;
        }

        /** Shows the dialog; returns this builder, which close() dismisses it through. */
        public Builder display() {
            final SingleDateAndTimePicker picker = new SingleDateAndTimePicker(mContext);
            // "Days" is a single day wheel; with the month and year wheels the day of month is used.
            picker.setup(mDefaultDate, mMaxDate, mDisplayDays || mDisplayDaysOfMonth, mDisplayMonth,
                    mDisplayYears, mDisplayHours, mDisplayMinutes);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setView(picker)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (mListener != null) {
                            mListener.onDateSelected(picker.getDate());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null);
            if (mTitle != null) {
                TextView titleView = new TextView(mContext);
                titleView.setText(mTitle);
                titleView.setTextColor(mTitleTextColor);
                titleView.setBackgroundColor(mMainColor);
                int padding = Math.round(16 * mContext.getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding, padding, padding);
                builder.setCustomTitle(titleView);
            }
            mDialog = builder.show();
            if (mDisplayListener != null) {
                mDisplayListener.onDisplayed(picker);
            }
            return this;
        }

        public void close() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
