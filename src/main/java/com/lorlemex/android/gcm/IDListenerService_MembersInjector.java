/*
 * Supplies IDListenerService with its LorleMexRepository through one Provider.
 */
package com.lorlemex.android.gcm;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDListenerService_MembersInjector implements MembersInjector<IDListenerService> {
  /**
   * The only dependency; it is read once per injectMembers call.
   */
  private final Provider<LorleMexRepository> mRepositoryProvider;

  public IDListenerService_MembersInjector(
      Provider<LorleMexRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<IDListenerService> create(
      Provider<LorleMexRepository> mRepositoryProvider) {
    return new IDListenerService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(IDListenerService instance) {
    // Resolves the provider now and assigns the result to the service field.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Assigns the package-visible field directly and does not check for null.
   */
  public static void injectMRepository(IDListenerService instance,
      LorleMexRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
