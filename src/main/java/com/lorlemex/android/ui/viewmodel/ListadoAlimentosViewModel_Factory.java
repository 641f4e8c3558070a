/*
 * Supplies ListadoAlimentosViewModel instances to Dagger by resolving both repository providers in
 * get() and handing them to newInstance().
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.FoodRepository;
import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ListadoAlimentosViewModel on every get() call, from a LorleMexRepository and
 * a FoodRepository.
 */
public final class ListadoAlimentosViewModel_Factory implements Factory<ListadoAlimentosViewModel> {
  /**
   * Both providers are held unresolved and read only in get(), so a new pair of values is
   * requested for each view model.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<FoodRepository> foodRepositoryProvider;

  public ListadoAlimentosViewModel_Factory(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.foodRepositoryProvider = foodRepositoryProvider;
  }

  @Override
  public ListadoAlimentosViewModel get() {
    // The LorleMex repository provider is called before the food one. If either throws, no view
    // model is returned.
    return newInstance(mRepositoryProvider.get(), foodRepositoryProvider.get());
  }

  public static ListadoAlimentosViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<FoodRepository> foodRepositoryProvider) {
    return new ListadoAlimentosViewModel_Factory(mRepositoryProvider, foodRepositoryProvider);
  }

  public static ListadoAlimentosViewModel newInstance(LorleMexRepository mRepository,
      FoodRepository foodRepository) {
    // The only constructor call in this class, reused by get(). Callers that already hold both
    // repositories can call it directly.
    return new ListadoAlimentosViewModel(mRepository, foodRepository);
  }
}
