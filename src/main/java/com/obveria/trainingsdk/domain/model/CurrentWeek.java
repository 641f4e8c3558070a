/*
 * Builds a new map on each call from the device clock, so the result follows the current date.
 */
package com.obveria.trainingsdk.domain.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This week, Monday to Sunday: day name ("Mon"...) to its date (dd/MM/yyyy).
 */
public class CurrentWeek {

    public Map<String, String> getDays() {
        Map<String, String> days = new LinkedHashMap<>();
        SimpleDateFormat name = new SimpleDateFormat("EEE", Locale.ENGLISH);
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // This runs after setFirstDayOfWeek, so the move goes to the Monday of a Monday-to-Sunday
        // week.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            days.put(name.format(calendar.getTime()), date.format(calendar.getTime()));
            // Adding to DAY_OF_YEAR rolls over month and year ends, so a week that spans two
            // months keeps correct dates.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }
}
