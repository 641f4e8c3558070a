/*
 * Builds ProfileViewModel for Dagger from five providers: GetRemoteDataRepository, Application,
 * CgmRepository, LorleMexRepository and UserRepository. The constructor and create only keep these
 * providers, and no value is read until get runs. Each get resolves all five providers and passes
 * the results to newInstance.
 */
package com.lorlemex.android.ui.viewmodel;

import android.app.Application;

import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.GetRemoteDataRepository;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * The fields are declared in the same order as the constructor parameters they are filled from.
   */
  private final Provider<GetRemoteDataRepository> getRemoteDataRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CgmRepository> cgmRepositoryProvider;

  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Storing providers instead of values defers creating the repositories until get is called.
   */
  public ProfileViewModel_Factory(Provider<GetRemoteDataRepository> getRemoteDataRepositoryProvider,
      Provider<Application> applicationProvider, Provider<CgmRepository> cgmRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.getRemoteDataRepositoryProvider = getRemoteDataRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.cgmRepositoryProvider = cgmRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The order mirrors the constructor: GetRemoteDataRepository, Application, CgmRepository,
   * LorleMexRepository, UserRepository.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(getRemoteDataRepositoryProvider.get(), applicationProvider.get(), cgmRepositoryProvider.get(), mRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * This is a static entry point with the same signature as the constructor, so callers can build
   * the factory without using new.
   */
  public static ProfileViewModel_Factory create(
      Provider<GetRemoteDataRepository> getRemoteDataRepositoryProvider,
      Provider<Application> applicationProvider, Provider<CgmRepository> cgmRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ProfileViewModel_Factory(getRemoteDataRepositoryProvider, applicationProvider, cgmRepositoryProvider, mRepositoryProvider, userRepositoryProvider);
  }

  /**
   * This calls the ProfileViewModel constructor directly. Anyone who changes that constructor must
   * keep these parameters, the get call and create in the same order, because Application and the
   * repositories differ in type and a mismatch stops compilation.
   */
  public static ProfileViewModel newInstance(GetRemoteDataRepository getRemoteDataRepository,
      Application application, CgmRepository cgmRepository, LorleMexRepository mRepository,
      UserRepository userRepository) {
    return new ProfileViewModel(getRemoteDataRepository, application, cgmRepository, mRepository, userRepository);
  }
}
