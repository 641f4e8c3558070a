/*
 * Builds BlogViewModel instances for Dagger from a provider of RemoteConfigRepository: create
 * wraps the provider, and get fetches a repository and passes it to the static newInstance, which
 * calls the constructor.
 */
package com.lorlemex.android.ui.viewmodel;

import com.lorlemex.android.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlogViewModel_Factory implements Factory<BlogViewModel> {
  // A provider instead of a repository, so the RemoteConfigRepository is resolved when get runs,
  // not when create runs.
  private final Provider<RemoteConfigRepository> remoteConfigRepoProvider;

  public BlogViewModel_Factory(Provider<RemoteConfigRepository> remoteConfigRepoProvider) {
    this.remoteConfigRepoProvider = remoteConfigRepoProvider;
  }

  @Override
  public BlogViewModel get() {
    return newInstance(remoteConfigRepoProvider.get());
  }

  public static BlogViewModel_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepoProvider) {
    return new BlogViewModel_Factory(remoteConfigRepoProvider);
  }

  public static BlogViewModel newInstance(RemoteConfigRepository remoteConfigRepo) {
    return new BlogViewModel(remoteConfigRepo);
  }
}
