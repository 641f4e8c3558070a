/*
 * Fills the injected fields of a BaseSplashActivity from four Dagger providers. The constructor or
 * create only stores the providers. injectMembers then calls get on each and assigns the result,
 * first the database and repository through GAnalyticsActivity_MembersInjector's static helpers,
 * then this class's mRepository and mConfigRepository.
 */
package com.lorlemex.android.ui.activities;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.repository.RemoteConfigRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSplashActivity_MembersInjector implements MembersInjector<BaseSplashActivity> {
  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<LorleMexRepository> repositoryProvider;

  /**
   * Separate from repositoryProvider although both supply LorleMexRepository. Each is queried on
   * its own, so the two fields hold the same object only if that binding returns one shared
   * instance.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<RemoteConfigRepository> mConfigRepositoryProvider;

  public BaseSplashActivity_MembersInjector(
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<RemoteConfigRepository> mConfigRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
  }

  /**
   * Only forwards to the constructor; no provider's get is called until injectMembers.
   */
  public static MembersInjector<BaseSplashActivity> create(
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<RemoteConfigRepository> mConfigRepositoryProvider) {
    return new BaseSplashActivity_MembersInjector(databaseProvider, repositoryProvider, mRepositoryProvider, mConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseSplashActivity instance) {
    // get is called at injection time in this order, so a provider that builds a new object per
    // call gives each field its own instance.
    GAnalyticsActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    GAnalyticsActivity_MembersInjector.injectRepository(instance, repositoryProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMConfigRepository(instance, mConfigRepositoryProvider.get());
  }

  public static void injectMRepository(BaseSplashActivity instance,
      LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMConfigRepository(BaseSplashActivity instance,
      RemoteConfigRepository mConfigRepository) {
    instance.mConfigRepository = mConfigRepository;
  }
}
