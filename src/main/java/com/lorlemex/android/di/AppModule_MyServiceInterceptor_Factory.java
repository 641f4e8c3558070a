/*
 * Builds AppModule.MyServiceInterceptor from SharedPreferences in the same way as the
 * DynamicBaseUrlInterceptor factory: create stores the provider, get resolves the preferences and
 * passes them to newInstance, which calls the constructor. AppModule_LogMealApiFactory consumes
 * this interceptor type.
 */
package com.lorlemex.android.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_MyServiceInterceptor_Factory implements Factory<AppModule.MyServiceInterceptor> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_MyServiceInterceptor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AppModule.MyServiceInterceptor get() {
    // Preferences are resolved at each get call, so each interceptor built receives whatever the
    // provider returns at that moment.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static AppModule_MyServiceInterceptor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_MyServiceInterceptor_Factory(sharedPreferencesProvider);
  }

  public static AppModule.MyServiceInterceptor newInstance(SharedPreferences sharedPreferences) {
    return new AppModule.MyServiceInterceptor(sharedPreferences);
  }
}
