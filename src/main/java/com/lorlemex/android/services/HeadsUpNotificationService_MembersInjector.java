/*
 * Gives a HeadsUpNotificationService its LorleMexRepository. injectMembers takes a repository from
 * the provider stored at construction and passes it to injectMRepository, which assigns the
 * service's mRepository field directly. create is a static factory that does the same as the
 * constructor.
 */
package com.lorlemex.android.services;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadsUpNotificationService_MembersInjector implements MembersInjector<HeadsUpNotificationService> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public HeadsUpNotificationService_MembersInjector(
      Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<HeadsUpNotificationService> create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new HeadsUpNotificationService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(HeadsUpNotificationService instance) {
    // The provider is asked on every call, so whether services share one repository depends on
    // that provider.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(HeadsUpNotificationService instance,
      LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
