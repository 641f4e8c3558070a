/*
 * Creates ReportsViewModel for Dagger from one ReportsRepository provider. get reads the provider
 * on each call and passes the repository to newInstance, and create only wraps the provider.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.ReportsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<ReportsRepository> repositoryProvider;

  public ReportsViewModel_Factory(Provider<ReportsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReportsViewModel_Factory create(
      Provider<ReportsRepository> repositoryProvider) {
    return new ReportsViewModel_Factory(repositoryProvider);
  }

  /**
   * This builds the view model straight from a repository that is already available.
   */
  public static ReportsViewModel newInstance(ReportsRepository repository) {
    return new ReportsViewModel(repository);
  }
}
