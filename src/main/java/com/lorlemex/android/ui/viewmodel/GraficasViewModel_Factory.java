/*
 * Builds GraficasViewModel for Dagger from providers of FitbitRepository, LorleMexRepository and
 * HealthHelper. The constructor stores the three providers, and get() resolves them in that order
 * and passes the results to newInstance, which calls the view model constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.FitbitRepository;
import com.lorlemex.android.repository.HealthHelper;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraficasViewModel_Factory implements Factory<GraficasViewModel> {
  private final Provider<FitbitRepository> fitbitRepositoryProvider;

  private final Provider<LorleMexRepository> mRepositoryProvider;

  /**
   * Supplies the HealthHelper that is passed last.
   */
  private final Provider<HealthHelper> healthHelperProvider;

  public GraficasViewModel_Factory(Provider<FitbitRepository> fitbitRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider) {
    this.fitbitRepositoryProvider = fitbitRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.healthHelperProvider = healthHelperProvider;
  }

  @Override
  public GraficasViewModel get() {
    // Each call resolves all three providers and returns a new view model, and the argument order
    // must follow newInstance's parameters.
    return newInstance(fitbitRepositoryProvider.get(), mRepositoryProvider.get(), healthHelperProvider.get());
  }

  public static GraficasViewModel_Factory create(
      Provider<FitbitRepository> fitbitRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider) {
    return new GraficasViewModel_Factory(fitbitRepositoryProvider, mRepositoryProvider, healthHelperProvider);
  }

  /**
   * Can be used directly when both repositories and the HealthHelper are already built.
   */
  public static GraficasViewModel newInstance(FitbitRepository fitbitRepository,
      LorleMexRepository mRepository, HealthHelper healthHelper) {
    return new GraficasViewModel(fitbitRepository, mRepository, healthHelper);
  }
}
