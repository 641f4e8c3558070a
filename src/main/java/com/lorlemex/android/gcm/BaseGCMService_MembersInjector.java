/*
 * Fills the dependency fields of a BaseGCMService with Dagger. The constructor, or the static
 * create method, stores seven Providers. injectMembers takes one value from each Provider and
 * hands it to a matching static setter, which writes the service's field directly. Those fields
 * must therefore be reachable from this package. The static setters can also be called on their
 * own to set a single field without a full injection pass.
 */
package com.lorlemex.android.gcm;

import android.content.SharedPreferences;

import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.GetRemoteDataRepository;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGCMService_MembersInjector implements MembersInjector<BaseGCMService> {
  /**
   * Each Provider field feeds exactly one BaseGCMService field of the same type; they are never
   * reassigned after construction.
   */
  private final Provider<GetRemoteDataRepository> remoteDataRepositoryProvider;

  private final Provider<LorleMexRepository> mRepositoryProvider;

  private final Provider<ControlesRepository> mControlesRepositoryProvider;

  private final Provider<CgmRepository> mCgmRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<LorleMexApplication> lorleMexApplicationProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public BaseGCMService_MembersInjector(
      Provider<GetRemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<ControlesRepository> mControlesRepositoryProvider,
      Provider<CgmRepository> mCgmRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LorleMexApplication> lorleMexApplicationProvider) {
    this.remoteDataRepositoryProvider = remoteDataRepositoryProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mControlesRepositoryProvider = mControlesRepositoryProvider;
    this.mCgmRepositoryProvider = mCgmRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.lorleMexApplicationProvider = lorleMexApplicationProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; callers must pass providers
   * in this exact sequence or types will not line up.
   */
  public static MembersInjector<BaseGCMService> create(
      Provider<GetRemoteDataRepository> remoteDataRepositoryProvider,
      Provider<LorleMexRepository> mRepositoryProvider,
      Provider<ControlesRepository> mControlesRepositoryProvider,
      Provider<CgmRepository> mCgmRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<LorleMexApplication> lorleMexApplicationProvider) {
    return new BaseGCMService_MembersInjector(remoteDataRepositoryProvider, mRepositoryProvider, mControlesRepositoryProvider, mCgmRepositoryProvider, userRepositoryProvider, sharedPreferencesProvider, lorleMexApplicationProvider);
  }

  /**
   * Calls get() on every provider once per invocation. Whether a fresh object or a shared one
   * comes back depends on how that type is bound, not on this class.
   */
  @Override
  public void injectMembers(BaseGCMService instance) {
    // Assignments run in field-declaration order, but none reads another, so reordering would not
    // change the result.
    injectRemoteDataRepository(instance, remoteDataRepositoryProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
    injectMControlesRepository(instance, mControlesRepositoryProvider.get());
    injectMCgmRepository(instance, mCgmRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectLorleMexApplication(instance, lorleMexApplicationProvider.get());
  }

  /**
   * Writes the field directly with no null check; a null argument leaves the field null.
   */
  public static void injectRemoteDataRepository(BaseGCMService instance,
      GetRemoteDataRepository remoteDataRepository) {
    instance.remoteDataRepository = remoteDataRepository;
  }

  public static void injectMRepository(BaseGCMService instance,
      LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }

  public static void injectMControlesRepository(BaseGCMService instance,
      ControlesRepository mControlesRepository) {
    instance.mControlesRepository = mControlesRepository;
  }

  public static void injectMCgmRepository(BaseGCMService instance, CgmRepository mCgmRepository) {
    instance.mCgmRepository = mCgmRepository;
  }

  public static void injectUserRepository(BaseGCMService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * The SharedPreferences instance is supplied by whatever binding the component declares, not
   * necessarily the default preferences file.
   */
  public static void injectSharedPreferences(BaseGCMService instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectLorleMexApplication(BaseGCMService instance,
      LorleMexApplication lorleMexApplication) {
    instance.lorleMexApplication = lorleMexApplication;
  }
}
