/*
 * Sets GAnalyticsActivity's database and repository fields from two providers: injectMembers reads
 * each provider and passes the value to a static setter. The static setters take the value
 * directly, so other injectors can call them on an instance without this class.
 */
package com.lorlemex.android.ui.activities;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GAnalyticsActivity's two fields. The static helpers are also called by the injectors of
 * its subclasses, which set these inherited fields first.
 */
public final class GAnalyticsActivity_MembersInjector implements MembersInjector<GAnalyticsActivity> {
  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<LorleMexRepository> repositoryProvider;

  public GAnalyticsActivity_MembersInjector(Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static factory that only wraps the two providers.
   */
  public static MembersInjector<GAnalyticsActivity> create(
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider) {
    return new GAnalyticsActivity_MembersInjector(databaseProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(GAnalyticsActivity instance) {
    // Reads each provider on every call, so whether screens share one database or repository
    // depends on the provider's scope. Database is set before repository.
    injectDatabase(instance, databaseProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectDatabase(GAnalyticsActivity instance, LorleMexDatabase database) {
    instance.database = database;
  }

  public static void injectRepository(GAnalyticsActivity instance,
      LorleMexRepository repository) {
    instance.repository = repository;
  }
}
