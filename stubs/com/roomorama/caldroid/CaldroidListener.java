// Stand-in for com.roomorama.caldroid.CaldroidListener (Caldroid; the registry's build needs the
// old support library): told which day of the month grid was tapped.
package com.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {
    public abstract void onSelectDate(Date date, View view);
}
