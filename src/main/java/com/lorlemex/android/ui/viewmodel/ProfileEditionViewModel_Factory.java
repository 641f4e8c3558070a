/*
 * Builds ProfileEditionViewModel for Dagger from providers of a LorleMexRepository, a
 * LorleMexApplication and a UserRepository. The application provider is typed as
 * LorleMexApplication rather than the Application base class, so the graph must bind that exact
 * type. The constructor and create store the providers, and get reads them in order and calls
 * newInstance.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditionViewModel_Factory implements Factory<ProfileEditionViewModel> {
  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<LorleMexApplication> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ProfileEditionViewModel_Factory(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<LorleMexApplication> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileEditionViewModel get() {
    // Each call asks every provider again, so a new view model is made per get, while the
    // repositories it receives depend on how they are scoped where they are bound.
    return newInstance(mRepositoryProvider.get(), applicationProvider.get(), userRepositoryProvider.get());
  }

  public static ProfileEditionViewModel_Factory create(
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<LorleMexApplication> applicationProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileEditionViewModel_Factory(mRepositoryProvider, applicationProvider, userRepositoryProvider);
  }

  /**
   * The arguments follow the constructor order: LorleMexRepository, then LorleMexApplication, then
   * UserRepository.
   */
  public static ProfileEditionViewModel newInstance(LorleMexRepository mRepository,
      LorleMexApplication application, UserRepository userRepository) {
    return new ProfileEditionViewModel(mRepository, application, userRepository);
  }
}
