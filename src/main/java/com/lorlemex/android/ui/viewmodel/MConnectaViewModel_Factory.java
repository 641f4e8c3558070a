/*
 * Supplies MConnectaViewModel instances to Dagger, deferring the repository lookup until get() and
 * routing construction through newInstance().
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new MConnectaViewModel on every get() call from one LorleMexRepository provider.
 */
public final class MConnectaViewModel_Factory implements Factory<MConnectaViewModel> {
  private final Provider<LorleMexRepository> repositoryProvider;

  public MConnectaViewModel_Factory(Provider<LorleMexRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MConnectaViewModel get() {
    // The provider is called once per get(), so whether successive view models share one
    // repository depends on that provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static MConnectaViewModel_Factory create(
      Provider<LorleMexRepository> repositoryProvider) {
    return new MConnectaViewModel_Factory(repositoryProvider);
  }

  public static MConnectaViewModel newInstance(LorleMexRepository repository) {
    // The single constructor call in this class, also usable by callers that already hold a
    // repository.
    return new MConnectaViewModel(repository);
  }
}
