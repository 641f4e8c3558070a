/*
 * Produces GlucoLogViewModel for Dagger: get() takes a GlucoLogRepository from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.GlucoLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlucoLogViewModel_Factory implements Factory<GlucoLogViewModel> {
  private final Provider<GlucoLogRepository> glucoLogRepositoryProvider;

  public GlucoLogViewModel_Factory(Provider<GlucoLogRepository> glucoLogRepositoryProvider) {
    this.glucoLogRepositoryProvider = glucoLogRepositoryProvider;
  }

  @Override
  public GlucoLogViewModel get() {
    // Each call makes a new view model, but whether the repository is shared depends on how that
    // provider is scoped.
    return newInstance(glucoLogRepositoryProvider.get());
  }

  public static GlucoLogViewModel_Factory create(
      Provider<GlucoLogRepository> glucoLogRepositoryProvider) {
    return new GlucoLogViewModel_Factory(glucoLogRepositoryProvider);
  }

  public static GlucoLogViewModel newInstance(GlucoLogRepository glucoLogRepository) {
    return new GlucoLogViewModel(glucoLogRepository);
  }
}
