package com.lorlemex.android.di;

import android.app.Application;

import com.lorlemex.android.LorleMexApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the bound Application into a LorleMexApplication through AppModule.getApplication.
 */
public final class AppModule_GetApplicationFactory implements Factory<LorleMexApplication> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_GetApplicationFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LorleMexApplication get() {
    return getApplication(module, appProvider.get());
  }

  public static AppModule_GetApplicationFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_GetApplicationFactory(module, appProvider);
  }

  public static LorleMexApplication getApplication(AppModule instance, Application app) {
    // A null result throws NullPointerException, so every injection point for
    // LorleMexApplication receives a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.getApplication(app));
  }
}
