/*
 * Supplies an OkHttpClient.Builder from AppModule.getOkHttpClient; it needs no provider, only the
 * module instance, and each get runs the module method again.
 */
package com.lorlemex.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_GetOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private final AppModule module;

  public AppModule_GetOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return getOkHttpClient(module);
  }

  public static AppModule_GetOkHttpClientFactory create(AppModule module) {
    return new AppModule_GetOkHttpClientFactory(module);
  }

  public static OkHttpClient.Builder getOkHttpClient(AppModule instance) {
    // A null builder from the module raises NullPointerException instead of reaching an injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient());
  }
}
