/*
 * Passes the chosen insulin type and time as strings back to the caller.
 */
package com.lorlemex.android.interfaces;

public interface OnInsulineSelectedListener {
    void onInsulineSelected(String type, String time);
}
