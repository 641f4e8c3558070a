/*
 * Builds TreatmentViewModel objects from an Application and a LorleMexRepository. The two
 * providers are stored by create or the constructor, queried on each get, and their values handed
 * to newInstance, which passes the application first and the repository second.
 */
package com.lorlemex.android.ui.viewmodel;

import android.app.Application;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TreatmentViewModel_Factory implements Factory<TreatmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LorleMexRepository> lorleMexRepositoryProvider;

  public TreatmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.lorleMexRepositoryProvider = lorleMexRepositoryProvider;
  }

  @Override
  public TreatmentViewModel get() {
    // The application is resolved before the repository, and every call yields a new view model.
    return newInstance(applicationProvider.get(), lorleMexRepositoryProvider.get());
  }

  public static TreatmentViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider) {
    return new TreatmentViewModel_Factory(applicationProvider, lorleMexRepositoryProvider);
  }

  /**
   * Static entry for callers that already hold both arguments.
   */
  public static TreatmentViewModel newInstance(Application app,
      LorleMexRepository lorleMexRepository) {
    return new TreatmentViewModel(app, lorleMexRepository);
  }
}
