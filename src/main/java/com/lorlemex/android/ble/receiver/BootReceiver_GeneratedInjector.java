/*
 * Declares the single method that injects dependencies into a BootReceiver instance.
 */
package com.lorlemex.android.ble.receiver;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
