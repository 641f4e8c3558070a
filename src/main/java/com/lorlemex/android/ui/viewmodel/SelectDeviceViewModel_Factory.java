/*
 * Builds SelectDeviceViewModel for Dagger from seven providers: DevicesRepository,
 * BluettothPairer, LorleMexRepository, CgmRepository, FreestyleRepository, Context and
 * SharedPreferences. The constructor and create store them unchanged. Each get resolves all seven
 * providers in a fixed order and passes the values to newInstance, which calls the view model
 * constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlemex.android.newble.BluettothPairer;
import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.DevicesRepository;
import com.lorlemex.android.repository.FreestyleRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDeviceViewModel_Factory implements Factory<SelectDeviceViewModel> {
  /**
   * Each field holds a provider rather than a value, so none of these dependencies is created
   * before get is called.
   */
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<BluettothPairer> bluettothPairerProvider;

  private final Provider<LorleMexRepository> lorleMexRepositoryProvider;

  private final Provider<CgmRepository> cgmRepositoryProvider;

  private final Provider<FreestyleRepository> freestyleRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The providers are assigned one to one, in parameter order. Adding a dependency means adding a
   * field here, a parameter to create, a provider read in get and an argument to newInstance.
   */
  public SelectDeviceViewModel_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<BluettothPairer> bluettothPairerProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider,
      Provider<CgmRepository> cgmRepositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.bluettothPairerProvider = bluettothPairerProvider;
    this.lorleMexRepositoryProvider = lorleMexRepositoryProvider;
    this.cgmRepositoryProvider = cgmRepositoryProvider;
    this.freestyleRepositoryProvider = freestyleRepositoryProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SelectDeviceViewModel get() {
    // Every call creates a new SelectDeviceViewModel and asks all seven providers again, including
    // the Context and SharedPreferences providers. Whether those values are shared across view
    // models is decided by their bindings. If any provider throws, no view model is returned.
    return newInstance(devicesRepositoryProvider.get(), bluettothPairerProvider.get(), lorleMexRepositoryProvider.get(), cgmRepositoryProvider.get(), freestyleRepositoryProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * This is a static factory that forwards its seven providers to the constructor in the same
   * order. Because CgmRepository and FreestyleRepository are different types, swapping them would
   * fail to compile rather than wire the wrong value.
   */
  public static SelectDeviceViewModel_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<BluettothPairer> bluettothPairerProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider,
      Provider<CgmRepository> cgmRepositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider, Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SelectDeviceViewModel_Factory(devicesRepositoryProvider, bluettothPairerProvider, lorleMexRepositoryProvider, cgmRepositoryProvider, freestyleRepositoryProvider, contextProvider, sharedPreferencesProvider);
  }

  /**
   * The order is DevicesRepository, BluettothPairer, LorleMexRepository, CgmRepository,
   * FreestyleRepository, Context, SharedPreferences, matching the constructor.
   */
  public static SelectDeviceViewModel newInstance(DevicesRepository devicesRepository,
      BluettothPairer bluettothPairer, LorleMexRepository lorleMexRepository,
      CgmRepository cgmRepository, FreestyleRepository freestyleRepository, Context context,
      SharedPreferences sharedPreferences) {
    return new SelectDeviceViewModel(devicesRepository, bluettothPairer, lorleMexRepository, cgmRepository, freestyleRepository, context, sharedPreferences);
  }
}
