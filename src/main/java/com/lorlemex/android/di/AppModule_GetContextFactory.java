/*
 * Supplies the Context binding by passing the bound Application to AppModule.getContext. get
 * resolves the Application on every call, and the static getContext enforces that the module's
 * result is non-null.
 */
package com.lorlemex.android.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_GetContextFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return getContext(module, appProvider.get());
  }

  public static AppModule_GetContextFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_GetContextFactory(module, appProvider);
  }

  public static Context getContext(AppModule instance, Application app) {
    // A null Context from the module throws NullPointerException here, so injected Context values
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.getContext(app));
  }
}
