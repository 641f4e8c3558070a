package com.lorlemex.android.utils;

/**
 * Told when the SensorTracker sees the phone shaken.
 */
public interface SensorTrackerListener {

	void onSensorTriggered();
}
