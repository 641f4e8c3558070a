package com.lorlemex.android.common.utils;

/**
 * SingletonC implements this: a receiver has no component of its own, so Alarm draws its fields
 * from the application component.
 */
public interface Alarm_GeneratedInjector {
  void injectAlarm(Alarm alarm);
}
