/*
 * Dagger factory for FoodRepository that stores providers for the database, the REST interface and
 * a Context. Each get resolves all three and passes them, in that order, to newInstance, which
 * calls the FoodRepository constructor, so every call yields a new repository.
 */
package com.lorlemex.android.repository;

import android.content.Context;

import com.lorlemex.android.database.LorleMexDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodRepository_Factory implements Factory<FoodRepository> {
  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<AppRestInterface> sdApiProvider;

  private final Provider<Context> contextProvider;

  public FoodRepository_Factory(Provider<LorleMexDatabase> databaseProvider,
      Provider<AppRestInterface> sdApiProvider, Provider<Context> contextProvider) {
    this.databaseProvider = databaseProvider;
    this.sdApiProvider = sdApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FoodRepository get() {
    return newInstance(databaseProvider.get(), sdApiProvider.get(), contextProvider.get());
  }

  public static FoodRepository_Factory create(Provider<LorleMexDatabase> databaseProvider,
      Provider<AppRestInterface> sdApiProvider, Provider<Context> contextProvider) {
    return new FoodRepository_Factory(databaseProvider, sdApiProvider, contextProvider);
  }

  /**
   * Static path for callers that already have the three dependencies; it never touches the stored
   * providers.
   */
  public static FoodRepository newInstance(LorleMexDatabase database, AppRestInterface sdApi,
      Context context) {
    return new FoodRepository(database, sdApi, context);
  }
}
