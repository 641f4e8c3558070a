/*
 * Turns accelerometer readings into shake events: each reading is scaled to g, and the listener is
 * called when the vector length passes SHAKE_G and over a second has gone since the last call.
 * register keeps the manager so that unregister can detach from it later.
 */
package com.lorlemex.android.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while registered and tells its listener when the phone is shaken
 * (an acceleration beyond 2.7 g), at most once a second.
 */
public class SensorTracker implements SensorEventListener {

	private static final float SHAKE_G = 2.7f;

	private final SensorTrackerListener listener;
	private SensorManager sensorManager;
	/**
	 * Zero lets the first shake fire at once.
	 */
	private long lastTrigger = 0;

	public SensorTracker(SensorTrackerListener listener) {
		this.listener = listener;
	}

	public void register(SensorManager manager) {
		sensorManager = manager;
		// With a null manager or no accelerometer nothing is registered, and unregister still
		// works.
		Sensor accelerometer = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			manager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void unregister() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		// At rest the length is about 1 g; (20, 15, 10) m/s² gives about 2.04, 1.53 and 1.02 g, a
		// length of 2.75, so it fires.
		if (Math.sqrt(x * x + y * y + z * z) > SHAKE_G && now - lastTrigger > 1000) {
			lastTrigger = now;
			listener.onSensorTriggered();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
