/*
 * Creates TeamsViewModel objects: the stored LorleMexRepository provider is queried on each get
 * and its value passed through newInstance to the constructor; create just wraps the provider in a
 * new factory.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsViewModel_Factory implements Factory<TeamsViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public TeamsViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public TeamsViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static TeamsViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new TeamsViewModel_Factory(mRepositoryProvider);
  }

  /**
   * Usable without a factory when the repository is already available.
   */
  public static TeamsViewModel newInstance(LorleMexRepository mRepository) {
    return new TeamsViewModel(mRepository);
  }
}
