/*
 * Builds BolusViewModel instances for Dagger from a provider of LorleMexRepository. create just
 * wraps the provider; get requests a repository on every call and passes it to the static
 * newInstance, the single place here that calls the view model constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BolusViewModel_Factory implements Factory<BolusViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public BolusViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public BolusViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static BolusViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new BolusViewModel_Factory(mRepositoryProvider);
  }

  public static BolusViewModel newInstance(LorleMexRepository mRepository) {
    return new BolusViewModel(mRepository);
  }
}
