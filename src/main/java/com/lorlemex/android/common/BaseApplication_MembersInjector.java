/*
 * Copies ten dependencies from their providers into a BaseApplication. create and the constructor
 * only store the providers. injectMembers asks each provider once per call and passes the value to
 * the matching static helper, which writes the field. The helpers also work on their own, so a
 * caller that already holds the values can set the fields without any provider.
 */
package com.lorlemex.android.common;

import android.content.SharedPreferences;

import androidx.hilt.work.HiltWorkerFactory;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.novopen.NovoPenManager;
import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.DevicesRepository;
import com.lorlemex.android.repository.FreestyleRepository;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.RemoteConfigRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseApplication's ten fields, in the order SingletonC calls the static helpers. The fields
 * are assigned directly, so they must stay visible to this package.
 */
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Kept as a provider rather than a value, so nothing is fetched until injectMembers runs, and
   * every run fetches again.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DevicesRepository> deviceRepositoryProvider;

  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ControlesRepository> controlesRepositoryProvider;

  private final Provider<FreestyleRepository> freestyleRepositoryProvider;

  private final Provider<NovoPenManager> novopenManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * Only stores the providers: building the injector calls no get and creates no dependency.
   */
  public BaseApplication_MembersInjector(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ControlesRepository> controlesRepositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider,
      Provider<NovoPenManager> novopenManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.controlesRepositoryProvider = controlesRepositoryProvider;
    this.freestyleRepositoryProvider = freestyleRepositoryProvider;
    this.novopenManagerProvider = novopenManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  /**
   * Same result as the constructor; the argument order must match the field order above, since
   * every parameter of the same type would be accepted in the wrong slot only where the types
   * agree.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DevicesRepository> deviceRepositoryProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ControlesRepository> controlesRepositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider,
      Provider<NovoPenManager> novopenManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new BaseApplication_MembersInjector(mRepositoryProvider, userRepositoryProvider, deviceRepositoryProvider, databaseProvider, sharedPreferencesProvider, controlesRepositoryProvider, freestyleRepositoryProvider, novopenManagerProvider, workerFactoryProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Fields are written in this order, mRepository first and remoteConfigRepository last. A
    // provider that throws stops the run, and every later field stays unset; in Kotlin, reading an
    // unset lateinit throws UninitializedPropertyAccessException.
    injectMRepository(instance, mRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectControlesRepository(instance, controlesRepositoryProvider.get());
    injectFreestyleRepository(instance, freestyleRepositoryProvider.get());
    // BaseApplication.onCreate calls checkNovoPen only after super.onCreate, which is where this
    // run happens. deviceRepository and novopenManager are therefore already set when the NovoPen
    // consumer first uses them.
    injectNovopenManager(instance, novopenManagerProvider.get());
    // getWorkManagerConfiguration reads this field, so asking for the configuration before
    // injection has run throws.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  /**
   * Each helper overwrites whatever the field held, and none of them checks for null. A null
   * stored here reads back in Kotlin as an unset lateinit and throws when it is accessed.
   */
  public static void injectMRepository(BaseApplication instance, LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectUserRepository(BaseApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDeviceRepository(BaseApplication instance,
      DevicesRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectDatabase(BaseApplication instance, LorleMexDatabase database) {
    instance.database = database;
  }

  public static void injectSharedPreferences(BaseApplication instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectControlesRepository(BaseApplication instance,
      ControlesRepository controlesRepository) {
    instance.controlesRepository = controlesRepository;
  }

  public static void injectFreestyleRepository(BaseApplication instance,
      FreestyleRepository freestyleRepository) {
    instance.freestyleRepository = freestyleRepository;
  }

  public static void injectNovopenManager(BaseApplication instance,
      NovoPenManager novopenManager) {
    instance.novopenManager = novopenManager;
  }

  public static void injectWorkerFactory(BaseApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectRemoteConfigRepository(BaseApplication instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
