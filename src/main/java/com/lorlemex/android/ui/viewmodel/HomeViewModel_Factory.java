/*
 * Builds HomeViewModel instances for Dagger from thirteen dependency providers, one per
 * constructor parameter. The constructor and create() only store the providers, and nothing is
 * resolved until get() is called. get() pulls one value from each provider in declaration order
 * and passes them to newInstance(), the one place that calls the HomeViewModel constructor. Each
 * get() yields a new view model. Whether the repositories, database or preferences behind it are
 * shared between calls is up to the providers handed in.
 */
package com.lorlemex.android.ui.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import com.lorlemex.android.common.utils.SecureStorage;
import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.DevicesRepository;
import com.lorlemex.android.repository.GetRemoteDataRepository;
import com.lorlemex.android.repository.HealthHelper;
import com.lorlemex.android.repository.RemoteConfigRepository;
import com.lorlemex.android.repository.RetinaRiskRepository;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can use it as a Provider<HomeViewModel>. It holds no
 * state beyond the final provider references, so one instance can serve repeated get() calls.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The thirteen provider fields below are never reassigned and are read only in get(). Their
   * order mirrors the constructor parameters of HomeViewModel.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<RetinaRiskRepository> retinaRiskRepositoryProvider;

  private final Provider<ControlesRepository> controlesRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<CgmRepository> cgmRepositoryProvider;

  private final Provider<SecureStorage> storageProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<HealthHelper> healthHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GetRemoteDataRepository> remoteDataRepositoryProvider;

  public HomeViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<RetinaRiskRepository> retinaRiskRepositoryProvider,
      Provider<ControlesRepository> controlesRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CgmRepository> cgmRepositoryProvider, Provider<SecureStorage> storageProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<GetRemoteDataRepository> remoteDataRepositoryProvider) {
    // Stores each provider as given without calling it, so building the factory creates no
    // dependency. A null provider only fails when get() dereferences it.
    this.mRepositoryProvider = mRepositoryProvider;
    this.retinaRiskRepositoryProvider = retinaRiskRepositoryProvider;
    this.controlesRepositoryProvider = controlesRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.databaseProvider = databaseProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.cgmRepositoryProvider = cgmRepositoryProvider;
    this.storageProvider = storageProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.healthHelperProvider = healthHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in exactly this order.
    // If one throws, the providers before it have already run and no HomeViewModel is built. The
    // argument order must stay in step with newInstance() and the HomeViewModel constructor.
    return newInstance(mRepositoryProvider.get(), retinaRiskRepositoryProvider.get(), controlesRepositoryProvider.get(), applicationProvider.get(), databaseProvider.get(), remoteConfigRepositoryProvider.get(), cgmRepositoryProvider.get(), storageProvider.get(), sharedPreferencesProvider.get(), devicesRepositoryProvider.get(), healthHelperProvider.get(), userRepositoryProvider.get(), remoteDataRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<RetinaRiskRepository> retinaRiskRepositoryProvider,
      Provider<ControlesRepository> controlesRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CgmRepository> cgmRepositoryProvider, Provider<SecureStorage> storageProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<GetRemoteDataRepository> remoteDataRepositoryProvider) {
    // Static entry point equivalent to the public constructor, taking the same thirteen providers
    // in the same order.
    return new HomeViewModel_Factory(mRepositoryProvider, retinaRiskRepositoryProvider, controlesRepositoryProvider, applicationProvider, databaseProvider, remoteConfigRepositoryProvider, cgmRepositoryProvider, storageProvider, sharedPreferencesProvider, devicesRepositoryProvider, healthHelperProvider, userRepositoryProvider, remoteDataRepositoryProvider);
  }

  public static HomeViewModel newInstance(LorleMexRepository mRepository,
      RetinaRiskRepository retinaRiskRepository, ControlesRepository controlesRepository,
      Application application, LorleMexDatabase database,
      RemoteConfigRepository remoteConfigRepository, CgmRepository cgmRepository,
      SecureStorage storage, SharedPreferences sharedPreferences,
      DevicesRepository devicesRepository, HealthHelper healthHelper, UserRepository userRepository,
      GetRemoteDataRepository remoteDataRepository) {
    // Lets callers that already hold concrete instances build the view model without providers.
    // get() funnels through here, so this is the only direct call to the HomeViewModel constructor
    // in this class.
    return new HomeViewModel(mRepository, retinaRiskRepository, controlesRepository, application, database, remoteConfigRepository, cgmRepository, storage, sharedPreferences, devicesRepository, healthHelper, userRepository, remoteDataRepository);
  }
}
