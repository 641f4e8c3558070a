/*
 * Dagger factory for ControlesRepository, which needs five dependencies: the REST interface, the
 * database, shared preferences, a LogMealRepository and the Application. create and the
 * constructor only store the providers. get resolves each one at call time and hands the results
 * to newInstance, so every call yields a new repository.
 */
package com.lorlemex.android.repository;

import android.app.Application;
import android.content.SharedPreferences;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.logmeal.LogMealRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlesRepository_Factory implements Factory<ControlesRepository> {
  private final Provider<AppRestInterface> sdApiProvider;

  private final Provider<LorleMexDatabase> mDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LogMealRepository> logMealRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ControlesRepository_Factory(Provider<AppRestInterface> sdApiProvider,
      Provider<LorleMexDatabase> mDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogMealRepository> logMealRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.sdApiProvider = sdApiProvider;
    this.mDatabaseProvider = mDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.logMealRepositoryProvider = logMealRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ControlesRepository get() {
    // Resolution happens here rather than in the constructor, so creating the factory never calls
    // get on the LogMealRepository or any other provider; that happens only when a
    // ControlesRepository is requested.
    return newInstance(sdApiProvider.get(), mDatabaseProvider.get(), sharedPreferencesProvider.get(), logMealRepositoryProvider.get(), applicationProvider.get());
  }

  public static ControlesRepository_Factory create(Provider<AppRestInterface> sdApiProvider,
      Provider<LorleMexDatabase> mDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LogMealRepository> logMealRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ControlesRepository_Factory(sdApiProvider, mDatabaseProvider, sharedPreferencesProvider, logMealRepositoryProvider, applicationProvider);
  }

  /**
   * Static entry point that bypasses the providers entirely; callers pass the five dependencies in
   * constructor order.
   */
  public static ControlesRepository newInstance(AppRestInterface sdApi,
      LorleMexDatabase mDatabase, SharedPreferences sharedPreferences,
      LogMealRepository logMealRepository, Application application) {
    return new ControlesRepository(sdApi, mDatabase, sharedPreferences, logMealRepository, application);
  }
}
