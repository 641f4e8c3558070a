/*
 * Builds MPCViewModel instances for Dagger. get() asks the stored MPCRepository provider for a
 * repository and passes it to newInstance(), giving a new view model on each call.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.MPCRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MPCViewModel_Factory implements Factory<MPCViewModel> {
  private final Provider<MPCRepository> mcpRepositoryProvider;

  public MPCViewModel_Factory(Provider<MPCRepository> mcpRepositoryProvider) {
    // Held without being called. A repository is requested only inside get().
    this.mcpRepositoryProvider = mcpRepositoryProvider;
  }

  @Override
  public MPCViewModel get() {
    return newInstance(mcpRepositoryProvider.get());
  }

  public static MPCViewModel_Factory create(Provider<MPCRepository> mcpRepositoryProvider) {
    return new MPCViewModel_Factory(mcpRepositoryProvider);
  }

  public static MPCViewModel newInstance(MPCRepository mcpRepository) {
    return new MPCViewModel(mcpRepository);
  }
}
