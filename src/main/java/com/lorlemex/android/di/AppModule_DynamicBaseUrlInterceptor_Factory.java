/*
 * Builds AppModule.DynamicBaseUrlInterceptor by calling its constructor with SharedPreferences
 * from a provider. create only stores the provider; each get resolves the preferences and calls
 * newInstance.
 */
package com.lorlemex.android.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_DynamicBaseUrlInterceptor_Factory implements Factory<AppModule.DynamicBaseUrlInterceptor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_DynamicBaseUrlInterceptor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppModule.DynamicBaseUrlInterceptor get() {
    // No null check wraps this result, because a constructor call cannot yield null, unlike the
    // module methods used by the other factories.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AppModule_DynamicBaseUrlInterceptor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_DynamicBaseUrlInterceptor_Factory(sharedPreferencesProvider);
  }

  public static AppModule.DynamicBaseUrlInterceptor newInstance(SharedPreferences sharedPreferences) {
    return new AppModule.DynamicBaseUrlInterceptor(sharedPreferences);
  }
}
