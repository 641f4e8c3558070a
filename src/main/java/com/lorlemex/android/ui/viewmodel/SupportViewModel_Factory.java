/*
 * Builds SupportViewModel objects from a LorleMexRepository taken from a stored provider on each
 * get; create and the constructor only keep the provider, and newInstance calls the constructor
 * directly.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<LorleMexRepository> lorleMexRepositoryProvider;

  public SupportViewModel_Factory(
      Provider<LorleMexRepository> lorleMexRepositoryProvider) {
    this.lorleMexRepositoryProvider = lorleMexRepositoryProvider;
  }

  @Override
  public SupportViewModel get() {
    // Each call constructs a new SupportViewModel; whether the repository is shared depends on the
    // provider's scope.
    return newInstance(lorleMexRepositoryProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<LorleMexRepository> lorleMexRepositoryProvider) {
    return new SupportViewModel_Factory(lorleMexRepositoryProvider);
  }

  public static SupportViewModel newInstance(
      LorleMexRepository lorleMexRepository) {
    return new SupportViewModel(lorleMexRepository);
  }
}
