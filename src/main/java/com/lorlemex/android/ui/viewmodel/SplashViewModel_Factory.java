/*
 * Builds SplashViewModel objects from providers of LorleMexRepository, UserRepository and
 * SharedPreferences. create and the constructor only store the providers; each get call pulls one
 * value from every provider and hands them to newInstance, which passes them to the constructor in
 * the same order.
 */
package com.lorlemex.android.ui.viewmodel;

import android.content.SharedPreferences;

import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LorleMexRepository> lorleMexRepositoryProvider;

  private final Provider<UserRepository> userRepostitoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplashViewModel_Factory(
      Provider<LorleMexRepository> lorleMexRepositoryProvider,
      Provider<UserRepository> userRepostitoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.lorleMexRepositoryProvider = lorleMexRepositoryProvider;
    this.userRepostitoryProvider = userRepostitoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved on every call, so whether two view models share a repository depends
    // on each provider's scope.
    return newInstance(lorleMexRepositoryProvider.get(), userRepostitoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<LorleMexRepository> lorleMexRepositoryProvider,
      Provider<UserRepository> userRepostitoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplashViewModel_Factory(lorleMexRepositoryProvider, userRepostitoryProvider, sharedPreferencesProvider);
  }

  /**
   * Static so dependencies already in hand can build the view model without a factory.
   */
  public static SplashViewModel newInstance(LorleMexRepository lorleMexRepository,
      UserRepository userRepostitory, SharedPreferences sharedPreferences) {
    return new SplashViewModel(lorleMexRepository, userRepostitory, sharedPreferences);
  }
}
