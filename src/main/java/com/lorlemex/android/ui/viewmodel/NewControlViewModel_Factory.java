/*
 * Builds NewControlViewModel for Dagger from three providers: a ControlesRepository, a
 * LorleMexRepository and an Application. The constructor and create only store these providers.
 * Every get call reads one value from each provider and passes all three to newInstance, which
 * calls the NewControlViewModel constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import android.app.Application;

import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewControlViewModel_Factory implements Factory<NewControlViewModel> {
  private final Provider<ControlesRepository> controlesRepositoryProvider;

  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public NewControlViewModel_Factory(
      Provider<ControlesRepository> controlesRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.controlesRepositoryProvider = controlesRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewControlViewModel get() {
    // The providers are read in the constructor's parameter order and again on every call. Whether
    // two instances share a repository therefore depends on how each provider is bound, not on
    // this factory.
    return newInstance(controlesRepositoryProvider.get(), mRepositoryProvider.get(), applicationProvider.get());
  }

  public static NewControlViewModel_Factory create(
      Provider<ControlesRepository> controlesRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new NewControlViewModel_Factory(controlesRepositoryProvider, mRepositoryProvider, applicationProvider);
  }

  /**
   * This is the direct route that get delegates to; other code can also call it to build the view
   * model without providers.
   */
  public static NewControlViewModel newInstance(ControlesRepository controlesRepository,
      LorleMexRepository mRepository, Application application) {
    return new NewControlViewModel(controlesRepository, mRepository, application);
  }
}
