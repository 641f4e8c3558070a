/*
 * Builds AlimentoViewModel instances for Dagger from two providers, one for LorleMexRepository and
 * one for FoodRepository. create stores both providers, and get draws one value from each and
 * hands them to the static newInstance, the only place here that calls the view model constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.FoodRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlimentoViewModel_Factory implements Factory<AlimentoViewModel> {
  // This field and the next are kept as providers so that repositories are resolved each time get
  // runs, not when the factory is built.
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  public AlimentoViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
  }

  @Override
  public AlimentoViewModel get() {
    // Arguments follow the constructor order: the LorleMexRepository first, then the
    // FoodRepository; each provider is asked again per call.
    return newInstance(mRepositoryProvider.get(), foodRepositoryProvider.get());
  }

  public static AlimentoViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider) {
    return new AlimentoViewModel_Factory(mRepositoryProvider, foodRepositoryProvider);
  }

  // The parameter order must match the AlimentoViewModel constructor, because get and any direct
  // caller pass the two repositories in this order.
  public static AlimentoViewModel newInstance(LorleMexRepository mRepository,
      FoodRepository foodRepository) {
    return new AlimentoViewModel(mRepository, foodRepository);
  }
}
