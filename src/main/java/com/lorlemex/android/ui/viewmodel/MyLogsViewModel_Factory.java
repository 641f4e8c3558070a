/*
 * Supplies MyLogsViewModel instances to Dagger, resolving both repository providers only when
 * get() runs.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new MyLogsViewModel on every get() call, from a LorleMexRepository and a
 * ControlesRepository.
 */
public final class MyLogsViewModel_Factory implements Factory<MyLogsViewModel> {
  /**
   * The two providers are final and read only in get(), so each view model gets whatever instances
   * they return at that moment.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<ControlesRepository> controlesRepositoryProvider;

  public MyLogsViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<ControlesRepository> controlesRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.controlesRepositoryProvider = controlesRepositoryProvider;
  }

  @Override
  public MyLogsViewModel get() {
    // The LorleMex repository is requested before the Controles one. An exception from either
    // means no view model is built.
    return newInstance(mRepositoryProvider.get(), controlesRepositoryProvider.get());
  }

  public static MyLogsViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<ControlesRepository> controlesRepositoryProvider) {
    return new MyLogsViewModel_Factory(mRepositoryProvider, controlesRepositoryProvider);
  }

  public static MyLogsViewModel newInstance(LorleMexRepository mRepository,
      ControlesRepository controlesRepository) {
    // The only direct MyLogsViewModel constructor call here. Its argument order must match that
    // constructor.
    return new MyLogsViewModel(mRepository, controlesRepository);
  }
}
