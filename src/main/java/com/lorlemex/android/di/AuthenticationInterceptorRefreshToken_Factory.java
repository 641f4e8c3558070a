/*
 * Builds AuthenticationInterceptorRefreshToken by calling its constructor with a TokenManager and
 * a LorleMexApplication. Unlike ApiKeyInterceptor_Factory, both dependencies are resolved inside
 * get and passed as instances rather than as providers.
 */
package com.lorlemex.android.di;

import com.lorlemex.android.LorleMexApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptorRefreshToken_Factory implements Factory<AuthenticationInterceptorRefreshToken> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<LorleMexApplication> applicationProvider;

  public AuthenticationInterceptorRefreshToken_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<LorleMexApplication> applicationProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthenticationInterceptorRefreshToken get() {
    // The token manager is resolved before the application, because arguments are evaluated left
    // to right.
    return newInstance(tokenManagerProvider.get(), applicationProvider.get());
  }

  public static AuthenticationInterceptorRefreshToken_Factory create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<LorleMexApplication> applicationProvider) {
    return new AuthenticationInterceptorRefreshToken_Factory(tokenManagerProvider, applicationProvider);
  }

  public static AuthenticationInterceptorRefreshToken newInstance(TokenManager tokenManager,
      LorleMexApplication application) {
    // A plain constructor call, so no null check is needed on the result.
    return new AuthenticationInterceptorRefreshToken(tokenManager, application);
  }
}
