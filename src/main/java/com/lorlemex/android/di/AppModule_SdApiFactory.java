/*
 * Supplies AppRestInterface from AppModule.sdApi, which takes two interceptors: an
 * AuthenticationInterceptorRefreshToken and an ApiKeyInterceptor. Per the factories in this
 * package, the first is built from a TokenManager and a LorleMexApplication, while the second
 * holds an unresolved repository Provider.
 */
package com.lorlemex.android.di;

import com.lorlemex.android.repository.AppRestInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_SdApiFactory implements Factory<AppRestInterface> {
  private final AppModule module;

  private final Provider<AuthenticationInterceptorRefreshToken> interceptorProvider;

  private final Provider<ApiKeyInterceptor> interceptorApikeyProvider;

  public AppModule_SdApiFactory(AppModule module,
      Provider<AuthenticationInterceptorRefreshToken> interceptorProvider,
      Provider<ApiKeyInterceptor> interceptorApikeyProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.interceptorApikeyProvider = interceptorApikeyProvider;
  }

  @Override
  public AppRestInterface get() {
    // Arguments are evaluated left to right, so the refresh-token interceptor is obtained before
    // the API-key one, and both are obtained again for every get call.
    return sdApi(module, interceptorProvider.get(), interceptorApikeyProvider.get());
  }

  public static AppModule_SdApiFactory create(AppModule module,
      Provider<AuthenticationInterceptorRefreshToken> interceptorProvider,
      Provider<ApiKeyInterceptor> interceptorApikeyProvider) {
    return new AppModule_SdApiFactory(module, interceptorProvider, interceptorApikeyProvider);
  }

  public static AppRestInterface sdApi(AppModule instance,
      AuthenticationInterceptorRefreshToken interceptor, ApiKeyInterceptor interceptorApikey) {
    // A null AppRestInterface from sdApi throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.sdApi(interceptor, interceptorApikey));
  }
}
