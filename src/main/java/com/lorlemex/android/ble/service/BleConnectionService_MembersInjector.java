/*
 * Dagger members injector for BleConnectionService that sets its two repository fields and its
 * BluettothPairer field. create and the constructor only store the three Providers, and nothing is
 * resolved until injectMembers runs. injectMembers then calls get on each Provider in a fixed
 * order: repository, device repository, then pairer. Each result goes to a static setter that
 * assigns the package-visible field.
 */
package com.lorlemex.android.ble.service;

import com.lorlemex.android.newble.BluettothPairer;
import com.lorlemex.android.repository.DevicesRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleConnectionService_MembersInjector implements MembersInjector<BleConnectionService> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<DevicesRepository> deviceRepositoryProvider;

  private final Provider<BluettothPairer> bluettothPairerProvider;

  public BleConnectionService_MembersInjector(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<BluettothPairer> bluettothPairerProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.bluettothPairerProvider = bluettothPairerProvider;
  }

  public static MembersInjector<BleConnectionService> create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<BluettothPairer> bluettothPairerProvider) {
    return new BleConnectionService_MembersInjector(mRepositoryProvider, deviceRepositoryProvider, bluettothPairerProvider);
  }

  @Override
  public void injectMembers(BleConnectionService instance) {
    // Each get runs on every injectMembers call, so whether services share instances depends on
    // how each Provider is bound.
    injectMRepository(instance, mRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectBluettothPairer(instance, bluettothPairerProvider.get());
  }

  /**
   * The static setters can be called on their own to set one field without touching the others.
   */
  public static void injectMRepository(BleConnectionService instance,
      LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectDeviceRepository(BleConnectionService instance,
      DevicesRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectBluettothPairer(BleConnectionService instance,
      BluettothPairer bluettothPairer) {
    instance.bluettothPairer = bluettothPairer;
  }
}
