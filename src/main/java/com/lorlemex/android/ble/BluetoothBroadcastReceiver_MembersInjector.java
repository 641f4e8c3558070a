/*
 * Supplies a DevicesRepository to a BluetoothBroadcastReceiver for Dagger member injection. create
 * wraps the provider, and each injectMembers call asks the provider for an instance and writes it
 * into the receiver through the static helper.
 */
package com.lorlemex.android.ble;

import com.lorlemex.android.repository.DevicesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothBroadcastReceiver_MembersInjector implements MembersInjector<BluetoothBroadcastReceiver> {
  private final Provider<DevicesRepository> deviceRepositoryProvider;

  public BluetoothBroadcastReceiver_MembersInjector(Provider<DevicesRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<BluetoothBroadcastReceiver> create(
      Provider<DevicesRepository> deviceRepositoryProvider) {
    return new BluetoothBroadcastReceiver_MembersInjector(deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(BluetoothBroadcastReceiver instance) {
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  // Writes straight to the receiver's deviceRepository field, so that field must stay non-private
  // and visible from this package; the static form needs no injector instance.
  public static void injectDeviceRepository(BluetoothBroadcastReceiver instance,
      DevicesRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
