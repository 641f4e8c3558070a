/*
 * Sets the deviceRepository field on a BluettothPairer that already exists, using a Dagger
 * provider. Each injectMembers call asks the provider for a value, and the static helper lets the
 * factory do the same assignment without holding an injector.
 */
package com.lorlemex.android.newble;

import com.lorlemex.android.repository.DevicesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluettothPairer_MembersInjector implements MembersInjector<BluettothPairer> {
  private final Provider<DevicesRepository> deviceRepositoryProvider;

  public BluettothPairer_MembersInjector(
      Provider<DevicesRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<BluettothPairer> create(
      Provider<DevicesRepository> deviceRepositoryProvider) {
    return new BluettothPairer_MembersInjector(deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(BluettothPairer instance) {
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  public static void injectDeviceRepository(
      BluettothPairer instance, DevicesRepository deviceRepository) {
    // The field is assigned directly from this class, so deviceRepository has to stay visible
    // within the package.
    instance.deviceRepository = deviceRepository;
  }
}
