/*
 * Dagger factory for CgmRepository. create stores three providers, and each get call draws a
 * database, the REST interface and the application context from them and passes them to
 * newInstance. The factory keeps no instance, so every get builds a new repository.
 */
package com.lorlemex.android.repository;

import android.content.Context;

import com.lorlemex.android.database.LorleMexDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CgmRepository_Factory implements Factory<CgmRepository> {
  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<AppRestInterface> sdApiProvider;

  private final Provider<Context> applicationContextProvider;

  public CgmRepository_Factory(Provider<LorleMexDatabase> databaseProvider,
      Provider<AppRestInterface> sdApiProvider, Provider<Context> applicationContextProvider) {
    this.databaseProvider = databaseProvider;
    this.sdApiProvider = sdApiProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public CgmRepository get() {
    return newInstance(databaseProvider.get(), sdApiProvider.get(), applicationContextProvider.get());
  }

  public static CgmRepository_Factory create(Provider<LorleMexDatabase> databaseProvider,
      Provider<AppRestInterface> sdApiProvider, Provider<Context> applicationContextProvider) {
    return new CgmRepository_Factory(databaseProvider, sdApiProvider, applicationContextProvider);
  }

  /**
   * Calls the constructor directly, so code that already holds the three dependencies can build a
   * repository without providers; parameter order follows the constructor.
   */
  public static CgmRepository newInstance(LorleMexDatabase database,
      AppRestInterface sdApi, Context applicationContext) {
    return new CgmRepository(database, sdApi, applicationContext);
  }
}
