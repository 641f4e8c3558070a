/*
 * Builds AlarmsViewModel instances for Dagger from a provider of LorleMexRepository. create only
 * wraps the provider; get asks it for a repository on every call and passes that to the static
 * newInstance, the one place here that calls the view model constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmsViewModel_Factory implements Factory<AlarmsViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public AlarmsViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public AlarmsViewModel get() {
    return newInstance(mRepositoryProvider.get());
  }

  public static AlarmsViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new AlarmsViewModel_Factory(mRepositoryProvider);
  }

  public static AlarmsViewModel newInstance(LorleMexRepository mRepository) {
    return new AlarmsViewModel(mRepository);
  }
}
