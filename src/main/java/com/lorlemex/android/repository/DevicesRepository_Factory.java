/*
 * Dagger factory for DevicesRepository, which combines shared preferences, a Context, a
 * LorleMexRepository and a SecureStorage. The constructor and create only keep the four providers.
 * get resolves them and calls newInstance, which invokes the DevicesRepository constructor
 * directly. Because the factory stores no repository, each get returns a new DevicesRepository.
 */
package com.lorlemex.android.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlemex.android.common.utils.SecureStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesRepository_Factory implements Factory<DevicesRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LorleMexRepository> lorleMexRepositoryProvider;

  private final Provider<SecureStorage> seureStorageProvider;

  public DevicesRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider,
      Provider<SecureStorage> seureStorageProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.lorleMexRepositoryProvider = lorleMexRepositoryProvider;
    this.seureStorageProvider = seureStorageProvider;
  }

  @Override
  public DevicesRepository get() {
    // lorleMexRepositoryProvider is resolved on every call. Whether that yields a shared
    // repository depends on how it is provided.
    return newInstance(sharedPreferencesProvider.get(), contextProvider.get(), lorleMexRepositoryProvider.get(), seureStorageProvider.get());
  }

  /**
   * Static counterpart to the constructor that takes the same four providers in the same order and
   * resolves none of them.
   */
  public static DevicesRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider,
      Provider<SecureStorage> seureStorageProvider) {
    return new DevicesRepository_Factory(sharedPreferencesProvider, contextProvider, lorleMexRepositoryProvider, seureStorageProvider);
  }

  /**
   * Builds the repository from already resolved values without touching any provider, so code
   * holding the four dependencies can construct one directly.
   */
  public static DevicesRepository newInstance(SharedPreferences sharedPreferences, Context context,
      LorleMexRepository lorleMexRepository, SecureStorage seureStorage) {
    return new DevicesRepository(sharedPreferences, context, lorleMexRepository, seureStorage);
  }
}
