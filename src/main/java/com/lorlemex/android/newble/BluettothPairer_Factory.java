/*
 * Builds BluettothPairer objects for Dagger by calling the constructor with a Context and then
 * setting the deviceRepository field. Every get() call makes a new instance and asks both
 * providers for a fresh value.
 */
package com.lorlemex.android.newble;

import android.content.Context;

import com.lorlemex.android.repository.DevicesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluettothPairer_Factory implements Factory<BluettothPairer> {
  private final Provider<Context> contextProvider;

  private final Provider<DevicesRepository> deviceRepositoryProvider;

  public BluettothPairer_Factory(
      Provider<Context> contextProvider,
      Provider<DevicesRepository> deviceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public BluettothPairer get() {
    // The object is built first and the repository is set afterwards, so deviceRepository is still
    // unset while the BluettothPairer constructor runs.
    BluettothPairer instance = newInstance(contextProvider.get());
    BluettothPairer_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    return instance;
  }

  public static BluettothPairer_Factory create(
      Provider<Context> contextProvider,
      Provider<DevicesRepository> deviceRepositoryProvider) {
    return new BluettothPairer_Factory(contextProvider, deviceRepositoryProvider);
  }

  public static BluettothPairer newInstance(Context context) {
    return new BluettothPairer(context);
  }
}
