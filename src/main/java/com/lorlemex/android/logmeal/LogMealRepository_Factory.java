/*
 * Builds LogMealRepository instances for Dagger from four Providers: the LogMeal REST API, the app
 * REST API, the database and SharedPreferences. get() resolves all four and passes them to the
 * constructor. No instance is cached here, so each get() call yields a new repository unless the
 * component scopes this binding.
 */
package com.lorlemex.android.logmeal;

import android.content.SharedPreferences;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.repository.AppRestInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogMealRepository_Factory implements Factory<LogMealRepository> {
  private final Provider<LogMealRestInterface> logmealApiProvider;

  private final Provider<AppRestInterface> appRestInterfaceProvider;

  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LogMealRepository_Factory(Provider<LogMealRestInterface> logmealApiProvider,
      Provider<AppRestInterface> appRestInterfaceProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.logmealApiProvider = logmealApiProvider;
    this.appRestInterfaceProvider = appRestInterfaceProvider;
    this.databaseProvider = databaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Calls each provider's get() on every call, so each dependency is resolved again each time.
   */
  @Override
  public LogMealRepository get() {
    return newInstance(logmealApiProvider.get(), appRestInterfaceProvider.get(), databaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static LogMealRepository_Factory create(
      Provider<LogMealRestInterface> logmealApiProvider,
      Provider<AppRestInterface> appRestInterfaceProvider,
      Provider<LorleMexDatabase> databaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LogMealRepository_Factory(logmealApiProvider, appRestInterfaceProvider, databaseProvider, sharedPreferencesProvider);
  }

  /**
   * Argument order must match the LogMealRepository constructor exactly; no null checks are
   * performed.
   */
  public static LogMealRepository newInstance(LogMealRestInterface logmealApi,
      AppRestInterface appRestInterface, LorleMexDatabase database,
      SharedPreferences sharedPreferences) {
    return new LogMealRepository(logmealApi, appRestInterface, database, sharedPreferences);
  }
}
