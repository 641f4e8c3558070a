/*
 * Supplies the SharedPreferences binding by handing the Application from appProvider to
 * AppModule.getSharedPreferences. The interceptor and Freestyle factories in this package each
 * take a Provider of this same type, so this module method is the shared source of the preferences
 * they read.
 */
package com.lorlemex.android.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_GetSharedPreferencesFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is resolved anew on each get call and never cached in this factory.
    return getSharedPreferences(module, appProvider.get());
  }

  public static AppModule_GetSharedPreferencesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_GetSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences getSharedPreferences(AppModule instance, Application app) {
    // A null return from getSharedPreferences throws NullPointerException rather than reaching
    // code that reads preferences.
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferences(app));
  }
}
