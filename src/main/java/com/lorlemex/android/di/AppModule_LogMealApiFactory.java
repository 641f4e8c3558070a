/*
 * Supplies LogMealRestInterface through AppModule.LogMealApi, feeding it an
 * AppModule.MyServiceInterceptor taken from headerInterceptorProvider.
 * AppModule_MyServiceInterceptor_Factory builds that interceptor type from SharedPreferences, so
 * preferences reach this interface only through the interceptor.
 */
package com.lorlemex.android.di;

import com.lorlemex.android.logmeal.LogMealRestInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_LogMealApiFactory implements Factory<LogMealRestInterface> {
  private final AppModule module;

  private final Provider<AppModule.MyServiceInterceptor> headerInterceptorProvider;

  public AppModule_LogMealApiFactory(AppModule module,
      Provider<AppModule.MyServiceInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public LogMealRestInterface get() {
    // The interceptor is resolved on each get call, before the module method runs.
    return LogMealApi(module, headerInterceptorProvider.get());
  }

  public static AppModule_LogMealApiFactory create(AppModule module,
      Provider<AppModule.MyServiceInterceptor> headerInterceptorProvider) {
    return new AppModule_LogMealApiFactory(module, headerInterceptorProvider);
  }

  public static LogMealRestInterface LogMealApi(AppModule instance,
      AppModule.MyServiceInterceptor headerInterceptor) {
    // A null LogMeal interface from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.LogMealApi(headerInterceptor));
  }
}
