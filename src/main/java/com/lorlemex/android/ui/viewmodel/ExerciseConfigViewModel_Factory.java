/*
 * Builds ExerciseConfigViewModel instances for Dagger from a provider of LorleMexRepository:
 * create wraps the provider, and get obtains a repository on every call and passes it to the
 * static newInstance, the only caller of the constructor here.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExerciseConfigViewModel_Factory implements Factory<ExerciseConfigViewModel> {
  // Held as a provider, so the repository is looked up when get runs rather than when the factory
  // is built.
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public ExerciseConfigViewModel_Factory(
      Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public ExerciseConfigViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static ExerciseConfigViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new ExerciseConfigViewModel_Factory(mRepositoryProvider);
  }

  public static ExerciseConfigViewModel newInstance(LorleMexRepository mRepository) {
    return new ExerciseConfigViewModel(mRepository);
  }
}
