/*
 * Declares the single method that injects dependencies into a BleConnectionService instance.
 */
package com.lorlemex.android.ble.service;

public interface BleConnectionService_GeneratedInjector {
  void injectBleConnectionService(BleConnectionService bleConnectionService);
}
