/*
 * Dagger factory for FitbitRepository built from two providers, the REST interface and the
 * database. get resolves both on each call and passes them to newInstance, so the factory caches
 * nothing and each call constructs a separate repository.
 */
package com.lorlemex.android.repository;

import com.lorlemex.android.database.LorleMexDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitbitRepository_Factory implements Factory<FitbitRepository> {
  private final Provider<AppRestInterface> appRestInterfaceProvider;

  private final Provider<LorleMexDatabase> databaseProvider;

  public FitbitRepository_Factory(Provider<AppRestInterface> appRestInterfaceProvider,
      Provider<LorleMexDatabase> databaseProvider) {
    this.appRestInterfaceProvider = appRestInterfaceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FitbitRepository get() {
    // Both providers are resolved only here, not when the factory is created, so building the
    // factory never calls get on either of them.
    return newInstance(appRestInterfaceProvider.get(), databaseProvider.get());
  }

  public static FitbitRepository_Factory create(
      Provider<AppRestInterface> appRestInterfaceProvider,
      Provider<LorleMexDatabase> databaseProvider) {
    return new FitbitRepository_Factory(appRestInterfaceProvider, databaseProvider);
  }

  public static FitbitRepository newInstance(AppRestInterface appRestInterface,
      LorleMexDatabase database) {
    return new FitbitRepository(appRestInterface, database);
  }
}
