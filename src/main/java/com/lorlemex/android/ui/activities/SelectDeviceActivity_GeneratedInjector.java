/*
 * Declares the single method through which a SelectDeviceActivity instance receives its injected
 * dependencies.
 */
package com.lorlemex.android.ui.activities;

public interface SelectDeviceActivity_GeneratedInjector {
  void injectSelectDeviceActivity(SelectDeviceActivity selectDeviceActivity);
}
