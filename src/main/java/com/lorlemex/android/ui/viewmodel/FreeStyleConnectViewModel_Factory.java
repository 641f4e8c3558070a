/*
 * Creates FreeStyleConnectViewModel for Dagger from two providers, one for a LorleMexRepository
 * and one for a FreestyleRepository. The constructor stores them, and get() resolves both and
 * passes them to newInstance, which calls the view model constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.FreestyleRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeStyleConnectViewModel_Factory implements Factory<FreeStyleConnectViewModel> {
  private final Provider<LorleMexRepository> repositoryProvider;

  private final Provider<FreestyleRepository> freestyleRepositoryProvider;

  public FreeStyleConnectViewModel_Factory(Provider<LorleMexRepository> repositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.freestyleRepositoryProvider = freestyleRepositoryProvider;
  }

  @Override
  public FreeStyleConnectViewModel get() {
    // Resolves the providers in constructor order, LorleMexRepository first, because newInstance
    // and the view model take them in that order.
    return newInstance(repositoryProvider.get(), freestyleRepositoryProvider.get());
  }

  public static FreeStyleConnectViewModel_Factory create(
      Provider<LorleMexRepository> repositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider) {
    return new FreeStyleConnectViewModel_Factory(repositoryProvider, freestyleRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories build the view model without going through
   * providers.
   */
  public static FreeStyleConnectViewModel newInstance(LorleMexRepository repository,
      FreestyleRepository freestyleRepository) {
    return new FreeStyleConnectViewModel(repository, freestyleRepository);
  }
}
