/*
 * Gives a StepCounterService its LorleMexRepository. injectMembers takes a repository from the
 * provider stored at construction and passes it to injectMRepository, which assigns the service's
 * mRepository field directly. create is a static factory equivalent to the constructor.
 */
package com.lorlemex.android.services;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StepCounterService_MembersInjector implements MembersInjector<StepCounterService> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public StepCounterService_MembersInjector(
      Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<StepCounterService> create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new StepCounterService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(StepCounterService instance) {
    // The provider is asked again on each injection, not once at construction.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(StepCounterService instance,
      LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
