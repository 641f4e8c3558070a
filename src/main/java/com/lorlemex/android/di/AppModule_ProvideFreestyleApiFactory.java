/*
 * Supplies FreeStyleRestInterface by passing both SharedPreferences and an
 * AppModule.DynamicBaseUrlInterceptor to AppModule.provideFreestyleApi. That interceptor is itself
 * built from SharedPreferences by its own factory, so preferences reach the module method twice:
 * directly, and inside the interceptor.
 */
package com.lorlemex.android.di;

import android.content.SharedPreferences;

import com.lorlemex.android.repository.FreeStyleRestInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFreestyleApiFactory implements Factory<FreeStyleRestInterface> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Resolved only inside get, so constructing this factory does not build the interceptor.
   */
  private final Provider<AppModule.DynamicBaseUrlInterceptor> dynamicInterceptorProvider;

  public AppModule_ProvideFreestyleApiFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppModule.DynamicBaseUrlInterceptor> dynamicInterceptorProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dynamicInterceptorProvider = dynamicInterceptorProvider;
  }

  @Override
  public FreeStyleRestInterface get() {
    // Java evaluates arguments left to right, so the preferences are resolved before the
    // interceptor; both are resolved again on every get call.
    return provideFreestyleApi(module, sharedPreferencesProvider.get(), dynamicInterceptorProvider.get());
  }

  public static AppModule_ProvideFreestyleApiFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppModule.DynamicBaseUrlInterceptor> dynamicInterceptorProvider) {
    return new AppModule_ProvideFreestyleApiFactory(module, sharedPreferencesProvider, dynamicInterceptorProvider);
  }

  public static FreeStyleRestInterface provideFreestyleApi(AppModule instance,
      SharedPreferences sharedPreferences, AppModule.DynamicBaseUrlInterceptor dynamicInterceptor) {
    // NullPointerException is thrown if provideFreestyleApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFreestyleApi(sharedPreferences, dynamicInterceptor));
  }
}
