/*
 * Makes HealthViewModel for Dagger: get() takes a LorleMexRepository from the stored provider and
 * passes it to newInstance, which calls the constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthViewModel_Factory implements Factory<HealthViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public HealthViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public HealthViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static HealthViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new HealthViewModel_Factory(mRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already have the repository, and builds a new view model
   * on every call.
   */
  public static HealthViewModel newInstance(LorleMexRepository mRepository) {
    return new HealthViewModel(mRepository);
  }
}
