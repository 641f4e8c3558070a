/*
 * Dagger members injector that fills the two repository fields of a BootReceiver instance. create
 * and the constructor only store the two Providers. injectMembers calls get on each Provider once
 * per call and hands the results to the static setters. Those setters write the fields directly,
 * so the fields must be visible from this package.
 */
package com.lorlemex.android.ble.receiver;

import com.lorlemex.android.repository.DevicesRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<LorleMexRepository> mRepostioryProvider;

  private final Provider<DevicesRepository> mDeviceRepositoryProvider;

  public BootReceiver_MembersInjector(Provider<LorleMexRepository> mRepostioryProvider,
      Provider<DevicesRepository> mDeviceRepositoryProvider) {
    this.mRepostioryProvider = mRepostioryProvider;
    this.mDeviceRepositoryProvider = mDeviceRepositoryProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<LorleMexRepository> mRepostioryProvider,
      Provider<DevicesRepository> mDeviceRepositoryProvider) {
    return new BootReceiver_MembersInjector(mRepostioryProvider, mDeviceRepositoryProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // Providers are resolved at injection time, so whether each call gets a new or a shared
    // instance depends on how each binding is scoped.
    injectMRepostiory(instance, mRepostioryProvider.get());
    injectMDeviceRepository(instance, mDeviceRepositoryProvider.get());
  }

  public static void injectMRepostiory(BootReceiver instance,
      LorleMexRepository mRepostiory) {
    instance.mRepostiory = mRepostiory;
  }

  public static void injectMDeviceRepository(BootReceiver instance,
      DevicesRepository mDeviceRepository) {
    instance.mDeviceRepository = mDeviceRepository;
  }
}
