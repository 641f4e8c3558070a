/*
 * Declares one method through which a BluetoothBroadcastReceiver has its dependencies filled in.
 */
package com.lorlemex.android.ble;

public interface BluetoothBroadcastReceiver_GeneratedInjector {
  void injectBluetoothBroadcastReceiver(BluetoothBroadcastReceiver broadcastReceiver);
}
