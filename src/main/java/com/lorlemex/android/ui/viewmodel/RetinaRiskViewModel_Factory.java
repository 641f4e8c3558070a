/*
 * Builds RetinaRiskViewModel for Dagger from a RetinaRiskRepository provider and a
 * LorleMexRepository provider. The constructor and create store both providers. Each get reads
 * both providers and forwards the two repositories to newInstance.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.RetinaRiskRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetinaRiskViewModel_Factory implements Factory<RetinaRiskViewModel> {
  private final Provider<RetinaRiskRepository> retinaRiskRepositoryProvider;

  private final Provider<LorleMexRepository> lorleMexRepositoryProvider;

  public RetinaRiskViewModel_Factory(
      Provider<RetinaRiskRepository> retinaRiskRepositoryProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider) {
    this.retinaRiskRepositoryProvider = retinaRiskRepositoryProvider;
    this.lorleMexRepositoryProvider = lorleMexRepositoryProvider;
  }

  @Override
  public RetinaRiskViewModel get() {
    // Both providers are read on every call, so each resulting view model receives whatever
    // instances their bindings give at that moment.
    return newInstance(retinaRiskRepositoryProvider.get(), lorleMexRepositoryProvider.get());
  }

  /**
   * This is a static equivalent of the constructor, taking the providers in the same order.
   */
  public static RetinaRiskViewModel_Factory create(
      Provider<RetinaRiskRepository> retinaRiskRepositoryProvider,
      Provider<LorleMexRepository> lorleMexRepositoryProvider) {
    return new RetinaRiskViewModel_Factory(retinaRiskRepositoryProvider, lorleMexRepositoryProvider);
  }

  /**
   * The parameter order follows the constructor: RetinaRiskRepository first, then
   * LorleMexRepository.
   */
  public static RetinaRiskViewModel newInstance(RetinaRiskRepository retinaRiskRepository,
      LorleMexRepository lorleMexRepository) {
    return new RetinaRiskViewModel(retinaRiskRepository, lorleMexRepository);
  }
}
