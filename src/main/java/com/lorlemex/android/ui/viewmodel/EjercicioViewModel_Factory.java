/*
 * Builds EjercicioViewModel instances for Dagger from three providers: LorleMexRepository,
 * HealthHelper and UserRepository. create stores them, and get draws one value from each and
 * passes all three to the static newInstance, which is the one place here that calls the view
 * model constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.HealthHelper;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EjercicioViewModel_Factory implements Factory<EjercicioViewModel> {
  // This field and the next two are providers, so their values are resolved each time get runs,
  // not when the factory is built.
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<HealthHelper> healthHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EjercicioViewModel_Factory(Provider<LorleMexRepository> mRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.healthHelperProvider = healthHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Arguments follow the constructor order: repository, then HealthHelper, then UserRepository.
  // Each provider is asked again on every call, so whether instances are shared depends on how
  // those bindings are scoped.
  @Override
  public EjercicioViewModel get() {
    return newInstance(mRepositoryProvider.get(), healthHelperProvider.get(), userRepositoryProvider.get());
  }

  public static EjercicioViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<HealthHelper> healthHelperProvider, Provider<UserRepository> userRepositoryProvider) {
    return new EjercicioViewModel_Factory(mRepositoryProvider, healthHelperProvider, userRepositoryProvider);
  }

  public static EjercicioViewModel newInstance(LorleMexRepository mRepository,
      HealthHelper healthHelper, UserRepository userRepository) {
    return new EjercicioViewModel(mRepository, healthHelper, userRepository);
  }
}
