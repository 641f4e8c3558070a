/*
 * Supplies NsViewModel to Dagger from a single LorleMexRepository provider. Each get call reads
 * that provider once and hands the repository to newInstance, which calls the constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NsViewModel_Factory implements Factory<NsViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public NsViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public NsViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static NsViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new NsViewModel_Factory(mRepositoryProvider);
  }

  /**
   * Takes the repository directly, so it builds the view model without any provider.
   */
  public static NsViewModel newInstance(LorleMexRepository mRepository) {
    return new NsViewModel(mRepository);
  }
}
