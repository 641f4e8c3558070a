/*
 * Builds ApiKeyInterceptor instances for the dependency graph. create stores a repository
 * Provider, and each get hands that Provider, still unresolved, to newInstance, which calls the
 * interceptor's constructor.
 */
package com.lorlemex.android.di;

import com.lorlemex.android.repository.LorleMexRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiKeyInterceptor_Factory implements Factory<ApiKeyInterceptor> {
  private final Provider<LorleMexRepository> repositoryProvider;

  public ApiKeyInterceptor_Factory(Provider<LorleMexRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApiKeyInterceptor get() {
    // The Provider is passed instead of its get() result, so no LorleMexRepository is obtained
    // while the interceptor is being built.
    return newInstance(repositoryProvider);
  }

  public static ApiKeyInterceptor_Factory create(
      Provider<LorleMexRepository> repositoryProvider) {
    return new ApiKeyInterceptor_Factory(repositoryProvider);
  }

  public static ApiKeyInterceptor newInstance(Provider<LorleMexRepository> repository) {
    return new ApiKeyInterceptor(repository);
  }
}
