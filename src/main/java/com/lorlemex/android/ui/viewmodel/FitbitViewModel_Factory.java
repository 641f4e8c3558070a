/*
 * Builds a FitbitViewModel for Dagger by taking a FitbitRepository from the stored provider and
 * passing it to the constructor through newInstance.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.FitbitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FitbitViewModel_Factory implements Factory<FitbitViewModel> {
  private final Provider<FitbitRepository> fitbitRepositoryProvider;

  public FitbitViewModel_Factory(Provider<FitbitRepository> fitbitRepositoryProvider) {
    this.fitbitRepositoryProvider = fitbitRepositoryProvider;
  }

  @Override
  public FitbitViewModel get() {
    // The provider is asked again on every get(), and newInstance always uses new, so each call
    // returns a fresh view model.
    return newInstance(fitbitRepositoryProvider.get());
  }

  public static FitbitViewModel_Factory create(
      Provider<FitbitRepository> fitbitRepositoryProvider) {
    return new FitbitViewModel_Factory(fitbitRepositoryProvider);
  }

  public static FitbitViewModel newInstance(FitbitRepository fitbitRepository) {
    return new FitbitViewModel(fitbitRepository);
  }
}
