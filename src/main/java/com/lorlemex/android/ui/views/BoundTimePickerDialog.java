package com.lorlemex.android.ui.views;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * Time picker for a control's hour. The listener given checks the time it is set to.
 */
public class BoundTimePickerDialog extends TimePickerDialog {

    public BoundTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}
