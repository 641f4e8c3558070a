/*
 * Builds FreeStyleViewModel for Dagger from four providers: the Application, a CgmRepository, a
 * FreestyleRepository and a LorleMexRepository. The constructor keeps the providers, and get()
 * resolves each one and hands them to newInstance. newInstance then calls the view model
 * constructor with the same four values.
 */
package com.lorlemex.android.ui.viewmodel;

import android.app.Application;

import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.FreestyleRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeStyleViewModel_Factory implements Factory<FreeStyleViewModel> {
  /**
   * Gives the Application that is passed first to the view model.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<CgmRepository> cgmRepositoryProvider;

  private final Provider<FreestyleRepository> freestyleRepositoryProvider;

  /**
   * Supplies the LorleMexRepository that goes last in the argument list.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public FreeStyleViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CgmRepository> cgmRepositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.cgmRepositoryProvider = cgmRepositoryProvider;
    this.freestyleRepositoryProvider = freestyleRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public FreeStyleViewModel get() {
    // The order must match newInstance's parameters; all four types differ, so a mismatch fails to
    // compile.
    return newInstance(applicationProvider.get(), cgmRepositoryProvider.get(), freestyleRepositoryProvider.get(), mRepositoryProvider.get());
  }

  public static FreeStyleViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CgmRepository> cgmRepositoryProvider,
      Provider<FreestyleRepository> freestyleRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new FreeStyleViewModel_Factory(applicationProvider, cgmRepositoryProvider, freestyleRepositoryProvider, mRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all four objects and need no providers.
   */
  public static FreeStyleViewModel newInstance(Application application, CgmRepository cgmRepository,
      FreestyleRepository freestyleRepository, LorleMexRepository mRepository) {
    return new FreeStyleViewModel(application, cgmRepository, freestyleRepository, mRepository);
  }
}
